/*
 * Extension helpers for Android views, covering unit conversion, click debouncing, visibility
 * changes, styled text, list layout and a set of animations. Every debounce helper reads and
 * writes the one top-level lastClickTime, so an accepted click on any view blocks clicks on all
 * views for the window. The kt* visibility and child helpers wrap their work in post, so it runs
 * later on the view's message queue instead of at the call. Some animation helpers return their
 * animator so the caller can cancel it; startCountdown also cancels itself when the view is
 * detached.
 */
package com.calvodor.live_library.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.bumptech.glide.Glide
import com.torlavik.kaixinhezi.utlis.ScreenUtils

/**
 * sp 转换成 px 的
 */
fun View.sp2px(spValue: Int): Int {
    // scaledDensity includes the user's font-size setting, and adding 0.5 before toInt rounds half
    // up for positive values: 14sp at a scale of 2.75 gives 38.5 + 0.5 = 39px.
    val fontScale: Float = resources.displayMetrics.scaledDensity
    return (spValue * fontScale + 0.5f).toInt()
}

/**
 * Uses density without font scaling and rounds the same way: 1.5dp at density 2 gives 3.0 + 0.5,
 * which truncates to 3px.
 */
fun View.dp2px(dp: Float): Int {
    val scale = resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}

/**
 * Time of the last accepted click, shared by every isFastClick variant. It starts at 0, so the
 * first call is accepted.
 */
var lastClickTime: Long = 0

/**
 * 是否快速点击
 */
fun View.isFastClick(): Boolean {
    // A rejected click leaves the timestamp unchanged, so rapid taps are measured from the last
    // accepted click. With an accept at t=1000, a tap at 1300 is rejected and a tap at 1600 is
    // accepted, because 600 ≥ 500.
    if (System.currentTimeMillis() - lastClickTime < 500) {
        return true
    }
    lastClickTime = System.currentTimeMillis()
    return false
}

/**
 * Same rule with a caller-chosen window. A window of 0 or less lets every click through while the
 * clock moves forward.
 */
fun View.isFastClick(time: Long): Boolean {
    if (System.currentTimeMillis() - lastClickTime < time) {
        return true
    }
    lastClickTime = System.currentTimeMillis()
    return false
}

/**
 * Receiver-free form of the same check, on the same shared timestamp.
 */
fun isFastClick(time: Long): Boolean {
    if (System.currentTimeMillis() - lastClickTime < time) {
        return true
    }
    lastClickTime = System.currentTimeMillis()
    return false
}

/**
 * 点击间隔500ms
 */
fun View.setOnFastClickListener(listener: View.OnClickListener) {
    // Inside the lambda, this is still the receiver view, so the wrapped listener gets the view
    // that was set up.
    this.setOnClickListener {
        if (isFastClick(500L))
            return@setOnClickListener
        listener.onClick(this)
    }
}

/**
 * 点击间隔默认500ms
 */
fun View.setOnFastClickListener(listener: View.OnClickListener, time: Long = 500) {
    // A call with only a listener resolves to the overload above, since Kotlin prefers the
    // candidate that needs no default. This one runs when a time is passed.
    this.setOnClickListener {
        if (isFastClick(time))
            return@setOnClickListener
        listener.onClick(this)
    }
}

/**
 * 动画
 */

fun View.fadeOut(duration: Long = 500) {
    // Alpha always starts from 1, whatever the current alpha. Visibility is not changed, so the
    // view stays in the layout at alpha 0.
    val objectAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f)
    objectAnimator.duration = duration
    objectAnimator.start()
    objectAnimator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
        }
    })
}

/**
 * False maps to GONE, which frees the layout space. setInvisible below maps false to INVISIBLE,
 * which keeps the space.
 */
