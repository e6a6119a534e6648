/*
 * Binds the fragment_my_prop_card layout to typed fields so callers can reach its six child views
 * without repeated lookups. A caller gets an instance from either inflate overload, which inflates
 * the layout and passes its root to bind, or calls bind on a view that is already inflated. bind
 * resolves every view up front. A binding it returns therefore never holds a null field, and a
 * missing view fails at bind time rather than at first use.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class FragmentMyPropCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires. Its
   * type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyStateLayout;

  @NonNull
  public final ImageView imEmpty;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView tvEmpty;

  private FragmentMyPropCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyStateLayout, @NonNull ImageView imEmpty,
      @NonNull RecyclerView rcvList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textView31, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.imEmpty = imEmpty;
    this.rcvList = rcvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView31 = textView31;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPropCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPropCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because an attaching LayoutInflater returns
    // the parent instead of the inflated layout, and bind needs the layout root itself. The view
    // is attached by hand below instead.
    View root = inflater.inflate(R.layout.fragment_my_prop_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPropCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order, starting with emptyStateLayout, and the first failed one
    // breaks out of the block. When several views are missing, only the first of them is named.
    missingId: {
      id = R.id.emptyStateLayout;
      ConstraintLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.imEmpty;
      ImageView imEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imEmpty == null) {
        break missingId;
      }

      id = R.id.rcvList;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMyPropCardBinding((ConstraintLayout) rootView, emptyStateLayout, imEmpty,
          rcvList, swipeRefreshLayout, textView31, tvEmpty);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing rcvList yields
    // a message ending in ":id/rcvList" after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
