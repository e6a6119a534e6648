/*
 * Binds the activity_replacement layout, exposing a ViewPager2 banner, an empty-state FrameLayout,
 * a back image, a RecyclerView, a status bar view and a SwipeRefreshLayout. inflate builds the
 * tree and passes the root to bind. bind checks the six ids in field order and constructs the
 * binding only when all exist; otherwise it throws with the first missing id's name.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torlavik.kaixinhezi.R;

public final class ActivityReplacementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final FrameLayout emptyStateLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcMessage;

  @NonNull
  public final View statusBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityReplacementBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 banner,
      @NonNull FrameLayout emptyStateLayout, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcMessage, @NonNull View statusBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.emptyStateLayout = emptyStateLayout;
    this.ivBack = ivBack;
    this.rcMessage = rcMessage;
    this.statusBar = statusBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplacementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplacementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches only when asked, so a true flag with a null parent
    // throws at that call.
    View root = inflater.inflate(R.layout.activity_replacement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplacementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, banner first; a null at any step jumps past the constructor with
    // id recording that step.
    missingId: {
      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      FrameLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcMessage;
      // The lookup searches all descendants of the root, so rcMessage is found whether it sits
      // directly under the root or inside another container such as the refresh layout.
      RecyclerView rcMessage = ViewBindings.findChildViewById(rootView, id);
      if (rcMessage == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityReplacementBinding((LinearLayout) rootView, banner, emptyStateLayout,
          ivBack, rcMessage, statusBar, swipeRefreshLayout);
    }
    // For example, if swipeRefreshLayout is missing, the first five lookups succeed, id ends as
    // R.id.swipeRefreshLayout, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
