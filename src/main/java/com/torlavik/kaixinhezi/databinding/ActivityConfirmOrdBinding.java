/*
 * Binds the confirm-order layout to typed fields. inflate turns R.layout.activity_confirm_ord into
 * a view tree and hands it to bind. bind looks up sixteen child views by ID and passes them, with
 * the LinearLayout root, to the private constructor. Every field is non-null once a binding
 * exists, because bind throws rather than return a partial object. Callers reach the views through
 * the public fields and the root through getRoot().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ActivityConfirmOrdBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conAddress;

  @NonNull
  public final ConstraintLayout conPay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcOrderList;

  /**
   * Bound from the layout ID status_bar; the field name is that ID in camel case.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvConfirmTheRedemption;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvFullAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayImmediately;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLift;

  @NonNull
  public final TextView tvQuantityPurchased;

  @NonNull
  public final TextView tvSl;

  /**
   * Private so that a binding is only made by bind, which has already made sure no argument is
   * null; the constructor just stores them.
   */
  private ActivityConfirmOrdBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conAddress, @NonNull ConstraintLayout conPay,
      @NonNull ImageView ivBack, @NonNull RecyclerView rcOrderList, @NonNull View statusBar,
      @NonNull TextView textView16, @NonNull TextView textView6,
      @NonNull TextView tvConfirmTheRedemption, @NonNull TextView tvFreight,
      @NonNull TextView tvFullAddress, @NonNull TextView tvName, @NonNull TextView tvPayImmediately,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLift,
      @NonNull TextView tvQuantityPurchased, @NonNull TextView tvSl) {
    this.rootView = rootView;
    this.conAddress = conAddress;
    this.conPay = conPay;
    this.ivBack = ivBack;
    this.rcOrderList = rcOrderList;
    this.statusBar = statusBar;
    this.textView16 = textView16;
    this.textView6 = textView6;
    this.tvConfirmTheRedemption = tvConfirmTheRedemption;
    this.tvFreight = tvFreight;
    this.tvFullAddress = tvFullAddress;
    this.tvName = tvName;
    this.tvPayImmediately = tvPayImmediately;
    this.tvPrice = tvPrice;
    this.tvPriceLift = tvPriceLift;
    this.tvQuantityPurchased = tvQuantityPurchased;
    this.tvSl = tvSl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element have nothing to resolve
   * against, and the result is not attached anywhere.
   */
  @NonNull
  public static ActivityConfirmOrdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws
   * NullPointerException. A null parent with false behaves like the one-argument overload.
   */
  @NonNull
  public static ActivityConfirmOrdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching, so inflate returns the layout's own root rather
    // than parent. A non-null parent still supplies the LayoutParams for that root, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_confirm_ord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one that is absent. The
   * labeled block lets every failed check jump straight to the error code after it, with id still
   * holding the ID that was not found.
   */
  @NonNull
  public static ActivityConfirmOrdBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.conAddress;
      // findChildViewById searches the views under rootView and returns the match typed as the
      // local variable. A view of another class under this ID would fail with ClassCastException
      // at the assignment.
      ConstraintLayout conAddress = ViewBindings.findChildViewById(rootView, id);
      if (conAddress == null) {
        break missingId;
      }

      id = R.id.conPay;
      ConstraintLayout conPay = ViewBindings.findChildViewById(rootView, id);
      if (conPay == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcOrderList;
      RecyclerView rcOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rcOrderList == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvConfirmTheRedemption;
      TextView tvConfirmTheRedemption = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTheRedemption == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvFullAddress;
      TextView tvFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFullAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPayImmediately;
      TextView tvPayImmediately = ViewBindings.findChildViewById(rootView, id);
      if (tvPayImmediately == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceLift;
      TextView tvPriceLift = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLift == null) {
        break missingId;
      }

      id = R.id.tvQuantityPurchased;
      TextView tvQuantityPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityPurchased == null) {
        break missingId;
      }

      id = R.id.tvSl;
      TextView tvSl = ViewBindings.findChildViewById(rootView, id);
      if (tvSl == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout, for example when bind is called on a view from another
      // layout.
      return new ActivityConfirmOrdBinding((LinearLayout) rootView, conAddress, conPay, ivBack,
          rcOrderList, statusBar, textView16, textView6, tvConfirmTheRedemption, tvFreight,
          tvFullAddress, tvName, tvPayImmediately, tvPrice, tvPriceLift, tvQuantityPurchased, tvSl);
    }
    // Example: if conAddress and conPay are found but ivBack is not, id is R.id.ivBack here.
    // getResourceName then yields a name of the form package:id/ivBack, which ends the exception
    // message, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
