/*
 * Binds the fragment_son_shop layout, whose ConstraintLayout root holds a CustomRecyclerView and a
 * SmartRefreshLayout, to typed fields. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds both views or throws, so a constructed binding always has both fields set.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;
import com.torlavik.kaixinhezi.view.CustomRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSonShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRecyclerView rcvList;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentSonShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRecyclerView rcvList, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.rcvList = rcvList;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSonShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the returned root detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_son_shop, parent, false);
    // Added here, after inflating, so the binding still gets the layout root; inflating with
    // attach set would hand back parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonShopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // rcvList is looked up before refresh, so if both are missing the exception names rcvList.
    missingId: {
      id = R.id.rcvList;
      CustomRecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // both children were found.
      return new FragmentSonShopBinding((ConstraintLayout) rootView, rcvList, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
