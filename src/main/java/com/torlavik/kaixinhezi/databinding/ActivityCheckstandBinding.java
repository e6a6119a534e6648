/*
 * Binds the views of the activity_checkstand layout to typed fields. Either inflate overload
 * inflates the layout and passes its root to bind. bind looks up each of eight required ids in
 * declaration order and constructs the binding only if all are found. The first missing id is
 * turned into its resource name and thrown as a NullPointerException, so callers either get every
 * field filled or no binding at all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ActivityCheckstandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final RecyclerView rcvPayMent;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvConfirmThePayment;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only source of instances and every argument has already passed its
   * null check.
   */
  private ActivityCheckstandBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivBack, @NonNull LinearLayout linearLayout9,
      @NonNull RecyclerView rcvPayMent, @NonNull View statusBar,
      @NonNull TextView tvConfirmThePayment, @NonNull TextView tvMoney, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.linearLayout9 = linearLayout9;
    this.rcvPayMent = rcvPayMent;
    this.statusBar = statusBar;
    this.tvConfirmThePayment = tvConfirmThePayment;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckstandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckstandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since with true the inflater would return parent
    // instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_checkstand, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, as addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckstandBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // fl_title is tried first, so if it and tv_name were both missing the message would name
      // fl_title.
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.rcvPayMent;
      // A view with id rcvPayMent that is not a RecyclerView fails this assignment with a
      // ClassCastException before the null check runs.
      RecyclerView rcvPayMent = ViewBindings.findChildViewById(rootView, id);
      if (rcvPayMent == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvConfirmThePayment;
      TextView tvConfirmThePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmThePayment == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; another root type fails this cast with a
      // ClassCastException.
      return new ActivityCheckstandBinding((ConstraintLayout) rootView, flTitle, ivBack,
          linearLayout9, rcvPayMent, statusBar, tvConfirmThePayment, tvMoney, tvName);
    }
    // Only reached by a break, so id holds the last id looked up, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
