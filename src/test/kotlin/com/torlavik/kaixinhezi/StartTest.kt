package com.torlavik.kaixinhezi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torlavik.kaixinhezi.AppTestSupport.click
import com.torlavik.kaixinhezi.AppTestSupport.launchMain
import com.torlavik.kaixinhezi.AppTestSupport.texts
import com.torlavik.kaixinhezi.AppTestSupport.waitUntil
import com.torlavik.kaixinhezi.ui.fragment.BlindBoxFragment
import com.torlavik.kaixinhezi.ui.fragment.HomeFragmentNew
import com.torlavik.kaixinhezi.ui.fragment.MineFragment
import com.torlavik.kaixinhezi.ui.fragment.ShopFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun withConsentMainShowsFourTabsAndEachTabItsFragment() {
        val main = launchMain()
        val tabs = listOf(R.id.isHome, R.id.isTool, R.id.isShop, R.id.isMy)
        assertEquals(listOf("首页", "盲盒", "商城", "我的"), texts(main.findViewById(R.id.cal_tablayout)))
        val shown = listOf(HomeFragmentNew::class, BlindBoxFragment::class, ShopFragment::class, MineFragment::class)
        for ((tab, fragment) in tabs.zip(shown).reversed()) {
            click(main.findViewById(tab))
            assertEquals(fragment, current(main)::class)
        }
    }

    private fun current(main: FragmentActivity): Fragment {
        val item = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp).currentItem
        waitUntil("page $item") { main.supportFragmentManager.findFragmentByTag("f$item")?.isResumed == true }
        return main.supportFragmentManager.findFragmentByTag("f$item")!!
    }
}
