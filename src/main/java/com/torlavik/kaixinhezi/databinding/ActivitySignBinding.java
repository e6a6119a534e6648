/*
 * Binds the activity_sign layout, exposing a back image, two RecyclerViews and two TextViews.
 * inflate builds the tree and passes the root to bind. bind finds the five views by id in field
 * order and constructs the binding only if none is missing. Unlike the other bindings here, it has
 * no status_bar lookup, and its back image id is imBack.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named imBack, so code written against ivBack in the sibling bindings will not compile against
   * this class.
   */
  @NonNull
  public final ImageView imBack;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final RecyclerView rcvSignList;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignDay;

  private ActivitySignBinding(@NonNull LinearLayout rootView, @NonNull ImageView imBack,
      @NonNull RecyclerView rcvList, @NonNull RecyclerView rcvSignList, @NonNull TextView tvSign,
      @NonNull TextView tvSignDay) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.rcvList = rcvList;
    this.rcvSignList = rcvSignList;
    this.tvSign = tvSign;
    this.tvSignDay = tvSignDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    int id;
    // A null at any of the five lookups breaks here with id holding that view's id; with
    // rcvSignList missing, rcvList has already passed and tvSign is never checked.
    missingId: {
      id = R.id.imBack;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.rcvList;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.rcvSignList;
      RecyclerView rcvSignList = ViewBindings.findChildViewById(rootView, id);
      if (rcvSignList == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvSignDay;
      TextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      return new ActivitySignBinding((LinearLayout) rootView, imBack, rcvList, rcvSignList, tvSign,
          tvSignDay);
    }
    // The message pairs a fixed prefix with the resource name of id, for example one ending in
    // id/rcvSignList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
