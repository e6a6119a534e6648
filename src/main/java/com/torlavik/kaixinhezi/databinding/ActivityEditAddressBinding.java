/*
 * Binds the address-editing layout. inflate builds R.layout.activity_edit_address and calls bind,
 * which resolves three EditText inputs, the back ImageView, the status-bar view and two TextViews
 * by ID, then wraps them with the LinearLayout root. A binding only exists when all seven views
 * were found, so its public fields can be used without null checks.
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

public final class ActivityEditAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFullAddress;

  @NonNull
  public final EditText etMobilePhoneNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSaveTheAddress;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityEditAddressBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFullAddress, @NonNull EditText etMobilePhoneNumber,
      @NonNull EditText etName, @NonNull ImageView ivBack, @NonNull View statusBar,
      @NonNull TextView tvRegion, @NonNull TextView tvSaveTheAddress) {
    this.rootView = rootView;
    this.etFullAddress = etFullAddress;
    this.etMobilePhoneNumber = etMobilePhoneNumber;
    this.etName = etName;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tvRegion = tvRegion;
    this.tvSaveTheAddress = tvSaveTheAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent. The layout is inflated unattached and then added by
   * hand, so inflate returns the layout's root instead of parent.
   */
  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.etFullAddress;
      EditText etFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (etFullAddress == null) {
        break missingId;
      }

      id = R.id.etMobilePhoneNumber;
      EditText etMobilePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvSaveTheAddress;
      TextView tvSaveTheAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTheAddress == null) {
        break missingId;
      }

      // All seven lookups succeeded. The cast requires the layout's root to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new ActivityEditAddressBinding((LinearLayout) rootView, etFullAddress,
          etMobilePhoneNumber, etName, ivBack, statusBar, tvRegion, tvSaveTheAddress);
    }
    // Example: when etName is missing, id equals R.id.etName, and the exception message ends with
    // the resource name id/etName. The views after it, from ivBack on, are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
