package com.torlavik.kaixinhezi.utlis

import android.content.Context
import com.qiyukf.unicorn.api.event.UnicornEventBase

/**
 * The handler MyApplication gives the customer-service SDK for its event type 5, a request for
 * permissions (their names).
 */
class RequestPermissionEvent(context: Context) : UnicornEventBase<List<String>>
