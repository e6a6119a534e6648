/*
 * Holds typed references to the views of the shop_fragment_new layout, so callers reach them
 * without searching the tree again. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each of the nine required child views by id and, only when every one is
 * found, passes them with the root to the private constructor. All fields are final and set once,
 * so a binding stays tied to the one tree it was built from; a new tree needs a new inflate or
 * bind.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torlavik.kaixinhezi.R;
import com.torlavik.kaixinhezi.view.BlindBoxIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ShopFragmentNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final ConstraintLayout calTop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imKf;

  @NonNull
  public final ImageView imYy;

  @NonNull
  public final BlindBoxIndicator indicatior;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ShopFragmentNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ViewPager2 banner,
      @NonNull ConstraintLayout calTop, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView imKf, @NonNull ImageView imYy, @NonNull BlindBoxIndicator indicatior,
      @NonNull TextView tvAppName, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.banner = banner;
    this.calTop = calTop;
    this.collapsingToolbar = collapsingToolbar;
    this.imKf = imKf;
    this.imYy = imYy;
    this.indicatior = indicatior;
    this.tvAppName = tvAppName;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object that was passed to bind, ready to be attached to a window or parent
    // by the caller.
    return rootView;
  }

  @NonNull
  public static ShopFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params of the parent's
    // type; attaching is done by addView below, with the root added once. attachToParent true
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.shop_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopFragmentNewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and the first failure breaks out to the throw below, so if both
    // appbar_layout and vp2 are absent, only appbar_layout is reported. A view whose class differs
    // from the declared type fails with ClassCastException at its assignment instead.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.calTop;
      ConstraintLayout calTop = ViewBindings.findChildViewById(rootView, id);
      if (calTop == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.imKf;
      ImageView imKf = ViewBindings.findChildViewById(rootView, id);
      if (imKf == null) {
        break missingId;
      }

      id = R.id.imYy;
      ImageView imYy = ViewBindings.findChildViewById(rootView, id);
      if (imYy == null) {
        break missingId;
      }

      id = R.id.indicatior;
      BlindBoxIndicator indicatior = ViewBindings.findChildViewById(rootView, id);
      if (indicatior == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ShopFragmentNewBinding((CoordinatorLayout) rootView, appbarLayout, banner, calTop,
          collapsingToolbar, imKf, imYy, indicatior, tvAppName, vp2);
    }
    // getResourceName turns the numeric id into its full name, package:id/entry, so the message
    // names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
