/*
 * Holds typed references to the views of the activity_suggest layout, so callers can reach them
 * without repeated id lookups. An instance comes from inflate, which builds the layout and passes
 * its top view to bind, or from calling bind on a view that is already inflated. bind looks up all
 * fifteen child views by id and hands them to the private constructor, so a returned instance
 * never holds a null field. If an id is absent, bind throws instead of returning. getRoot returns
 * the top view for whoever displays the screen.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

@SuppressWarnings("all")
public final class ActivitySuggestBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the view it receives to ConstraintLayout, so a
   * root of any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etMobilePhoneNumber;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ActivitySuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout14, @NonNull ConstraintLayout constraintLayout4,
      @NonNull EditText etDescription, @NonNull EditText etMobilePhoneNumber,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivAddImg, @NonNull ImageView ivBack,
      @NonNull LinearLayout linearLayout7, @NonNull NestedScrollView nestedScrollView2,
      @NonNull View statusBar, @NonNull TextView textView20, @NonNull TextView textView21,
      @NonNull TextView textView22, @NonNull TextView tvName, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout4 = constraintLayout4;
    this.etDescription = etDescription;
    this.etMobilePhoneNumber = etMobilePhoneNumber;
    this.flTitle = flTitle;
    this.ivAddImg = ivAddImg;
    this.ivBack = ivBack;
    this.linearLayout7 = linearLayout7;
    this.nestedScrollView2 = nestedScrollView2;
    this.statusBar = statusBar;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the view stays detached. With no parent the inflater cannot build
   * LayoutParams, so the root's layout_ attributes take no effect until the caller adds the view
   * somewhere.
   */
  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater returns the
    // parent instead of the new view and bind would search the wrong tree. The parent is still
    // passed so it can supply matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_suggest, parent, false);
    // Attaching needs a parent: attachToParent true with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids. findChildViewById searches among rootView's
   * descendants, and its result is cast to the local variable's type. A view of another class
   * under an expected id therefore throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ActivitySuggestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // Lookups run in field order. If both constraintLayout14 and tvSubmit are absent, only
    // constraintLayout14 is named in the error.
    missingId: {
      id = R.id.constraintLayout14;
      ConstraintLayout constraintLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout14 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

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

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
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

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class under status_bar passes.
      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The root cast runs last, after every
      // child is known to exist.
      return new ActivitySuggestBinding((ConstraintLayout) rootView, constraintLayout14,
          constraintLayout4, etDescription, etMobilePhoneNumber, flTitle, ivAddImg, ivBack,
          linearLayout7, nestedScrollView2, statusBar, textView20, textView21, textView22, tvName,
          tvSubmit);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
