/*
 * Gives typed, non-null references to the views of the activity_open_box layout so callers avoid
 * repeated lookups and casts. Control runs inflate, then bind, then the private constructor.
 * Inflate builds the tree from R.layout.activity_open_box. Bind then looks up each of seventeen
 * child IDs beneath that root and, only when all are present, hands them with the root to the
 * constructor. An instance holds nothing besides these final references.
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
import androidx.viewpager2.widget.ViewPager2;

import com.torlavik.kaixinhezi.R;
import com.torlavik.kaixinhezi.view.NonScrollRecyclerView;

public final class ActivityOpenBoxBinding implements ViewBinding {
  /**
   * Root of the tree that bind was given; it is kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calView;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView imBack1;

  @NonNull
  public final ImageView imEnd;

  @NonNull
  public final ImageView imStart;

  @NonNull
  public final ImageView imSwitcher;

  @NonNull
  public final ImageView imTop;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * Declared as the project's NonScrollRecyclerView, so a view of another class under R.id.rcvList
   * makes the assignment in bind fail with ClassCastException rather than yield null.
   */
  @NonNull
  public final NonScrollRecyclerView rcvList;

  @NonNull
  public final TextView tvQzh;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvZlyf;

  @NonNull
  public final ImageView vBack;

  /**
   * Bind only checks that this pager exists; it sets no adapter or page state on it.
   */
  @NonNull
  public final ViewPager2 vp2;

  private ActivityOpenBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calView, @NonNull ImageView imBack, @NonNull ImageView imBack1,
      @NonNull ImageView imEnd, @NonNull ImageView imStart, @NonNull ImageView imSwitcher,
      @NonNull ImageView imTop, @NonNull ImageView imageView12, @NonNull ImageView imageView13,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull NonScrollRecyclerView rcvList,
      @NonNull TextView tvQzh, @NonNull TextView tvSize, @NonNull TextView tvTip,
      @NonNull TextView tvZlyf, @NonNull ImageView vBack, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.calView = calView;
    this.imBack = imBack;
    this.imBack1 = imBack1;
    this.imEnd = imEnd;
    this.imStart = imStart;
    this.imSwitcher = imSwitcher;
    this.imTop = imTop;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.linearLayoutCompat = linearLayoutCompat;
    this.rcvList = rcvList;
    this.tvQzh = tvQzh;
    this.tvSize = tvSize;
    this.tvTip = tvTip;
    this.tvZlyf = tvZlyf;
    this.vBack = vBack;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve against
   * and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityOpenBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent, if any, only shapes the root's layout
    // params. Attaching is done by addView below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_open_box, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenBoxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each id assignment comes before its lookup, so when a break exits the block, id still holds
    // the ID that failed. For example, with calView and imBack found but imBack1 absent, id is
    // R.id.imBack1 when control reaches the code after the block.
    missingId: {
      id = R.id.calView;
      ConstraintLayout calView = ViewBindings.findChildViewById(rootView, id);
      if (calView == null) {
        break missingId;
      }

      id = R.id.imBack;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.imBack1;
      ImageView imBack1 = ViewBindings.findChildViewById(rootView, id);
      if (imBack1 == null) {
        break missingId;
      }

      id = R.id.imEnd;
      ImageView imEnd = ViewBindings.findChildViewById(rootView, id);
      if (imEnd == null) {
        break missingId;
      }

      id = R.id.imStart;
      ImageView imStart = ViewBindings.findChildViewById(rootView, id);
      if (imStart == null) {
        break missingId;
      }

      id = R.id.imSwitcher;
      ImageView imSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (imSwitcher == null) {
        break missingId;
      }

      id = R.id.imTop;
      ImageView imTop = ViewBindings.findChildViewById(rootView, id);
      if (imTop == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.rcvList;
      NonScrollRecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.tvQzh;
      TextView tvQzh = ViewBindings.findChildViewById(rootView, id);
      if (tvQzh == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvZlyf;
      TextView tvZlyf = ViewBindings.findChildViewById(rootView, id);
      if (tvZlyf == null) {
        break missingId;
      }

      id = R.id.vBack;
      ImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. Casting the root to ConstraintLayout
      // throws ClassCastException if the given root is of another class, even with every child
      // present.
      return new ActivityOpenBoxBinding((ConstraintLayout) rootView, calView, imBack, imBack1, imEnd,
          imStart, imSwitcher, imTop, imageView12, imageView13, linearLayoutCompat, rcvList, tvQzh,
          tvSize, tvTip, tvZlyf, vBack, vp2);
    }
    // getResourceName turns the integer into the package-qualified resource name, so a missing
    // pager is reported with a name ending in id/vp2 instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
