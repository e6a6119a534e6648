/*
 * Robolectric tests drive the home page, the boxes tab, a single box screen and the free-trial
 * screen through real activities and fragments, and check what they show against the backend's
 * data. A test starts from launchMain() or from box(id), which builds BlindBoxActivity with a
 * "shopId" extra. Inner screens are reached through page, shop, dialog and row, each of which
 * waits for its fragment, view or view holder before returning it. Pager pages are looked up by
 * the tags "f0", "f1" and so on. Asynchronous answers are read only after a waitUntil condition
 * holds, so every assertion follows the data load rather than a fixed delay.
 */
package com.torlavik.kaixinhezi

import android.app.Instrumentation
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torlavik.kaixinhezi.AppTestSupport.launchMain
import com.torlavik.kaixinhezi.AppTestSupport.toast
import com.torlavik.kaixinhezi.AppTestSupport.click
import com.torlavik.kaixinhezi.AppTestSupport.login
import com.torlavik.kaixinhezi.AppTestSupport.next
import com.torlavik.kaixinhezi.AppTestSupport.texts
import com.torlavik.kaixinhezi.AppTestSupport.waitUntil
import com.torlavik.kaixinhezi.bean.NoteiceBean
import com.torlavik.kaixinhezi.dialog.AllConfirmDialog
import com.torlavik.kaixinhezi.dialog.ShopInfoDialog
import com.torlavik.kaixinhezi.ui.activity.BlindBoxActivity
import com.torlavik.kaixinhezi.ui.activity.OpenBoxActivity
import com.torlavik.kaixinhezi.ui.fragment.BlindBoxFragment
import com.torlavik.kaixinhezi.ui.fragment.BlindShopFragment
import com.torlavik.kaixinhezi.ui.fragment.HomeFragmentNew
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.torlavik.kaixinhezi.network.RetrofitManager
import com.torlavik.kaixinhezi.utlis.MessageQueue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs J2-J4 against the replacement backend: home carousel, boxes by category, a box, the free trial. */
@RunWith(RobolectricTestRunner::class)
class BoxTest {
    @Test
    fun homeShowsTheBoxesTickerAndIconAndATapOpensTheBox() {
        val main = launchMain()
        val home = page(main, 0) as HomeFragmentNew
        // Both values must be present, because the shown box and the ticker regex below read them.
        waitUntil("ticker and boxes") { home.mBinding.tvNoticesContent.text.isNotEmpty() && home.viewModel.boxListBean.isNotEmpty() }
        val boxes = home.viewModel.boxListBean
        // The pager position wraps by the list size. With three boxes, currentItem 4 gives 4 % 3 =
        // 1, the second box.
        val shownBox = boxes[home.mBinding.vp2.currentItem % boxes.size]
        // Destructuring needs at least two parts around "/". Fewer parts throw, and any parts
        // after the second are ignored.
        val (big, small) = shownBox.activityContent.split("/")
        waitUntil("box, categories and icons") { texts(home.requireView()).containsAll(listOf(big, "/$small", "潮玩盲盒", "数码盲盒", "幸运单抽")) }
        // Group 1 is the two-character level word and group 2 is the good's name. matchEntire
        // yields null, and the !! throws, unless the whole ticker text fits the pattern.
        val ticker = Regex("恭喜 \\S+ 抽中(..)款 (\\S+)").matchEntire(home.mBinding.tvNoticesContent.text)!!.groupValues
        // A name that is missing from levels gives null here, so the assertion fails.
        assertEquals(levels[ticker[2]], ticker[1])
        // MessageQueue is emptied first, so the notice pushed below is the one the ticker shows
        // rather than an older queued one.
        while (MessageQueue.dequeue() != null) Unit
        // Level 3 must render as 史诗, and the nickname and the good name are placed into the
        // sentence as given.
        home.viewModel.getWinningDatLiveData.value = listOf(NoteiceBean("", "幸运水晶", 3, "100%好运"))
        assertEquals("恭喜 100%好运 抽中史诗款 幸运水晶", home.mBinding.tvNoticesContent.text.toString())
        assertEquals(View.VISIBLE, home.mBinding.imCsj.visibility)
        // Tapping the icon on the current page must start BlindBoxActivity with that box's id as
        // shopId.
        click(home.mBinding.vp2.findViewById(R.id.imIcon))
        assertEquals(shownBox.id, next(main, BlindBoxActivity::class.java).shopId)
    }

