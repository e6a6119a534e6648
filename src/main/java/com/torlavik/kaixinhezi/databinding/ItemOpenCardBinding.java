/*
 * Gives typed access to the views of the item_open_card layout: a ConstraintLayout root with four
 * ImageViews, one LinearLayoutCompat and six TextViews. Both inflate overloads build the view tree
 * and pass it to bind, and bind can also be called directly on a view inflated elsewhere. bind
 * looks up every child by id and calls the private constructor only when all eleven are found. A
 * binding therefore either holds eleven non-null child references or is never created, because a
 * failed lookup throws instead.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ItemOpenCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView imGy;

  @NonNull
  public final ImageView imGy2;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final LinearLayoutCompat llMoney;

  @NonNull
  public final TextView tvDol;

  @NonNull
  public final TextView tvHyb;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQzh;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ItemOpenCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imBack,
      @NonNull ImageView imGy, @NonNull ImageView imGy2, @NonNull ImageView imIcon,
      @NonNull LinearLayoutCompat llMoney, @NonNull TextView tvDol, @NonNull TextView tvHyb,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvQzh,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.imGy = imGy;
    this.imGy2 = imGy2;
    this.imIcon = imIcon;
    this.llMoney = llMoney;
    this.tvDol = tvDol;
    this.tvHyb = tvHyb;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvQzh = tvQzh;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have nothing to resolve against
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is turned off here but parent is still passed, so the inflater can build layout
    // params for the root. Attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.item_open_card, parent, false);
    // If attachToParent is true, parent must be non-null, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run in field order, and the first null breaks out to the throw below. If several
    // views are missing, only the first one checked is reported, starting with imBack.
    missingId: {
      id = R.id.imBack;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.imGy;
      ImageView imGy = ViewBindings.findChildViewById(rootView, id);
      if (imGy == null) {
        break missingId;
      }

      id = R.id.imGy2;
      ImageView imGy2 = ViewBindings.findChildViewById(rootView, id);
      if (imGy2 == null) {
        break missingId;
      }

      id = R.id.imIcon;
      ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.llMoney;
      LinearLayoutCompat llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.tvDol;
      TextView tvDol = ViewBindings.findChildViewById(rootView, id);
      if (tvDol == null) {
        break missingId;
      }

      id = R.id.tvHyb;
      TextView tvHyb = ViewBindings.findChildViewById(rootView, id);
      if (tvHyb == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQzh;
      TextView tvQzh = ViewBindings.findChildViewById(rootView, id);
      if (tvQzh == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemOpenCardBinding((ConstraintLayout) rootView, imBack, imGy, imGy2, imIcon,
          llMoney, tvDol, tvHyb, tvMoney, tvName, tvQzh, tvTip);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
