/*
 * Draws an animated diagonal gleam over an image. The constructor builds a horizontal gradient
 * shaderWidth pixels wide and paints it with SRC_ATOP, so the band shows only where the image
 * already has pixels. startLight builds an ObjectAnimator that moves canvasTranslate from
 * -shaderWidth to past the right edge. onDraw then translates, rotates 30 degrees and fills a tall
 * rectangle with that gradient. Each setter stores its value and calls startLight, which cancels
 * the previous animator and starts a new one.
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
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.torlavik.kaixinhezi.R
import kotlin.math.abs
import kotlin.math.sin

class LightImageView : AppCompatImageView {

    /**
     * Width of the gradient band in pixels. The constructor replaces it with liv_width, and
     * setShader can replace it again.
     */
    private var shaderWidth: Int = 40
    private var paint: Paint

    private var shader: Shader? = null
    private var rect = Rect()

    private var interpolator: Interpolator = LinearInterpolator()

    private var duration = 2000L
    private var startDelay = 1500L
    /**
     * Int.MIN_VALUE keeps the band far off the canvas until the animator sets a real offset.
     */
    private var canvasTranslate = Int.MIN_VALUE
    private var animator: ObjectAnimator? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LightImageView)
        // liv_width of the LightImageView styleable; it defaults to 25 px.
        shaderWidth = typedArray.getDimensionPixelSize(
            R.styleable.LightImageView_liv_width,
            25
        )
        typedArray.recycle()
        // A hardware layer gives the SRC_ATOP blend an offscreen buffer that holds only this
        // view's own pixels, so the gleam is masked to the drawn image rather than to whatever
        // lies beneath it.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        val colors = intArrayOf(
            Color.parseColor("#00ffe992"),
            Color.parseColor("#fffffad0"),
            Color.parseColor("#00ffe992")
        ) //这边最好用semi-transparent,也就是半透明，不然还是硬切
        val positions = floatArrayOf(0f, 0.5f, 1f)
        shader = LinearGradient(
            0f,
            0f,
            shaderWidth.toFloat(),
            0f,
            colors,
            positions,
            Shader.TileMode.CLAMP
        )
        paint.shader = shader
    }

    fun startLight() {
        // The work is posted so that width reflects a completed layout. With width 0, the sweep
        // would end at 0.
        post {
            animator?.let {
                it.cancel()
            }
            val property: Property<LightImageView, Int> =
                object : Property<LightImageView, Int>(
                    Int::class.java,
                    "canvasTranslate"
                ) {
                    override operator fun get(`object`: LightImageView): Int {
                        return canvasTranslate
                    }

                    override fun set(`object`: LightImageView, value: Int) {
                        // Equal values are skipped, so no invalidate is issued when the
                        // interpolated int is unchanged between frames.
                        if (value == canvasTranslate) {
                            return
                        }
                        canvasTranslate = value
                        invalidate()
                    }
                }

            val animatorListenerAdapter = object : AnimatorListenerAdapter() {
                // Restarting on end loops the sweep. Because startDelay applies again on every
                // restart, there is a pause between passes.
                override fun onAnimationEnd(animation: Animator) {
                    post {
                        animator!!.start()
                    }

                }
            }

            val minTranslate: Int = -shaderWidth
            // For width 300, the hypotenuse is 300 × sin 30° = 150, so the band sweeps from
            // -shaderWidth to 450 and the tilted band fully leaves the view.
            val hypotenuse = abs(width * sin(Math.toRadians(30.0)))
            val maxTranslate: Int = (hypotenuse + width).toInt() // 使shader可以完整显示
            animator = ObjectAnimator.ofInt(
                this,
                property,
                minTranslate,
                maxTranslate
            )
            animator!!.interpolator = interpolator
            animator!!.duration = duration
            animator!!.startDelay = startDelay
            animator!!.addListener(animatorListenerAdapter)
            animator!!.start()
        }
    }

    fun setShader(shader: Shader?, shaderWidth: Int) {
        paint.shader = shader
        this.shaderWidth = shaderWidth
        startLight()
    }

    fun setInterpolator(interpolator: Interpolator) {
        this.interpolator = interpolator
        startLight()
    }

    fun setStartDelay(startDelay: Long) {
        this.startDelay = startDelay
        startLight()
    }

    fun setDuration(duration: Long) {
        this.duration = duration
        startLight()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val saveCount = canvas.save()
        try {
            canvas.translate(canvasTranslate.toFloat(), 0f)
            canvas.rotate(30f)
            // The rectangle overshoots the view by 100 px above and 150 px below, so the rotated
            // band still spans the whole height.
            rect.set(0, -100, shaderWidth, height + 150)
            canvas.drawRect(rect, paint)

        } finally {
            canvas.restoreToCount(saveCount)
        }

    }


}
