/*
 * Binds the home_fragment layout to typed fields under a ConstraintLayout root: a Guideline, five
 * ImageViews, a HomeIndicator and two ViewPager2 views. Either inflate overload inflates the
 * layout and passes the root to bind. bind finds all nine views in declaration order and builds
 * the binding only when every one is present. If any is absent, bind throws naming the first
 * missing view, so fields never need null checks.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torlavik.kaixinhezi.R;
import com.torlavik.kaixinhezi.view.HomeIndicator;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imCsj;

  @NonNull
  public final ImageView imKf;

  @NonNull
  public final ImageView imMfsw;

  @NonNull
  public final ImageView imXrhb;

  @NonNull
  public final ImageView imYy;

  @NonNull
  public final HomeIndicator magical;

  /**
   * There are two ViewPager2 fields, viewpage2 and vp2, bound to separate ids, and each must be
   * present for bind to succeed.
   */
  @NonNull
  public final ViewPager2 viewpage2;

  @NonNull
  public final ViewPager2 vp2;

  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
      @NonNull ImageView imCsj, @NonNull ImageView imKf, @NonNull ImageView imMfsw,
      @NonNull ImageView imXrhb, @NonNull ImageView imYy, @NonNull HomeIndicator magical,
      @NonNull ViewPager2 viewpage2, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.imCsj = imCsj;
    this.imKf = imKf;
    this.imMfsw = imMfsw;
    this.imXrhb = imXrhb;
    this.imYy = imYy;
    this.magical = magical;
    this.viewpage2 = viewpage2;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root, which bind needs.
    // Attaching is then done by hand when requested.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Nine lookups follow, each setting id first. The first null breaks out and skips the return,
    // so no partly filled binding is ever built.
    missingId: {
      // The Guideline is looked up as a child view like the others, so its absence fails bind just
      // as a missing image or pager would.
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.imCsj;
      ImageView imCsj = ViewBindings.findChildViewById(rootView, id);
      if (imCsj == null) {
        break missingId;
      }

      id = R.id.imKf;
      ImageView imKf = ViewBindings.findChildViewById(rootView, id);
      if (imKf == null) {
        break missingId;
      }

      id = R.id.imMfsw;
      ImageView imMfsw = ViewBindings.findChildViewById(rootView, id);
      if (imMfsw == null) {
        break missingId;
      }

      id = R.id.imXrhb;
      ImageView imXrhb = ViewBindings.findChildViewById(rootView, id);
      if (imXrhb == null) {
        break missingId;
      }

      id = R.id.imYy;
      ImageView imYy = ViewBindings.findChildViewById(rootView, id);
      if (imYy == null) {
        break missingId;
      }

      id = R.id.magical;
      HomeIndicator magical = ViewBindings.findChildViewById(rootView, id);
      if (magical == null) {
        break missingId;
      }

      id = R.id.viewpage2;
      ViewPager2 viewpage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpage2 == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a home_fragment layout with any other root type
      // throws ClassCastException here.
      return new HomeFragmentBinding((ConstraintLayout) rootView, guideLine, imCsj, imKf, imMfsw,
          imXrhb, imYy, magical, viewpage2, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
