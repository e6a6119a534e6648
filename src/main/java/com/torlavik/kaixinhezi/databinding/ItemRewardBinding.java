/*
 * Keeps direct references to the views of the item_reward layout, so callers can fill them in
 * without looking them up again. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds the five child views by id and passes them to the private constructor. bind can
 * also be called on its own with a root that was inflated elsewhere. All fields are final, so a
 * binding always points at the views found when bind ran.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 奖励 item
 *
 */
public final class ItemRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imIcon;

    @NonNull
    public final ImageView imShopBq;

    /**
     * Declared as RoundedImageView, so the view with id rimHead must be that class or a subclass;
     * otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RoundedImageView rimHead;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    private ItemRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imIcon,
            @NonNull ImageView imShopBq, @NonNull RoundedImageView rimHead,
            @NonNull TextView tvContent, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imIcon = imIcon;
        this.imShopBq = imShopBq;
        this.rimHead = rimHead;
        this.tvContent = tvContent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, so
        // whatever container later adds the view has to supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it. Attaching
        // is left to addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRewardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Before each search, id is set to the id being sought, so a break leaves id naming the
        // first missing view. The views after it are never searched.
        missingId: {
            id = R.id.imIcon;
            ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
            if (imIcon == null) {
                break missingId;
            }

            id = R.id.imShopBq;
            ImageView imShopBq = ViewBindings.findChildViewById(rootView, id);
            if (imShopBq == null) {
                break missingId;
            }

            id = R.id.rimHead;
            RoundedImageView rimHead = ViewBindings.findChildViewById(rootView, id);
            if (rimHead == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemRewardBinding((ConstraintLayout) rootView, imIcon, imShopBq, rimHead,
                    tvContent, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
