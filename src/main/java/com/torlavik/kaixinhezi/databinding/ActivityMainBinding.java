/*
 * Binds the main layout R.layout.activity_main: a ConstraintLayout, four tabView items and a
 * ViewPager2, all under a LinearLayout root. inflate builds the tree and calls bind. bind finds
 * the six views by ID in a fixed order and either returns a complete binding or throws, naming the
 * first ID it could not find.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torlavik.kaixinhezi.R;
import com.torlavik.qushuashua.one.view.tabView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the ID cal_tablayout, renamed to camel case.
   */
  @NonNull
  public final ConstraintLayout calTablayout;

  @NonNull
  public final tabView isHome;

  @NonNull
  public final tabView isMy;

  @NonNull
  public final tabView isShop;

  @NonNull
  public final tabView isTool;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Called only from bind, once all six views are non-null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout calTablayout, @NonNull tabView isHome, @NonNull tabView isMy,
      @NonNull tabView isShop, @NonNull tabView isTool, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.calTablayout = calTablayout;
    this.isHome = isHome;
    this.isMy = isMy;
    this.isShop = isShop;
    this.isTool = isTool;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to inflate so the layout's root is returned, then attaches it by hand.
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cal_tablayout;
      ConstraintLayout calTablayout = ViewBindings.findChildViewById(rootView, id);
      if (calTablayout == null) {
        break missingId;
      }

      id = R.id.isHome;
      // findChildViewById returns the view typed as tabView; a view with this ID of another class
      // would fail with ClassCastException at this assignment.
      tabView isHome = ViewBindings.findChildViewById(rootView, id);
      if (isHome == null) {
        break missingId;
      }

      id = R.id.isMy;
      tabView isMy = ViewBindings.findChildViewById(rootView, id);
      if (isMy == null) {
        break missingId;
      }

      id = R.id.isShop;
      tabView isShop = ViewBindings.findChildViewById(rootView, id);
      if (isShop == null) {
        break missingId;
      }

      id = R.id.isTool;
      tabView isTool = ViewBindings.findChildViewById(rootView, id);
      if (isTool == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, calTablayout, isHome, isMy, isShop,
          isTool, vp);
    }
    // Example: if isShop is absent, id is R.id.isShop here, isTool and vp are never looked up, and
    // the message names id/isShop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
