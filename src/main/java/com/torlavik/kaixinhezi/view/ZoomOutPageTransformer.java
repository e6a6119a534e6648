/*
 * Shrinks and fades ViewPager2 pages as they move away from the center, flattening the effect
 * beyond a fifth of a page offset.
 */
package com.torlavik.kaixinhezi.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

//自己实现一个中间缩放的效果
public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {

    private static final float MIN_ALPHA = 0.6f;
    public static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages more than one page away get fixed alpha 0.6 and scale 0.8.
        if (position < -1) { // [-∞,-1)
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) {    // [-1,1]
            if (position < 0) {    //[-1,0)
                // The offset is clamped to 0.2 in size: -0.1 gives alpha 0.8 and scale 0.9, while
                // -0.5 is clamped to -0.2, giving alpha 0.6 and scale 0.8, the same as pages
                // beyond one page away, so nothing jumps at -1 or 1.
                if (position < -0.2) {
                    position = -0.2f;
                }
                page.setAlpha(1 + 2 * position);
                page.setScaleX(1 + position);
                page.setScaleY(1 + position);
            } else {    //[0,1]
                if (position > 0.2) {
                    position = 0.2f;
                }
                page.setAlpha(1 - 2 * position);
                page.setScaleX(1 - position);
                page.setScaleY(1 - position);
            }
        } else {    // (1,+∞]
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
