/*
 * Binds the message list item, which has a LinearLayout root and three TextViews. inflate builds
 * the tree, optionally attaches it, then calls bind. bind finds each child by ID, returning a
 * binding only when all three exist and otherwise throwing an exception that names the missing
 * one. The public fields are final, so a binding always points at the same views.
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

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView tvSubstance;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView textView23,
      @NonNull TextView textView24, @NonNull TextView tvSubstance) {
    this.rootView = rootView;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.tvSubstance = tvSubstance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root returned is the item itself; the following check
    // adds it to parent only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // The children are checked in field order. With textView24 and tvSubstance both missing, the
    // exception names only textView24, because the search stops there.
    missingId: {
      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.tvSubstance;
      TextView tvSubstance = ViewBindings.findChildViewById(rootView, id);
      if (tvSubstance == null) {
        break missingId;
      }

      // All three children are known to be non-null at this point; the cast requires a
      // LinearLayout root.
      return new ItemMessageBinding((LinearLayout) rootView, textView23, textView24, tvSubstance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
