/*
 * Checks the main screen's four tabs and that a MainActivity rebuilt from saved state shows the
 * same nested pages. Tabs are switched by clicking their bottom views. current waits until the
 * top-level page, tagged "f" plus the ViewPager2 position, is resumed, then returns it.
 */
package com.torlavik.kaixinhezi

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torlavik.kaixinhezi.AppTestSupport.click
import com.torlavik.kaixinhezi.AppTestSupport.launchMain
import com.torlavik.kaixinhezi.AppTestSupport.texts
import com.torlavik.kaixinhezi.AppTestSupport.waitUntil
import com.torlavik.kaixinhezi.fragment.TestCommodityFragment
import com.torlavik.kaixinhezi.ui.fragment.BlindBoxFragment
import com.torlavik.kaixinhezi.ui.fragment.BlindShopFragment
import com.torlavik.kaixinhezi.ui.fragment.HomeFragmentNew
import com.torlavik.kaixinhezi.ui.fragment.MineFragment
import com.torlavik.kaixinhezi.ui.fragment.ShopFragment
import com.torlavik.kaixinhezi.ui.fragment.ShopSonFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun withConsentMainShowsFourTabsAndEachTabItsFragment() {
        val main = launchMain()
        val tabs = listOf(R.id.isHome, R.id.isTool, R.id.isShop, R.id.isMy)
        assertEquals(listOf("首页", "盲盒", "商城", "我的"), texts(main.findViewById(R.id.cal_tablayout)))
        val shown = listOf(HomeFragmentNew::class, BlindBoxFragment::class, ShopFragment::class, MineFragment::class)
        // Clicked from the last tab to the first; the page after each click must be of the paired
        // fragment class.
        for ((tab, fragment) in tabs.zip(shown).reversed()) {
            click(main.findViewById(tab))
            assertEquals(fragment, current(main)::class)
        }
    }

    @Test
    fun recreatedMainShowsTheSamePagesOfEachTab() {
        launchMain() // stores consent and the categories as the launcher path does
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        var main = first.get()
        // Runs for 首页, 盲盒 and 商城 in turn: it clicks the tab, waits until that tab's child page at
        // the given position has a view, and returns it. It reads main on each call, so after the
        // rebuild it uses the new activity.
        fun pages() = listOf(R.id.isHome to 0, R.id.isTool to 2, R.id.isShop to 2).map { (tab, item) ->
            click(main.findViewById(tab))
            val parent = current(main)
            waitUntil("page $item") { parent.childFragmentManager.findFragmentByTag("f$item")?.view != null }
            parent.childFragmentManager.findFragmentByTag("f$item")!!
        }
        pages()
        val pop = main.supportFragmentManager
        waitUntil("pop-up") { pop.findFragmentByTag("ActivityDialog")?.view != null }
        // The pop-up appears once the pages are shown and is closed before the state is saved.
        click(pop.findFragmentByTag("ActivityDialog")!!.requireView().findViewById(R.id.imClose))
        val saved = Bundle() // the system keeps Main's state and later starts it again from it
        // Runs the lifecycle as the system does before it drops the activity: pause, stop, save
        // into saved, destroy.
        first.pause().stop().saveInstanceState(saved).destroy()
        main = Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
        val (card, boxes, goods) = pages()
        // The rebuilt child pages keep their own data: the home card's name, box page type 2 and
        // shop page type "12".
        assertEquals("潮玩盲盒", (card as TestCommodityFragment).getViewBind().tvName.text.toString())
        assertEquals(2, (boxes as BlindShopFragment).type)
        assertEquals("12", (goods as ShopSonFragment).type)
    }

    private fun current(main: FragmentActivity): Fragment {
        val item = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp).currentItem
        waitUntil("page $item") { main.supportFragmentManager.findFragmentByTag("f$item")?.isResumed == true }
        return main.supportFragmentManager.findFragmentByTag("f$item")!!
    }
}
