/*
 * Binds the item_blind_welfare_shop layout, a ConstraintLayout root with a nested
 * ConstraintLayout, calActivity, an image and two text views. Both inflate overloads end in bind,
 * which looks up calActivity, imShopPic, tvShopMsg and tvShopName in that order and creates the
 * object only when all four are found.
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

import com.torlavik.kaixinhezi.R;

public final class ItemBlindWelfareShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child layout found by id below the root, so it is a distinct view from rootView.
   */
  @NonNull
  public final ConstraintLayout calActivity;

  @NonNull
  public final ImageView imShopPic;

  @NonNull
  public final TextView tvShopMsg;

  @NonNull
  public final TextView tvShopName;

  private ItemBlindWelfareShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calActivity, @NonNull ImageView imShopPic,
      @NonNull TextView tvShopMsg, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.calActivity = calActivity;
    this.imShopPic = imShopPic;
    this.tvShopMsg = tvShopMsg;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlindWelfareShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlindWelfareShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item's own root; when attachToParent
    // is true the caller's parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_blind_welfare_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlindWelfareShopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each search sets id first, so a break leaves the missing view's id for the error message
      // below.
      id = R.id.calActivity;
      ConstraintLayout calActivity = ViewBindings.findChildViewById(rootView, id);
      if (calActivity == null) {
        break missingId;
      }

      id = R.id.imShopPic;
      ImageView imShopPic = ViewBindings.findChildViewById(rootView, id);
      if (imShopPic == null) {
        break missingId;
      }

      id = R.id.tvShopMsg;
      TextView tvShopMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvShopMsg == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      return new ItemBlindWelfareShopBinding((ConstraintLayout) rootView, calActivity, imShopPic,
          tvShopMsg, tvShopName);
    }
    // For example, with tvShopMsg absent the lookups stop before tvShopName and the message ends
    // in id/tvShopMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
