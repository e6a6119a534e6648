/*
 * Binds the dialog_reward_list layout, holding its root ConstraintLayout, a RecyclerView, a
 * SmartRefreshLayout and three other required views. The inflate overloads inflate the layout and
 * pass the root to bind, and bind can also be called directly on a root that is already inflated.
 * bind assigns every lookup to a typed local and returns an instance only when none is null.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogRewardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imGb;

  @NonNull
  public final RecyclerView rcvList;

  /**
   * Typed as the SmartRefreshLayout library class, so the layout must use that class, or a
   * subclass, for this id; otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvBd;

  @NonNull
  public final TextView tvGl;

  private DialogRewardListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imGb,
      @NonNull RecyclerView rcvList, @NonNull SmartRefreshLayout refresh, @NonNull TextView tvBd,
      @NonNull TextView tvGl) {
    this.rootView = rootView;
    this.imGb = imGb;
    this.rcvList = rcvList;
    this.refresh = refresh;
    this.tvBd = tvBd;
    this.tvGl = tvGl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes layout params. attachToParent true requires a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_reward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup share one throw. id records the last id
    // attempted: if refresh is absent, imGb and rcvList pass first, and the message names
    // R.id.refresh.
    missingId: {
      id = R.id.imGb;
      ImageView imGb = ViewBindings.findChildViewById(rootView, id);
      if (imGb == null) {
        break missingId;
      }

      id = R.id.rcvList;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tvBd;
      TextView tvBd = ViewBindings.findChildViewById(rootView, id);
      if (tvBd == null) {
        break missingId;
      }

      id = R.id.tvGl;
      TextView tvGl = ViewBindings.findChildViewById(rootView, id);
      if (tvGl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new DialogRewardListBinding((ConstraintLayout) rootView, imGb, rcvList, refresh, tvBd,
          tvGl);
    }
    // Turns the numeric id into its full resource name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
