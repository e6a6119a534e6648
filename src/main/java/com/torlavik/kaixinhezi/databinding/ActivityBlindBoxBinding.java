/*
 * Gives typed access to the views of the activity_blind_box layout. The inflate overloads inflate
 * the layout and pass its root to bind, which resolves each of 26 required child ids and then
 * builds the binding. The lookups go in the order the fields are declared, from calList through
 * vp2, and stop at the first id not found under the root. That id's resource name goes into a
 * NullPointerException instead of a binding being returned. A returned binding therefore holds a
 * non-null view in every field, and because the fields are final they keep pointing at the views
 * of the one tree that was bound.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torlavik.kaixinhezi.R;
import com.torlavik.kaixinhezi.view.NonScrollRecyclerView;

public final class ActivityBlindBoxBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, the single method the ViewBinding interface
   * declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calList;

  @NonNull
  public final ConstraintLayout calNotices;

  /**
   * The two guidelines are looked up like any other view, so a layout without either one makes
   * bind fail even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final ImageView imBlack;

  @NonNull
  public final ImageView imCkqb;

  @NonNull
  public final ImageView imCoins;

  @NonNull
  public final ImageView imEnd;

  @NonNull
  public final ImageView imFive;

  @NonNull
  public final ImageView imGoodBq;

  @NonNull
  public final ImageView imKf;

  @NonNull
  public final ImageView imOne;

  @NonNull
  public final ImageView imPhoto;

  @NonNull
  public final ImageView imStart;

  @NonNull
  public final ImageView imTen;

  @NonNull
  public final ImageView imYy;

  @NonNull
  public final LinearLayoutCompat llOpenBox;

  /**
   * Typed as the project's NonScrollRecyclerView, so the view with id rcvList must be of that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final NonScrollRecyclerView rcvList;

  @NonNull
  public final TextView tvAllSize;

  @NonNull
  public final TextView tvBz;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvNoticesContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvzj;

  @NonNull
  public final View vTop;

  @NonNull
  public final ViewPager2 vp2;

  private ActivityBlindBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calList, @NonNull ConstraintLayout calNotices,
      @NonNull Guideline guideLine, @NonNull Guideline guideLine1, @NonNull ImageView imBlack,
      @NonNull ImageView imCkqb, @NonNull ImageView imCoins, @NonNull ImageView imEnd,
      @NonNull ImageView imFive, @NonNull ImageView imGoodBq, @NonNull ImageView imKf,
      @NonNull ImageView imOne, @NonNull ImageView imPhoto, @NonNull ImageView imStart,
      @NonNull ImageView imTen, @NonNull ImageView imYy, @NonNull LinearLayoutCompat llOpenBox,
      @NonNull NonScrollRecyclerView rcvList, @NonNull TextView tvAllSize, @NonNull TextView tvBz,
      @NonNull TextView tvCoins, @NonNull TextView tvNoticesContent, @NonNull TextView tvNum,
      @NonNull TextView tvzj, @NonNull View vTop, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.calList = calList;
    this.calNotices = calNotices;
    this.guideLine = guideLine;
    this.guideLine1 = guideLine1;
    this.imBlack = imBlack;
    this.imCkqb = imCkqb;
    this.imCoins = imCoins;
    this.imEnd = imEnd;
    this.imFive = imFive;
    this.imGoodBq = imGoodBq;
    this.imKf = imKf;
    this.imOne = imOne;
    this.imPhoto = imPhoto;
    this.imStart = imStart;
    this.imTen = imTen;
    this.imYy = imYy;
    this.llOpenBox = llOpenBox;
    this.rcvList = rcvList;
    this.tvAllSize = tvAllSize;
    this.tvBz = tvBz;
    this.tvCoins = tvCoins;
    this.tvNoticesContent = tvNoticesContent;
    this.tvNum = tvNum;
    this.tvzj = tvzj;
    this.vTop = vTop;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlindBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, giving a detached root whose layout_ attributes have no
    // container to produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: with true the inflater would return parent,
    // not the layout root that bind must receive.
    View root = inflater.inflate(R.layout.activity_blind_box, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlindBoxBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break the variable still names the
      // view that was not found.
      id = R.id.calList;
      // The lookup's generic result is cast on assignment, so a view with this id but of another
      // class throws ClassCastException here rather than reaching the null check.
      ConstraintLayout calList = ViewBindings.findChildViewById(rootView, id);
      if (calList == null) {
        break missingId;
      }

      id = R.id.calNotices;
      ConstraintLayout calNotices = ViewBindings.findChildViewById(rootView, id);
      if (calNotices == null) {
        break missingId;
      }

      id = R.id.guideLine;
      // The lookup is typed as Guideline, so the view with this id must be a Guideline or the
      // assignment fails with a ClassCastException.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.imBlack;
      ImageView imBlack = ViewBindings.findChildViewById(rootView, id);
      if (imBlack == null) {
        break missingId;
      }

      id = R.id.imCkqb;
      ImageView imCkqb = ViewBindings.findChildViewById(rootView, id);
      if (imCkqb == null) {
        break missingId;
      }

      id = R.id.imCoins;
      ImageView imCoins = ViewBindings.findChildViewById(rootView, id);
      if (imCoins == null) {
        break missingId;
      }

      id = R.id.imEnd;
      ImageView imEnd = ViewBindings.findChildViewById(rootView, id);
      if (imEnd == null) {
        break missingId;
      }

      id = R.id.imFive;
      ImageView imFive = ViewBindings.findChildViewById(rootView, id);
      if (imFive == null) {
        break missingId;
      }

      id = R.id.imGoodBq;
      ImageView imGoodBq = ViewBindings.findChildViewById(rootView, id);
      if (imGoodBq == null) {
        break missingId;
      }

      id = R.id.imKf;
      ImageView imKf = ViewBindings.findChildViewById(rootView, id);
      if (imKf == null) {
        break missingId;
      }

      id = R.id.imOne;
      ImageView imOne = ViewBindings.findChildViewById(rootView, id);
      if (imOne == null) {
        break missingId;
      }

      id = R.id.imPhoto;
      ImageView imPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imPhoto == null) {
        break missingId;
      }

      id = R.id.imStart;
      ImageView imStart = ViewBindings.findChildViewById(rootView, id);
      if (imStart == null) {
        break missingId;
      }

      id = R.id.imTen;
      ImageView imTen = ViewBindings.findChildViewById(rootView, id);
      if (imTen == null) {
        break missingId;
      }

      id = R.id.imYy;
      ImageView imYy = ViewBindings.findChildViewById(rootView, id);
      if (imYy == null) {
        break missingId;
      }

      id = R.id.llOpenBox;
      LinearLayoutCompat llOpenBox = ViewBindings.findChildViewById(rootView, id);
      if (llOpenBox == null) {
        break missingId;
      }

      id = R.id.rcvList;
      // Unlike the null check, a wrong view class here surfaces as a ClassCastException, not the
      // missing-view message.
      NonScrollRecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.tvAllSize;
      TextView tvAllSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSize == null) {
        break missingId;
      }

      id = R.id.tvBz;
      TextView tvBz = ViewBindings.findChildViewById(rootView, id);
      if (tvBz == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvNoticesContent;
      TextView tvNoticesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticesContent == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvzj;
      TextView tvzj = ViewBindings.findChildViewById(rootView, id);
      if (tvzj == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.vp2;
      // Checked last, so if vp2 and calList were both absent the message would name calList, the
      // first id tried.
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; another root type makes this cast throw
      // ClassCastException even after all 26 lookups have succeeded.
      return new ActivityBlindBoxBinding((ConstraintLayout) rootView, calList, calNotices,
          guideLine, guideLine1, imBlack, imCkqb, imCoins, imEnd, imFive, imGoodBq, imKf, imOne,
          imPhoto, imStart, imTen, imYy, llOpenBox, rcvList, tvAllSize, tvBz, tvCoins,
          tvNoticesContent, tvNum, tvzj, vTop, vp2);
    }
    // Only reached by a break; getResourceName gives the package:type/entry form, so a missing vp2
    // yields a message ending in id/vp2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
