/*
 * A MagicIndicator pager title that keeps the base class's color transition and also reports
 * selection changes to an optional listener.
 */
package com.torlavik.kaixinhezi.view

import android.content.Context

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ScaleTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {

    var titleSelectListener: OnTitleSelectListener? = null

    /**
     * Enter and leave only pass through to the base color transition, and nothing is scaled here.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        // The listener runs after the base class has applied the selected state. With no listener
        // set, selection changes are not reported.
        titleSelectListener?.onTitleSelect(index)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)

        titleSelectListener?.onTitleDeselect(index)
    }

    /**
     * Each callback gets the index of the title whose state changed.
     */
    interface OnTitleSelectListener {
        fun onTitleSelect(index: Int)
        fun onTitleDeselect(index: Int)
    }
}
