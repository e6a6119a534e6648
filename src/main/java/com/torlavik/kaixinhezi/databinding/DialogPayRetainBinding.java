/*
 * Binds the dialog_pay_retain layout, holding its root ConstraintLayout and the required imBack
 * and tvLk views. Callers either inflate through inflate or pass an existing root to bind. bind
 * checks both children before it builds the object, so a returned binding never has a null field.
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

public final class DialogPayRetainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final TextView tvLk;

  private DialogPayRetainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imBack,
      @NonNull TextView tvLk) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.tvLk = tvLk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and any attaching is done by addView. For that reason
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayRetainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. A miss breaks to the throw with id still set to the view that
    // was not found, so a missing tvLk gives a message naming the resource of R.id.tvLk.
    missingId: {
      id = R.id.imBack;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.tvLk;
      TextView tvLk = ViewBindings.findChildViewById(rootView, id);
      if (tvLk == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a ConstraintLayout.
      return new DialogPayRetainBinding((ConstraintLayout) rootView, imBack, tvLk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