fun View.setVisible(show: Boolean) {
    if (show) {
        visible()
    } else {
        gone()
    }
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

/**
 * Writes visibility only when it differs from VISIBLE.
 */
fun View.visibleAgain() {
    if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.setInvisible(show: Boolean) {
    if (show) {
        visible()
    } else {
        invisible()
    }
}

fun View.isVISIBLE(): Boolean {
    return this.visibility == View.VISIBLE
}

/**
 * TextView 清除内容
 * @receiver TextView
 */
fun TextView.clearText() {
    this.text = ""
}

fun ViewGroup.startTransitionSlide(
    view: View,
    gravity: Int = Gravity.TOP,
    visible: Int = View.VISIBLE,
    duration: Long = 250
) {
    val transitionSet = TransitionSet()
    // beginDelayedTransition records this group's current state, so it must run before the
    // visibility change that follows for that change to slide. The view should sit inside this
    // group.
    val slideIn = Slide(gravity)
    transitionSet.addTransition(slideIn)
    // Makes the slide pull back briefly before moving, then overshoot its target before settling.
    val interpolator = AnticipateOvershootInterpolator()
    transitionSet.interpolator = interpolator
    transitionSet.duration = duration
    TransitionManager.beginDelayedTransition(this, transitionSet)
    view.visibility = visible
}

fun ImageView.loadImage(imageUrl: String) {
    // Glide.with(context) ties the load to the lifecycle of that context.
    Glide.with(context).load(imageUrl).into(this)
}

fun ImageView.loadImage(imageUrl: Drawable) {
    Glide.with(context).load(imageUrl).into(this)
}

fun String.normalizeImageExtension(): String {
    val lower = this.lowercase()
    return when {
        // Only one duplicate extension is removed per call, and the original casing is kept.
        // "A.JPG.jpg" becomes "A.JPG" and "x.jpg.jpg.jpg" becomes "x.jpg.jpg". A mix such as
        // ".jpg.png" is returned unchanged.
        lower.endsWith(".jpg.jpg") || lower.endsWith(".png.png") -> this.substring(0, this.length - 4)
        else -> this
    }
}

/*条件为真时显示，否则设置为 falseState*/
fun View.isTrueOrFalseVisible(isTrue: Boolean, falseState: Int = View.GONE) {
    // falseState may be any visibility constant and defaults to GONE.
    if (isTrue) {
        visible()
    } else {
        this.visibility = falseState
    }
}

fun View.ktGetDrawableId(id: Int) {
    ContextCompat.getDrawable(context, id)
}

fun View.ktSetBackgroundDrawable(id: Int) {
    background = ContextCompat.getDrawable(context, id)
}

fun View.ktReturnDrawable(id: Int): Drawable {
    // Throws NullPointerException if ContextCompat.getDrawable returns null for the id.
    return ContextCompat.getDrawable(context, id)!!
}

/**
 * id is a color resource id, resolved through the context before it is applied.
 */
fun View.ktColorBg(id: Int) {
    setBackgroundColor(
        ContextCompat.getColor(
            context, id
        )
    )
}

fun View.ktVisibleView() {
    // post queues the check on the view's message queue, so it runs after the current UI work
    // rather than at the call.
    post {
        if (!isVISIBLE()){
            visible()
        }
    }
}

fun View.ktGoneView() {
    post {
        gone()
    }
}

fun View.ktInvisibleView() {
    post {
        invisible()
    }
}

/**
 * addView throws IllegalStateException if view already has a parent. Because of post, the
 * exception surfaces when the queued block runs, not at the call.
 */
fun ViewGroup.ktVisibleAddView(view: View) {
    post {
        if (!isVISIBLE()){
            visible()
        }
        addView(view)
    }
}

/**
 * Clears all children first, so afterwards the group holds only view. ktRAddView below does the
 * same.
 */
fun ViewGroup.ktVisibleAddViewV2(view: View) {
    post {
        if (!isVISIBLE()){
            visible()
        }
        removeAllViews()
        addView(view)
    }
}

fun ViewGroup.ktRAddView(view: View) {
    post {
        if (!isVISIBLE()){
            visible()
        }
        removeAllViews()
        addView(view)
    }
}

fun ViewGroup.ktRemoveView(view: View) {
    post {
        removeView(view)
    }
}

fun ViewGroup.ktGoneRemoveView(view: View) {
    post {
        // Hides the view before detaching it, so it stays GONE if it is added somewhere else
        // later.
        view.gone()
        removeView(view)
    }
}

fun View.setViewAplha(view: View?) {
    if (view == null){
        return
    }
    // Changes the passed view, not the receiver. A null view returns without any change.
    view.alpha = 0.5f
}


/**
 * Top-level, so it is shared by every call and every TextView. It holds the last bold span
 * created.
 */
var styleSpan: StyleSpan? = null // 用于存储 StyleSpan 的引用

/**
 * Odd indices become red, large and bold, and even indices dark red and smaller. For ("Win ",
 * "100", " coins") only "100" is emphasised.
 */
fun TextView.applyStyleToTextView(vararg texts: String) {

    val spannableStringBuilder = SpannableStringBuilder()

    texts.forEachIndexed { index, text ->
        val spannableString = SpannableString(text)
        if (index % 2 != 0) {

            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FFFF3B3B")) // 红色

            spannableString.setSpan(
                foregroundColorSpan,
                0,
                text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            val absoluteSizeSpan = AbsoluteSizeSpan(24, true) // 24sp
            spannableString.setSpan(
                absoluteSizeSpan,
                0,
                text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            styleSpan = StyleSpan(Typeface.BOLD)

            spannableString.setSpan(
                styleSpan,
                0,
                text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )


        } else {
            // 结束之前设置的 StyleSpan，使加粗只留在前一段，不延伸到本段
            styleSpan?.let {
                // append copies the same span object into the builder, so its start can be found
                // there. Re-setting the end to the current length with an exclusive end keeps the
                // next appended text from widening it. A span left over from an earlier call is
                // not in this builder and gives −1, so it is skipped.
                val start = spannableStringBuilder.getSpanStart(it)
                if (start >= 0) spannableStringBuilder.setSpan(it, start, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FF902109")) // 深红色

            spannableString.setSpan(
                foregroundColorSpan,
                0,
                text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            val absoluteSizeSpan = AbsoluteSizeSpan(16, true) // 16sp
            spannableString.setSpan(
                absoluteSizeSpan,
                0,
                text.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        spannableStringBuilder.append(spannableString)
    }

    // Assigned once, after every segment and its spans are built.
    text = spannableStringBuilder // 确保只设置一次文本
}


fun Int.contains(flag: Int): Boolean {
    return this.hasFlag(flag)
}

fun Int.hasFlag(flag: Int): Boolean {
    // True only when every bit of flag is set in this value: 34 (32|2) has 2 and 32 but not 4. A
    // flag of 0 always returns true.
    return (this and flag) == flag
}

/**
 * 获取一个屏幕坐标中的矩形
 */
fun View.getScreenRect(rect: Rect? = null): Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    // Fills the caller's Rect when one is given and returns it, or allocates a new one. Width and
    // height are 0 before layout.
    val result = rect ?: Rect()
    result.set(
        location[0],
        location[1],
        location[0] + width,
        location[1] + height
    )
    return result
}

/**
 * 创建一个TranslateAnimation
 * @param fromGravity  开始位置[2 - 左， 4 - 右， 1 - 水平居中， 32 - 上， 64 - 下， 16 - 垂直居中]
 * @param toGravity    结束位置[2 - 左， 4 - 右， 1 - 水平居中， 32 - 上， 64 - 下， 16 - 垂直居中]
 * @param duration    动画持续时间毫秒
 * @param fillAfter   动画结束后是否保持结束状态
 */
fun createTranslate(
    view: View,
    fromGravity: Int,
    toGravity: Int,
    duration: Long = 500,
    fillAfter: Boolean = true
): TranslateAnimation {
    // The deltas are offsets from the view's own position. Left uses −right, so the right edge
    // lands at screen x 0, and right puts the left edge at the screen width. Top and bottom work
    // the same way vertically. For left=100, right=300 and width 1080, left gives −300 and right
    // gives 980. A gravity that carries both 2 and 4 takes left, since it is tested first.
    val rect = view.getScreenRect()
    val bottomEdge = rect.bottom.toFloat()
    val yOffset = view.resources.displayMetrics.heightPixels.toFloat() - rect.top
    val xOffset = view.resources.displayMetrics.widthPixels.toFloat() - rect.left
    // 起始坐标
    val fromXDelta = if (fromGravity.contains(2)) -rect.right.toFloat()
    else if (fromGravity.contains(4)) xOffset
    else if (fromGravity.contains(1)) 0f
    else 0f
    val fromYDelta = if (fromGravity.contains(32)) -bottomEdge
    else if (fromGravity.contains(64)) yOffset
    else if (fromGravity.contains(16)) 0f
    else 0f
    // 结束坐标
    val toXDelta = if (toGravity.contains(2)) -rect.right.toFloat()
    else if (toGravity.contains(4)) xOffset
    else if (toGravity.contains(1)) 0f
    else 0f
    val toYDelta = if (toGravity.contains(32)) -bottomEdge
    else if (toGravity.contains(64)) yOffset
    else if (toGravity.contains(16)) 0f
    else 0f
    // 创建TranslateAnimation并设置属性
    return TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta).apply {
        this.duration = duration
        // fillAfter keeps the final offset after the end. The view's layout position is not
        // changed.
        this.fillAfter = fillAfter
    }
}

fun RecyclerView.setVerticalLayoutManager() {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
}

fun RecyclerView.setHorizontalLayoutManager() {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
}

/**
 * Does nothing unless the params are MarginLayoutParams. Reassigning layoutParams makes the view
 * lay out again with the new margin.
 */
fun View.updateMarginLayoutParams(bottomMargin: Int) {
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        // 更新底部边距
        params.bottomMargin = bottomMargin
        // 应用新的布局参数
        layoutParams = params
    }
}

/**
 * 倒计时进度动画
 */
fun View.startCountdown(
    maxProgress: Int, onProgressUpdate: (Float) -> Unit, onComplete: () -> Unit
): ValueAnimator {
    var countdownAnimator: ValueAnimator? = null
    // 创建 ValueAnimator，值从 0 到 100
    countdownAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
        // The value runs from 0 to 100 over maxProgress seconds, so the callback gets the percent
        // elapsed. With 5, at 2.5 s it gets about 50. A value of 0 ends at once and calls
        // onComplete, and a negative one makes setDuration throw IllegalArgumentException.
        duration = maxProgress * 1000L // 总时长
        interpolator = LinearInterpolator() // 线性动画
        repeatCount = 0 // 不重复
        addUpdateListener { animator ->
            // 每帧更新进度
            onProgressUpdate((animator.animatedValue as Float))
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // 动画结束后调用回调
                onComplete()
            }
        })
        start() // 启动动画
    }

    // 添加 OnAttachStateChangeListener 用于控制动画生命周期
    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
            // 当 View 从窗口中移除时取消动画
            countdownAnimator?.apply {
                // The listeners are removed first because cancel also ends the animation, which
                // would otherwise call onComplete. Nulling the variable makes a later detach a
                // no-op. Cancelling the returned animator directly still calls onComplete.
                removeAllListeners() // 移除所有监听器，取消时不再回调 onComplete
                cancel() // 取消动画
                countdownAnimator = null // 将自身置为 null
            }
        }
    })
    // Still non-null here: it was assigned above, and the detach callback cannot have run yet.
    return countdownAnimator!!
}

