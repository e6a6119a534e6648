/*
 * Binds the item_rep layout: a ConstraintLayout root with an ImageView, a LinearLayout, a
 * RelativeLayout and four TextViews. inflate builds the view tree, attaches it to a parent only
 * when asked, and hands it to bind. bind can also be called directly on a view inflated elsewhere.
 * bind resolves the seven children in a fixed order and builds the binding only when all are
 * present, so its public fields are not null. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

public final class ItemRepBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommodity;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvReplacement;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so instances exist only after bind has checked all seven views.
   */
  private ItemRepBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCommodity,
      @NonNull LinearLayout linearLayout8, @NonNull RelativeLayout relativeLayout7,
      @NonNull TextView textView25, @NonNull TextView tvGold, @NonNull TextView tvReplacement,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivCommodity = ivCommodity;
    this.linearLayout8 = linearLayout8;
    this.relativeLayout7 = relativeLayout7;
    this.textView25 = textView25;
    this.tvGold = tvGold;
    this.tvReplacement = tvReplacement;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which drops the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is disabled during inflation so it can be done below by hand. parent is still
    // passed so the inflater can build layout params.
    View root = inflater.inflate(R.layout.item_rep, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run from ivCommodity to tvValue, and the first null breaks to the throw. If tvGold
    // and tvValue are both missing, only tvGold is reported.
    missingId: {
      id = R.id.ivCommodity;
      ImageView ivCommodity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodity == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.relativeLayout7;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvReplacement;
      TextView tvReplacement = ViewBindings.findChildViewById(rootView, id);
      if (tvReplacement == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only after all seven lookups return views. rootView must be a ConstraintLayout for
      // the cast.
      return new ItemRepBinding((ConstraintLayout) rootView, ivCommodity, linearLayout8,
          relativeLayout7, textView25, tvGold, tvReplacement, tvValue);
    }
    // For example, a missing tvReplacement yields "Missing required view with ID: " followed by a
    // name ending in id/tvReplacement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
