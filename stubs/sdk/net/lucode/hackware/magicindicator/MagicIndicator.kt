// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a frame that shows a navigator and passes pager events to it.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

open class MagicIndicator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Setting a navigator shows it in place of the previous one and builds its titles.
     */
    var navigator: CommonNavigator? = null
        set(value) {
            field = value
            removeAllViews()
            if (value != null) {
                addView(value, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                value.onAttachToMagicIndicator()
            }
        }

    open fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    open fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }

    open fun onPageScrollStateChanged(state: Int) {}
}
