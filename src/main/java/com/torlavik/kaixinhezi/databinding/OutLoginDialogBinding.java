/*
 * Binds the out_login_dialog layout, whose root is a CardView holding two TextViews used as dialog
 * buttons. inflate creates the tree and bind resolves btn_dialog_custom_no_ok and then
 * btn_dialog_custom_ok. A missing view stops bind with a NullPointerException that carries the
 * missing view's resource name.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class OutLoginDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnDialogCustomNoOk;

  @NonNull
  public final TextView btnDialogCustomOk;

  private OutLoginDialogBinding(@NonNull CardView rootView,
      @NonNull TextView btnDialogCustomNoOk, @NonNull TextView btnDialogCustomOk) {
    this.rootView = rootView;
    this.btnDialogCustomNoOk = btnDialogCustomNoOk;
    this.btnDialogCustomOk = btnDialogCustomOk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OutLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, if one is given; adding the root to parent is done
    // explicitly afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.out_login_dialog, parent, false);
    // A true flag with a null parent would fail on addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutLoginDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The no-ok button is looked up first, so if both buttons are absent the message names
    // btn_dialog_custom_no_ok.
    missingId: {
      id = R.id.btn_dialog_custom_no_ok;
      TextView btnDialogCustomNoOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCustomNoOk == null) {
        break missingId;
      }

      id = R.id.btn_dialog_custom_ok;
      TextView btnDialogCustomOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCustomOk == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout with another root type throws ClassCastException
      // here.
      return new OutLoginDialogBinding((CardView) rootView, btnDialogCustomNoOk, btnDialogCustomOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
