/*
 * Keeps typed references to the views of the item_son_shop layout under a ConstraintLayout root.
 * Inflating goes through bind. bind looks up imShopPic, linearLayoutCompat2, tvCoin, tvPrice and
 * tvShopName by id in that order, and constructs the binding only when every one is found. The
 * fields are final and public, so callers set text and images on them directly and reach the root
 * through getRoot.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

/**
 * 商品item
 *
 */
public final class ItemSonShopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imShopPic;

    /**
     * The view with id linearLayoutCompat2 must be a LinearLayoutCompat or a subclass, since bind
     * assigns it to that type.
     */
    @NonNull
    public final LinearLayoutCompat linearLayoutCompat2;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvShopName;

    private ItemSonShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imShopPic,
            @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull TextView tvCoin,
            @NonNull TextView tvPrice, @NonNull TextView tvShopName) {
        this.rootView = rootView;
        this.imShopPic = imShopPic;
        this.linearLayoutCompat2 = linearLayoutCompat2;
        this.tvCoin = tvCoin;
        this.tvPrice = tvPrice;
        this.tvShopName = tvShopName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSonShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSonShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params, because attachToRoot is false. addView below does
        // the attaching and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_son_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSonShopBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the view that was
        // missing. For example, if tvCoin is absent, imShopPic and linearLayoutCompat2 are found
        // first and the exception names tvCoin.
        missingId: {
            id = R.id.imShopPic;
            ImageView imShopPic = ViewBindings.findChildViewById(rootView, id);
            if (imShopPic == null) {
                break missingId;
            }

            id = R.id.linearLayoutCompat2;
            LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat2 == null) {
                break missingId;
            }

            id = R.id.tvCoin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvShopName;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            // The root cast is done last, after all lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException here rather than the missing-view error.
            return new ItemSonShopBinding((ConstraintLayout) rootView, imShopPic,
                    linearLayoutCompat2, tvCoin, tvPrice, tvShopName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