/**
 * 滚动到底部
 */
fun RecyclerView.smoothScrollToBottom() {
    // A missing adapter counts as zero items, so nothing scrolls.
    val itemCount = adapter?.itemCount ?: 0
    if (itemCount > 0) {
        smoothScrollToPosition(itemCount - 1)
    }
}

fun RecyclerView.scrollToBottom() {
    val itemCount = adapter?.itemCount ?: 0
    if (itemCount > 0) {
        scrollToPosition(itemCount - 1)
    }
}

fun View.animateFromViewToView(startView: View, endView: View) {

    // 获取起点和终点位置
    val startLocation = IntArray(2)
    startView.getLocationOnScreen(startLocation)
    // Screen coordinates of the two views are used as translation values, which are offsets from
    // the receiver's layout position. The receiver lands on endView's corner only if its own
    // layout position is at the screen origin.
    val startX = startLocation[0].toFloat()
    val startY = startLocation[1].toFloat()
    val startPoint = PointF(startX, startY)

    val endLocation = IntArray(2)
    endView.getLocationOnScreen(endLocation)
    val endX = endLocation[0].toFloat()
    val endY = endLocation[1].toFloat()
    val endPoint = PointF(endX, endY)

    // 使用 ObjectAnimator 来平移指定 View

    // 使用AnimatorSet来组合多个动画
    val animatorX = ObjectAnimator.ofFloat(
        this,
        "translationX",
        startPoint.x, endPoint.x
    )
    val animatorY = ObjectAnimator.ofFloat(
        this,
        "translationY",
        startPoint.y, endPoint.y
    )

    val scaleXAnimator = ObjectAnimator.ofFloat(
        this, View.SCALE_X, 1f, 0.00001f
    )
    val scaleYAnimator = ObjectAnimator.ofFloat(
        this, View.SCALE_Y, 1f, 0f
    )

    // 设置插值器，使移动更平滑
    animatorX.interpolator = AccelerateDecelerateInterpolator()
    animatorY.interpolator = AccelerateDecelerateInterpolator()
    scaleYAnimator.interpolator = LinearInterpolator()
    scaleXAnimator.interpolator = LinearInterpolator()

    val set = AnimatorSet()
    set.playTogether(animatorX, animatorY, scaleXAnimator, scaleYAnimator)
    set.duration = 2000
    set.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Translation and scale stay at their end values, so showing the view again shows it
            // shrunk and moved.
            this@animateFromViewToView.visibility = View.GONE
            set.cancel()
        }
    })
    set.start()
}

