/*
 * Holds typed references to the seven views of the item_to_picked_up layout under a
 * ConstraintLayout root. Both inflate overloads inflate that layout and call bind. bind searches
 * for each view by id in field order and constructs the binding only when all seven are found;
 * otherwise it throws, naming the first missing one. The view types mix ImageView, LinearLayout,
 * RelativeLayout and TextView, and the class used in the layout must match each lookup's declared
 * type.
 */
package com.torlavik.kaixinhezi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlavik.kaixinhezi.R;

/**
 * 待提取 item
 */
public final class ItemToPickedUpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final ImageView ivCommodity;

    /**
     * Typed as android.widget.LinearLayout, not LinearLayoutCompat, so the view with id
     * linearLayout8 must be a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout linearLayout8;

    /**
     * Typed as RelativeLayout; bind fails with ClassCastException if the view with id
     * relativeLayout7 is of another class.
     */
    @NonNull
    public final RelativeLayout relativeLayout7;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView tvGold;

    @NonNull
    public final TextView tvValue;

    private ItemToPickedUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView9,
            @NonNull ImageView ivCommodity, @NonNull LinearLayout linearLayout8,
            @NonNull RelativeLayout relativeLayout7, @NonNull TextView textView25,
            @NonNull TextView tvGold, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.imageView9 = imageView9;
        this.ivCommodity = ivCommodity;
        this.linearLayout8 = linearLayout8;
        this.relativeLayout7 = relativeLayout7;
        this.textView25 = textView25;
        this.tvGold = tvGold;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToPickedUpBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied as layout params until
        // some container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToPickedUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params, since attachToRoot is false.
        // Attaching is done by addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_to_picked_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToPickedUpBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each search, so a break leaves it on the missing view. With seven
        // lookups, a missing tvGold means the first five were found and tvValue was never
        // searched.
        missingId: {
            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.ivCommodity;
            ImageView ivCommodity = ViewBindings.findChildViewById(rootView, id);
            if (ivCommodity == null) {
                break missingId;
            }

            id = R.id.linearLayout8;
            LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout8 == null) {
                break missingId;
            }

            id = R.id.relativeLayout7;
            RelativeLayout relativeLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout7 == null) {
                break missingId;
            }

            id = R.id.textView25;
            TextView textView25 = ViewBindings.findChildViewById(rootView, id);
            if (textView25 == null) {
                break missingId;
            }

            id = R.id.tvGold;
            TextView tvGold = ViewBindings.findChildViewById(rootView, id);
            if (tvGold == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new ItemToPickedUpBinding((ConstraintLayout) rootView, imageView9, ivCommodity,
                    linearLayout8, relativeLayout7, textView25, tvGold, tvValue);
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
