/*
 * Holds typed, non-null references to the views of the item_vouchers layout, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up each required child by id and either throws, naming the first one absent, or
 * passes them all to the private constructor. The fields are final, so an instance is fixed once
 * built, and getRoot returns the same ConstraintLayout that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ItemVouchersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calLet;

  /**
   * This is the root view itself, not a separate child, so calView and getRoot() return one and
   * the same object.
   */
  @NonNull
  public final ConstraintLayout calView;

  @NonNull
  public final ImageView imSelect;

  @NonNull
  public final LinearLayoutCompat llMoney;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDl;

  @NonNull
  public final TextView tvFaceValue;

  @NonNull
  public final TextView tvMinUsePrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null and of its declared type.
   */
  private ItemVouchersBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout calLet,
      @NonNull ConstraintLayout calView, @NonNull ImageView imSelect,
      @NonNull LinearLayoutCompat llMoney, @NonNull TextView tvContent, @NonNull TextView tvDl,
      @NonNull TextView tvFaceValue, @NonNull TextView tvMinUsePrice, @NonNull TextView tvName,
      @NonNull TextView tvNo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.calLet = calLet;
    this.calView = calView;
    this.imSelect = imSelect;
    this.llMoney = llMoney;
    this.tvContent = tvContent;
    this.tvDl = tvDl;
    this.tvFaceValue = tvFaceValue;
    this.tvMinUsePrice = tvMinUsePrice;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ItemVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_vouchers, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVouchersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id naming the
    // first view not found. The checks run in a fixed order; for example, if tvDl and tvTime were
    // both absent, the message would name tvDl.
    missingId: {
      id = R.id.calLet;
      ConstraintLayout calLet = ViewBindings.findChildViewById(rootView, id);
      if (calLet == null) {
        break missingId;
      }

      // This cast means bind expects a ConstraintLayout root; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      ConstraintLayout calView = (ConstraintLayout) rootView;

      id = R.id.imSelect;
      ImageView imSelect = ViewBindings.findChildViewById(rootView, id);
      if (imSelect == null) {
        break missingId;
      }

      id = R.id.llMoney;
      LinearLayoutCompat llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDl;
      TextView tvDl = ViewBindings.findChildViewById(rootView, id);
      if (tvDl == null) {
        break missingId;
      }

      id = R.id.tvFaceValue;
      TextView tvFaceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceValue == null) {
        break missingId;
      }

      id = R.id.tvMinUsePrice;
      TextView tvMinUsePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinUsePrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten child lookups found a view.
      return new ItemVouchersBinding((ConstraintLayout) rootView, calLet, calView, imSelect,
          llMoney, tvContent, tvDl, tvFaceValue, tvMinUsePrice, tvName, tvNo, tvTime);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
