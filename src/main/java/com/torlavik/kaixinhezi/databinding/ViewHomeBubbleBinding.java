/*
 * Binds the home bubble view, a FrameLayout root with one required ImageView. inflate creates the
 * tree and optionally attaches it, then bind looks up imIcon and wraps it with the root. If the
 * ImageView is absent, bind throws a NullPointerException naming its ID instead of returning a
 * binding.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ViewHomeBubbleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imIcon;

  private ViewHomeBubbleBinding(@NonNull FrameLayout rootView, @NonNull ImageView imIcon) {
    this.rootView = rootView;
    this.imIcon = imIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent's layout params; the root is added to parent below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBubbleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imIcon is the only required child, so this single lookup decides between returning a
      // binding and throwing.
      id = R.id.imIcon;
      ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ViewHomeBubbleBinding((FrameLayout) rootView, imIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
