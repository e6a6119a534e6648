/*
 * Binds the successful_exchange_dialog layout, whose root is a CardView, to typed references for
 * its two TextView children. inflate builds the tree and calls bind, which finds both children by
 * id before constructing the binding and otherwise throws, naming the id that was not found.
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

public final class SuccessfulExchangeDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnDialogCustomNoOk;

  @NonNull
  public final TextView btnDialogCustomOk;

  private SuccessfulExchangeDialogBinding(@NonNull CardView rootView,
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
  public static SuccessfulExchangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent-based layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessfulExchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, so the root is added exactly
    // once, by addView below, using params generated from parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.successful_exchange_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessfulExchangeDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run as btn_dialog_custom_no_ok, then btn_dialog_custom_ok; if both are absent only
    // the first is named in the exception.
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

      // The cast throws ClassCastException if the root passed to bind is not a CardView.
      return new SuccessfulExchangeDialogBinding((CardView) rootView, btnDialogCustomNoOk,
          btnDialogCustomOk);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
