// Stand-in for QiYu's ConsultSource (com.qiyukf.unicorn.api): where a customer-service session was started from.
package com.qiyukf.unicorn.api

class ConsultSource(val uri: String?, val title: String?, val custom: String?)
