// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators): a line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

/**
 * In [MODE_EXACTLY] the line is [lineWidth] wide and centred on the title; otherwise it spans
 * the title. It moves with the pager's scroll offset.
 */
class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    var mode = MODE_MATCH_EDGE
    var lineHeight = 3 * resources.displayMetrics.density
    var lineWidth = 10 * resources.displayMetrics.density
    var roundRadius = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var positions = emptyList<Rect>()
    private var position = 0
    private var offset = 0f

    /**
     * The line takes the first colour.
     */
    fun setColors(vararg colors: Int) {
        // Only the first colour is used here. MagicIndicator instead picks a colour from the list
        // for each position and blends the colours while the pager scrolls.
        colors.firstOrNull()?.let { paint.color = it }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        this.position = position
        offset = 0f
        invalidate()
    }

    override fun onPositionDataProvide(positions: List<Rect>) {
        this.positions = positions
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val current = positions.getOrNull(position) ?: return
        val next = positions.getOrNull(position + 1) ?: current
        val left: Float
        val right: Float
        if (mode == MODE_EXACTLY) {
            val center = current.exactCenterX() + (next.exactCenterX() - current.exactCenterX()) * offset
            left = center - lineWidth / 2
            right = center + lineWidth / 2
        } else {
            left = current.left + (next.left - current.left) * offset
            right = current.right + (next.right - current.right) * offset
        }
        canvas.drawRoundRect(left, height - lineHeight, right, height.toFloat(), roundRadius, roundRadius, paint)
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        /**
         * MagicIndicator also has MODE_WRAP_CONTENT (1), which fits the line to the title's text.
         * This stub has no such mode.
         */
        const val MODE_EXACTLY = 2
    }
}
