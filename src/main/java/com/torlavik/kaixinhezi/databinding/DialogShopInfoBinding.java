/*
 * Binds the dialog_shop_info layout, holding its root ConstraintLayout, an ImageView, a TextView
 * and a WebView from the com.tencent.smtt.sdk package. Instances come either from inflate, which
 * inflates and delegates to bind, or from bind on an existing root. bind returns only after all
 * three children are found.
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
import com.tencent.smtt.sdk.WebView;

public final class DialogShopInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imGb;

  /**
   * Typed as com.tencent.smtt.sdk.WebView, not android.webkit.WebView, so the view with this id
   * must be of that SDK class for the typed assignment in bind to succeed.
   */
  @NonNull
  public final WebView ivDetailDiagram;

  @NonNull
  public final TextView tvTitle;

  private DialogShopInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imGb,
      @NonNull WebView ivDetailDiagram, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imGb = imGb;
    this.ivDetailDiagram = ivDetailDiagram;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so attaching is left to addView. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_shop_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the throw with id set to the missing view: if ivDetailDiagram is
    // absent, the check on imGb passes and the message names R.id.ivDetailDiagram.
    missingId: {
      id = R.id.imGb;
      ImageView imGb = ViewBindings.findChildViewById(rootView, id);
      if (imGb == null) {
        break missingId;
      }

      id = R.id.ivDetailDiagram;
      WebView ivDetailDiagram = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailDiagram == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogShopInfoBinding((ConstraintLayout) rootView, imGb, ivDetailDiagram,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
