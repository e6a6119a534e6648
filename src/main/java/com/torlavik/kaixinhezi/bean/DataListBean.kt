/*
 * One dictionary entry: a label and value under a type, with sort order.
 */
package com.torlavik.kaixinhezi.bean

data class DataListBean(
    val dictCode: Int,
    val dictLabel: String,
    val dictSort: Int,
    val dictType: String,
    val dictValue: String,
    val status: Int
)
