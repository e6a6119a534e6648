// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize): holds the design size; nothing is rescaled.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {
    private var designWidthInDp = 0
    private var designHeightInDp = 0
    private var excludeFontScale = false

    /**
     * Zero or negative sizes pass here; AndroidAutoSize rejects them.
     */
    fun setDesignWidthInDp(width: Int): AutoSizeConfig {
        designWidthInDp = width
        return this
    }

    fun setDesignHeightInDp(height: Int): AutoSizeConfig {
        designHeightInDp = height
        return this
    }

    fun setExcludeFontScale(exclude: Boolean): AutoSizeConfig {
        excludeFontScale = exclude
        return this
    }

    companion object {
        private val instance = AutoSizeConfig()

        fun getInstance() = instance
    }
}
