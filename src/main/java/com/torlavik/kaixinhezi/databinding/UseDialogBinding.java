/*
 * Collects typed references to the sixteen required child views of the use_dialog layout, under a
 * ConstraintLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * checks the children one by one in field order and throws at the first missing id, so
 * construction happens only with all sixteen present. The constructor is private, so bind is the
 * only path to an instance, and each field is final, set once from that one tree.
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

public final class UseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised field names Agreement and Policy are the same as the ids bind looks them up
   * by, R.id.Agreement and R.id.Policy.
   */
  @NonNull
  public final TextView Agreement;

  @NonNull
  public final TextView Policy;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView ivShutDown;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as RelativeLayout; the assignment in bind enforces that class at runtime, so changing
   * the layout element's type breaks bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOK;

  /**
   * Takes the views in the order bind finds them; the arguments were already checked for null
   * there, so nothing is checked again here.
   */
  private UseDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Agreement,
      @NonNull TextView Policy, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView imageView12, @NonNull ImageView ivShutDown,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout ll1, @NonNull TextView textView12,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView tv01,
      @NonNull TextView tv02, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCancel, @NonNull TextView tvOK) {
    this.rootView = rootView;
    this.Agreement = Agreement;
    this.Policy = Policy;
    this.constraintLayout2 = constraintLayout2;
    this.imageView12 = imageView12;
    this.ivShutDown = ivShutDown;
    this.linearLayout = linearLayout;
    this.ll1 = ll1;
    this.textView12 = textView12;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvOK = tvOK;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, for the caller to attach or show.
    return rootView;
  }

  @NonNull
  public static UseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent, so the root gets no parent-based layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to generate the root's layout params; attaching is left to addView
    // below, so the root is added once. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.use_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out with id still naming it. With tvCancel and tvOK both absent,
    // the break happens at tvCancel, so tvOK is never looked up and only tvCancel is reported.
    missingId: {
      id = R.id.Agreement;
      TextView Agreement = ViewBindings.findChildViewById(rootView, id);
      if (Agreement == null) {
        break missingId;
      }

      id = R.id.Policy;
      TextView Policy = ViewBindings.findChildViewById(rootView, id);
      if (Policy == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.ivShutDown;
      ImageView ivShutDown = ViewBindings.findChildViewById(rootView, id);
      if (ivShutDown == null) {
        break missingId;
      }

      // linearLayout and ll1 are looked up like any other child; their declared classes must match
      // the layout elements exactly or be superclasses of them.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll1;
      RelativeLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv01;
      TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv02;
      TextView tv02 = ViewBindings.findChildViewById(rootView, id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new UseDialogBinding((ConstraintLayout) rootView, Agreement, Policy, constraintLayout2,
          imageView12, ivShutDown, linearLayout, ll1, textView12, textView4, textView5, tv01, tv02,
          tv1, tv2, tvCancel, tvOK);
    }
    // getResourceName gives the full package:id/entry form of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
