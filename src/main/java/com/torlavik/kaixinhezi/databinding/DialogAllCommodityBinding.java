/*
 * Binds the dialog_all_commodity layout to typed references for its root ConstraintLayout and
 * twenty-one child views found by id. Either inflate overload builds the view tree and passes it
 * to bind, which looks up each child in a fixed order and only then calls the private constructor.
 * bind can also be called directly on a tree that was inflated elsewhere. Once built, a binding's
 * fields never change, so each keeps pointing at the same view object for as long as the binding
 * is held.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

/**
 * Instances come only from the static inflate and bind methods because the constructor is private,
 * so every binding that exists has passed all of bind's lookups.
 */
public final class DialogAllCommodityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calHy;

  /**
   * Typed as plain View, so only View methods are available here without a cast; the other click
   * fields are declared the same way.
   */
  @NonNull
  public final View clickCg;

  @NonNull
  public final View clickCs;

  @NonNull
  public final View clickGj;

  @NonNull
  public final View clickSs;

  @NonNull
  public final View clickXy;

  @NonNull
  public final ImageView imGb;

  @NonNull
  public final LinearLayoutCompat llOpen;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final TextView tvBd;

  @NonNull
  public final TextView tvCg;

  @NonNull
  public final TextView tvCgDescribe;

  @NonNull
  public final TextView tvCs;

  @NonNull
  public final TextView tvCsDescribe;

  @NonNull
  public final TextView tvGj;

  @NonNull
  public final TextView tvGjDescribe;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSs;

  @NonNull
  public final TextView tvSsDescribe;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final TextView tvXyDescribe;

  /**
   * Only stores references; the views themselves are not touched, so the binding shares them with
   * the view tree.
   */
  private DialogAllCommodityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calHy, @NonNull View clickCg, @NonNull View clickCs,
      @NonNull View clickGj, @NonNull View clickSs, @NonNull View clickXy,
      @NonNull ImageView imGb, @NonNull LinearLayoutCompat llOpen, @NonNull RecyclerView rcvList,
      @NonNull TextView tvBd, @NonNull TextView tvCg, @NonNull TextView tvCgDescribe,
      @NonNull TextView tvCs, @NonNull TextView tvCsDescribe, @NonNull TextView tvGj,
      @NonNull TextView tvGjDescribe, @NonNull TextView tvMsg, @NonNull TextView tvSs,
      @NonNull TextView tvSsDescribe, @NonNull TextView tvXy, @NonNull TextView tvXyDescribe) {
    this.rootView = rootView;
    this.calHy = calHy;
    this.clickCg = clickCg;
    this.clickCs = clickCs;
    this.clickGj = clickGj;
    this.clickSs = clickSs;
    this.clickXy = clickXy;
    this.imGb = imGb;
    this.llOpen = llOpen;
    this.rcvList = rcvList;
    this.tvBd = tvBd;
    this.tvCg = tvCg;
    this.tvCgDescribe = tvCgDescribe;
    this.tvCs = tvCs;
    this.tvCsDescribe = tvCsDescribe;
    this.tvGj = tvGj;
    this.tvGjDescribe = tvGjDescribe;
    this.tvMsg = tvMsg;
    this.tvSs = tvSs;
    this.tvSsDescribe = tvSsDescribe;
    this.tvXy = tvXy;
    this.tvXyDescribe = tvXyDescribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static DialogAllCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the layout_
    // attributes on the layout's root element are dropped; use the three-argument overload when a
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false: the inflater still builds LayoutParams from the
    // parent, and the call returns the layout root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_all_commodity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child surfaces only once the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogAllCommodityBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failing id;
    // on success the block returns, so the code after it runs only on failure.
    missingId: {
      // Lookups go in this order and stop at the first miss, so if both clickCs and tvMsg were
      // absent only clickCs would be reported.
      id = R.id.calHy;
      // ViewBindings.findChildViewById searches the root's descendants, not the root view itself.
      ConstraintLayout calHy = ViewBindings.findChildViewById(rootView, id);
      if (calHy == null) {
        break missingId;
      }

      id = R.id.clickCg;
      View clickCg = ViewBindings.findChildViewById(rootView, id);
      if (clickCg == null) {
        break missingId;
      }

      id = R.id.clickCs;
      View clickCs = ViewBindings.findChildViewById(rootView, id);
      if (clickCs == null) {
        break missingId;
      }

      id = R.id.clickGj;
      View clickGj = ViewBindings.findChildViewById(rootView, id);
      if (clickGj == null) {
        break missingId;
      }

      id = R.id.clickSs;
      View clickSs = ViewBindings.findChildViewById(rootView, id);
      if (clickSs == null) {
        break missingId;
      }

      id = R.id.clickXy;
      View clickXy = ViewBindings.findChildViewById(rootView, id);
      if (clickXy == null) {
        break missingId;
      }

      id = R.id.imGb;
      ImageView imGb = ViewBindings.findChildViewById(rootView, id);
      if (imGb == null) {
        break missingId;
      }

      id = R.id.llOpen;
      LinearLayoutCompat llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.rcvList;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.tvBd;
      TextView tvBd = ViewBindings.findChildViewById(rootView, id);
      if (tvBd == null) {
        break missingId;
      }

      id = R.id.tvCg;
      TextView tvCg = ViewBindings.findChildViewById(rootView, id);
      if (tvCg == null) {
        break missingId;
      }

      id = R.id.tvCgDescribe;
      TextView tvCgDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvCgDescribe == null) {
        break missingId;
      }

      id = R.id.tvCs;
      TextView tvCs = ViewBindings.findChildViewById(rootView, id);
      if (tvCs == null) {
        break missingId;
      }

      id = R.id.tvCsDescribe;
      TextView tvCsDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvCsDescribe == null) {
        break missingId;
      }

      id = R.id.tvGj;
      TextView tvGj = ViewBindings.findChildViewById(rootView, id);
      if (tvGj == null) {
        break missingId;
      }

      id = R.id.tvGjDescribe;
      TextView tvGjDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvGjDescribe == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvSs;
      TextView tvSs = ViewBindings.findChildViewById(rootView, id);
      if (tvSs == null) {
        break missingId;
      }

      id = R.id.tvSsDescribe;
      TextView tvSsDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSsDescribe == null) {
        break missingId;
      }

      id = R.id.tvXy;
      TextView tvXy = ViewBindings.findChildViewById(rootView, id);
      if (tvXy == null) {
        break missingId;
      }

      id = R.id.tvXyDescribe;
      TextView tvXyDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvXyDescribe == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new DialogAllCommodityBinding((ConstraintLayout) rootView, calHy, clickCg, clickCs,
          clickGj, clickSs, clickXy, imGb, llOpen, rcvList, tvBd, tvCg, tvCgDescribe, tvCs,
          tvCsDescribe, tvGj, tvGjDescribe, tvMsg, tvSs, tvSsDescribe, tvXy, tvXyDescribe);
    }
    // getResourceName turns the integer id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
