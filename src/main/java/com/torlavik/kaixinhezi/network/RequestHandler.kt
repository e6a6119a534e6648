package com.torlavik.kaixinhezi.network

import android.app.Application
import com.hjq.http.config.IRequestHandler

/**
 * The response handler given to EasyConfig in MyApplication. The app's requests go through
 * RetrofitManager, so nothing is handled here.
 */
class RequestHandler(application: Application) : IRequestHandler
