/*
 * Binds the "me" page center item, a LinearLayout root with two required TextViews. The inflate
 * overloads create the tree and, if asked, attach it to parent, then call bind. bind finds each
 * TextView by ID and constructs the binding only when both exist; otherwise it throws, naming the
 * first one missing.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ItemMeCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView tvGoLook;

  private ItemMeCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView textView10,
      @NonNull TextView tvGoLook) {
    this.rootView = rootView;
    this.textView10 = textView10;
    this.tvGoLook = tvGoLook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false so the inflater returns the layout root itself and not the
    // parent; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.item_me_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If textView10 is missing, tvGoLook is never searched, and
    // the error names textView10.
    missingId: {
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tvGoLook;
      TextView tvGoLook = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLook == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the bound view must be a LinearLayout, or the
      // cast fails.
      return new ItemMeCenterBinding((LinearLayout) rootView, textView10, tvGoLook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
