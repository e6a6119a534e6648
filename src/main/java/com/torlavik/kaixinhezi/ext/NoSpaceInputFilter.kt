package com.torlavik.kaixinhezi.ext

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops whitespace from typed or pasted text.
 */
class NoSpaceInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val input = source.subSequence(start, end)
        // null keeps the input as it is.
        return if (input.any { it.isWhitespace() }) input.filterNot { it.isWhitespace() } else null
    }
}
