/*
 * Binds the activity_setting layout, exposing eleven views as final fields: three
 * ConstraintLayouts, a back image, a status bar view and six TextViews. inflate creates the view
 * tree from the layout and delegates to bind. bind resolves each id in field order and calls the
 * private constructor only after all eleven are found. A missing view becomes a
 * NullPointerException whose message holds that view's resource name, so a layout edit that drops
 * or renames an id fails at bind rather than later, at first use.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ConstraintLayout fields are declared in 10, 11, 9 order, which is also the order
   * bind looks them up.
   */
  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvCancelYourAccount;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNames;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final TextView tvVersionNumber;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout10, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout constraintLayout9, @NonNull ImageView ivBack,
      @NonNull View statusBar, @NonNull TextView tvCancelYourAccount, @NonNull TextView tvId,
      @NonNull TextView tvNames, @NonNull TextView tvNewVersion, @NonNull TextView tvSignOut,
      @NonNull TextView tvVersionNumber) {
    this.rootView = rootView;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout9 = constraintLayout9;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tvCancelYourAccount = tvCancelYourAccount;
    this.tvId = tvId;
    this.tvNames = tvNames;
    this.tvNewVersion = tvNewVersion;
    this.tvSignOut = tvSignOut;
    this.tvVersionNumber = tvVersionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the layout's own root rather than the parent, so
    // bind always receives that root; the explicit addView then attaches it when requested.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported: if both constraintLayout9 and tvSignOut are
    // missing, constraintLayout9 is checked third and breaks first, so only it appears in the
    // message.
    missingId: {
      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // statusBar is bound as a plain View, so callers get only View methods on it without a cast.
      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvCancelYourAccount;
      TextView tvCancelYourAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelYourAccount == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvNames;
      TextView tvNames = ViewBindings.findChildViewById(rootView, id);
      if (tvNames == null) {
        break missingId;
      }

      id = R.id.tvNewVersion;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tvSignOut;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tvVersionNumber;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeeded; the cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, constraintLayout10,
          constraintLayout11, constraintLayout9, ivBack, statusBar, tvCancelYourAccount, tvId,
          tvNames, tvNewVersion, tvSignOut, tvVersionNumber);
    }
    // getResourceName turns the stored id into a name of the form package:id/entry; an id unknown
    // to the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