    @Test
    fun boxesTabShowsCategoryTabsBannerAndTheBoxesOfTheTappedCategory() {
        val main = launchMain()
        // isTool switches the main pager to the boxes tab, which is page 1.
        click(main.findViewById(R.id.isTool))
        val boxes = page(main, 1) as BlindBoxFragment
        // "全部" sits at tab 0, so 数码好物 is tab 2, and the child pager is expected there after the
        // tap.
        assertEquals(listOf("全部", "潮玩手办", "数码好物"), texts(boxes.mBinding.indicatior))
        waitUntil("banners") { boxes.bannerList.isNotEmpty() }
        assertEquals(listOf("潮玩盲盒上新"), boxes.bannerList.map { it.title })
        val found = ArrayList<View>()
        boxes.mBinding.indicatior.findViewsWithText(found, "数码好物", View.FIND_VIEWS_WITH_TEXT)
        // single() fails unless exactly one view carries the text. The grandparent of the matched
        // TextView is the view that takes the tap.
        click(found.single().parent.parent as View)
        assertEquals(2, boxes.mBinding.vp2.currentItem)
        val digital = shop(boxes, 2)
        waitUntil("category 2") { digital.shopList.isNotEmpty() }
        // "30" is box 2's price, the same payAmount BuyTest uses for box 2.
        assertTrue(texts(digital.requireView()).containsAll(listOf("数码盲盒", "30")))
        assertEquals(listOf("数码盲盒"), digital.shopList.map { it.boxName })
        click(row(digital.mBinding.rcvList, 0))
        assertEquals(2, next(main, BlindBoxActivity::class.java).shopId)
    }

    @Test
    fun categoryPageAppendsMorePagesAndRefreshStartsAgain() {
        val main = launchMain()
        click(main.findViewById(R.id.isTool))
        val all = shop(page(main, 1) as BlindBoxFragment, 0)
        waitUntil("page 1") { all.shopList.isNotEmpty() }
        // The first page of the "全部" category holds two boxes.
        assertEquals(listOf("潮玩盲盒", "数码盲盒"), all.shopList.map { it.boxName })
        val refresh = all.mBinding.refresh
        // Each load must end with the layout back at RefreshState.None, otherwise the next
        // autoLoadMore cannot start.
        fun idle() = waitUntil("idle") { refresh.state == RefreshState.None }
        assertTrue(refresh.autoLoadMore())
        waitUntil("page 2") { all.shopList.size == 3 }
        assertEquals("幸运单抽", all.shopList[2].boxName)
        idle()
        assertTrue(refresh.autoLoadMore())
        // The third page adds nothing: pageNum reaches 3 while the list stays at three items.
        waitUntil("page 3") { all.pageNum == 3 }
        idle()
        assertEquals(3, all.shopList.size)
        assertTrue(refresh.autoRefresh())
        // A refresh resets pageNum to 1 and replaces the list with page 1's two boxes instead of
        // appending to it.
        waitUntil("page 1 again") { all.pageNum == 1 && all.shopList.size == 2 }
    }

