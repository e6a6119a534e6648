/*
 * Binds the views of the activity_about_me layout to typed fields so callers can reach them
 * without doing their own lookups. Either inflate overload inflates the layout and hands its root
 * to bind. bind looks up each of eight required child ids in a fixed order and builds the binding
 * only when every one is found. The first absent id stops the lookup and is reported by resource
 * name in a NullPointerException, so a partly filled binding is never returned.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ActivityAboutMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout Agreement;

  @NonNull
  public final LinearLayout Policy;

  @NonNull
  public final ConstraintLayout calView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which passes each view only after its null check.
   */
  private ActivityAboutMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout Agreement, @NonNull LinearLayout Policy,
      @NonNull ConstraintLayout calView, @NonNull FrameLayout flTitle,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivBack, @NonNull View statusBar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.Agreement = Agreement;
    this.Policy = Policy;
    this.calView = calView;
    this.flTitle = flTitle;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and its layout_ attributes get no
    // container to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_about_me, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutMeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both Policy and tv_name were absent the message
      // would name Policy.
      id = R.id.Agreement;
      LinearLayout Agreement = ViewBindings.findChildViewById(rootView, id);
      if (Agreement == null) {
        break missingId;
      }

      id = R.id.Policy;
      LinearLayout Policy = ViewBindings.findChildViewById(rootView, id);
      if (Policy == null) {
        break missingId;
      }

      id = R.id.calView;
      ConstraintLayout calView = ViewBindings.findChildViewById(rootView, id);
      if (calView == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityAboutMeBinding((ConstraintLayout) rootView, Agreement, Policy, calView,
          flTitle, frameLayout, ivBack, statusBar, tvName);
    }
    // Reached only through a break, so id still holds the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
