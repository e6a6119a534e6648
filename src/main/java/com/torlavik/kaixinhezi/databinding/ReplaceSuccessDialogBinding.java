/*
 * Binds the replace_success_dialog layout: a ConstraintLayout root holding a button TextView, an
 * ImageView, a LinearLayout, a RelativeLayout and two more TextViews. inflate creates the tree and
 * hands it to bind. bind searches for the six children in a fixed order and either builds the
 * immutable binding or throws with the resource name of the first missing one. Field names mirror
 * the ids; for example, the view found under tv_action is exposed as tvAction.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ReplaceSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDialogCustomOk;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvMoney;

  /**
   * Private so that instances exist only after bind has checked all six children.
   */
  private ReplaceSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDialogCustomOk, @NonNull ImageView imageView10,
      @NonNull LinearLayout linearLayout10, @NonNull RelativeLayout relativeLayout8,
      @NonNull TextView tvAction, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnDialogCustomOk = btnDialogCustomOk;
    this.imageView10 = imageView10;
    this.linearLayout10 = linearLayout10;
    this.relativeLayout8 = relativeLayout8;
    this.tvAction = tvAction;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplaceSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplaceSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params if present; the root is attached to it only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.replace_success_dialog, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplaceSuccessDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before every lookup, so after a break it names the child that was missing.
    // The order is btn_dialog_custom_ok, imageView10, linearLayout10, relativeLayout8, tv_action,
    // then tvMoney.
    missingId: {
      id = R.id.btn_dialog_custom_ok;
      TextView btnDialogCustomOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCustomOk == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      // The result of findChildViewById is assigned to the declared type, so a view under this id
      // that is not a LinearLayout throws ClassCastException rather than the missing-view error.
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.relativeLayout8;
      RelativeLayout relativeLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout8 == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new ReplaceSuccessDialogBinding((ConstraintLayout) rootView, btnDialogCustomOk,
          imageView10, linearLayout10, relativeLayout8, tvAction, tvMoney);
    }
    // Turns the recorded id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
