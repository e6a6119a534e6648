// Stand-in for QiYu's YSFUserInfo (com.qiyukf.unicorn.api): the user shown to customer service.
package com.qiyukf.unicorn.api

class YSFUserInfo {
    var userId: String? = null
    var authToken: String? = null

    /**
     * A JSON array of {"key", "value"} items.
     */
    var data: String? = null
}
