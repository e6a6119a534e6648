// Stand-in for QiYu's SDKEvents (com.qiyukf.unicorn.api.event): holds the factory of event handlers.
package com.qiyukf.unicorn.api.event

class SDKEvents {
    var eventProcessFactory: EventProcessFactory? = null
}
