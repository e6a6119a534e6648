/*
 * Binds the dialog_confim_order layout to typed references for its root ConstraintLayout and
 * twenty-seven child views: four ConstraintLayouts, six ImageViews, three LinearLayoutCompats, two
 * RecyclerViews and twelve TextViews. The inflate overloads create the tree and delegate to bind;
 * bind looks up every child in declaration order, and the private constructor receives them only
 * after all are found. If any id is absent, bind throws at the first one missing, naming it by
 * resource name. The fields are final and public, so callers read views straight from the binding
 * rather than searching the tree again.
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
 * The private constructor leaves the static inflate and bind methods as the only ways to get an
 * instance.
 */
public final class DialogConfimOrderBinding implements ViewBinding {
  /**
   * The same view bind was given; getRoot is its only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four ConstraintLayout children bound here besides the root itself, which is also a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout calCouponsMethod;

  @NonNull
  public final ConstraintLayout calSelect;

  @NonNull
  public final ConstraintLayout calSelectCommodity;

  @NonNull
  public final ConstraintLayout calSelectPaymentMethod;

  /**
   * Bound as an ImageView, so any checked state must be kept outside this view.
   */
  @NonNull
  public final ImageView checkBos;

  @NonNull
  public final ImageView imBcss;

  @NonNull
  public final ImageView imCommodityIcon;

  @NonNull
  public final ImageView imGb;

  @NonNull
  public final ImageView imGd;

  @NonNull
  public final ImageView imIcon;

  /**
   * LinearLayoutCompat comes from AndroidX appcompat, so the layout must use that class for this
   * id or the typed assignment in bind fails.
   */
  @NonNull
  public final LinearLayoutCompat llTime;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final LinearLayoutCompat llTotal;

  /**
   * Both RecyclerViews are bound without an adapter or layout manager; those have to be set
   * elsewhere before any items show.
   */
  @NonNull
  public final RecyclerView rcvLottery;

  @NonNull
  public final RecyclerView rcvPayMent;

  @NonNull
  public final TextView tvBcss;

  @NonNull
  public final TextView tvCouponMsg;

  @NonNull
  public final TextView tvGj;

