/*
 * Gives typed, non-null references to the 39 child views of the activity_order_details layout,
 * plus its root, so callers avoid lookups and casts. Control runs inflate, then bind, then the
 * private constructor. Inflate builds the tree from R.layout.activity_order_details and optionally
 * adds it to a parent. Bind searches beneath the root for each child ID in a fixed order and stops
 * at the first one it cannot find, and the constructor only stores the results. No state is shared
 * beyond the final fields of each instance.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

/**
 * Every field is final and set once by the private constructor, so the references never change
 * after bind returns. Text, visibility and listeners are changed on the views themselves.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, already cast to ConstraintLayout; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conAddress;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  /**
   * Bound from R.id.fl_title. Snake_case IDs become camelCase fields: fl_title becomes flTitle,
   * status_bar becomes statusBar and tv_name becomes tvName. IDs already in camelCase, such as
   * tvCopy, keep their spelling.
   */
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout llContactCustomerService;

  @NonNull
  public final LinearLayout llFreightPrice;

  /**
   * Typed as RecyclerView, so any RecyclerView subclass under R.id.rcOrder binds. No adapter or
   * layout manager is set here, which leaves both to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rcOrder;

  @NonNull
  public final RelativeLayout relativeLayout10;

  @NonNull
  public final RelativeLayout relativeLayout11;

  @NonNull
  public final RelativeLayout relativeLayout12;

  @NonNull
  public final RelativeLayout relativeLayout13;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout relativeLayout9;

  /**
   * Typed as plain View, so any class of view under R.id.status_bar binds, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvActualPayment;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreationTime;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvFreightPrice;

  @NonNull
  public final TextView tvFullAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPaymentMethods;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvReceiptStatus;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvSome;

  @NonNull
  public final TextView tvTheTypeOfOrder;

  @NonNull
  public final TextView tvTimeRemaining;

  /**
   * Like statusBar, view2, view4 and view5 are bound as plain View, so their lookups can fail only
   * on absence, never on type.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Parameter order matches the field order and the call at the end of bind. With eighteen
   * TextView and seven RelativeLayout parameters, swapping two of the same type still compiles and
   * silently binds each field to the other view.
   */
  private ActivityOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conAddress, @NonNull ConstraintLayout constraintLayout15,
      @NonNull FrameLayout flTitle, @NonNull ImageView imageView2, @NonNull ImageView ivBack,
      @NonNull ImageView ivState, @NonNull LinearLayout linearLayout12,
      @NonNull LinearLayout llContactCustomerService, @NonNull LinearLayout llFreightPrice,
      @NonNull RecyclerView rcOrder, @NonNull RelativeLayout relativeLayout10,
      @NonNull RelativeLayout relativeLayout11, @NonNull RelativeLayout relativeLayout12,
      @NonNull RelativeLayout relativeLayout13, @NonNull RelativeLayout relativeLayout5,
      @NonNull RelativeLayout relativeLayout6, @NonNull RelativeLayout relativeLayout9,
      @NonNull View statusBar, @NonNull TextView textView26, @NonNull TextView textView27,
      @NonNull TextView textView6, @NonNull TextView tvActualPayment, @NonNull TextView tvCopy,
      @NonNull TextView tvCreationTime, @NonNull TextView tvFreight, @NonNull TextView tvFreightPrice,
      @NonNull TextView tvFullAddress, @NonNull TextView tvName, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPaymentMethods, @NonNull TextView tvPriceTotal,
      @NonNull TextView tvReceiptStatus, @NonNull TextView tvShop, @NonNull TextView tvSome,
      @NonNull TextView tvTheTypeOfOrder, @NonNull TextView tvTimeRemaining, @NonNull View view2,
      @NonNull View view4, @NonNull View view5) {
    // Plain assignments with no checks; the constructor relies on bind having rejected null for
    // every argument.
    this.rootView = rootView;
    this.conAddress = conAddress;
    this.constraintLayout15 = constraintLayout15;
    this.flTitle = flTitle;
    this.imageView2 = imageView2;
    this.ivBack = ivBack;
    this.ivState = ivState;
    this.linearLayout12 = linearLayout12;
    this.llContactCustomerService = llContactCustomerService;
    this.llFreightPrice = llFreightPrice;
    this.rcOrder = rcOrder;
    this.relativeLayout10 = relativeLayout10;
    this.relativeLayout11 = relativeLayout11;
    this.relativeLayout12 = relativeLayout12;
    this.relativeLayout13 = relativeLayout13;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.relativeLayout9 = relativeLayout9;
    this.statusBar = statusBar;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView6 = textView6;
    this.tvActualPayment = tvActualPayment;
    this.tvCopy = tvCopy;
    this.tvCreationTime = tvCreationTime;
    this.tvFreight = tvFreight;
    this.tvFreightPrice = tvFreightPrice;
    this.tvFullAddress = tvFullAddress;
    this.tvName = tvName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPaymentMethods = tvPaymentMethods;
    this.tvPriceTotal = tvPriceTotal;
    this.tvReceiptStatus = tvReceiptStatus;
    this.tvShop = tvShop;
    this.tvSome = tvSome;
    this.tvTheTypeOfOrder = tvTheTypeOfOrder;
    this.tvTimeRemaining = tvTimeRemaining;
    this.view2 = view2;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Returns the stored root. The ConstraintLayout return type narrows ViewBinding's View return,
   * so callers need no cast to use ConstraintLayout methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve against
   * and nothing is attached.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets its LayoutParams type read the root's layout
    // attributes, while attachment stays with the explicit addView below.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here. The
    // root is added before bind runs, so if bind then throws, the root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root, not only one made by inflate. Each lookup searches rootView's descendants,
   * and because the IDs are tried in a fixed order, a layout lacking several views reports only
   * the earliest in that order.
   */
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is written before each lookup, so a break leaves it holding the ID that failed. For
    // example, with conAddress through rcOrder found but relativeLayout10 absent, the eleventh
    // lookup breaks and R.id.relativeLayout10 is reported.
    missingId: {
      id = R.id.conAddress;
      ConstraintLayout conAddress = ViewBindings.findChildViewById(rootView, id);
      if (conAddress == null) {
        break missingId;
      }

      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.llContactCustomerService;
      LinearLayout llContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llContactCustomerService == null) {
        break missingId;
      }

      id = R.id.llFreightPrice;
      LinearLayout llFreightPrice = ViewBindings.findChildViewById(rootView, id);
      if (llFreightPrice == null) {
        break missingId;
      }

      id = R.id.rcOrder;
      RecyclerView rcOrder = ViewBindings.findChildViewById(rootView, id);
      if (rcOrder == null) {
        break missingId;
      }

      id = R.id.relativeLayout10;
      RelativeLayout relativeLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout10 == null) {
        break missingId;
      }

      id = R.id.relativeLayout11;
      RelativeLayout relativeLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout11 == null) {
        break missingId;
      }

      id = R.id.relativeLayout12;
      RelativeLayout relativeLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout12 == null) {
        break missingId;
      }

      id = R.id.relativeLayout13;
      RelativeLayout relativeLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout13 == null) {
        break missingId;
      }

      // Lookups follow declaration order, which puts relativeLayout5, 6 and 9 after
      // relativeLayout13. So with several relative layouts missing, the first one reported can be
      // relativeLayout10 rather than relativeLayout5.
      id = R.id.relativeLayout5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.relativeLayout6;
      RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout6 == null) {
        break missingId;
      }

      id = R.id.relativeLayout9;
      RelativeLayout relativeLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout9 == null) {
        break missingId;
      }

      // status_bar is checked like any other ID, so an absent status bar view fails bind just as
      // an absent order list would.
      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvActualPayment;
      TextView tvActualPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPayment == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvCreationTime;
      TextView tvCreationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationTime == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvFreightPrice;
      TextView tvFreightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightPrice == null) {
        break missingId;
      }

      id = R.id.tvFullAddress;
      TextView tvFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFullAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethods;
      TextView tvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.tvPriceTotal;
      TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      id = R.id.tvReceiptStatus;
      TextView tvReceiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptStatus == null) {
        break missingId;
      }

      id = R.id.tvShop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tvSome;
      TextView tvSome = ViewBindings.findChildViewById(rootView, id);
      if (tvSome == null) {
        break missingId;
      }

      id = R.id.tvTheTypeOfOrder;
      TextView tvTheTypeOfOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTheTypeOfOrder == null) {
        break missingId;
      }

      id = R.id.tvTimeRemaining;
      TextView tvTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemaining == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Last of the 39 lookups; a layout missing only view5 is still rejected after the 38 earlier
      // views are found.
      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeed. Casting the root to ConstraintLayout throws
      // ClassCastException if the given root is of another class, even with every child present.
      return new ActivityOrderDetailsBinding((ConstraintLayout) rootView, conAddress,
          constraintLayout15, flTitle, imageView2, ivBack, ivState, linearLayout12,
          llContactCustomerService, llFreightPrice, rcOrder, relativeLayout10, relativeLayout11,
          relativeLayout12, relativeLayout13, relativeLayout5, relativeLayout6, relativeLayout9,
          statusBar, textView26, textView27, textView6, tvActualPayment, tvCopy, tvCreationTime,
          tvFreight, tvFreightPrice, tvFullAddress, tvName, tvOrderNumber, tvPaymentMethods,
          tvPriceTotal, tvReceiptStatus, tvShop, tvSome, tvTheTypeOfOrder, tvTimeRemaining, view2,
          view4, view5);
    }
    // getResourceName gives the package-qualified name, such as one ending in id/tv_name, rather
    // than the raw integer. The failure surfaces as NullPointerException, so code that wants to
    // handle a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
