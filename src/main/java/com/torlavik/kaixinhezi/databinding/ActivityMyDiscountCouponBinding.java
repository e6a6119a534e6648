/*
 * Binds R.layout.activity_my_discount_coupon: a CommonIndicator, the back ImageView, the
 * status-bar view and a ViewPager2, under a LinearLayout root. bind finds these by ID in that
 * order and throws on the first one missing, so a returned binding always has all four.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torlavik.kaixinhezi.R;
import com.torlavik.kaixinhezi.view.CommonIndicator;

public final class ActivityMyDiscountCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonIndicator indicatior;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ViewPager2 vp2;

  private ActivityMyDiscountCouponBinding(@NonNull LinearLayout rootView,
      @NonNull CommonIndicator indicatior, @NonNull ImageView ivBack, @NonNull View statusBar,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.indicatior = indicatior;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDiscountCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent. inflate is told not to attach, so it returns the
   * layout root, which is then added explicitly.
   */
  @NonNull
  public static ActivityMyDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_discount_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDiscountCouponBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.indicatior;
      CommonIndicator indicatior = ViewBindings.findChildViewById(rootView, id);
      if (indicatior == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root view is of another type.
      return new ActivityMyDiscountCouponBinding((LinearLayout) rootView, indicatior, ivBack,
          statusBar, vp2);
    }
    // Example: when vp2 is missing, the three earlier views were found, id equals R.id.vp2 and the
    // message names id/vp2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
