/*
 * Binds the item_order_general layout, a ConstraintLayout root holding a LinearLayout, a
 * RecyclerView, six TextViews and a plain View. inflate builds the tree, optionally adds it to a
 * parent, and hands it to bind. bind resolves the nine children by id in a fixed order and builds
 * the binding only once all are found, so its public fields are not null. A missing child stops
 * binding with a NullPointerException that names that child's resource id.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

public final class ItemOrderGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout11;

  /**
   * This class sets neither an adapter nor a layout manager on rcOrder, so the caller must supply
   * both.
   */
  @NonNull
  public final RecyclerView rcOrder;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView tvCancelTheOrder;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShipmentStatus;

  @NonNull
  public final TextView tvViewTheOrder;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view2;

  /**
   * Parameters follow the same order in which bind looks the views up. No checks are done here
   * because bind has already rejected nulls.
   */
  private ItemOrderGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout11, @NonNull RecyclerView rcOrder,
      @NonNull TextView textView26, @NonNull TextView tvCancelTheOrder, @NonNull TextView tvFreight,
      @NonNull TextView tvPrice, @NonNull TextView tvShipmentStatus,
      @NonNull TextView tvViewTheOrder, @NonNull View view2) {
    this.rootView = rootView;
    this.linearLayout11 = linearLayout11;
    this.rcOrder = rcOrder;
    this.textView26 = textView26;
    this.tvCancelTheOrder = tvCancelTheOrder;
    this.tvFreight = tvFreight;
    this.tvPrice = tvPrice;
    this.tvShipmentStatus = tvShipmentStatus;
    this.tvViewTheOrder = tvViewTheOrder;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for a detached item with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root from parent's
    // layout params without adding it yet.
    View root = inflater.inflate(R.layout.item_order_general, parent, false);
    // A true flag with a null parent fails at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGeneralBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The label lets any failed lookup skip the constructor call and jump straight to the error
    // path after the block.
    missingId: {
      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.rcOrder;
      RecyclerView rcOrder = ViewBindings.findChildViewById(rootView, id);
      if (rcOrder == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.tvCancelTheOrder;
      TextView tvCancelTheOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTheOrder == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvShipmentStatus;
      TextView tvShipmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentStatus == null) {
        break missingId;
      }

      id = R.id.tvViewTheOrder;
      TextView tvViewTheOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTheOrder == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned views. rootView itself must be a
      // ConstraintLayout for the cast to succeed.
      return new ItemOrderGeneralBinding((ConstraintLayout) rootView, linearLayout11, rcOrder,
          textView26, tvCancelTheOrder, tvFreight, tvPrice, tvShipmentStatus, tvViewTheOrder,
          view2);
    }
    // For example, a missing tvPrice gives "Missing required view with ID: " followed by a name
    // ending in id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
