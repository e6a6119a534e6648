/*
 * Binds the exchange list item: an ImageView and three TextViews under a LinearLayout root. bind
 * searches the given root for each child by ID, in field order, and builds the binding only when
 * all four are present. The inflate overloads only create the view tree and, if asked, attach it
 * before delegating to bind. A missing child ends in a NullPointerException carrying that child's
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ItemExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommodity;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvValue;

  private ItemExchangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCommodity,
      @NonNull TextView textView25, @NonNull TextView tvGold, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivCommodity = ivCommodity;
    this.textView25 = textView25;
    this.tvGold = tvGold;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, not by the inflater, so the returned binding always wraps
    // the layout's own root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the view just searched. For example, a found ivCommodity and a
    // missing textView25 produce an error naming textView25.
    missingId: {
      id = R.id.ivCommodity;
      ImageView ivCommodity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodity == null) {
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

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The private constructor is reached only here, after every lookup has returned non-null. A
      // root that is not a LinearLayout throws ClassCastException.
      return new ItemExchangeBinding((LinearLayout) rootView, ivCommodity, textView25, tvGold,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