    @Test
    fun boxScreenShowsGoodsButtonsCoinsAndThePoolWithOddsAndAGoodsPage() {
        login()
        val box = box(1)
        waitUntil("detail") { box.mBinding.tvAllSize.text == "(共5款宝贝)" }
        waitUntil("cards") { box.mBinding.tvNum.visibility == View.VISIBLE }
        assertTrue(texts(box).containsAll(listOf("限定金色手办", "传说", "10", "/次", "￥699", "史诗", "￥299")))
        // A freshly logged-in user shows 0 coins, and tvNum reads 1.
        assertEquals("0", box.mBinding.tvCoins.text.toString())
        assertEquals("1", box.mBinding.tvNum.text.toString())
        // The one-, five- and ten-draw buttons show, while llOpenBox stays gone for box 1.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(box.mBinding.imOne, box.mBinding.imFive, box.mBinding.imTen, box.mBinding.llOpenBox).map { it.visibility })
        click(box.mBinding.calList)
        val pool = dialog<AllConfirmDialog>(box, "AllConfirmDialog")
        val grid = pool.requireView().findViewById<RecyclerView>(R.id.rcvList)
        // Tapping the first good in the pool grid selects it and opens its ShopInfoDialog.
        click(row(grid, 0))
        val pick = texts(pool.requireView())
        // Index 0 is skipped. Indices 1 to 11 hold the count and then level/odds pairs, whose odds
        // total 1+4+15+30+50 = 100%. Indices 12 to 15 show the picked good.
        assertEquals(listOf("共5款", "传说", "1%", "史诗", "4%", "稀有", "15%", "高级", "30%", "常规", "50%"), pick.subList(1, 12))
        assertEquals(listOf("传说", "限定金色手办", "¥", "699"), pick.subList(12, 16))
        val info = dialog<ShopInfoDialog>(box, "ShopInfoDialog")
        val page = shadowOf(info.requireView().findViewById<WebView>(R.id.ivDetailDiagram)).lastLoadedUrl
        assertTrue(page.endsWith("/img/good-1-detail.png"))
        // The state is saved and the activity is rebuilt from the same intent and bundle, so the
        // pool dialog must come back under its tag.
        val state = Bundle().also { Instrumentation().callActivityOnSaveInstanceState(box, it) }
        val turned = Robolectric.buildActivity(BlindBoxActivity::class.java, box.intent).setup(state).get() // the device turns
        assertTrue(turned.supportFragmentManager.findFragmentByTag("AllConfirmDialog") is AllConfirmDialog)
    }

