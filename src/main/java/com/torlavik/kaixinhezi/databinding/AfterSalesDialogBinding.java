/*
 * Binds the after_sales_dialog layout, whose root is a CardView holding two TextViews. inflate
 * builds the view and passes it to bind. bind finds both children by id and either constructs the
 * binding or throws naming the first missing id.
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

@SuppressWarnings("all")
public final class AfterSalesDialogBinding implements ViewBinding {
  /**
   * bind casts the received view to CardView, so this layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnDialogCustomNoOk;

  @NonNull
  public final TextView btnDialogCustomOk;

  private AfterSalesDialogBinding(@NonNull CardView rootView,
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
  public static AfterSalesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the card detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSalesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.after_sales_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSalesDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // btn_dialog_custom_no_ok is checked before btn_dialog_custom_ok. If both are absent, only the
    // first is reported.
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

      // Runs only when both views were found. A root that is not a CardView throws
      // ClassCastException here.
      return new AfterSalesDialogBinding((CardView) rootView, btnDialogCustomNoOk,
          btnDialogCustomOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
