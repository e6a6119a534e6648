/*
 * Binds the layout R.layout.activity_information to four typed views: a ConstraintLayout, the back
 * ImageView, the status-bar view and a TextView. inflate creates the view tree and hands it to
 * bind. bind finds each view by ID and returns a binding only when all four exist; otherwise it
 * throws.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvNames;

  /**
   * Reached only through bind, so each stored view is already known to be non-null.
   */
  private ActivityInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conName, @NonNull ImageView ivBack, @NonNull View statusBar,
      @NonNull TextView tvNames) {
    this.rootView = rootView;
    this.conName = conName;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tvNames = tvNames;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root to parent only when attachToParent is true, which then
   * needs parent to be non-null.
   */
  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    // Carries the current lookup's ID out of the labeled block so the error path can report it.
    int id;
    missingId: {
      id = R.id.conName;
      ConstraintLayout conName = ViewBindings.findChildViewById(rootView, id);
      if (conName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvNames;
      TextView tvNames = ViewBindings.findChildViewById(rootView, id);
      if (tvNames == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if bind gets a root view of another
      // type.
      return new ActivityInformationBinding((LinearLayout) rootView, conName, ivBack, statusBar,
          tvNames);
    }
    // Example: a missing tvNames leaves id at R.id.tvNames, so the message names id/tvNames, while
    // conName, ivBack and statusBar were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
