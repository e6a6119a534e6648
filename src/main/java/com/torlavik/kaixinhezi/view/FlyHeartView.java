package com.torlavik.kaixinhezi.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.CycleInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.torlavik.kaixinhezi.databinding.ViewHomeBubbleBinding;

import java.util.Random;

/**
 * Launches bubbles showing an image that Glide loads from a given source, rising from the bottom
 * of this layout. Each startFly call creates one bubble view, adds it, and plays a curved rise, a
 * wobbling rotation and a fade together, then removes the view when the set ends. A random
 * duration is chosen per bubble and shared by the three animators through mDuration, so it is set
 * before they are created.
 */
public class FlyHeartView extends RelativeLayout {
    /**
     * Overwritten at the start of every startFly with a random value from 2000 up to 4000 ms.
     */
    private long mDuration = 3000;
    /**
     * Width in pixels given to this layout at construction; each bubble is a square of half this,
     * 150 by 150.
     */
    private int defoutWidth = 300;

    public FlyHeartView(Context context) {
        super(context);
        initFrameLayout();
    }

    public FlyHeartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFrameLayout();
    }

    private void initFrameLayout() {
        setLayoutParams(new ViewGroup.LayoutParams(defoutWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private View createHeartView(String icon) {
        ViewHomeBubbleBinding binding = ViewHomeBubbleBinding.inflate(LayoutInflater.from(getContext()), null, false);

        LayoutParams layoutParams = new LayoutParams(defoutWidth / 2, defoutWidth / 2);

        // The offset is 0 to 599; with a width of 1080 the left margin is 540 - 300 + offset, 240
        // to 839. Before layout getWidth() is 0, giving -300 to 299.
        int offset = new Random().nextInt(defoutWidth * 2);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.leftMargin = getWidth() / 2 - defoutWidth + offset;
        Log.e("tag", "" + offset);

        binding.getRoot().setLayoutParams(layoutParams);
        Glide.with(getContext()).load(icon).into(binding.imIcon);
        return binding.getRoot();
    }

    public void startFly(String icon) {
        View heartView = createHeartView(icon);
        addView(heartView);
        mDuration = new Random().nextInt(2000) + 2000;

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.play(createBezierAnimator(heartView))
                .with(createRotation(heartView))
                .with(createAlpha(heartView));

        // The end listener is added after start but still fires, since the set runs over later
        // frames.
        animatorSet.start();

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the bubble at the end keeps finished bubbles from piling up as
                // children.
                removeView(heartView);
            }
        });
    }

    /**
     * Removes every bubble at once; their animator sets keep running on the detached views.
     */
    public void clearBubbles() {
        removeAllViews();
    }

    @SuppressLint("NewApi")
    private Animator createBezierAnimator(final View view) {
        // The quadratic curve starts at the bubble's left and top, takes a control point up to 599
        // px right and up to 499 px higher, and ends up to 599 px right and 1000 px higher.
        int maxControlRise = 500;
        Path path = new Path();
        path.moveTo(view.getLeft(), view.getTop());
        path.quadTo(view.getLeft() + new Random().nextInt(defoutWidth * 2), view.getTop() - new Random().nextInt(maxControlRise),
                view.getLeft() + new Random().nextInt(defoutWidth * 2), view.getTop() - 1000);

        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float[] point = new float[2];
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(mDuration);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The interpolated fraction squares the time fraction, so halfway through, the
                // bubble is a quarter of the way along the path; the path coordinates are used
                // directly as translation.
                float v = animation.getAnimatedFraction();
                pathMeasure.getPosTan(pathMeasure.getLength() * v, point, null);
                view.setTranslationX(point[0]);
                view.setTranslationY(point[1]);
            }
        });
        return valueAnimator;
    }

    private Animator createScale(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.5f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(mDuration);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.play(scaleX).with(scaleY);
        return animatorSet;
    }

    private Animator createAlpha(View view) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.1f);
        alpha.setDuration(mDuration);
        alpha.setInterpolator(new AccelerateInterpolator());

        return alpha;
    }

    private Animator createRotation(View view) {
        // Rotates toward a random angle under 25 degrees; the CycleInterpolator maps time to a
        // sine with a random count of 0 to 6 cycles, so the bubble swings between minus and plus
        // that angle, and a count near 0 leaves it almost still.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0, (float) (Math.random() * 25));
        animator.setDuration(mDuration);
        animator.setInterpolator(new CycleInterpolator((float) (Math.random() * 6)));
        return animator;
    }
}
