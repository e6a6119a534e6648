/*
 * Binds the item_order_list layout, whose ConstraintLayout root holds an ImageView, a
 * RelativeLayout and three TextViews. inflate builds and optionally attaches the tree, then
 * delegates to bind, which can also wrap a view inflated elsewhere. bind requires all five
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ItemOrderListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommodity;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvGoodLuckCoins;

  @NonNull
  public final TextView tvSpot;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ItemOrderListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCommodity,
      @NonNull RelativeLayout relativeLayout4, @NonNull TextView textView13,
      @NonNull TextView tvGoodLuckCoins, @NonNull TextView tvSpot) {
    this.rootView = rootView;
    this.ivCommodity = ivCommodity;
    this.relativeLayout4 = relativeLayout4;
    this.textView13 = textView13;
    this.tvGoodLuckCoins = tvGoodLuckCoins;
    this.tvSpot = tvSpot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent only supplies layout params, and adding happens just
    // below if asked for.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The lookups run in order from ivCommodity to tvSpot, and the first null jumps past the
    // return to the throw.
    missingId: {
      id = R.id.ivCommodity;
      ImageView ivCommodity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodity == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tvGoodLuckCoins;
      TextView tvGoodLuckCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodLuckCoins == null) {
        break missingId;
      }

      id = R.id.tvSpot;
      TextView tvSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvSpot == null) {
        break missingId;
      }

      // Needs rootView to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemOrderListBinding((ConstraintLayout) rootView, ivCommodity, relativeLayout4,
          textView13, tvGoodLuckCoins, tvSpot);
    }
    // Converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
