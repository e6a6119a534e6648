/*
 * Binds the home grid item, whose root is a ConstraintLayout holding an ImageView, a TextView and
 * a plain View. bind looks up the three children in the order they are declared; the first one not
 * found stops the search and causes an exception naming it. The inflate overloads produce the tree
 * and route it through bind, so every binding holds all three children.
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

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vBack;

  private ItemHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imImg,
      @NonNull TextView tvName, @NonNull View vBack) {
    this.rootView = rootView;
    this.imImg = imImg;
    this.tvName = tvName;
    this.vBack = vBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but is told not to attach; the explicit addView
    // then attaches only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imImg;
      ImageView imImg = ViewBindings.findChildViewById(rootView, id);
      if (imImg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vBack;
      // vBack is typed as a plain View, so any view class with this ID satisfies the lookup.
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, unlike the LinearLayout roots of the other item
      // bindings; binding a view of another type throws ClassCastException.
      return new ItemHomeBinding((ConstraintLayout) rootView, imImg, tvName, vBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
