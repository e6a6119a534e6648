/*
 * Exposes one dialog window animation style resource for callers to apply.
 */
package com.torlavik.common.action

import com.torlavik.kaixinhezi.R

/**
 * 对话框动画样式
 */
object AnimAction {
    val ANIM_SCALE = R.style.ScaleAnimStyle
}
