// Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs): supplies titles and the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    /**
     * The returned title must be a View; a null title leaves its place empty.
     */
    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView?

    /**
     * The returned indicator must be a View; null draws none.
     */
    abstract fun getIndicator(context: Context): IPagerIndicator?
}
