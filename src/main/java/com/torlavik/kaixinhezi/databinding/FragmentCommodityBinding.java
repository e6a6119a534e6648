/*
 * Binds the fragment_commodity layout to seven typed references under a ConstraintLayout root:
 * four ImageViews, a LinearLayoutCompat and two TextViews. Callers either inflate the layout
 * through one of the two inflate overloads or pass an existing tree to bind. Both routes end in
 * bind, which checks each id in field order and only then calls the private constructor. A missing
 * id ends in a NullPointerException that names it, and a root of another type ends in a
 * ClassCastException at the cast.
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

public final class FragmentCommodityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imActivity;

  @NonNull
  public final ImageView imDx;

  @NonNull
  public final ImageView imExplain;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final LinearLayoutCompat lMoney;

  /**
   * tvNum and tvNumber are distinct TextViews with distinct ids; bind checks tvNum first.
   */
  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumber;

  /**
   * Only bind calls this constructor, and only after all seven lookups succeed, so no argument
   * here is null.
   */
  private FragmentCommodityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imActivity, @NonNull ImageView imDx, @NonNull ImageView imExplain,
      @NonNull ImageView imIcon, @NonNull LinearLayoutCompat lMoney, @NonNull TextView tvNum,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.imActivity = imActivity;
    this.imDx = imDx;
    this.imExplain = imExplain;
    this.imIcon = imIcon;
    this.lMoney = lMoney;
    this.tvNum = tvNum;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout root rather than
    // parent. Attaching, when asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommodityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failing lookup. For example, if lMoney is
    // absent, id equals R.id.lMoney, and tvNum and tvNumber are never searched.
    missingId: {
      id = R.id.imActivity;
      // If the view under this id is not an ImageView, the implicit cast on assignment throws a
      // ClassCastException rather than reaching the missing-id message.
      ImageView imActivity = ViewBindings.findChildViewById(rootView, id);
      if (imActivity == null) {
        break missingId;
      }

      id = R.id.imDx;
      ImageView imDx = ViewBindings.findChildViewById(rootView, id);
      if (imDx == null) {
        break missingId;
      }

      id = R.id.imExplain;
      ImageView imExplain = ViewBindings.findChildViewById(rootView, id);
      if (imExplain == null) {
        break missingId;
      }

      id = R.id.imIcon;
      ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.lMoney;
      LinearLayoutCompat lMoney = ViewBindings.findChildViewById(rootView, id);
      if (lMoney == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The cast then requires the layout root to be a
      // ConstraintLayout.
      return new FragmentCommodityBinding((ConstraintLayout) rootView, imActivity, imDx, imExplain,
          imIcon, lMoney, tvNum, tvNumber);
    }
    // The name comes back as package:type/entry, for example "com.torlavik.kaixinhezi:id/tvNum" for a
    // missing tvNum.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null: it either returns a complete binding above or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
