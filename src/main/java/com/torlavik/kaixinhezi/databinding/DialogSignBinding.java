/*
 * Binds the dialog_sign layout, holding its root ConstraintLayout and six required children,
 * including a nested ConstraintLayout and a LinearLayoutCompat. Callers obtain it through inflate,
 * which inflates the layout and passes the root to bind, or by calling bind on an already inflated
 * root. bind resolves the children in the order the fields are declared and constructs the binding
 * only when every one is present. Otherwise it throws, naming the first absent id.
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

public final class DialogSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id inside the layout, separate from the private root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout calView;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final ImageView imSign;

  /**
   * Typed as LinearLayoutCompat, so the view with this id must be that class, or a subclass, for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat llTip;

  @NonNull
  public final TextView tvLjqd;

  private DialogSignBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout calView,
      @NonNull ImageView imBack, @NonNull ImageView imClose, @NonNull ImageView imSign,
      @NonNull LinearLayoutCompat llTip, @NonNull TextView tvLjqd) {
    this.rootView = rootView;
    this.calView = calView;
    this.imBack = imBack;
    this.imClose = imClose;
    this.imSign = imSign;
    this.llTip = llTip;
    this.tvLjqd = tvLjqd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. When attachToParent is true, addView attaches
    // the root, so a null parent is not allowed in that case.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups share one failure path. id is reassigned before each lookup, so on a break it
    // holds the missing view's id: a layout lacking only tvLjqd passes the first five checks, and
    // the message names R.id.tvLjqd.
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

      id = R.id.imClose;
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.imSign;
      ImageView imSign = ViewBindings.findChildViewById(rootView, id);
      if (imSign == null) {
        break missingId;
      }

      id = R.id.llTip;
      LinearLayoutCompat llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.tvLjqd;
      TextView tvLjqd = ViewBindings.findChildViewById(rootView, id);
      if (tvLjqd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogSignBinding((ConstraintLayout) rootView, calView, imBack, imClose, imSign,
          llTip, tvLjqd);
    }
    // Reached only through a break. The id is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
