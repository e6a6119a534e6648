/*
 * Binds the fragment_my_coupons layout to typed fields for a list, a swipe-refresh container and
 * an empty-state group made of a ConstraintLayout, an image and a text view. Both inflate methods
 * end in bind. bind resolves the five ids in order and either returns a complete instance or
 * throws, naming the first id it did not find. The instance holds references into the inflated
 * hierarchy and creates no views of its own.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class FragmentMyCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, while FragmentExchangeBinding types the same id name as
   * FrameLayout. Each binding checks only its own layout, so changing the element type in one
   * layout affects only that binding's cast.
   */
  @NonNull
  public final ConstraintLayout emptyStateLayout;

  @NonNull
  public final ImageView imEmpty;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmpty;

  private FragmentMyCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyStateLayout, @NonNull ImageView imEmpty,
      @NonNull RecyclerView rcvList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.imEmpty = imEmpty;
    this.rcvList = rcvList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays detached until the
    // caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, never by the inflater; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCouponsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.emptyStateLayout;
      // The typed assignment casts the found view, so an emptyStateLayout that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.imEmpty;
      ImageView imEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imEmpty == null) {
        break missingId;
      }

      id = R.id.rcvList;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root cast requires the layout's top element to
      // be a ConstraintLayout.
      return new FragmentMyCouponsBinding((ConstraintLayout) rootView, emptyStateLayout, imEmpty,
          rcvList, swipeRefreshLayout, tvEmpty);
    }
    // id holds the last resource assigned before the break, which is the first one missing in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