    @Test
    fun poolOddsSumTheChancesOfEachLevel() {
        val box = box(2)
        waitUntil("detail") { box.bean != null }
        val goods = box.bean!!.boxGoodList
        // A copy of a level-4 good is added with id 99 and chance "0.005". The 传说 odds then show
        // the sum: 2.5% means box 2's own level-4 chances total 2%.
        val more = goods + goods.first { it.level == 4 }.copy(goodId = 99, chance = "0.005")
        // The dialog is built from the enlarged list with an empty callback and shown under the
        // tag "pool".
        AllConfirmDialog(more) {}.show(box.supportFragmentManager, "pool")
        val view = dialog<AllConfirmDialog>(box, "pool").requireView()
        // The odds views run from 传说 down to 常规. 0% means box 2 has no good with a 稀有 chance.
        val odds = listOf(R.id.tvCsDescribe, R.id.tvSsDescribe, R.id.tvXyDescribe, R.id.tvGjDescribe, R.id.tvCgDescribe)
        assertEquals(listOf("2.5%", "8%", "0%", "30%", "60%"), odds.map { view.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun winnersShowTheDrawsOfTheShownBox() {
        val main = launchMain()
        val home = page(main, 0) as HomeFragmentNew
        waitUntil("boxes") { home.viewModel.boxListBean.isNotEmpty() }
        val shownBox = home.viewModel.boxListBean[home.mBinding.vp2.currentItem % home.viewModel.boxListBean.size]
        assertEquals(1, shownBox.id) // the first box: three boxes give a pager of three pages
        // other tests draw from this box too: the newest two of the server's own ranking
        val newest = runBlocking { RetrofitManager().apiService.getDataRank("{\"boxId\":1}").data!!.take(2) }
        click(home.mBinding.shimmer)
        // Tapping the shimmer opens the winners dialog, typed only as Fragment.
        val winners = dialog<Fragment>(main, "RewardListDialog").requireView()
        waitUntil("rows") { texts(winners).contains(newest[0].nickName) }
        // Each row gives a nickname, then "抽中" plus the good. Texts 2 to 5 are the first two rows,
        // after the dialog's first two texts.
        assertEquals(newest.flatMap { listOf(it.nickName, "抽中" + it.goodName) }, texts(winners).subList(2, 6))
    }

    @Test
    fun offShelfBoxClosesItsScreen() {
        val box = box(4)
        // Box 4 is off the shelf, so its screen finishes itself and toasts instead of showing
        // detail.
        waitUntil("closed") { box.isFinishing }
        assertEquals("盲盒已下架", toast())
    }

    @Test
    fun freeTrialFromHomeShowsALocalPickAndPicksAgain() {
        val main = launchMain()
        val home = page(main, 0) as HomeFragmentNew
        waitUntil("boxes") { home.viewModel.boxListBean.isNotEmpty() }
        waitUntil("bubbles") { home.mBinding.flyHeart.childCount > 0 }
        repeat(2) { click(home.mBinding.imEnd) } // to a box without bubbles while the second one waits
        click(home.mBinding.imMfsw)
        val trial = next(main, OpenBoxActivity::class.java)
        // The long timeout covers the trial animation. The first pager child must also hold rows
        // before texts are read.
        waitUntil("result", 60_000) { trial.mBinding.calView.visibility == View.VISIBLE && (trial.mBinding.vp2.getChildAt(0) as RecyclerView).childCount > 0 }
        // the third box (幸运单抽) has one good above 稀有
        assertTrue(texts(trial).containsAll(listOf("幸运水晶", "199", "价值好运币 150", "试玩结果仅供参考", "再来一发", "来发真的试试")))
        // tvQzh picks again: the result panel hides at once and shows again once the new pick is
        // drawn.
        click(trial.mBinding.tvQzh)
        assertEquals(View.GONE, trial.mBinding.calView.visibility)
        waitUntil("again", 60_000) { trial.mBinding.calView.visibility == View.VISIBLE }
        assertTrue(texts(trial).contains("幸运水晶"))
    }

    @Test
    fun trialPicksOnlyAboveRareAndClosesWhenThereIsNone() {
        val box = box(1)
        waitUntil("detail") { box.bean != null }
        click(box.mBinding.imEnd)
        val trial = next(box, OpenBoxActivity::class.java)
        waitUntil("result", 60_000) { trial.mBinding.calView.visibility == View.VISIBLE && (trial.mBinding.vp2.getChildAt(0) as RecyclerView).childCount > 0 }
        // Names are collected over eight re-picks, giving a spread of trial results for box 1.
        val picks = (1..8).flatMap {
            click(trial.mBinding.tvQzh)
            trial.jackpotBoxGoodList.map { it.name }
        }
        // Only box 1's two goods above 稀有 may appear, 限定金色手办 (传说) and 隐藏款公仔 (史诗).
        assertTrue(picks.toSet().minus(setOf("限定金色手办", "隐藏款公仔")).isEmpty())
        val detail = trial.viewModel.getDetailInfoLiveData
        // Keeping only goods of level 2 and below leaves nothing above 稀有, so the trial screen
        // finishes with a toast.
        detail.value = detail.value!!.copy(boxGoodList = detail.value!!.boxGoodList.filter { it.level <= 2 })
        assertTrue(trial.isFinishing)
        assertEquals("没有大于稀有的商品", toast())
    }

    /**
     * Each good's expected level word, used to check the ticker.
     */
    private val levels = mapOf("限定金色手办" to "传说", "隐藏款公仔" to "史诗", "星空夜灯" to "稀有",
        "游戏掌机" to "传说", "无线耳机" to "史诗", "幸运水晶" to "史诗", "幸运徽章" to "稀有")


    /**
     * The fragment must be resumed, not just added, before its bindings and view model are read.
     */
    private fun page(main: FragmentActivity, item: Int): Fragment {
        waitUntil("page $item") { main.supportFragmentManager.findFragmentByTag("f$item")?.isResumed == true }
        return main.supportFragmentManager.findFragmentByTag("f$item")!!
    }

    private fun shop(boxes: BlindBoxFragment, item: Int): BlindShopFragment {
        waitUntil("category $item") { boxes.childFragmentManager.findFragmentByTag("f$item")?.isResumed == true }
        return boxes.childFragmentManager.findFragmentByTag("f$item") as BlindShopFragment
    }

    /**
     * The box screen is built through setup(), so it is created, started and resumed with "shopId"
     * set to id.
     */
    private fun box(id: Int): BlindBoxActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BlindBoxActivity::class.java).putExtra("shopId", id)
        return Robolectric.buildActivity(BlindBoxActivity::class.java, intent).setup().get()
    }

    /**
     * The cast is unchecked. A wrong T fails with ClassCastException where the caller uses the
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> dialog(activity: FragmentActivity, tag: String): T {
        waitUntil(tag) { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return activity.supportFragmentManager.findFragmentByTag(tag) as T
    }

    /**
     * A view holder exists only once the list has laid out that position, so the helper waits for
     * it before taking itemView.
     */
    private fun row(list: RecyclerView, position: Int): View {
        waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

}
