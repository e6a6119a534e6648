/*
 * Binds the item_payment layout: a ConstraintLayout root with two ImageViews and one TextView.
 * inflate creates the tree, adds it to a parent only on request, and passes it to bind. bind
 * requires all three children and throws a NullPointerException naming the first missing one.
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

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final ImageView imSelect;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so callers get instances only through inflate or bind.
   */
  private ItemPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imIcon,
      @NonNull ImageView imSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imIcon = imIcon;
    this.imSelect = imSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are ignored when inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params. Attaching happens below, and with a true flag
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Checks imIcon, then imSelect, then tvName. The first null skips the constructor and goes to
    // the throw.
    missingId: {
      id = R.id.imIcon;
      ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
      if (imIcon == null) {
        break missingId;
      }

      id = R.id.imSelect;
      ImageView imSelect = ViewBindings.findChildViewById(rootView, id);
      if (imSelect == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only with all three views found. The cast requires rootView to be a
      // ConstraintLayout.
      return new ItemPaymentBinding((ConstraintLayout) rootView, imIcon, imSelect, tvName);
    }
    // Turns the failing id back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
