/*
 * Binds the item_shop_type layout, whose ConstraintLayout root must contain an ImageView with id
 * imIcon; inflate creates the tree, and bind checks for that view before wrapping it and the root
 * in the binding.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

/**
 * 商品分类item
 *
 */
public final class ItemShopTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imIcon;

    private ItemShopTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imIcon) {
        this.rootView = rootView;
        this.imIcon = imIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShopTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only supplies layout params. When
        // attachToParent is true, the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_shop_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopTypeBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup there are only two outcomes: the binding is returned, or id still
        // holds imIcon's id and its resource name goes into the thrown NullPointerException.
        missingId: {
            id = R.id.imIcon;
            ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
            if (imIcon == null) {
                break missingId;
            }

            return new ItemShopTypeBinding((ConstraintLayout) rootView, imIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
