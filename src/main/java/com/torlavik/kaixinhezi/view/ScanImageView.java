package com.torlavik.kaixinhezi.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Draws the image, then overlays a vertical gradient from transparent to black whose top edge
 * sweeps down and back up without end. A repeating animator moves scanProgress from 0 to 1 and
 * back, one second each way, invalidating each frame, and onDraw rebuilds the gradient from that
 * value. The animator is cancelled on detach and started again on attach.
 */
public class ScanImageView extends ImageView {

    private Paint paint;
    /**
     * At 0 the gradient starts at the top of the view; at 1 its start reaches the bottom.
     */
    private float scanProgress = 0f;
    private ValueAnimator animator;
    private Rect rect;
    private Shader shader;

    public ScanImageView(Context context) {
        super(context);
        init();
    }

    public ScanImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScanImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        rect = new Rect();
        // Created and started from the constructor, before the view is attached.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scanProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        getDrawingRect(rect);
        // For a height of 400 and progress 0.25, the gradient runs from transparent at y 100 to
        // black at y 400, and CLAMP keeps everything above y 100 transparent. A new shader is made
        // on every frame.
        shader = new LinearGradient(0, rect.height() * scanProgress, 0, rect.height(),
                Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        canvas.drawRect(rect, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view detached and attached again (a reused list or pager item) sweeps again.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // cancel also ends the animator, so isStarted becomes false and onAttachedToWindow can
        // start it again.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }
}
