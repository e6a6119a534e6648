package com.torlavik.kaixinhezi.network

import com.hjq.http.config.IRequestServer

/**
 * The server setting given to EasyConfig in MyApplication. The app's requests go through
 * RetrofitManager, so this names nothing more.
 */
class RequestServer : IRequestServer
