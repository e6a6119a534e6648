/*
 * Draws a white gradient band, a quarter of the view's width, that sweeps left to right across the
 * view again and again. A java.util.Timer fires every 50 ms on its own thread and posts each tick
 * to a main-thread Handler. There updateScanPosition moves the band 15 px and invalidates, and
 * onDraw rebuilds the gradient at the new spot. Detaching cancels the timer, and attaching again
 * starts a new one through init.
 */
package com.torlavik.kaixinhezi.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

import java.util.Timer
import java.util.TimerTask

class ScanEffectView : View {

    private var paint: Paint = Paint()
    private var scanPosition = 0F
    private val scanSpeed=15
    private val scanInterval: Int = 50 // 每次扫描之间的间隔时间（毫秒）

    /**
     * Bound to the main looper, so position updates and invalidate run on the UI thread rather
     * than the timer thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A var, since a cancelled Timer cannot schedule again and is replaced on reattach.
     */
    private var timer = Timer()
    private var timerCancelled = false


    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Called from every constructor; the task starts at once, with no delay, even before the view
     * is attached.
     */
    private fun init() {
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL
        // 开启间隔水平流动的定时器
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                handler.post {
                    // 在主线程中更新扫描位置
                    updateScanPosition()
                }
            }
        },  0, scanInterval.toLong())

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制扫描光线效果
        val scanGradient = LinearGradient(
            scanPosition,
            0f,
            scanPosition + width / 4, // 扫描光线效果的宽度，可以根据需求调整
            0f,
            intArrayOf(Color.TRANSPARENT, Color.WHITE),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
        // A new gradient is built on every draw because LinearGradient fixes its coordinates when
        // it is created.
        paint.shader = scanGradient
        // 绘制扫描光线效果
        canvas.drawRect(
            scanPosition,   // 矩形的左边
            0f,    // 矩形的顶部
            scanPosition + width / 4,  // 矩形的右边
            height.toFloat(),// 矩形的底部
            paint
        )    }

    private fun updateScanPosition() {
        scanPosition += scanSpeed // 更新扫描位置
        // For a 400 px wide view the band is 100 px wide. Once the position passes 400 it jumps to
        // -100, so the band slides back in from the left edge.
        if (scanPosition > width) {
            // 扫描位置超出右边界后，重新设置为左边
            scanPosition = (-width / 4).toFloat()
        }
        invalidate() // 刷新视图
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attached again after a detach: a new timer resumes the sweep.
        if (timerCancelled) {
            timerCancelled = false
            timer = Timer()
            init()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The timer thread stops with the window, so it no longer holds the view.
        timer.cancel()
        // onAttachedToWindow checks this flag to decide whether a new timer is needed.
        timerCancelled = true
    }
}
