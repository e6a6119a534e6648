/*
 * Binds the activity_shop_info layout, exposing twelve views: two images, a WebView, a status bar
 * view, seven TextViews and a ViewPager2. inflate builds the view tree and passes its root to
 * bind. bind looks the twelve ids up in field order and calls the private constructor only when
 * every one is present. Callers then reach each view through a final field without their own
 * findViewById calls.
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
import androidx.viewpager2.widget.ViewPager2;

import com.torlavik.kaixinhezi.R;

import com.tencent.smtt.sdk.WebView;

public final class ActivityShopInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imKf;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the com.tencent.smtt.sdk WebView, not android.webkit.WebView, so callers use that
   * library's API on it.
   */
  @NonNull
  public final WebView ivDetailDiagram;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvBuyDirectly;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNumberOfImagesOne;

  @NonNull
  public final TextView tvNumberOfImagesTwo;

  @NonNull
  public final TextView tvRedeemNow;

  @NonNull
  public final TextView tvSubstance;

  @NonNull
  public final ViewPager2 vp2;

  private ActivityShopInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imKf,
      @NonNull ImageView ivBack, @NonNull WebView ivDetailDiagram, @NonNull View statusBar,
      @NonNull TextView tvBuyDirectly, @NonNull TextView tvCoin, @NonNull TextView tvMoney,
      @NonNull TextView tvNumberOfImagesOne, @NonNull TextView tvNumberOfImagesTwo,
      @NonNull TextView tvRedeemNow, @NonNull TextView tvSubstance, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.imKf = imKf;
    this.ivBack = ivBack;
    this.ivDetailDiagram = ivDetailDiagram;
    this.statusBar = statusBar;
    this.tvBuyDirectly = tvBuyDirectly;
    this.tvCoin = tvCoin;
    this.tvMoney = tvMoney;
    this.tvNumberOfImagesOne = tvNumberOfImagesOne;
    this.tvNumberOfImagesTwo = tvNumberOfImagesTwo;
    this.tvRedeemNow = tvRedeemNow;
    this.tvSubstance = tvSubstance;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored only through the addView below, never by the inflater, so passing
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_shop_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twelve lookups stores its id before searching, so a break leaves id on the
    // failing view and the rest are skipped.
    missingId: {
      id = R.id.imKf;
      ImageView imKf = ViewBindings.findChildViewById(rootView, id);
      if (imKf == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDetailDiagram;
      // The result of findChildViewById is cast to the declared WebView type on assignment; a
      // different view class under this id throws ClassCastException rather than reaching the null
      // check.
      WebView ivDetailDiagram = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailDiagram == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvBuyDirectly;
      TextView tvBuyDirectly = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDirectly == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvNumberOfImagesOne;
      TextView tvNumberOfImagesOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfImagesOne == null) {
        break missingId;
      }

      id = R.id.tvNumberOfImagesTwo;
      TextView tvNumberOfImagesTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfImagesTwo == null) {
        break missingId;
      }

      id = R.id.tvRedeemNow;
      TextView tvRedeemNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemNow == null) {
        break missingId;
      }

      id = R.id.tvSubstance;
      TextView tvSubstance = ViewBindings.findChildViewById(rootView, id);
      if (tvSubstance == null) {
        break missingId;
      }

      // vp2 is checked last, so it is named in an error only when all eleven earlier views exist.
      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only when all twelve are non-null; the root cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityShopInfoBinding((LinearLayout) rootView, imKf, ivBack, ivDetailDiagram,
          statusBar, tvBuyDirectly, tvCoin, tvMoney, tvNumberOfImagesOne, tvNumberOfImagesTwo,
          tvRedeemNow, tvSubstance, vp2);
    }
    // Example: if tvCoin is absent, the first five lookups pass, id stays R.id.tvCoin, and the
    // thrown message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
