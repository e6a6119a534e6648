/*
 * Holds typed references to the views of the fragment_blind_box_new layout, so callers can reach
 * them without their own findViewById calls. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up 37 child views by id in a fixed order and stops
 * at the first one that is absent. Only when every lookup succeeds does it call the private
 * constructor, so each public field of a returned binding is non-null. The root itself must be a
 * CoordinatorLayout, because bind casts it to that type before storing it.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torlavik.kaixinhezi.R;
import com.torlavik.kaixinhezi.view.BlindBoxIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The class is final and its constructor is private, so every instance comes from bind and carries
 * all 37 views.
 */
public final class FragmentBlindBoxNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, only cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * One of two ViewPager2 fields; vp2 at the end is the other, and only their ids tell them apart.
   */
  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final ConstraintLayout calSign;

  @NonNull
  public final ConstraintLayout calTop;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * First of seven ImageViews, imCircular1 to imCircular7, each filled from the id of the same
   * name in ascending order.
   */
  @NonNull
  public final ImageView imCircular1;

  @NonNull
  public final ImageView imCircular2;

  @NonNull
  public final ImageView imCircular3;

  @NonNull
  public final ImageView imCircular4;

  @NonNull
  public final ImageView imCircular5;

  @NonNull
  public final ImageView imCircular6;

  @NonNull
  public final ImageView imCircular7;

  @NonNull
  public final ImageView imKf;

  @NonNull
  public final ImageView imSignGiftTip;

  @NonNull
  public final ImageView imYy;

  /**
   * Typed as the app's own BlindBoxIndicator, so the view under this id must be of that class or a
   * subclass.
   */
  @NonNull
  public final BlindBoxIndicator indicatior;

  @NonNull
  public final LinearLayoutCompat llSign;

  @NonNull
  public final TextView tvAppName;

  /**
   * tvSign has no suffix and is a separate view from tvSign1 to tvSign7, the numbered run of seven
   * that follows.
   */
  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSign1;

  @NonNull
  public final TextView tvSign2;

  @NonNull
  public final TextView tvSign3;

  @NonNull
  public final TextView tvSign4;

  @NonNull
  public final TextView tvSign5;

  @NonNull
  public final TextView tvSign6;

  @NonNull
  public final TextView tvSign7;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final TextView tvSignTxt;

  /**
   * vSignView and vSmall1 to vSmall7 are typed as plain View, so only View methods are reachable
   * on them without a cast.
   */
  @NonNull
  public final View vSignView;

  @NonNull
  public final View vSmall1;

  @NonNull
  public final View vSmall2;

  @NonNull
  public final View vSmall3;

  @NonNull
  public final View vSmall4;

  @NonNull
  public final View vSmall5;

  @NonNull
  public final View vSmall6;

  @NonNull
  public final View vSmall7;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Stores the views without checking them; the non-null guarantee comes from bind, which is the
   * only caller.
   */
  private FragmentBlindBoxNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ViewPager2 banner,
      @NonNull ConstraintLayout calSign, @NonNull ConstraintLayout calTop,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView imCircular1,
      @NonNull ImageView imCircular2, @NonNull ImageView imCircular3, @NonNull ImageView imCircular4,
      @NonNull ImageView imCircular5, @NonNull ImageView imCircular6, @NonNull ImageView imCircular7,
      @NonNull ImageView imKf, @NonNull ImageView imSignGiftTip, @NonNull ImageView imYy,
      @NonNull BlindBoxIndicator indicatior, @NonNull LinearLayoutCompat llSign,
      @NonNull TextView tvAppName, @NonNull TextView tvSign, @NonNull TextView tvSign1,
      @NonNull TextView tvSign2, @NonNull TextView tvSign3, @NonNull TextView tvSign4,
      @NonNull TextView tvSign5, @NonNull TextView tvSign6, @NonNull TextView tvSign7,
      @NonNull TextView tvSignDay, @NonNull TextView tvSignTxt, @NonNull View vSignView,
      @NonNull View vSmall1, @NonNull View vSmall2, @NonNull View vSmall3, @NonNull View vSmall4,
      @NonNull View vSmall5, @NonNull View vSmall6, @NonNull View vSmall7,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.banner = banner;
    this.calSign = calSign;
    this.calTop = calTop;
    this.collapsingToolbar = collapsingToolbar;
    this.imCircular1 = imCircular1;
    this.imCircular2 = imCircular2;
    this.imCircular3 = imCircular3;
    this.imCircular4 = imCircular4;
    this.imCircular5 = imCircular5;
    this.imCircular6 = imCircular6;
    this.imCircular7 = imCircular7;
    this.imKf = imKf;
    this.imSignGiftTip = imSignGiftTip;
    this.imYy = imYy;
    this.indicatior = indicatior;
    this.llSign = llSign;
    this.tvAppName = tvAppName;
    this.tvSign = tvSign;
    this.tvSign1 = tvSign1;
    this.tvSign2 = tvSign2;
    this.tvSign3 = tvSign3;
    this.tvSign4 = tvSign4;
    this.tvSign5 = tvSign5;
    this.tvSign6 = tvSign6;
    this.tvSign7 = tvSign7;
    this.tvSignDay = tvSignDay;
    this.tvSignTxt = tvSignTxt;
    this.vSignView = vSignView;
    this.vSmall1 = vSmall1;
    this.vSmall2 = vSmall2;
    this.vSmall3 = vSmall3;
    this.vSmall4 = vSmall4;
    this.vSmall5 = vSmall5;
    this.vSmall6 = vSmall6;
    this.vSmall7 = vSmall7;
    this.vp2 = vp2;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the layout's root
   * type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlindBoxNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no parent layout params for the root, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlindBoxNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from parent but
    // still return the layout's own root. With attach true, inflate would return parent instead,
    // and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_blind_box_new, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as it holds every id below. With several
   * views absent, only the first in this order is named; for example, a tree without both banner
   * and vp2 reports banner.
   */
  @NonNull
  public static FragmentBlindBoxNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for all 37 checks. Any break skips the return and falls
    // through to the throw, with id still set to the lookup that failed.
    missingId: {
      // findChildViewById searches the views under rootView, so a match on rootView's own id does
      // not count here.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.calSign;
      ConstraintLayout calSign = ViewBindings.findChildViewById(rootView, id);
      if (calSign == null) {
        break missingId;
      }

      id = R.id.calTop;
      ConstraintLayout calTop = ViewBindings.findChildViewById(rootView, id);
      if (calTop == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.imCircular1;
      ImageView imCircular1 = ViewBindings.findChildViewById(rootView, id);
      if (imCircular1 == null) {
        break missingId;
      }

      id = R.id.imCircular2;
      ImageView imCircular2 = ViewBindings.findChildViewById(rootView, id);
      if (imCircular2 == null) {
        break missingId;
      }

      id = R.id.imCircular3;
      ImageView imCircular3 = ViewBindings.findChildViewById(rootView, id);
      if (imCircular3 == null) {
        break missingId;
      }

      id = R.id.imCircular4;
      ImageView imCircular4 = ViewBindings.findChildViewById(rootView, id);
      if (imCircular4 == null) {
        break missingId;
      }

      id = R.id.imCircular5;
      ImageView imCircular5 = ViewBindings.findChildViewById(rootView, id);
      if (imCircular5 == null) {
        break missingId;
      }

      id = R.id.imCircular6;
      ImageView imCircular6 = ViewBindings.findChildViewById(rootView, id);
      if (imCircular6 == null) {
        break missingId;
      }

      id = R.id.imCircular7;
      ImageView imCircular7 = ViewBindings.findChildViewById(rootView, id);
      if (imCircular7 == null) {
        break missingId;
      }

      id = R.id.imKf;
      ImageView imKf = ViewBindings.findChildViewById(rootView, id);
      if (imKf == null) {
        break missingId;
      }

      id = R.id.imSignGiftTip;
      ImageView imSignGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (imSignGiftTip == null) {
        break missingId;
      }

      id = R.id.imYy;
      ImageView imYy = ViewBindings.findChildViewById(rootView, id);
      if (imYy == null) {
        break missingId;
      }

      id = R.id.indicatior;
      // If the view with this id is of another class, the implicit cast on assignment throws a
      // ClassCastException instead of breaking to the missing-id message.
      BlindBoxIndicator indicatior = ViewBindings.findChildViewById(rootView, id);
      if (indicatior == null) {
        break missingId;
      }

      id = R.id.llSign;
      LinearLayoutCompat llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvSign1;
      TextView tvSign1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign1 == null) {
        break missingId;
      }

      id = R.id.tvSign2;
      TextView tvSign2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign2 == null) {
        break missingId;
      }

      id = R.id.tvSign3;
      TextView tvSign3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign3 == null) {
        break missingId;
      }

      id = R.id.tvSign4;
      TextView tvSign4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign4 == null) {
        break missingId;
      }

      id = R.id.tvSign5;
      TextView tvSign5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign5 == null) {
        break missingId;
      }

      id = R.id.tvSign6;
      TextView tvSign6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign6 == null) {
        break missingId;
      }

      id = R.id.tvSign7;
      TextView tvSign7 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign7 == null) {
        break missingId;
      }

      id = R.id.tvSignDay;
      TextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      id = R.id.tvSignTxt;
      TextView tvSignTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTxt == null) {
        break missingId;
      }

      id = R.id.vSignView;
      View vSignView = ViewBindings.findChildViewById(rootView, id);
      if (vSignView == null) {
        break missingId;
      }

      id = R.id.vSmall1;
      View vSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (vSmall1 == null) {
        break missingId;
      }

      id = R.id.vSmall2;
      View vSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (vSmall2 == null) {
        break missingId;
      }

      id = R.id.vSmall3;
      View vSmall3 = ViewBindings.findChildViewById(rootView, id);
      if (vSmall3 == null) {
        break missingId;
      }

      id = R.id.vSmall4;
      View vSmall4 = ViewBindings.findChildViewById(rootView, id);
      if (vSmall4 == null) {
        break missingId;
      }

      id = R.id.vSmall5;
      View vSmall5 = ViewBindings.findChildViewById(rootView, id);
      if (vSmall5 == null) {
        break missingId;
      }

      id = R.id.vSmall6;
      View vSmall6 = ViewBindings.findChildViewById(rootView, id);
      if (vSmall6 == null) {
        break missingId;
      }

      id = R.id.vSmall7;
      View vSmall7 = ViewBindings.findChildViewById(rootView, id);
      if (vSmall7 == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only after all 37 lookups pass. The cast then requires the layout root to be a
      // CoordinatorLayout and throws a ClassCastException otherwise.
      return new FragmentBlindBoxNewBinding((CoordinatorLayout) rootView, appbarLayout, banner,
          calSign, calTop, collapsingToolbar, imCircular1, imCircular2, imCircular3, imCircular4,
          imCircular5, imCircular6, imCircular7, imKf, imSignGiftTip, imYy, indicatior, llSign,
          tvAppName, tvSign, tvSign1, tvSign2, tvSign3, tvSign4, tvSign5, tvSign6, tvSign7,
          tvSignDay, tvSignTxt, vSignView, vSmall1, vSmall2, vSmall3, vSmall4, vSmall5, vSmall6,
          vSmall7, vp2);
    }
    // getResourceName gives the full package:type/entry form, so a missing banner reads as
    // "Missing required view with ID: com.torlavik.kaixinhezi:id/banner".
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, so id holds the failing lookup. A missing required view surfaces as
    // a NullPointerException, not a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
