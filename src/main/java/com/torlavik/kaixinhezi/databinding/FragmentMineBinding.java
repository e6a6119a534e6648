/*
 * Binds the fragment_mine layout to typed fields: a nested ItemMeCenterBinding for the included
 * sub-layout, seven images, four linear layouts, a scroll view, two relative layouts, a
 * RecyclerView, a plain View and nine text views. Both inflate methods lead into bind. bind looks
 * up each id in one fixed order and wraps the include view in its own binding along the way. It
 * either returns an instance with every field set or throws, naming the first id it failed to
 * find. Some field names differ from their resource ids because the fields use camel case.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the included layout's children are reached
   * through that object's own fields; ItemMeCenterBinding.bind builds it inside bind below.
   */
  @NonNull
  public final ItemMeCenterBinding include;

  @NonNull
  public final ImageView ivBb;

  @NonNull
  public final ImageView ivBb2;

  @NonNull
  public final ImageView ivGd1;

  @NonNull
  public final ImageView ivGd2;

  @NonNull
  public final ImageView ivKeFu;

  /**
   * Bound from the resource id iv_portrait; the field name drops the underscore, so searching the
   * layout XML for ivPortrait finds nothing.
   */
  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlPack;

  @NonNull
  public final RelativeLayout rlPropCards;

  /**
   * Bound from the resource id rv_clean.
   */
  @NonNull
  public final RecyclerView rvClean;

  /**
   * Typed as a plain View, so only View methods are available without a cast; bound from
   * status_bar.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvEditYourProfile;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvKnapsack;

  @NonNull
  public final TextView tvPropCards;

  @NonNull
  public final TextView tvReceiving;

  @NonNull
  public final TextView tvShipments;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor stores the references without further checks.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMeCenterBinding include, @NonNull ImageView ivBb, @NonNull ImageView ivBb2,
      @NonNull ImageView ivGd1, @NonNull ImageView ivGd2, @NonNull ImageView ivKeFu,
      @NonNull ImageView ivPortrait, @NonNull ImageView ivSetting, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlPack, @NonNull RelativeLayout rlPropCards,
      @NonNull RecyclerView rvClean, @NonNull View statusBar, @NonNull TextView textView3,
      @NonNull TextView tvAfter, @NonNull TextView tvEditYourProfile, @NonNull TextView tvFinish,
      @NonNull TextView tvId, @NonNull TextView tvKnapsack, @NonNull TextView tvPropCards,
      @NonNull TextView tvReceiving, @NonNull TextView tvShipments) {
    this.rootView = rootView;
    this.include = include;
    this.ivBb = ivBb;
    this.ivBb2 = ivBb2;
    this.ivGd1 = ivGd1;
    this.ivGd2 = ivGd2;
    this.ivKeFu = ivKeFu;
    this.ivPortrait = ivPortrait;
    this.ivSetting = ivSetting;
    this.linearLayout2 = linearLayout2;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.nestedScrollView = nestedScrollView;
    this.rlPack = rlPack;
    this.rlPropCards = rlPropCards;
    this.rvClean = rvClean;
    this.statusBar = statusBar;
    this.textView3 = textView3;
    this.tvAfter = tvAfter;
    this.tvEditYourProfile = tvEditYourProfile;
    this.tvFinish = tvFinish;
    this.tvId = tvId;
    this.tvKnapsack = tvKnapsack;
    this.tvPropCards = tvPropCards;
    this.tvReceiving = tvReceiving;
    this.tvShipments = tvShipments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; callers add getRoot() to a
    // hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent adds the root below, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // include is first looked up as a plain View, so its missing-view check and error message
      // work the same way as for the other ids before the view goes to the nested binding.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included subtree is wrapped right after its null check, so whatever
      // ItemMeCenterBinding.bind does with it happens before any later id is checked.
      ItemMeCenterBinding binding_include = ItemMeCenterBinding.bind(include);

      // Each lookup assigns id before searching, which lets the code after the block name the
      // exact missing view. Reordering these steps changes which id is reported when a layout
      // lacks several views.
      id = R.id.ivBb;
      ImageView ivBb = ViewBindings.findChildViewById(rootView, id);
      if (ivBb == null) {
        break missingId;
      }

      id = R.id.ivBb2;
      ImageView ivBb2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBb2 == null) {
        break missingId;
      }

      id = R.id.ivGd1;
      ImageView ivGd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGd1 == null) {
        break missingId;
      }

      id = R.id.ivGd2;
      ImageView ivGd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGd2 == null) {
        break missingId;
      }

      id = R.id.ivKeFu;
      ImageView ivKeFu = ViewBindings.findChildViewById(rootView, id);
      if (ivKeFu == null) {
        break missingId;
      }

      // The resource here is iv_portrait, so a missing portrait produces a message ending in
      // id/iv_portrait, not ivPortrait.
      id = R.id.iv_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlPack;
      RelativeLayout rlPack = ViewBindings.findChildViewById(rootView, id);
      if (rlPack == null) {
        break missingId;
      }

      id = R.id.rlPropCards;
      RelativeLayout rlPropCards = ViewBindings.findChildViewById(rootView, id);
      if (rlPropCards == null) {
        break missingId;
      }

      // The names differ here too: rv_clean in the layout, rvClean in the field.
      id = R.id.rv_clean;
      RecyclerView rvClean = ViewBindings.findChildViewById(rootView, id);
      if (rvClean == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // Any view class passes this lookup, because the target type is View itself; only the
      // absence of status_bar makes it fail.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvAfter;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tvEditYourProfile;
      TextView tvEditYourProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditYourProfile == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvKnapsack;
      TextView tvKnapsack = ViewBindings.findChildViewById(rootView, id);
      if (tvKnapsack == null) {
        break missingId;
      }

      id = R.id.tvPropCards;
      TextView tvPropCards = ViewBindings.findChildViewById(rootView, id);
      if (tvPropCards == null) {
        break missingId;
      }

      id = R.id.tvReceiving;
      TextView tvReceiving = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiving == null) {
        break missingId;
      }

      id = R.id.tvShipments;
      TextView tvShipments = ViewBindings.findChildViewById(rootView, id);
      if (tvShipments == null) {
        break missingId;
      }

      // All twenty-six children were found. The root cast still fails if the layout's top element
      // is not a ConstraintLayout, so the root's type in the layout and the type of rootView must
      // change together.
      return new FragmentMineBinding((ConstraintLayout) rootView, binding_include, ivBb, ivBb2,
          ivGd1, ivGd2, ivKeFu, ivPortrait, ivSetting, linearLayout2, linearLayout4, linearLayout5,
          linearLayout6, nestedScrollView, rlPack, rlPropCards, rvClean, statusBar, textView3,
          tvAfter, tvEditYourProfile, tvFinish, tvId, tvKnapsack, tvPropCards, tvReceiving,
          tvShipments);
    }
    // id still names the first view missing in the lookup order above, since every later
    // assignment was skipped by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
