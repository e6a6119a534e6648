/*
 * Builds the home_fragment_new view tree, or wraps one that already exists, and resolves its
 * twenty-one required child views into public final fields so callers can use them without further
 * lookups. Both inflate overloads lead into bind, which searches for every child in a fixed order
 * and calls the private constructor only once all of them are found. An instance therefore never
 * holds a null view, and any absent id ends in an exception that names it. The layout root must be
 * a ConstraintLayout, since bind casts it. Each call yields a new, independent object over the
 * given tree.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torlavik.kaixinhezi.R;
import com.torlavik.kaixinhezi.view.FlyHeartView;
import com.torlavik.kaixinhezi.view.LightNewView;

import pl.droidsonroids.gif.GifImageView;

public final class HomeFragmentNewBinding implements ViewBinding {
  /**
   * Private and read through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calNotices;

  @NonNull
  public final FlyHeartView flyHeart;

  @NonNull
  public final GifImageView gif;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final ImageView imCsj;

  @NonNull
  public final ImageView imEnd;

  @NonNull
  public final ImageView imGoodBq;

  @NonNull
  public final ImageView imKf;

  @NonNull
  public final ImageView imMfsw;

  @NonNull
  public final ImageView imOpenBox;

  @NonNull
  public final ImageView imPhoto;

  @NonNull
  public final ImageView imStart;

  @NonNull
  public final ImageView imXrhb;

  @NonNull
  public final ImageView imYy;

  @NonNull
  public final LightNewView lightView;

  @NonNull
  public final ImageView shimmer;

  @NonNull
  public final TextView tvNoticesContent;

  @NonNull
  public final View vTop;

  /**
   * viewpage2 and vp2 are two separate ViewPager2 children resolved from two different ids;
   * neither is configured by this class.
   */
  @NonNull
  public final ViewPager2 viewpage2;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the
   * references are stored as given.
   */
  private HomeFragmentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calNotices, @NonNull FlyHeartView flyHeart,
      @NonNull GifImageView gif, @NonNull Guideline guideLine, @NonNull Guideline guideLine1,
      @NonNull ImageView imCsj, @NonNull ImageView imEnd, @NonNull ImageView imGoodBq,
      @NonNull ImageView imKf, @NonNull ImageView imMfsw, @NonNull ImageView imOpenBox,
      @NonNull ImageView imPhoto, @NonNull ImageView imStart, @NonNull ImageView imXrhb,
      @NonNull ImageView imYy, @NonNull LightNewView lightView, @NonNull ImageView shimmer,
      @NonNull TextView tvNoticesContent, @NonNull View vTop, @NonNull ViewPager2 viewpage2,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.calNotices = calNotices;
    this.flyHeart = flyHeart;
    this.gif = gif;
    this.guideLine = guideLine;
    this.guideLine1 = guideLine1;
    this.imCsj = imCsj;
    this.imEnd = imEnd;
    this.imGoodBq = imGoodBq;
    this.imKf = imKf;
    this.imMfsw = imMfsw;
    this.imOpenBox = imOpenBox;
    this.imPhoto = imPhoto;
    this.imStart = imStart;
    this.imXrhb = imXrhb;
    this.imYy = imYy;
    this.lightView = lightView;
    this.shimmer = shimmer;
    this.tvNoticesContent = tvNoticesContent;
    this.vTop = vTop;
    this.viewpage2 = viewpage2;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attachToRoot stays
    // false so inflate returns the layout's own root instead of the parent, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.home_fragment_new, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentNewBinding bind(@NonNull View rootView) {
    // Set to each id just before its search, so when a search fails and the block is left, id
    // still holds the id that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the error path after it, and only a complete
    // pass reaches the return inside.
    missingId: {
      id = R.id.calNotices;
      // findChildViewById searches below rootView; its result is cast to the declared type, so a
      // view with this id but of another class fails with ClassCastException rather than reaching
      // the null check.
      ConstraintLayout calNotices = ViewBindings.findChildViewById(rootView, id);
      if (calNotices == null) {
        break missingId;
      }

      id = R.id.flyHeart;
      FlyHeartView flyHeart = ViewBindings.findChildViewById(rootView, id);
      if (flyHeart == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first miss: if both gif and vp2 were absent,
      // the exception would name gif only.
      id = R.id.gif;
      GifImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.imCsj;
      ImageView imCsj = ViewBindings.findChildViewById(rootView, id);
      if (imCsj == null) {
        break missingId;
      }

      id = R.id.imEnd;
      ImageView imEnd = ViewBindings.findChildViewById(rootView, id);
      if (imEnd == null) {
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

      id = R.id.imMfsw;
      ImageView imMfsw = ViewBindings.findChildViewById(rootView, id);
      if (imMfsw == null) {
        break missingId;
      }

      id = R.id.imOpenBox;
      ImageView imOpenBox = ViewBindings.findChildViewById(rootView, id);
      if (imOpenBox == null) {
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

      id = R.id.imXrhb;
      ImageView imXrhb = ViewBindings.findChildViewById(rootView, id);
      if (imXrhb == null) {
        break missingId;
      }

      id = R.id.imYy;
      ImageView imYy = ViewBindings.findChildViewById(rootView, id);
      if (imYy == null) {
        break missingId;
      }

      id = R.id.lightView;
      LightNewView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ImageView shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tvNoticesContent;
      TextView tvNoticesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticesContent == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.viewpage2;
      ViewPager2 viewpage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpage2 == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout; by now
      // all twenty-one children are known to be non-null.
      return new HomeFragmentNewBinding((ConstraintLayout) rootView, calNotices, flyHeart, gif,
          guideLine, guideLine1, imCsj, imEnd, imGoodBq, imKf, imMfsw, imOpenBox, imPhoto, imStart,
          imXrhb, imYy, lightView, shimmer, tvNoticesContent, vTop, viewpage2, vp2);
    }
    // getResourceName gives the full package:type/entry name, so a missing calNotices yields a
    // message ending in id/calNotices.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract: callers get a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
