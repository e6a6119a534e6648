/*
 * Wraps the inflated dialog_new_user_gift_pack layout in an object that holds its root
 * ConstraintLayout and five required child views as final fields. Callers reach it in one of two
 * ways: the inflate overloads, which end in bind, or bind itself on a root that is already
 * inflated. bind looks up every child by id and builds an instance only when all of them are
 * found, so the public fields are never null afterwards. A missing child, or a root that is not a
 * ConstraintLayout, makes binding throw instead of returning a partial object.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class DialogNewUserGiftPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imBack;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvMoney;

  private DialogNewUserGiftPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imBack, @NonNull ImageView imClose, @NonNull RecyclerView rcvList,
      @NonNull TextView tvAll, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.imBack = imBack;
    this.imClose = imClose;
    this.rcvList = rcvList;
    this.tvAll = tvAll;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params. Attaching happens
    // through addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_user_gift_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserGiftPackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block straight to the throw. Because id keeps the last
    // id tried, the error names the first missing view: if imBack is found but imClose is not, the
    // message carries the resource name of R.id.imClose.
    missingId: {
      id = R.id.imBack;
      ImageView imBack = ViewBindings.findChildViewById(rootView, id);
      if (imBack == null) {
        break missingId;
      }

      id = R.id.imClose;
      ImageView imClose = ViewBindings.findChildViewById(rootView, id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.rcvList;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogNewUserGiftPackBinding((ConstraintLayout) rootView, imBack, imClose, rcvList,
          tvAll, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
