/*
 * Binds the item_blind_shop layout, whose ConstraintLayout root is exposed twice, through getRoot
 * and as calItem, alongside two images, a nested RecyclerView and three text views. bind takes
 * calItem straight from the root and then looks up the six children in field order, so an absent
 * child ends in an exception naming the first one missed. The inflate overloads only create the
 * tree and pass its root to bind; nothing here sets text, images or an adapter.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ItemBlindShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it with the root itself rather than a child lookup.
   */
  @NonNull
  public final ConstraintLayout calItem;

  @NonNull
  public final ImageView imShopPic;

  /**
   * 特殊活动图表
   */
  @NonNull
  public final ImageView imSpecialEventsChart;

  /**
   * No adapter or layout manager is set on it by this class.
   */
  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvShopName;

  private ItemBlindShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calItem, @NonNull ImageView imShopPic,
      @NonNull ImageView imSpecialEventsChart, @NonNull RecyclerView rcvList,
      @NonNull TextView tvDesc, @NonNull TextView tvMoney, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.calItem = calItem;
    this.imShopPic = imShopPic;
    this.imSpecialEventsChart = imSpecialEventsChart;
    this.rcvList = rcvList;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlindShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlindShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blind_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlindShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // calItem is the root cast directly, not a child search, so it can never take the
      // missing-view path; this runs before any id is assigned, and a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout calItem = (ConstraintLayout) rootView;

      id = R.id.imShopPic;
      ImageView imShopPic = ViewBindings.findChildViewById(rootView, id);
      if (imShopPic == null) {
        break missingId;
      }

      id = R.id.imSpecialEventsChart;
      ImageView imSpecialEventsChart = ViewBindings.findChildViewById(rootView, id);
      if (imSpecialEventsChart == null) {
        break missingId;
      }

      id = R.id.rcvList;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and calItem refer to
      // one view.
      return new ItemBlindShopBinding((ConstraintLayout) rootView, calItem, imShopPic,
          imSpecialEventsChart, rcvList, tvDesc, tvMoney, tvShopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
