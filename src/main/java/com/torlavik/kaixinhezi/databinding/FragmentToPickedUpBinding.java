/*
 * Binds the fragment_to_picked_up layout to ten typed fields: list and refresh views, text views,
 * an image, a LinearLayout and a plain View. The layout comes from either inflate overload, or the
 * caller supplies it to bind. bind resolves the ten views in declaration order before building the
 * binding. Any view that cannot be found stops the binding with an exception naming it, so callers
 * can use every field without null checks.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class FragmentToPickedUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout emptyStateLayout;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Named from the resource id pay_xiyi_select by dropping underscores and capitalizing the letter
   * that follows each one.
   */
  @NonNull
  public final LinearLayout payXiyiSelect;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvReplacement;

  /**
   * Declared as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View view;

  private FragmentToPickedUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout emptyStateLayout,
      @NonNull ImageView ivSelect, @NonNull LinearLayout payXiyiSelect,
      @NonNull RecyclerView rcvList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textView2, @NonNull TextView tvDelivery, @NonNull TextView tvReplacement,
      @NonNull View view) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.ivSelect = ivSelect;
    this.payXiyiSelect = payXiyiSelect;
    this.rcvList = rcvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView2 = textView2;
    this.tvDelivery = tvDelivery;
    this.tvReplacement = tvReplacement;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToPickedUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToPickedUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, because an attaching inflate returns parent,
    // which bind would then search instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_to_picked_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToPickedUpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Ten lookups follow in the same order as the fields. The first null leaves the block with id
    // still set to that view, so later views are not searched.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      FrameLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.pay_xiyi_select;
      LinearLayout payXiyiSelect = ViewBindings.findChildViewById(rootView, id);
      if (payXiyiSelect == null) {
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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvDelivery;
      TextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tvReplacement;
      TextView tvReplacement = ViewBindings.findChildViewById(rootView, id);
      if (tvReplacement == null) {
        break missingId;
      }

      id = R.id.view;
      // Because the result is typed as View, this lookup succeeds for whatever kind of view
      // carries this id.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root must also be a ConstraintLayout, or
      // this cast throws.
      return new FragmentToPickedUpBinding((ConstraintLayout) rootView, constraintLayout,
          emptyStateLayout, ivSelect, payXiyiSelect, rcvList, swipeRefreshLayout, textView2,
          tvDelivery, tvReplacement, view);
    }
    // Turns the numeric id into its resource name, such as one ending in id/tvDelivery when that
    // view is absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
