/*
 * Binds the shop_fragment layout: a ConstraintLayout root holding two ViewPager2 pagers, two
 * ImageViews, a TextView and a BlindBoxIndicator from the app's own view package. Either inflate
 * overload creates the tree and calls bind. bind resolves the six children in order and returns a
 * binding whose fields are fixed for its lifetime. If any child is missing, bind throws a
 * NullPointerException naming that child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torlavik.kaixinhezi.R;
import com.torlavik.kaixinhezi.view.BlindBoxIndicator;

public final class ShopFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final ImageView imKf;

  @NonNull
  public final ImageView imYy;

  /**
   * A custom view type, so the layout must declare this exact class (or a subclass) under the
   * indicatior id, or bind fails with ClassCastException.
   */
  @NonNull
  public final BlindBoxIndicator indicatior;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Only bind calls this, once every child has been found and typed.
   */
  private ShopFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 banner,
      @NonNull ImageView imKf, @NonNull ImageView imYy, @NonNull BlindBoxIndicator indicatior,
      @NonNull TextView tvAppName, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.banner = banner;
    this.imKf = imKf;
    this.imYy = imYy;
    this.indicatior = indicatior;
    this.tvAppName = tvAppName;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; attaching to it is decided by attachToParent and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.shop_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go in the order banner, imKf, imYy, indicatior, tvAppName, vp2, each recording its
    // id first. For example, if banner is present but imKf is absent, the message names imKf.
    missingId: {
      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.imKf;
      ImageView imKf = ViewBindings.findChildViewById(rootView, id);
      if (imKf == null) {
        break missingId;
      }

      id = R.id.imYy;
      ImageView imYy = ViewBindings.findChildViewById(rootView, id);
      if (imYy == null) {
        break missingId;
      }

      id = R.id.indicatior;
      // The lookup result is assigned to BlindBoxIndicator, so a view of another class under this
      // id throws ClassCastException at this point.
      BlindBoxIndicator indicatior = ViewBindings.findChildViewById(rootView, id);
      if (indicatior == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new ShopFragmentBinding((ConstraintLayout) rootView, banner, imKf, imYy, indicatior,
          tvAppName, vp2);
    }
    // The message carries the resource name of the first missing child, so the failure can be
    // traced to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
