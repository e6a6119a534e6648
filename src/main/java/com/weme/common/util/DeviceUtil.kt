/*
 * Converts dp to pixels and reads the screen size from the context's display metrics.
 */
package com.weme.common.util

import android.content.Context
import android.util.Size

/**
 * Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
 */
fun dp2px(context: Context, dp: Int): Int =
    (dp * context.resources.displayMetrics.density + 0.5f).toInt()

/**
 * Screen size in px.
 */
fun Context.getDeviceSize(): Size =
    Size(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)

/**
 * Both functions compile to a static getDeviceSize(Context), so this one needs another JVM name.
 */
@JvmName("deviceSizeOf")
fun getDeviceSize(context: Context): Size = context.getDeviceSize()
