package com.torlavik.kaixinhezi.base

import androidx.fragment.app.DialogFragment

/**
 * 基础 DialogFragment，子类只重写 DialogFragment 自身的方法
 */
open class BaseDialogFragment : DialogFragment()
