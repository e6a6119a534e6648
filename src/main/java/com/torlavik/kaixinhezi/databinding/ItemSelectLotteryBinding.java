/*
 * Wraps the views of the item_select_lottery layout in typed final fields. The inflate overloads
 * create the view tree from that layout and call bind. bind searches the root for five views by id
 * in the order calView, scanEffectView, tvMoney, tvName, view, and builds the binding only after
 * all of them are found. Callers reach the root through getRoot and the children through the
 * public fields.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;
import com.torlavik.kaixinhezi.view.LightView;

public final class ItemSelectLotteryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View calView;

    /**
     * bind assigns this lookup to a LightView variable, so the layout must use LightView or a
     * subclass for scanEffectView, or a ClassCastException is thrown.
     */
    @NonNull
    public final LightView scanEffectView;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvName;

    /**
     * Held as a plain View, like calView, so a view of any class with the id view satisfies bind.
     */
    @NonNull
    public final View view;

    private ItemSelectLotteryBinding(@NonNull ConstraintLayout rootView, @NonNull View calView,
                                     @NonNull LightView scanEffectView, @NonNull TextView tvMoney,
                                     @NonNull TextView tvName, @NonNull View view) {
        this.rootView = rootView;
        this.calView = calView;
        this.scanEffectView = scanEffectView;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectLotteryBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, so the parent only shapes the
        // root's layout params. addView below then attaches the root, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_select_lottery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectLotteryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            id = R.id.calView;
            View calView = ViewBindings.findChildViewById(rootView, id);
            if (calView == null) {
                break missingId;
            }

            id = R.id.scanEffectView;
            LightView scanEffectView = ViewBindings.findChildViewById(rootView, id);
            if (scanEffectView == null) {
                break missingId;
            }

            id = R.id.tvMoney;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new ItemSelectLotteryBinding((ConstraintLayout) rootView, calView, scanEffectView,
                    tvMoney, tvName, view);
        }
        // Reached only through a break, with id holding the view that was not found.
        // getResourceName turns that id into a name of the form package:id/entry, so a missing
        // tvMoney shows up as a name ending in id/tvMoney.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
