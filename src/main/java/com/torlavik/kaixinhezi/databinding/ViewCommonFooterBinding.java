/*
 * Binds the view_common_footer layout, a ConstraintLayout root with a nested ConstraintLayout and
 * a TextView, to typed fields. inflate builds the tree and calls bind, which finds both children
 * by id and constructs the binding, or throws naming the first one absent.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ViewCommonFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGoto;

  @NonNull
  public final TextView tvGoto;

  private ViewCommonFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoto, @NonNull TextView tvGoto) {
    this.rootView = rootView;
    this.clGoto = clGoto;
    this.tvGoto = tvGoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that addView below adds the root once, with params generated from parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_common_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonFooterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // cl_goto is checked before tv_goto, so when both are absent the exception names cl_goto.
    missingId: {
      id = R.id.cl_goto;
      ConstraintLayout clGoto = ViewBindings.findChildViewById(rootView, id);
      if (clGoto == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewCommonFooterBinding((ConstraintLayout) rootView, clGoto, tvGoto);
    }
    // Reached only through a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
