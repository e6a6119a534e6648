// Stand-in for Umeng's UMAuthUIConfig (com.umeng.umverify.view): the auth page's look, which is never shown here, so the builder keeps nothing.
package com.umeng.umverify.view

import android.graphics.drawable.Drawable

class UMAuthUIConfig private constructor() {
    class Builder {
        fun setAppPrivacyOne(name: String, url: String) = this
        fun setAppPrivacyTwo(name: String, url: String) = this
        fun setAppPrivacyColor(baseColor: Int, color: Int) = this
        fun setSloganText(text: String) = this
        fun setSloganTextColor(color: Int) = this
        fun setSloganOffsetY(offset: Int) = this
        fun setSwitchAccText(text: String) = this
        fun setSwitchOffsetY(offset: Int) = this
        fun setLogoOffsetY(offset: Int) = this
        fun setLogoImgDrawable(drawable: Drawable?) = this
        fun setNumFieldOffsetY(offset: Int) = this
        fun setLogBtnOffsetY(offset: Int) = this
        fun setLogBtnHeight(height: Int) = this
        fun setLogBtnText(text: String) = this
        fun setLogBtnBackgroundPath(path: String) = this
        fun setNavReturnImgDrawable(drawable: Drawable?) = this
        fun setNavReturnHidden(hidden: Boolean) = this
        fun setNavHidden(hidden: Boolean) = this
        fun setNavColor(color: Int) = this
        fun setNavTextColor(color: Int) = this
        fun setWebNavColor(color: Int) = this
        fun setWebNavTextColor(color: Int) = this
        fun setWebNavTextSizeDp(size: Int) = this
        fun setStatusBarHidden(hidden: Boolean) = this
        fun setStatusBarColor(color: Int) = this
        fun setLightColor(light: Boolean) = this
        fun setPrivacyState(checked: Boolean) = this
        fun setVendorPrivacyPrefix(prefix: String) = this
        fun setVendorPrivacySuffix(suffix: String) = this
        fun setUncheckedImgDrawable(drawable: Drawable?) = this
        fun setCheckedImgDrawable(drawable: Drawable?) = this
        fun setPageBackgroundPath(path: String) = this
        fun setAuthPageActIn(enterAnim: String, exitAnim: String) = this
        fun setAuthPageActOut(enterAnim: String, exitAnim: String) = this
        fun setScreenOrientation(orientation: Int) = this
        fun setPrivacyAlertIsNeedShow(show: Boolean) = this
        fun setPrivacyAlertIsNeedAutoLogin(autoLogin: Boolean) = this
        fun setPrivacyAlertAlignment(gravity: Int) = this
        fun setPrivacyAlertBackgroundColor(color: Int) = this
        fun setPrivacyAlertMaskAlpha(alpha: Float) = this
        fun setPrivacyAlertWidth(width: Int) = this
        fun setPrivacyAlertHeight(height: Int) = this
        fun setPrivacyAlertCornerRadiusArray(radii: IntArray) = this
        fun setPrivacyAlertTitleTextSize(size: Int) = this
        fun setPrivacyAlertTitleColor(color: Int) = this
        fun setPrivacyAlertTitleAlignment(gravity: Int) = this
        fun setPrivacyAlertTitleOffsetY(offset: Int) = this
        fun setPrivacyAlertContentTextSize(size: Int) = this
        fun setPrivacyAlertContentColor(color: Int) = this
        fun setPrivacyAlertContentBaseColor(color: Int) = this
        fun setPrivacyAlertContentHorizontalMargin(margin: Int) = this
        fun setPrivacyAlertContentVerticalMargin(margin: Int) = this
        fun setPrivacyAlertBtnTextColor(color: Int) = this
        fun setPrivacyAlertBtnBackgroundImgPath(path: String) = this
        fun setPrivacyAlertBtnWidth(width: Int) = this
        fun setPrivacyAlertBtnHeight(height: Int) = this
        fun setPrivacyAlertCloseBtnShow(show: Boolean) = this
        fun setPrivacyAlertCloseImagDrawable(drawable: Drawable?) = this

        /**
         * Unlike Umeng's builder, no argument here is checked or kept. Any calls, in any order or
         * repeated, give the same empty config, so setAuthUIConfig has nothing to apply.
         */
        fun create() = UMAuthUIConfig()
    }
}
