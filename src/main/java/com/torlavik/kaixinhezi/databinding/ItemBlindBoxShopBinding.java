/*
 * Binds the item_blind_box_shop layout: a ConstraintLayout root with a rounded image, imIcon, and
 * two text views, tvBq and tvMoney. Either inflate overload inflates the layout and hands its root
 * to bind, which looks the three children up in that order and builds the object only if all
 * exist, otherwise throwing with the first missing id.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBlindBoxShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundedImageView from the roundedimageview library, so the view with this id in the
   * layout must be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView imIcon;

  @NonNull
  public final TextView tvBq;

  @NonNull
  public final TextView tvMoney;

  private ItemBlindBoxShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imIcon, @NonNull TextView tvBq, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.imIcon = imIcon;
    this.tvBq = tvBq;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlindBoxShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlindBoxShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blind_box_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlindBoxShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imIcon;
      // Only the descendants of this item's root are searched, so the same imIcon id used by other
      // layouts cannot be picked up here.
      RoundedImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.tvBq;
      TextView tvBq = ViewBindings.findChildViewById(rootView, id);
      if (tvBq == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemBlindBoxShopBinding((ConstraintLayout) rootView, imIcon, tvBq, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
