/*
 * Binds the dialog_repeat_card_info layout, holding its root ConstraintLayout and three required
 * children, two of which are typed only as View. Instances come from inflate, which inflates and
 * then delegates, or from bind on an existing root. bind builds the object only after all three
 * lookups succeed.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class DialogRepeatCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickIdo;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final View vBack;

  private DialogRepeatCardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View clickIdo,
      @NonNull ImageView imClose, @NonNull View vBack) {
    this.rootView = rootView;
    this.clickIdo = clickIdo;
    this.imClose = imClose;
    this.vBack = vBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepeatCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepeatCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes layout params here. With attachToParent true the
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_repeat_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepeatCardInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result jumps past the return to the throw. id then still holds the id that was
    // missing: if clickIdo and imClose are found but vBack is not, the error names R.id.vBack.
    missingId: {
      id = R.id.clickIdo;
      View clickIdo = ViewBindings.findChildViewById(rootView, id);
      if (clickIdo == null) {
        break missingId;
      }

      id = R.id.imClose;
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.vBack;
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      return new DialogRepeatCardInfoBinding((ConstraintLayout) rootView, clickIdo, imClose,
          vBack);
    }
    // Reached only after a break. The numeric id is turned back into its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