  /**
   * A separate id from tvGj, so the two are distinct views even though their names differ only by
   * the digit.
   */
  @NonNull
  public final TextView tvGj1;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneys;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPaymentServices;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Twenty-eight parameters, the root plus twenty-seven children; their order must match the
   * single call in bind exactly, since several share a type and a swap would still compile.
   */
  private DialogConfimOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calCouponsMethod, @NonNull ConstraintLayout calSelect,
      @NonNull ConstraintLayout calSelectCommodity,
      @NonNull ConstraintLayout calSelectPaymentMethod, @NonNull ImageView checkBos,
      @NonNull ImageView imBcss, @NonNull ImageView imCommodityIcon, @NonNull ImageView imGb,
      @NonNull ImageView imGd, @NonNull ImageView imIcon, @NonNull LinearLayoutCompat llTime,
      @NonNull LinearLayoutCompat llTop, @NonNull LinearLayoutCompat llTotal,
      @NonNull RecyclerView rcvLottery, @NonNull RecyclerView rcvPayMent, @NonNull TextView tvBcss,
      @NonNull TextView tvCouponMsg, @NonNull TextView tvGj, @NonNull TextView tvGj1,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneys, @NonNull TextView tvMsg,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPaymentServices,
      @NonNull TextView tvPlay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.calCouponsMethod = calCouponsMethod;
    this.calSelect = calSelect;
    this.calSelectCommodity = calSelectCommodity;
    this.calSelectPaymentMethod = calSelectPaymentMethod;
    this.checkBos = checkBos;
    this.imBcss = imBcss;
    this.imCommodityIcon = imCommodityIcon;
    this.imGb = imGb;
    this.imGd = imGd;
    this.imIcon = imIcon;
    this.llTime = llTime;
    this.llTop = llTop;
    this.llTotal = llTotal;
    this.rcvLottery = rcvLottery;
    this.rcvPayMent = rcvPayMent;
    this.tvBcss = tvBcss;
    this.tvCouponMsg = tvCouponMsg;
    this.tvGj = tvGj;
    this.tvGj1 = tvGj1;
    this.tvMoney = tvMoney;
    this.tvMoneys = tvMoneys;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPaymentServices = tvPaymentServices;
    this.tvPlay = tvPlay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object each time, so repeated calls are cheap and identity-stable.
    return rootView;
  }

  @NonNull
  public static DialogConfimOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root then gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfimOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards makes this call return the dialog
    // root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.dialog_confim_order, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind is reached only after the optional attach, so its failure leaves the new root already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static DialogConfimOrderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Every branch inside this block either breaks out on a null lookup or returns the finished
    // binding, so falling past the block always means a view was missing.
    missingId: {
      // id is overwritten before each lookup so that, at any break, it holds exactly the id that
      // failed.
      id = R.id.calCouponsMethod;
      // findChildViewById walks the root's children and their subtrees, so views nested at any
      // depth are found but the root itself is not matched.
      ConstraintLayout calCouponsMethod = ViewBindings.findChildViewById(rootView, id);
      if (calCouponsMethod == null) {
        break missingId;
      }

      id = R.id.calSelect;
      ConstraintLayout calSelect = ViewBindings.findChildViewById(rootView, id);
      if (calSelect == null) {
        break missingId;
      }

      id = R.id.calSelectCommodity;
      ConstraintLayout calSelectCommodity = ViewBindings.findChildViewById(rootView, id);
      if (calSelectCommodity == null) {
        break missingId;
      }

      id = R.id.calSelectPaymentMethod;
      ConstraintLayout calSelectPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (calSelectPaymentMethod == null) {
        break missingId;
      }

      // A view with this id that is not an ImageView makes the typed assignment throw
      // ClassCastException rather than take the missing-id path.
      id = R.id.checkBos;
      ImageView checkBos = ViewBindings.findChildViewById(rootView, id);
      if (checkBos == null) {
        break missingId;
      }

      id = R.id.imBcss;
      ImageView imBcss = ViewBindings.findChildViewById(rootView, id);
      if (imBcss == null) {
        break missingId;
      }

      id = R.id.imCommodityIcon;
      ImageView imCommodityIcon = ViewBindings.findChildViewById(rootView, id);
      if (imCommodityIcon == null) {
        break missingId;
      }

      id = R.id.imGb;
      ImageView imGb = ViewBindings.findChildViewById(rootView, id);
      if (imGb == null) {
        break missingId;
      }

      id = R.id.imGd;
      ImageView imGd = ViewBindings.findChildViewById(rootView, id);
      if (imGd == null) {
        break missingId;
      }

      id = R.id.imIcon;
      ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayoutCompat llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayoutCompat llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.rcvLottery;
      RecyclerView rcvLottery = ViewBindings.findChildViewById(rootView, id);
      if (rcvLottery == null) {
        break missingId;
      }

      id = R.id.rcvPayMent;
      RecyclerView rcvPayMent = ViewBindings.findChildViewById(rootView, id);
      if (rcvPayMent == null) {
        break missingId;
      }

      id = R.id.tvBcss;
      TextView tvBcss = ViewBindings.findChildViewById(rootView, id);
      if (tvBcss == null) {
        break missingId;
      }

      id = R.id.tvCouponMsg;
      TextView tvCouponMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMsg == null) {
        break missingId;
      }

      id = R.id.tvGj;
      TextView tvGj = ViewBindings.findChildViewById(rootView, id);
      if (tvGj == null) {
        break missingId;
      }

      // Looked up after tvGj, so if both were missing the message would name tvGj.
      id = R.id.tvGj1;
      TextView tvGj1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGj1 == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMoneys;
      TextView tvMoneys = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneys == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPaymentServices;
      TextView tvPaymentServices = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentServices == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      // The last lookup; when only this id is absent, all twenty-six earlier lookups succeed
      // before the break.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all twenty-seven lookups succeeded; the root cast throws ClassCastException
      // if the bound view is not a ConstraintLayout.
      return new DialogConfimOrderBinding((ConstraintLayout) rootView, calCouponsMethod, calSelect,
          calSelectCommodity, calSelectPaymentMethod, checkBos, imBcss, imCommodityIcon, imGb, imGd,
          imIcon, llTime, llTop, llTotal, rcvLottery, rcvPayMent, tvBcss, tvCouponMsg, tvGj, tvGj1,
          tvMoney, tvMoneys, tvMsg, tvName, tvNum, tvPaymentServices, tvPlay, tvTitle);
    }
    // Converts the failing integer id into its package:type/entry resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // The message has the form of the fixed prefix followed by that resource name, so a layout
    // missing tvPlay reports tvPlay's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
