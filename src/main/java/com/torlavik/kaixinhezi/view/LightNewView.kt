/*
 * Draws a repeating diagonal light sweep on an otherwise empty View, clipped to an inset rounded
 * rectangle. The constructor builds a two-colour horizontal gradient shaderWidth pixels wide.
 * startLight, which every setter calls again, rebuilds an ObjectAnimator that moves
 * canvasTranslate from -shaderWidth to past the right edge and restarts itself on end. onDraw
 * paints only while the animator exists and is running, so stopLight, which clears animator,
 * leaves the view blank. Unlike LightImageView, no hardware layer is set and the band is clipped
 * by a path.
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
import android.graphics.Path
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
import com.calvodor.live_library.ext.dp2px
import kotlin.math.abs
import kotlin.math.sin

class LightNewView : View {

    /**
     * Stays zero until the constructor reads liv_width, and setShader can replace it later.
     */
    private var shaderWidth: Int = 0
    private var paint: Paint

    private var shader: Shader? = null
    private val path = Path()

    private var rect = Rect()

    private var interpolator: Interpolator = LinearInterpolator()

    private var duration = 1000L
    private var startDelay = 1500L
    private var canvasTranslate = Int.MIN_VALUE
    private var animator: ObjectAnimator? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Reuses the LightImageView styleable. liv_width defaults to 50 px.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LightImageView)
        shaderWidth = typedArray.getDimensionPixelSize(
            R.styleable.LightImageView_liv_width,
            50
        )
        typedArray.recycle()
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        val colors = intArrayOf(
            Color.parseColor("#00FFFFFF"),
            Color.parseColor("#4DFFFFFF"),
        ) //这边最好用semi-transparent,也就是半透明，不然还是硬切
        // With null positions the two colours are spread evenly, so the gradient runs from the
        // first colour at x = 0 to the second at x = shaderWidth. CLAMP holds the end colours
        // beyond that range.
        shader = LinearGradient(
            0f,
            0f,
            shaderWidth.toFloat(),
            0f,
            colors,
            null,
            Shader.TileMode.CLAMP
        )
        paint.shader = shader
    }

    fun startLight() {
        // Posting waits for layout, so width is set when the sweep range is computed.
        post {
            animator?.let {
                it.cancel()
            }
            val property: Property<LightNewView, Int> =
                object : Property<LightNewView, Int>(
                    Int::class.java,
                    "canvasTranslate"
                ) {
                    override operator fun get(`object`: LightNewView): Int {
                        return canvasTranslate
                    }

                    // Each animated value updates canvasTranslate and triggers a redraw, and equal
                    // consecutive values are skipped.
                    override fun set(`object`: LightNewView, value: Int) {
                        if (value == canvasTranslate) {
                            return
                        }
                        canvasTranslate = value
                        invalidate()
                    }
                }

            val animatorListenerAdapter = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Restarting from the end callback keeps the sweep looping until stopLight
                    // clears animator.
                    post {
                        animator?.start()
                    }
                }
            }

            val minTranslate: Int = -shaderWidth
            // For width 400, 400 × sin 30° = 200, so canvasTranslate runs from -shaderWidth (for
            // example -50) to 600.
            val hypotenuse = abs(width * sin(Math.toRadians(30.0)))
            val maxTranslate: Int = (hypotenuse + width).toInt() // 使shader可以完整显示
            animator = ObjectAnimator.ofInt(
                this,
                property,
                minTranslate,
                maxTranslate
            )
            animator?.interpolator = interpolator
            animator?.duration = duration
            animator?.addListener(animatorListenerAdapter)
            animator?.start()
            animator?.startDelay = startDelay
        }
    }

    /**
     * cancel still fires onAnimationEnd, which posts a restart. By the time that restart runs,
     * animator is null, so the sweep stays stopped. The redraw below then draws no band.
     */
    fun stopLight() {
        animator?.cancel()
        animator?.addListener(null)
        animator?.removeAllListeners()
        animator = null
        invalidate()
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
        animator?.let {
            if (it.isRunning) {
                val saveCount = canvas.save()
                try {
                    path.reset()
                    // The clip is inset by dp2px(26f) on the left, right and bottom and by
                    // dp2px(6f) at the top, with 60 px corner radii. The band shows only inside
                    // it.
                    path.addRoundRect(
                        dp2px(26f).toFloat(),
                        dp2px(6f).toFloat(),
                        width.toFloat() - dp2px(26f),
                        height.toFloat() - dp2px(26f),
                        60f,
                        60f,
                        Path.Direction.CW
                    )
                    canvas.clipPath(path)
                    canvas.translate(canvasTranslate.toFloat(), 0f)
                    // Because the rotation comes after the translation, the band tilts 30 degrees
                    // around the shifted origin.
                    canvas.rotate(30f)
                    // The rectangle extends 100 px above and 250 px below the view, so the tilted
                    // band still crosses the whole clip area.
                    rect.set(0, -100, shaderWidth, height + 250)
                    canvas.drawRect(rect, paint)

                } finally {
                    canvas.restoreToCount(saveCount)
                }
            }
        }

    }


}
