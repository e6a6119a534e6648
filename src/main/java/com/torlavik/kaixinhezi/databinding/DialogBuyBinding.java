/*
 * Binds the dialog_buy layout to typed references for its root ConstraintLayout and twelve child
 * views, among them an EditText and two RecyclerViews. inflate creates the tree, optionally adds
 * it to a parent, and hands it to bind, which looks up every child by id and builds the binding
 * only when all twelve are found. A missing child stops the lookup at that id and ends in an
 * exception naming it.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Objects are created only through inflate or bind, since the constructor is private.
 */
public final class DialogBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An EditText reference; reading or changing its text goes through the view itself, as the
   * binding keeps no copy.
   */
  @NonNull
  public final EditText edNum;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final LinearLayoutCompat llMoney;

  @NonNull
  public final RecyclerView rcvGg;

  @NonNull
  public final RecyclerView rcvYs;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvGg;

  @NonNull
  public final TextView tvLjzf;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvSl;

  @NonNull
  public final TextView tvYs;

  /**
   * Declared as a plain View, so callers needing a subtype must cast it.
   */
  @NonNull
  public final View vIconBack;

  /**
   * Parameter order has to match the argument order in bind's single constructor call, or views
   * would land in the wrong fields.
   */
  private DialogBuyBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edNum,
      @NonNull ImageView imIcon, @NonNull LinearLayoutCompat llMoney, @NonNull RecyclerView rcvGg,
      @NonNull RecyclerView rcvYs, @NonNull TextView tvAdd, @NonNull TextView tvGg,
      @NonNull TextView tvLjzf, @NonNull TextView tvReduce, @NonNull TextView tvSl,
      @NonNull TextView tvYs, @NonNull View vIconBack) {
    this.rootView = rootView;
    this.edNum = edNum;
    this.imIcon = imIcon;
    this.llMoney = llMoney;
    this.rcvGg = rcvGg;
    this.rcvYs = rcvYs;
    this.tvAdd = tvAdd;
    this.tvGg = tvGg;
    this.tvLjzf = tvLjzf;
    this.tvReduce = tvReduce;
    this.tvSl = tvSl;
    this.tvYs = tvYs;
    this.vIconBack = vIconBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false even when a parent is given, so this call returns the dialog root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_buy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets any of the twelve null checks jump straight to the error path with
    // the failing id still in id.
    missingId: {
      id = R.id.edNum;
      // The first lookup; a layout without this id fails here before any other child is checked.
      EditText edNum = ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.imIcon;
      ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.llMoney;
      LinearLayoutCompat llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.rcvGg;
      RecyclerView rcvGg = ViewBindings.findChildViewById(rootView, id);
      if (rcvGg == null) {
        break missingId;
      }

      id = R.id.rcvYs;
      RecyclerView rcvYs = ViewBindings.findChildViewById(rootView, id);
      if (rcvYs == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvGg;
      TextView tvGg = ViewBindings.findChildViewById(rootView, id);
      if (tvGg == null) {
        break missingId;
      }

      id = R.id.tvLjzf;
      TextView tvLjzf = ViewBindings.findChildViewById(rootView, id);
      if (tvLjzf == null) {
        break missingId;
      }

      id = R.id.tvReduce;
      TextView tvReduce = ViewBindings.findChildViewById(rootView, id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tvSl;
      TextView tvSl = ViewBindings.findChildViewById(rootView, id);
      if (tvSl == null) {
        break missingId;
      }

      id = R.id.tvYs;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      id = R.id.vIconBack;
      View vIconBack = ViewBindings.findChildViewById(rootView, id);
      if (vIconBack == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DialogBuyBinding((ConstraintLayout) rootView, edNum, imIcon, llMoney, rcvGg,
          rcvYs, tvAdd, tvGg, tvLjzf, tvReduce, tvSl, tvYs, vIconBack);
    }
    // Reached only after a break; id then holds the last id tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
