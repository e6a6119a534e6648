/*
 * Pairs a type with a bannerType and a label. Type 0 holds page banners, type 1 popups and type 2
 * the icon. Data class equality compares all three fields, including desc.
 */
package com.torlavik.kaixinhezi

data class BannerEnums(
    val type: Int,
    val bannerType: Int,
    val desc: String
) {
    companion object {
        val BOX_HOME = BannerEnums(0, 0, "盲盒页")
        val MALL_PAGE = BannerEnums(0, 1, "商城页")
        val GOODS_REP = BannerEnums(0, 2, "商品置换页")
        val NEW_USER_REGISTER = BannerEnums(1, 0, "新用户注册弹窗")
        val OPERATE = BannerEnums(1, 1, "常规运营弹窗")
        val FIRST_DRAW = BannerEnums(1, 2, "新用户首抽弹窗")
        val ICON = BannerEnums(2, 0, "首页上方-图标/1元抽手机")
    }
}
