/*
 * Binds the item_order_general_zi layout, a ConstraintLayout root with one ImageView, four
 * TextViews, a LinearLayout, a RelativeLayout and a plain View. inflate produces the view tree,
 * attaches it to a parent only on request, and ends in bind. bind resolves the eight children one
 * by one and creates the binding only after the last is found. The first missing child ends the
 * call with a NullPointerException that names its resource.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ItemOrderGeneralZiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommodity;

  /**
   * This TextView is found under the id ll_content, the only lookup in bind whose id name differs
   * from its field name.
   */
  @NonNull
  public final TextView llContent;

  @NonNull
  public final LinearLayout llValue;

  @NonNull
  public final RelativeLayout relativeLayout7;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View view3;

  /**
   * Private, so bind is the only place a binding is created.
   */
  private ItemOrderGeneralZiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommodity, @NonNull TextView llContent, @NonNull LinearLayout llValue,
      @NonNull RelativeLayout relativeLayout7, @NonNull TextView textView25,
      @NonNull TextView tvNum, @NonNull TextView tvValue, @NonNull View view3) {
    this.rootView = rootView;
    this.ivCommodity = ivCommodity;
    this.llContent = llContent;
    this.llValue = llValue;
    this.relativeLayout7 = relativeLayout7;
    this.textView25 = textView25;
    this.tvNum = tvNum;
    this.tvValue = tvValue;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGeneralZiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGeneralZiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params only. Adding to parent happens separately and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_general_zi, parent, false);
    // Calling with attachToParent true and a null parent throws at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGeneralZiBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Children are checked in declaration order starting with ivCommodity, so only the first
    // missing id reaches the message.
    missingId: {
      id = R.id.ivCommodity;
      ImageView ivCommodity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodity == null) {
        break missingId;
      }

      // Renaming ll_content in the layout means changing this lookup too, or bind throws on every
      // call.
      id = R.id.ll_content;
      TextView llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llValue;
      LinearLayout llValue = ViewBindings.findChildViewById(rootView, id);
      if (llValue == null) {
        break missingId;
      }

      id = R.id.relativeLayout7;
      RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout7 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A rootView that is not a ConstraintLayout
      // makes the cast throw.
      return new ItemOrderGeneralZiBinding((ConstraintLayout) rootView, ivCommodity, llContent,
          llValue, relativeLayout7, textView25, tvNum, tvValue, view3);
    }
    // The numeric id is turned back into its resource name, so the message shows a readable entry
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
