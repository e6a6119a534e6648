// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator.buildins.commonnavigator): a row of title views with an optional indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The titles come from [adapter] when the navigator is set on a MagicIndicator. In adjust mode
 * they share the width; otherwise they keep their own width and the row scrolls.
 * [isSkimOver] is kept only.
 */
class CommonNavigator(context: Context) : FrameLayout(context) {
    var adapter: CommonNavigatorAdapter? = null
    var isAdjustMode = false
    var isSkimOver = false
    var pagerIndicator: IPagerIndicator? = null
        private set

    private val titleContainer = LinearLayout(context)
    private var scrollView: HorizontalScrollView? = null
    private var titles = emptyList<IPagerTitleView?>()
    private var selectedIndex = -1

    fun onAttachToMagicIndicator() {
        removeAllViews()
        titleContainer.removeAllViews()
        scrollView = null
        val adapter = adapter ?: return
        titles = List(adapter.getCount()) { adapter.getTitleView(context, it) }
        for (title in titles) {
            val params = if (isAdjustMode) {
                LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
            } else {
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            }
            (title as? View)?.let { titleContainer.addView(it, params) }
        }
        val content = FrameLayout(context)
        content.addView(titleContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pagerIndicator = adapter.getIndicator(context)
        (pagerIndicator as? View)?.let {
            content.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        if (isAdjustMode) {
            addView(content, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        } else {
            val scroll = HorizontalScrollView(context)
            scroll.isHorizontalScrollBarEnabled = false
            scroll.isFillViewport = true
            scroll.addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
            addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            scrollView = scroll
        }
        selectedIndex = -1
        onPageSelected(0)
    }

    /**
     * The first call deselects every other title; later calls deselect the previous one.
     */
    fun onPageSelected(position: Int) {
        val count = titles.size
        if (selectedIndex < 0) {
            titles.forEachIndexed { index, title -> if (index != position) title?.onDeselected(index, count) }
        } else if (selectedIndex != position) {
            titles.getOrNull(selectedIndex)?.onDeselected(selectedIndex, count)
        }
        titles.getOrNull(position)?.onSelected(position, count)
        selectedIndex = position
        pagerIndicator?.onPageSelected(position)
        val title = titles.getOrNull(position) as? View ?: return
        scrollView?.smoothScrollTo(title.left - (width - title.width) / 2, 0)
    }

    /**
     * The title at [position] leaves and the next one enters as the offset grows; at rest the
     * title at [position] has fully entered and its neighbours have left.
     */
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val count = titles.size
        if (positionOffset == 0f) {
            titles.getOrNull(position)?.onEnter(position, count, 1f, false)
            for (index in intArrayOf(position - 1, position + 1)) {
                titles.getOrNull(index)?.onLeave(index, count, 1f, false)
            }
        } else {
            titles.getOrNull(position)?.onLeave(position, count, positionOffset, true)
            titles.getOrNull(position + 1)?.onEnter(position + 1, count, positionOffset, true)
        }
        pagerIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        pagerIndicator?.onPositionDataProvide(titles.map { title ->
            (title as? View)?.let { Rect(it.left, it.top, it.right, it.bottom) } ?: Rect()
        })
    }
}
