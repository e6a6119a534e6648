package com.torlavik.kaixinhezi.utlis

import android.app.Application

/**
 * Holds the application for helpers that take no context (ScreenUtils).
 */
object Utils {
    lateinit var app: Application
        private set

    fun init(application: Application) {
        app = application
    }
}
