/*
 * A LinearLayoutManager whose smooth scrolls run at an adjustable pace. Each
 * smoothScrollToPosition builds a LinearSmoothScroller that reads MILLISECONDS_PER_INCH when it
 * computes its speed, so the setters affect scrolls started afterwards.
 */
package com.torlavik.kaixinhezi.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerview控制item滚动快慢
 * MILLISECONDS_PER_INCH参数根据自需求修改。
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    private Context context;
    /**
     * Divided by the screen density to give milliseconds per pixel; the default 1 on a density of
     * 3 gives about 0.33 ms per pixel.
     */
    private float MILLISECONDS_PER_INCH = 1f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The direction toward the target comes from LinearLayoutManager itself.
                return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }

            //返回：滑过1px时经历的时间(ms)。
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                Log.e("tag", "" + MILLISECONDS_PER_INCH);
                // setSpeedSlow stores density times 0.3, so this returns 0.3 ms per pixel on any
                // screen: 1000 px take about 300 ms, or about 30 ms after setSpeedFast.
                return MILLISECONDS_PER_INCH / (displayMetrics.density);
            }

        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public void setMILLISECONDS_PER_INCH(float MILLISECONDS_PER_INCH) {
        this.MILLISECONDS_PER_INCH = MILLISECONDS_PER_INCH;
    }

    public void setSpeedSlow() {
        //0.3f是滑动速度系数，越大滑动越慢，不要等于0
        MILLISECONDS_PER_INCH = context.getResources().getDisplayMetrics().density * 0.3f;
    }

    public void setSpeedFast() {
        MILLISECONDS_PER_INCH = context.getResources().getDisplayMetrics().density * 0.03f;
    }

}
