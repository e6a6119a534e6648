/*
 * Binds the activity_problem_feedback layout, giving typed access to a description input, a phone
 * number input, an add-image view, a back image, a status bar view and a submit text. inflate
 * creates the tree and delegates to bind. bind finds each view by id in field order and builds the
 * object only when none is missing; otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ActivityProblemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etMobilePhoneNumber;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvSubmit;

  private ActivityProblemFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescription, @NonNull EditText etMobilePhoneNumber,
      @NonNull ImageView ivAddImg, @NonNull ImageView ivBack, @NonNull View statusBar,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.etMobilePhoneNumber = etMobilePhoneNumber;
    this.ivAddImg = ivAddImg;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params from the layout's root attributes are applied,
    // while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_problem_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in sequence; each null result breaks out of this block before the
    // constructor call, leaving id on the view that failed.
    missingId: {
      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etMobilePhoneNumber;
      EditText etMobilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivAddImg;
      ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityProblemFeedbackBinding((LinearLayout) rootView, etDescription,
          etMobilePhoneNumber, ivAddImg, ivBack, statusBar, tvSubmit);
    }
    // getResourceName maps the id to a readable name; if etMobilePhoneNumber is missing, the
    // message names it and ivAddImg onward are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
