/*
 * Binds the pay_dialog layout, a CardView root with two TextView buttons found under the same ids
 * as in OutLoginDialogBinding. The inflate overloads create the views and call bind. bind resolves
 * both buttons in order and then either constructs the immutable binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class PayDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnDialogCustomNoOk;

  @NonNull
  public final TextView btnDialogCustomOk;

  private PayDialogBinding(@NonNull CardView rootView, @NonNull TextView btnDialogCustomNoOk,
      @NonNull TextView btnDialogCustomOk) {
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
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params at this point; the root is added to it below, and only
    // when attachToParent is set, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the most recently searched id, which is what the error message below reports
    // after a break.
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

      // Needs a CardView root; any other root type makes this cast throw ClassCastException.
      return new PayDialogBinding((CardView) rootView, btnDialogCustomNoOk, btnDialogCustomOk);
    }
    // The id is turned into its resource name so the failure points at the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
