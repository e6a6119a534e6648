/*
 * Turns the coupon row layout into a binding with the LinearLayout root and eight required
 * children: one ConstraintLayout and seven TextViews. Either inflate overload produces a view tree
 * and passes it to bind, which resolves every child by ID before constructing anything.
 * Construction is all or nothing: one absent ID makes bind throw, and no binding is returned.
 * Callers then fill the public fields directly, with no further lookups.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout calLet;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDl;

  @NonNull
  public final TextView tvFaceValue;

  @NonNull
  public final TextView tvMinUsePrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewUse;

  private ItemCouponBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout calLet,
      @NonNull TextView tvContent, @NonNull TextView tvDl, @NonNull TextView tvFaceValue,
      @NonNull TextView tvMinUsePrice, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvViewUse) {
    this.rootView = rootView;
    this.calLet = calLet;
    this.tvContent = tvContent;
    this.tvDl = tvDl;
    this.tvFaceValue = tvFaceValue;
    this.tvMinUsePrice = tvMinUsePrice;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvViewUse = tvViewUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params; when the caller
    // passed attachToParent true, the line below adds the root to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first miss wins. If both tvDl and tvTime are absent,
    // id stops at R.id.tvDl and the message names only that view; tvTime's absence shows up only
    // after the layout is corrected and bind runs again.
    missingId: {
      id = R.id.calLet;
      ConstraintLayout calLet = ViewBindings.findChildViewById(rootView, id);
      if (calLet == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDl;
      TextView tvDl = ViewBindings.findChildViewById(rootView, id);
      if (tvDl == null) {
        break missingId;
      }

      id = R.id.tvFaceValue;
      TextView tvFaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceValue == null) {
        break missingId;
      }

      id = R.id.tvMinUsePrice;
      TextView tvMinUsePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinUsePrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvViewUse;
      TextView tvViewUse = ViewBindings.findChildViewById(rootView, id);
      if (tvViewUse == null) {
        break missingId;
      }

      // The binding is built only after all eight lookups succeed. The cast requires the bound
      // view to be a LinearLayout.
      return new ItemCouponBinding((LinearLayout) rootView, calLet, tvContent, tvDl, tvFaceValue,
          tvMinUsePrice, tvName, tvTime, tvViewUse);
    }
    // Turns the numeric ID back into its resource name, so the exception says which view the
    // layout lacks instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
