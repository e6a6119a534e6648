/*
 * Binds the layout R.layout.activity_login_wc, which has no child views bound by ID, so the
 * binding holds only its LinearLayout root.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlavik.kaixinhezi.R;

public final class ActivityLoginWcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLoginWcBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_wc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWcBinding bind(@NonNull View rootView) {
    // There are no lookups to fail, so the only checks are this explicit null test and the
    // LinearLayout cast below, which throws ClassCastException for a root of another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityLoginWcBinding((LinearLayout) rootView);
  }
}
