/*
 * Binds the views of the fragment_commodity_blind_box layout to typed fields, so callers reach
 * four images, two linear layouts and four text views without repeated lookups. Both inflate
 * methods end in bind. Callers can also hand an already inflated root to bind directly. bind
 * resolves each child id in a fixed order and either returns an instance with every field set or
 * throws, so no field is ever null. The instance only holds references to views that belong to the
 * inflated hierarchy.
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

public final class FragmentCommodityBlindBoxBinding implements ViewBinding {
  /**
   * Private so that getRoot is the only way to reach the top ConstraintLayout; bind fills it from
   * a cast of the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imActivity;

  @NonNull
  public final ImageView imExplain;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final ImageView imShopBq;

  @NonNull
  public final LinearLayoutCompat lMoney;

  @NonNull
  public final LinearLayoutCompat llName;

  @NonNull
  public final TextView tvBq;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvShopName;

  private FragmentCommodityBlindBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imActivity, @NonNull ImageView imExplain, @NonNull ImageView imIcon,
      @NonNull ImageView imShopBq, @NonNull LinearLayoutCompat lMoney,
      @NonNull LinearLayoutCompat llName, @NonNull TextView tvBq, @NonNull TextView tvNum,
      @NonNull TextView tvNumber, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.imActivity = imActivity;
    this.imExplain = imExplain;
    this.imIcon = imIcon;
    this.imShopBq = imShopBq;
    this.lMoney = lMoney;
    this.llName = llName;
    this.tvBq = tvBq;
    this.tvNum = tvNum;
    this.tvNumber = tvNumber;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommodityBlindBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container and
    // stays detached until the caller adds getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommodityBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so the parent
    // only supplies layout params and the adding happens below as a separate step. A true flag
    // with a null parent reaches addView on null and throws.
    View root = inflater.inflate(R.layout.fragment_commodity_blind_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommodityBlindBoxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both imActivity and tvShopName
      // are absent, the exception names only imActivity.
      id = R.id.imActivity;
      // The result of findChildViewById is cast to the declared type on assignment, so a view with
      // this id but another class fails with ClassCastException rather than the missing-view
      // message.
      ImageView imActivity = ViewBindings.findChildViewById(rootView, id);
      if (imActivity == null) {
        break missingId;
      }

      id = R.id.imExplain;
      ImageView imExplain = ViewBindings.findChildViewById(rootView, id);
      if (imExplain == null) {
        break missingId;
      }

      id = R.id.imIcon;
      ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.imShopBq;
      ImageView imShopBq = ViewBindings.findChildViewById(rootView, id);
      if (imShopBq == null) {
        break missingId;
      }

      id = R.id.lMoney;
      LinearLayoutCompat lMoney = ViewBindings.findChildViewById(rootView, id);
      if (lMoney == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayoutCompat llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tvBq;
      TextView tvBq = ViewBindings.findChildViewById(rootView, id);
      if (tvBq == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type fails here,
      // after all ten lookups have succeeded.
      return new FragmentCommodityBlindBoxBinding((ConstraintLayout) rootView, imActivity,
          imExplain, imIcon, imShopBq, lMoney, llName, tvBq, tvNum, tvNumber, tvShopName);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a readable resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
