/*
 * Binds the item_tool layout, whose ConstraintLayout root holds the ivCircular and iv_logo image
 * views and the tv_title text view. The inflate overloads inflate the layout and call bind. bind
 * looks up the three views by id, throws on the first one missing, and otherwise wraps them
 * together with the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

/**
 * 工具item
 */
public final class ItemToolBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCircular;

    /**
     * Bound from the id iv_logo, whose underscore is dropped in the field name; layout files and
     * error messages use iv_logo.
     */
    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvTitle;

    private ItemToolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCircular,
            @NonNull ImageView ivLogo, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCircular = ivCircular;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only sets up layout params. addView below
        // attaches the root and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToolBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.ivCircular;
            ImageView ivCircular = ViewBindings.findChildViewById(rootView, id);
            if (ivCircular == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // The id is tv_title, not tvTitle, so if this view is missing the exception names
            // tv_title. Because lookups stop at the first missing view, this one is searched only
            // when ivCircular and iv_logo exist.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemToolBinding((ConstraintLayout) rootView, ivCircular, ivLogo, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
