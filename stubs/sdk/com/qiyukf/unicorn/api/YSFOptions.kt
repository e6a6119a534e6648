// Stand-in for QiYu's YSFOptions (com.qiyukf.unicorn.api): SDK options given to Unicorn.config.
package com.qiyukf.unicorn.api

import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig
import com.qiyukf.unicorn.api.event.SDKEvents

class YSFOptions {
    var statusBarNotificationConfig: StatusBarNotificationConfig? = null
    var sdkEvents: SDKEvents? = null
}
