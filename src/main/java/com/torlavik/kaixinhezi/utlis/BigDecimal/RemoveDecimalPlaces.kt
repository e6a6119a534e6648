/*
 * Truncates a BigDecimal to a whole number, never rounding up.
 */
package com.torlavik.kaixinhezi.utlis.BigDecimal

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 扩展函数，删除小数点后的位数（向下取整）
 * 如果需要四舍五入，可以用 RoundingMode.HALF_UP 替换 RoundingMode.DOWN
 */
fun BigDecimal.removeDecimalPlaces(): BigDecimal {
    // DOWN truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2, not -3.
    return this.setScale(0, RoundingMode.DOWN)
}
