/*
 * Binds the custom_log_wechat_dialog layout, whose root is a CardView holding eight typed child
 * views. inflate builds the layout and passes its top view to bind. bind finds each child by id,
 * stops with an exception at the first absent one, and otherwise passes them all to the private
 * constructor. Callers therefore read non-null fields directly and get the CardView back from
 * getRoot for placement in a dialog or parent.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

@SuppressWarnings("all")
public final class CustomLogWechatDialogBinding implements ViewBinding {
  /**
   * bind casts the given view to CardView, so the layout's root must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed ImageView here, while AfterSalesDialogBinding holds the same id as a TextView. Each
   * binding follows its own layout's view class, so the two fields cannot be swapped.
   */
  @NonNull
  public final ImageView btnDialogCustomNoOk;

  @NonNull
  public final TextView btnDialogCustomOk;

  @NonNull
  public final LinearLayout linearLayout13;

  /**
   * The declared type, ConstraintLayout, is what the looked-up view is cast to. A view of another
   * class under this id throws ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvContext;

  private CustomLogWechatDialogBinding(@NonNull CardView rootView,
      @NonNull ImageView btnDialogCustomNoOk, @NonNull TextView btnDialogCustomOk,
      @NonNull LinearLayout linearLayout13, @NonNull ConstraintLayout linearLayout3,
      @NonNull TextView textView33, @NonNull TextView textView34, @NonNull TextView tvAgreement,
      @NonNull TextView tvContext) {
    this.rootView = rootView;
    this.btnDialogCustomNoOk = btnDialogCustomNoOk;
    this.btnDialogCustomOk = btnDialogCustomOk;
    this.linearLayout13 = linearLayout13;
    this.linearLayout3 = linearLayout3;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.tvAgreement = tvAgreement;
    this.tvContext = tvContext;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLogWechatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is returned detached and its layout_ attributes have no
    // parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLogWechatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card itself, which bind must receive.
    // Attaching is then done by hand, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_log_wechat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLogWechatDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // Lookups follow field order, from btn_dialog_custom_no_ok to tvContext. With several ids
    // absent, the earliest in that order is the one named.
    missingId: {
      id = R.id.btn_dialog_custom_no_ok;
      ImageView btnDialogCustomNoOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCustomNoOk == null) {
        break missingId;
      }

      id = R.id.btn_dialog_custom_ok;
      TextView btnDialogCustomOk = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogCustomOk == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvContext;
      TextView tvContext = ViewBindings.findChildViewById(rootView, id);
      if (tvContext == null) {
        break missingId;
      }

      // Reached only after all eight children are found. The root cast is the last step that can
      // fail.
      return new CustomLogWechatDialogBinding((CardView) rootView, btnDialogCustomNoOk,
          btnDialogCustomOk, linearLayout13, linearLayout3, textView33, textView34, tvAgreement,
          tvContext);
    }
    // Converts the int id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
