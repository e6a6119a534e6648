/*
 * Holds typed references to the views of the item_sign_big layout, whose root is a
 * LinearLayoutCompat. Both inflate overloads go through bind. bind looks up six descendants by id
 * and fails on the first one that is absent. The class has the same root type and the same
 * calView, imGou, tvContent and tvTime fields as ItemSignBinding, plus imJl and imSignGiftTip.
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
public final class ItemSignBigBinding implements ViewBinding {
    /**
     * bind casts the root it receives to LinearLayoutCompat at the constructor call, after all six
     * lookups have succeeded, so a root of another class fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * A ConstraintLayout found by id calView like the other children; the view with that id must
     * be a ConstraintLayout or a subclass, even though the root itself is a LinearLayoutCompat.
     */
    @NonNull
    public final ConstraintLayout calView;

    @NonNull
    public final ImageView imGou;

    @NonNull
    public final ImageView imJl;

    @NonNull
    public final ImageView imSignGiftTip;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    private ItemSignBigBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ConstraintLayout calView, @NonNull ImageView imGou,
            @NonNull ImageView imJl, @NonNull ImageView imSignGiftTip,
            @NonNull TextView tvContent, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.calView = calView;
        this.imGou = imGou;
        this.imJl = imJl;
        this.imSignGiftTip = imSignGiftTip;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSignBigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here because attachToRoot is false. Attaching
        // happens through addView below, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_sign_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignBigBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and id is updated before each one, so a break reports the
        // first missing view and the views after it are not searched. For example, if imJl is
        // absent, calView and imGou are found, the break happens at imJl, and the message names
        // imJl.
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

            id = R.id.imJl;
            ImageView imJl = ViewBindings.findChildViewById(rootView, id);
            if (imJl == null) {
                break missingId;
            }

            id = R.id.imSignGiftTip;
            ImageView imSignGiftTip = ViewBindings.findChildViewById(rootView, id);
            if (imSignGiftTip == null) {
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

            return new ItemSignBigBinding((LinearLayoutCompat) rootView, calView, imGou, imJl,
                    imSignGiftTip, tvContent, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
