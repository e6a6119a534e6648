/*
 * Replaces the text view's drawing without calling the superclass onDraw, so only this loop paints
 * the text. For each laid-out line, it draws a filled circle near the left edge and then the
 * line's text shifted right.
 */
package com.torlavik.kaixinhezi.ext

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CustomTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val bulletPaint = Paint().apply {
        color = BULLET_COLOR
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        // Before the layout exists, nothing at all is drawn.
        val layout = layout ?: return

        for (i in 0 until layout.lineCount) {
            val y = layout.getLineBaseline(i)
            val lineStart = layout.getLineStart(i)
            val lineEnd = layout.getLineEnd(i)
            val line = text.subSequence(lineStart, lineEnd).toString() // 获取完整的行文本

            // The x of 10 and the radius are raw pixels and only the vertical offset is scaled, so
            // with baseline 50 at density 3 the centre y is 50 - 8 - 6 = 36.
            canvas.drawCircle(
                10f, y - BULLET_RADIUS - BULLET_VERTICAL_OFFSET.dpToPx(), BULLET_RADIUS, bulletPaint
            )

            canvas.save()
            // The shift is 20 + 3 × density px, for example 29 px at density 3; it affects only
            // this line's text, because restore undoes it.
            canvas.translate(BULLET_GAP_WIDTH + TEXT_HORIZONTAL_OFFSET.dpToPx(), 0f)

            // 使用layout.getLineLeft(i)确保每一行正确对齐
            canvas.drawText(line, layout.getLineLeft(i), y.toFloat(), paint)
            canvas.restore()
        }
    }

    /**
     * Multiplies by the screen density, so 2f at density 2.75 gives 5.5 px.
     */
    private fun Float.dpToPx(): Float {
        val density = resources.displayMetrics.density
        return this * density
    }

    companion object {
        private val BULLET_COLOR = Color.parseColor("#7A4FFA")
        private const val BULLET_RADIUS = 8f // 圆点半径
        private const val BULLET_GAP_WIDTH = 20f // 圆点和文本之间的间距
        private const val BULLET_VERTICAL_OFFSET = 2f // 圆点向上的偏移量
        private const val TEXT_HORIZONTAL_OFFSET = 3f // 文本向右的偏移量
    }

}
