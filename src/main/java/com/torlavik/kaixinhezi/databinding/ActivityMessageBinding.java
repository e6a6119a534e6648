/*
 * Binds the message-list layout R.layout.activity_message: a FrameLayout, the back ImageView, a
 * RecyclerView, the status-bar view and a SwipeRefreshLayout, under a LinearLayout root. inflate
 * creates the views and bind resolves the five by ID, so code holding a binding can use each field
 * without null checks. A layout lacking any of them makes bind throw instead.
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

import com.torlavik.kaixinhezi.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private; bind passes only views it has already checked for null.
   */
  private ActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout emptyStateLayout, @NonNull ImageView ivBack,
      @NonNull RecyclerView rcMessage, @NonNull View statusBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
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
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. When attachToParent is true, the root is added to parent,
   * which must then be non-null.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so the code after the block can report which view was
    // missing.
    int id;
    missingId: {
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
      // Last lookup. The local's type makes findChildViewById return a SwipeRefreshLayout, and a
      // view of another class under this ID fails with ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityMessageBinding((LinearLayout) rootView, emptyStateLayout, ivBack,
          rcMessage, statusBar, swipeRefreshLayout);
    }
    // Example: with rcMessage absent, id stays at R.id.rcMessage, and the message reads "Missing
    // required view with ID:" followed by the package and id/rcMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