fun View.animateWithBezierCurve() {
    // Each keyframe list goes from the start point to the end point and back, and REVERSE replays
    // it the other way on the next cycle. No handle is returned, so the caller cannot stop these
    // loops.
    val startPoint = PointF(
        0f, ((ScreenUtils.getScreenHeight() / 2).toFloat() - 70)
    )
    val endPoint = PointF(
        (ScreenUtils.getScreenWidth() - this.width).toFloat(), 0f
    )
    // 使用 ObjectAnimator 来平移指定 View

    // 使用AnimatorSet来组合多个动画
    val animatorX = ObjectAnimator.ofFloat(
        this, "translationX", startPoint.x, endPoint.x,
        startPoint.x
    )
    val animatorY = ObjectAnimator.ofFloat(
        this, "translationY", startPoint.y, endPoint.y,
        startPoint.y
    )


    // Its 24 keyframes are spread evenly over the 60-second cycle, about 2.6 s between neighbours,
    // alternating between 0.9 and 1.1.
    val scaleXAnimator = ObjectAnimator.ofFloat(
        this, View.SCALE_X, 0.9f, 1.1f,  // 首次放大
        0.9f, 1.1f, 0.9f, 1.1f,  // 模拟闪烁
        0.9f, 1.1f, 0.9f, 1.1f,  // 模拟闪烁
        0.9f, 1.1f, 0.9f, 1.1f,  // 模拟闪烁
        0.9f, 1.1f, 0.9f, 1.1f,  // 模拟闪烁
        0.9f, 1.1f, 0.9f, 1.1f, 0.9f, 1.1f // 模拟闪烁
    )

    val scaleYAnimator = ObjectAnimator.ofFloat(
        this, View.SCALE_Y, 0.9f, 1.1f,  // 首次放大
        0.9f, 1.1f, 0.9f, 1.1f,  // 模拟闪烁
        0.9f, 1.1f, 0.9f, 1.1f,  // 模拟闪烁
        0.9f, 1.1f, 0.9f, 1.1f,  // 模拟闪烁
        0.9f, 1.1f, 0.9f, 1.1f,  // 模拟闪烁
        0.9f, 1.1f, 0.9f, 1.1f, 0.9f, 1.1f // 模拟闪烁
    )

    // 设置插值器，使移动更平滑
    animatorX.interpolator = AccelerateDecelerateInterpolator()
    animatorY.interpolator = AccelerateDecelerateInterpolator()
    scaleYAnimator.interpolator = LinearInterpolator()
    scaleXAnimator.interpolator = LinearInterpolator()

    // 设置动画的重复模式为反转模式，使动画来回执行
    animatorX.repeatMode = ValueAnimator.REVERSE
    animatorY.repeatMode = ValueAnimator.REVERSE
    scaleXAnimator.repeatMode = ValueAnimator.REVERSE
    scaleYAnimator.repeatMode = ValueAnimator.REVERSE

    // 设置动画的循环次数为无限，使动画持续执行
    animatorX.repeatCount = ValueAnimator.INFINITE
    animatorY.repeatCount = ValueAnimator.INFINITE
    scaleXAnimator.repeatCount = ValueAnimator.INFINITE
    scaleYAnimator.repeatCount = ValueAnimator.INFINITE

    // 创建动画集合并将上述动画添加到其中
    val animatorSet = AnimatorSet()
    animatorSet.playTogether(animatorX, animatorY, scaleXAnimator, scaleYAnimator)
    animatorSet.duration = 60000
    animatorSet.start()
}

