package com.torlavik.kaixinhezi.utlis

import android.content.Context
import com.qiyukf.unicorn.api.UnicornImageLoader

/**
 * The image loader given to Unicorn.config in MyApplication.
 */
class GlideImageLoader(context: Context) : UnicornImageLoader
