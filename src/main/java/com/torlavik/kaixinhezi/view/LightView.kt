/*
 * Sweeps a tilted, translucent white stripe across the view in a loop. startLight posts to the
 * view's queue, so width is read after layout, and builds an ObjectAnimator that moves
 * canvasTranslate through a custom Property. Each new value invalidates, and onDraw paints the
 * stripe at that offset only while the animator runs. When a run ends the listener posts another
 * start, so the sweep repeats until stopLight cancels and clears the animator. Each setter stores
 * its value and calls startLight, because the animator takes interpolator and duration only when
 * it is built.
 */
package com.torlavik.kaixinhezi.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import com.torlavik.kaixinhezi.R

import kotlin.math.abs
import kotlin.math.sin

class LightView@JvmOverloads constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {
    //定义矩形边界
    private val rect = Rect()

    //画笔
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)

    //插值器
    private var interpolator: Interpolator = LinearInterpolator()

    //动画持续时间
    private var duration: Long = 1000

    //开始延迟
    private var startDelay: Long = 1500

    //平移
    internal var canvasTranslate = Integer.MIN_VALUE

    //反光效果宽度
    private var shaderWidth: Int

    //反光效果着色器
    private var shader: Shader? = null

    //属性动画对象
    internal var animator: ObjectAnimator? = null

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Reads liv_width from the LightImageView styleable and falls back to 50 px. attrs is
     * non-null, so this view needs an attribute set, such as one inflated from XML.
     */
    init {
        //映射属性数组
        val array = context.obtainStyledAttributes(attrs, R.styleable.LightImageView)
        //控件属性
        shaderWidth = array.getDimensionPixelSize(R.styleable.LightImageView_liv_width, 50)
        //释放array资源
        array.recycle()
        //初始化画笔
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // SRC_ATOP keeps the stripe only where pixels were already drawn beneath it and blends it
        // over them.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        //创建白色阴影Shader
        shader = LinearGradient(
            0f, 0f, shaderWidth.toFloat(), 0f, intArrayOf(
                Color.parseColor("#00FFFFFF"),
                Color.parseColor("#4DFFFFFF")
            ), null, Shader.TileMode.CLAMP
        )
        paint.shader = shader
    }
    //绘制图形
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn without a running animator, so the invalidate in stopLight clears the
        // stripe.
        if (animator != null && animator!!.isRunning) {
            //保持画布状态
            val count = canvas.save()
            // The saved canvas is shifted by canvasTranslate and rotated 30° about its origin.
            // rect[0, -100, shaderWidth] = height + 250 calls Rect.set, so the stripe is
            // shaderWidth wide and matches the gradient's x span from 0 to shaderWidth.
            try {
                //平移画布
                canvas.translate(canvasTranslate.toFloat(), 0f)
                //旋转画布
                canvas.rotate(30f)

                //设置矩形位置
                rect[0, -100, shaderWidth] = height + 250
                //在画布上绘制矩形
                canvas.drawRect(rect, paint)
            } finally {
                //还原画布状态
                canvas.restoreToCount(count)
            }
        }

    }

    /**
     * 开始流动动画
     */
    fun startLight() {
        //发送消息队列
        this.post {
            //取消动画
            if (animator != null) animator!!.cancel()

            //平移属性
            val property: Property<LightView, Int> =
                object : Property<LightView, Int>(Int::class.java, "canvasTranslate") {
                    override fun get(`object`: LightView): Int {
                        return canvasTranslate
                    }


                    override fun set(`object`: LightView, value: Int) {
                        // Equal values are skipped, so frames where the integer offset has not
                        // moved cause no redraw.
                        if (value == canvasTranslate) {
                            return
                        }
                        canvasTranslate = value
                        invalidate()
                    }
                }

            //监听适配器
            val listener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    //在消息队列中放置动画执行
                    this@LightView.post {
                        // The field is read when this post runs, so once stopLight has set it to
                        // null the loop does not restart.
                        if (animator != null) animator!!.start()
                    }
                }
            }


            //设置动画开始位置和结束位置
            val translate = abs(width * sin(Math.toRadians(30.0)))
            // Runs from -shaderWidth, fully off the left edge, to width + width·sin(30°), past the
            // right edge.
            animator = ObjectAnimator.ofInt(
                this@LightView, property,
                *intArrayOf(-shaderWidth, (width + translate).toInt())
            ).apply {
                // Inside apply these names refer to the animator, which takes the view's current
                // settings.
                this.interpolator = this@LightView.interpolator
                this.duration = this@LightView.duration
                addListener(listener)
            }
            //开始动画
            animator!!.start()
            // The delay is set after the first start, so it takes effect on the restarts posted
            // from onAnimationEnd.
            animator!!.startDelay = startDelay
        }
    }

    /**
     * 停止流动动画
     */
    fun stopLight() {
        //动画
        if (animator != null) animator!!.cancel()
        if (animator != null) animator!!.addListener(null)
        if (animator != null) animator!!.removeAllListeners()
        animator = null
        invalidate()
    }

    /**
     * 设置shader
     *
     * @param shader
     * @param shaderWidth
     */
    fun setShader(shader: Shader?, shaderWidth: Int) {
        // Only the paint gets the new shader, and the shader field keeps the gradient from init.
        // The new width changes the drawn rect and the next start offset.
        paint.shader = shader
        this.shaderWidth = shaderWidth
        startLight()
    }

    /**
     * 设置插值器
     *
     * @param interpolator
     */
    fun setInterpolator(interpolator: Interpolator) {
        this.interpolator = interpolator
        startLight()
    }

    /**
     * 设置开始延迟
     *
     * @param startDelay
     */
    fun setStartDelay(startDelay: Long) {
        this.startDelay = startDelay
        startLight()
    }

    /**
     * 设置持续时间
     *
     * @param duration
     */
    fun setDuration(duration: Long) {
        this.duration = duration
        startLight()
    }
}
