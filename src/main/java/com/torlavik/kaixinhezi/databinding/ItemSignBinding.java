/*
 * Holds typed references to the four views of the item_sign layout under its LinearLayoutCompat
 * root. The inflate overloads inflate that layout and pass its root to bind. bind finds calView,
 * imGou, tvContent and tvTime by id and builds the binding only if all four are present.
 * ItemSignBigBinding binds the same four fields plus two more.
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
 * 签到item
 */
public final class ItemSignBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Typed as ConstraintLayout, so the view with id calView must be one, while the root itself is
     * a LinearLayoutCompat.
     */
    @NonNull
    public final ConstraintLayout calView;

    @NonNull
    public final ImageView imGou;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    private ItemSignBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ConstraintLayout calView, @NonNull ImageView imGou, @NonNull TextView tvContent,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.calView = calView;
        this.imGou = imGou;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root's layout_ attributes do not become layout params; the container
     * that later adds the view supplies them.
     */
    @NonNull
    public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent is used only for layout params. When attachToParent
        // is true, addView below attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.calView;
            ConstraintLayout calView = ViewBindings.findChildViewById(rootView, id);
            if (calView == null) {
                break missingId;
            }

            id = R.id.imGou;
            ImageView imGou = ViewBindings.findChildViewById(rootView, id);
            if (imGou == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemSignBinding((LinearLayoutCompat) rootView, calView, imGou, tvContent,
                    tvTime);
        }
        // Only reached by a break, with id naming the first of calView, imGou, tvContent and
        // tvTime that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
