/*
 * Starts property and view animations on a given view. rotate is the only animation kept in shared
 * state, so stopRotate can cancel just that one. The other methods start fire-and-forget
 * animators. scale and translateY reverse forever, and fadeInOut restarts itself from its own end
 * callback.
 */
package com.torlavik.kaixinhezi.utlis

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet

object AnimationUtils {

    /**
     * Only the latest rotate() animator is stored here, so starting a second rotation cancels the
     * first, even on another view.
     */
    private var rotateAnimator: ObjectAnimator? = null

    fun rotate(view: View, duration: Long = 1000L, repeatCount: Int = 0) {
        stopRotate()  // 停止可能正在运行的旧动画
        // Going from 360 to 0 turns the view counterclockwise. With repeatCount 0 it plays once,
        // and ObjectAnimator.INFINITE makes it loop.
        rotateAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, 360f, 0f)
        rotateAnimator?.duration = duration
        rotateAnimator?.repeatCount = repeatCount
        rotateAnimator?.start()
    }

    fun stopRotate() {
        rotateAnimator?.cancel()
        rotateAnimator = null
    }

    fun rotateScan(view: View, duration: Long = 500L, repeatCount: Int = 0) {
        // This local animator is never stored, so stopRotate cannot cancel it. It turns clockwise.
        val rotateAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f)
        rotateAnimator.duration = duration
        rotateAnimator.repeatCount = repeatCount
        rotateAnimator.start()
    }

    fun scale(view: View, duration: Long = 1000L, scaleX: Float = 1.5f, scaleY: Float = 1.5f) {
        val scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, scaleX)
        val scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleY)
        // The animation starts from the view's current scale. With the defaults it grows from 1.0
        // to 1.5 over 1000 ms, then shrinks back, and repeats.
        val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder)
        scaleAnimator.duration = duration
        scaleAnimator.repeatCount = ObjectAnimator.INFINITE
        scaleAnimator.repeatMode = ObjectAnimator.REVERSE
        scaleAnimator.start()
    }

    fun translateY(view: View, duration: Long = 1000L, translationY: Float = 100f) {
        // translationY is an offset from the view's layout position, not an absolute coordinate.
        val translateAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, translationY)
        translateAnimator.duration = duration
        translateAnimator.repeatCount = ObjectAnimator.INFINITE
        translateAnimator.repeatMode = ObjectAnimator.REVERSE
        translateAnimator.start()
    }

    fun fadeInOut(view: View, duration: Long = 1000L) {
        val fadeIn = AlphaAnimation(0f, 1f)
        // The duration is split in half. For 1000 ms, the fade-in runs from 0 to 500 ms and the
        // fade-out from 500 to 1000 ms.
        fadeIn.setDuration(duration / 2)
        val fadeOut = AlphaAnimation(1f, 0f)
        fadeOut.setStartOffset(duration / 2)
        fadeOut.setDuration(duration / 2)
        val fadeAnimation = AnimationSet(false)
        fadeAnimation.addAnimation(fadeIn)
        fadeAnimation.addAnimation(fadeOut)
        fadeAnimation.repeatMode = Animation.RESTART
        fadeAnimation.repeatCount = 1
        fadeAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // The same set restarts every time it ends, so the pulse has no end of its own.
                view.startAnimation(animation)
            }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(fadeAnimation)
    }

}
