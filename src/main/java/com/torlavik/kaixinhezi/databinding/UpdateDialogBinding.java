/*
 * Gives typed access to the ten required child views of the update_dialog layout, beneath a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind resolves each child
 * id in turn, stops at the first that is absent and throws, and otherwise hands all of them to the
 * private constructor. The fields are final, so the binding stays tied to one inflated tree,
 * though the views themselves can still be changed through these references.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;
import com.torlavik.kaixinhezi.ext.CustomTextView;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ConstraintLayout llProgressBar;

  @NonNull
  public final ProgressBar pbUpdateProgress;

  @NonNull
  public final TextView tvKf;

  /**
   * Typed as ImageView; bind assigns the view found under tv_update_close to it, so that layout
   * element must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvUpdateClose;

  /**
   * Declared as the project's CustomTextView, so the element under tv_update_details must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CustomTextView tvUpdateDetails;

  @NonNull
  public final TextView tvUpdateName;

  @NonNull
  public final TextView tvUpdateProgress;

  @NonNull
  public final TextView tvUpdateUpdate;

  /**
   * Only bind calls this, after every lookup has returned non-null; the constructor itself does no
   * checking.
   */
  private UpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout13, @NonNull ImageView ivCircle,
      @NonNull ConstraintLayout llProgressBar, @NonNull ProgressBar pbUpdateProgress,
      @NonNull TextView tvKf, @NonNull ImageView tvUpdateClose,
      @NonNull CustomTextView tvUpdateDetails, @NonNull TextView tvUpdateName,
      @NonNull TextView tvUpdateProgress, @NonNull TextView tvUpdateUpdate) {
    this.rootView = rootView;
    this.constraintLayout13 = constraintLayout13;
    this.ivCircle = ivCircle;
    this.llProgressBar = llProgressBar;
    this.pbUpdateProgress = pbUpdateProgress;
    this.tvKf = tvKf;
    this.tvUpdateClose = tvUpdateClose;
    this.tvUpdateDetails = tvUpdateDetails;
    this.tvUpdateName = tvUpdateName;
    this.tvUpdateProgress = tvUpdateProgress;
    this.tvUpdateUpdate = tvUpdateUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: a null parent means no parent-based layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the root is added once, by addView below, with layout params
    // generated from parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookup order follows the fields. findChildViewById returns a generic type, so a view whose
    // class differs from the declared one fails with ClassCastException at its assignment rather
    // than reaching the null check.
    missingId: {
      id = R.id.constraintLayout13;
      ConstraintLayout constraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      ConstraintLayout llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.pb_update_progress;
      ProgressBar pbUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdateProgress == null) {
        break missingId;
      }

      id = R.id.tvKf;
      TextView tvKf = ViewBindings.findChildViewById(rootView, id);
      if (tvKf == null) {
        break missingId;
      }

      id = R.id.tv_update_close;
      ImageView tvUpdateClose = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateClose == null) {
        break missingId;
      }

      id = R.id.tv_update_details;
      CustomTextView tvUpdateDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDetails == null) {
        break missingId;
      }

      id = R.id.tv_update_name;
      TextView tvUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateName == null) {
        break missingId;
      }

      id = R.id.tv_update_progress;
      TextView tvUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateProgress == null) {
        break missingId;
      }

      id = R.id.tv_update_update;
      TextView tvUpdateUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateUpdate == null) {
        break missingId;
      }

      // All ten lookups succeeded here; the root cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new UpdateDialogBinding((ConstraintLayout) rootView, constraintLayout13, ivCircle,
          llProgressBar, pbUpdateProgress, tvKf, tvUpdateClose, tvUpdateDetails, tvUpdateName,
          tvUpdateProgress, tvUpdateUpdate);
    }
    // For example, if only iv_circle is absent, the block breaks right after id = R.id.iv_circle,
    // and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
