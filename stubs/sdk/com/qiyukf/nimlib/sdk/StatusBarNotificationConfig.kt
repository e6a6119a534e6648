// Stand-in for QiYu's StatusBarNotificationConfig (com.qiyukf.nimlib.sdk): message notification settings; none are used here.
package com.qiyukf.nimlib.sdk

class StatusBarNotificationConfig