fun startGlowPulse(view: View) {
    // Each pulse takes 1500 ms, then the function calls itself after a 500 ms delay, giving a
    // 2-second cycle. The repeat goes through postDelayed, so it does not deepen the call stack.
    view.visible()
    var scaleXAnimator: ObjectAnimator? = null
    var scaleYAnimator: ObjectAnimator? = null
    scaleXAnimator = ObjectAnimator.ofFloat(
        view, View.SCALE_X, 0.9f, 1.1f, 0.9f
    )
    scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.9f, 1.1f, 0.9f)
    scaleXAnimator?.interpolator = LinearInterpolator()
    scaleYAnimator?.interpolator = LinearInterpolator()

    scaleXAnimator?.duration = 1500
    scaleYAnimator?.duration = 1500
    // Only the X animator has the restart listener. Each restart creates a fresh pair of
    // animators, so Y restarts together with X.
    scaleXAnimator?.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.postDelayed({
                startGlowPulse(view)
            }, 500)
        }
    })

    scaleXAnimator?.start()
    scaleYAnimator?.start()
}

/**
 * 上下循环移动动画
 */
fun View.animateUpDownLoop(
    minDistance: Float, maxDistance: Float, duration: Long
): ObjectAnimator {
    // Returned so the caller can cancel it. REVERSE moves the view from min to max, then back to
    // min, without end.
    val animator = ObjectAnimator.ofFloat(this, "translationY", minDistance, maxDistance)

    animator.repeatCount = ObjectAnimator.INFINITE
    animator.repeatMode = ObjectAnimator.REVERSE
    animator.duration = duration
    animator.start()

    return animator
}
