/*
 * Binds the rep_dialog layout, a CardView root with four TextViews: two buttons,
 * tvMiscellaneousProducts and tvMoney. Callers inflate it through either overload or bind an
 * existing root. bind resolves all four children in order and constructs the immutable binding. If
 * any child is absent it throws a NullPointerException naming that child's resource.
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

public final class RepDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnDialogCustomNoOk;

  @NonNull
  public final TextView btnDialogCustomOk;

  @NonNull
  public final TextView tvMiscellaneousProducts;

  @NonNull
  public final TextView tvMoney;

  /**
   * Private; the only path here is bind, after all four TextViews have been found.
   */
  private RepDialogBinding(@NonNull CardView rootView, @NonNull TextView btnDialogCustomNoOk,
      @NonNull TextView btnDialogCustomOk, @NonNull TextView tvMiscellaneousProducts,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnDialogCustomNoOk = btnDialogCustomNoOk;
    this.btnDialogCustomOk = btnDialogCustomOk;
    this.tvMiscellaneousProducts = tvMiscellaneousProducts;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RepDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps parent-derived layout params while leaving
    // attachment to the explicit check below.
    View root = inflater.inflate(R.layout.rep_dialog, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is no-ok button, ok button, tvMiscellaneousProducts, tvMoney, and id is set before
    // each search. For example, if only tvMoney were missing, the three earlier lookups succeed
    // and the message names tvMoney.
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

      id = R.id.tvMiscellaneousProducts;
      TextView tvMiscellaneousProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvMiscellaneousProducts == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs a CardView root, or it throws
      // ClassCastException.
      return new RepDialogBinding((CardView) rootView, btnDialogCustomNoOk, btnDialogCustomOk,
          tvMiscellaneousProducts, tvMoney);
    }
    // Throws instead of returning a partly filled binding, so every public field is always set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
