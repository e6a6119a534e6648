/*
 * Drives the order screens under Robolectric. Each test logs in, creates orders through the API
 * service and pushes them through states with move. It then opens MyOrderActivity or
 * OrderDetailsActivity and checks cards, texts, toasts and dialogs. order builds an order from a
 * paid box draw, and orders starts the list screen on a tab. cards waits until the shown tab's
 * RecyclerView holds the expected count, then returns its rows. Tabs are found by title text and
 * pages by the ViewPager2 fragment tag "f" plus position, so helpers that read the current page
 * must run after the tab click they depend on.
 */
package com.torlavik.kaixinhezi

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.qiyukf.unicorn.api.Unicorn
import com.torlavik.common.utlis.AppMkHelper
import com.torlavik.kaixinhezi.AppTestSupport.toast
import com.torlavik.kaixinhezi.AppTestSupport.click
import com.torlavik.kaixinhezi.AppTestSupport.login
import com.torlavik.kaixinhezi.AppTestSupport.next
import com.torlavik.kaixinhezi.AppTestSupport.reloads
import com.torlavik.kaixinhezi.AppTestSupport.server
import com.torlavik.kaixinhezi.AppTestSupport.texts
import com.torlavik.kaixinhezi.AppTestSupport.waitUntil
import com.torlavik.kaixinhezi.network.RetrofitManager
import com.torlavik.kaixinhezi.network.basePostBody
import com.torlavik.kaixinhezi.ui.activity.MyOrderActivity
import com.torlavik.kaixinhezi.ui.activity.OrderDetailsActivity
import com.torlavik.kaixinhezi.ui.activity.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** My orders by state, order details, confirm receipt and after-sales against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class OrderTest {
    /**
     * A getter, so every use builds a new RetrofitManager and reads its apiService again.
     */
    private val api get() = RetrofitManager().apiService
    /**
     * Sent as top-level keys by the mall exchange and as a nested map by the delivery exchange;
     * the details test expects this name, phone and joined address on screen.
     */
    private val address = mapOf("name" to "张三", "phone" to "13800000000", "province" to "广东省",
        "city" to "深圳市", "area" to "南山区", "address" to "科技园1号")

    /**
     * The pairs come after basePostBody's entries, so a key given here replaces one of the same
     * name before the map is serialized to JSON.
     */
    private fun body(vararg kv: Pair<String, Any>) = Gson().toJson(basePostBody() + kv)

    /** Three backpack goods, from a paid three-draw box order. */
    private suspend fun threeGoods(): List<Long> {
        // The box order is marked paid on the server before the backpack (status 0, first page of
        // 10) is read, so the list holds the goods this draw produced.
        val box = api.getBoxBuy(body("boxId" to 1, "drawId" to 102, "payMethodId" to 1, "payAmount" to "29")).data!!
        server.markPaid(box.orderId.toString())
        return api.getShopGoodList(body("status" to 0, "pageNum" to 1, "pageSize" to 10)).data!!.map { it.snowId }
    }

    /** A delivery of three backpack goods (free shipping), or with [coins] a mall exchange of goods 4 for 5 coins. */
    private fun order(coins: Boolean = false): Long = runBlocking {
        // Each call draws a fresh box, so every order uses its own goods.
        val goods = threeGoods()
        if (coins) {
            // The coin path calls expressCoin with the backpack goods first, then places the mall
            // exchange with the address spread as top-level fields.
            api.expressCoin(body("goodSnowIdList" to goods))
            api.mallToExchangeForGoldCoins(body("goodId" to 4, "coin" to 5, *address.toList().toTypedArray())).data!!.orderId
        } else {
            api.exchange(body("goodSnowIdList" to goods, "address" to address)).data!!.orderId
        }
    }

    /** Moves an order on along 待发货 1 → 待收货 2 → 已完成 4 → 售后 3; only shipping is not the user's. */
    private fun move(orderId: Long, to: Int, from: Int = 1) = runBlocking {
        val path = listOf(1, 2, 4, 3)
        // Steps strictly after from, up to and including to: from 1 to 4 gives subList(1, 3) = [2,
        // 4], so ship and then confirm; from 2 to 3 gives [4, 3]; to == from gives no step, and a
        // to that comes before from throws.
        for (s in path.subList(path.indexOf(from) + 1, path.indexOf(to) + 1)) when (s) {
            2 -> server.ship("$orderId")
            4 -> api.confirmReceipt(body("orderId" to orderId))
            else -> api.afterSales(body("orderId" to orderId))
        }
    }

    /**
     * setup() runs the activity to resumed; the "type" extra is the tab index, which these tests
     * pair with statuses as 0 → 1, 1 → 2, 2 → 4 and 3 → 3.
     */
    private fun orders(type: Int): MyOrderActivity =
        Robolectric.buildActivity(MyOrderActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MyOrderActivity::class.java).putExtra("type", type)).setup().get()

    /**
     * Searches the indicator's whole view tree for a TextView with exactly this text; first()
     * throws if no tab has that title.
     */
    private fun tab(a: MyOrderActivity, title: String) =
        click(views(a.findViewById(R.id.indicatior)).first { it is TextView && it.text == title })

    /** Opens tab [title] and waits until its page is the resumed one. */
    private fun look(a: MyOrderActivity, title: String) {
        tab(a, title)
        // Read after the click, so page is the tab just chosen; waiting for isResumed keeps later
        // lookups off a page that is still being attached.
        val page = a.findViewById<ViewPager2>(R.id.vp2).currentItem
        waitUntil("$title resumed") { a.supportFragmentManager.findFragmentByTag("f$page")?.isResumed == true }
    }

    /**
     * Pre-order walk: the view itself, then each child's subtree in child order.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The laid-out order cards of the page shown, once it lists [count] orders. */
    private fun cards(a: MyOrderActivity, count: Int): List<View> {
        val page = a.findViewById<ViewPager2>(R.id.vp2).currentItem
        // Refilled on each poll, so the returned list comes from the poll that met the condition;
        // it holds only laid-out rows and can be shorter than count when rows are off screen.
        var list: List<View> = emptyList()
        waitUntil("$count orders on page $page") {
            val rv = a.supportFragmentManager.findFragmentByTag("f$page")?.view?.findViewById<RecyclerView>(R.id.rcvList)
            list = rv?.let { r -> (0 until r.childCount).map { r.getChildAt(it) } }.orEmpty()
            // For zero the list must exist and be hidden; a missing RecyclerView gives null, which
            // is not false, so the wait goes on. For other counts, no pending layout means the
            // rows already show the new adapter data.
            if (count == 0) rv?.isShown == false
            else rv?.isShown == true && rv.adapter?.itemCount == count && !rv.isLayoutRequested && list.isNotEmpty()
        }
        return list
    }


    /**
     * Finds by id inside one card; tvCancelTheOrder is the card's action button, and its effect
     * depends on the tab: a toast, confirm receipt, after-sales or contact service.
     */
    private fun tap(card: View, id: Int) = click(views(card).first { it.id == id })

    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** The details of the single order on tab [type], opened with its "查看订单". */
    private fun details(type: Int): OrderDetailsActivity {
        val a = orders(type)
        // The tab must list exactly one order, or single() throws.
        tap(cards(a, 1).single(), R.id.tvViewTheOrder)
        return next(a, OrderDetailsActivity::class.java)
    }

    @Test
    fun mineRowsOpenEachStateOnItsTabAndEachTabListsItsOwnOrders() {
        login()
        // Maps each status 1 to 4 to its own order; move(id, 1) takes no step, so that order stays
        // to-ship.
        val states = (1..4).associateWith { order().also { id -> move(id, it) } }
        // Stored before the splash is built; the wait below then expects the splash to start the
        // next activity, which is taken as MainActivity.
        AppMkHelper.encode(AppMkHelper.isAgreePrivacy, true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil("MainActivity") { shadowOf(splash).peekNextStartedActivity() != null }
        val main = next(splash, MainActivity::class.java)
        click(main.findViewById(R.id.isMy))
        waitUntil("Mine page") { main.findViewById<View>(R.id.tvReceiving)?.isShown == true }
        click(main.findViewById(R.id.tvReceiving))
        val a = next(main, MyOrderActivity::class.java)
        // The receiving row of the Mine page must land on tab 1.
        assertEquals(1, a.findViewById<ViewPager2>(R.id.vp2).currentItem)
        // Visited out of tab order; each tab must list only the order in its own state.
        for ((title, status) in listOf("待收货" to 2, "待发货" to 1, "已完成" to 4, "售后" to 3)) {
            tab(a, title)
            assertTrue(texts(cards(a, 1).single()).contains("订单编号：${states[status]}"))
        }
    }

    @Test
    fun toShipCardsShowCashOrCoinsAndCancelAsksForService() {
        login()
        val cash = order()
        val coin = order(coins = true)
        // The coin order, placed later, is first on the list.
        val (coinCard, cashCard) = cards(orders(0), 2)
        assertEquals(listOf("订单编号：$coin", "待发货", "毛绒公仔", "好运币", "5", "x1"), texts(coinCard).take(6))
        assertTrue(texts(coinCard).contains("共1件 | 免运费"))
        assertTrue(texts(cashCard).containsAll(listOf("订单编号：$cash", "共3件 | 免运费")))
        assertEquals(3, texts(cashCard).count { it == "￥" })
        assertTrue(texts(cashCard).none { it == "好运币" })
        // On a to-ship card the action only shows a toast asking the user to contact service.
        tap(cashCard, R.id.tvCancelTheOrder)
        assertEquals("请联系在线客服处理", toast())
    }

    @Test
    fun toShipListLoadsTheNextPageAtTheBottom() {
        login()
        // Eleven orders: the first load shows ten, so the eleventh needs a second page.
        repeat(11) { order() }
        val a = orders(0)
        cards(a, 10)
        val list = a.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.rcvList)
        // Scrolling to the tenth row reaches the bottom, where the list must load more.
        list.smoothScrollToPosition(9)
        waitUntil("second page") { list.adapter!!.itemCount == 11 }
    }

    @Test
    fun detailsShowStatusPayTypeSourceAddressAmountsAndCopyTheNumber() {
        login()
        val take = order()
        // Moved to status 2 so the to-ship tab holds only take.
        val coin = order(coins = true).also { move(it, 2) }
        var d = details(0)
        // The shown creation time is the base for the expected ship date seven days later,
        // formatted as month and day without zero padding.
        val created = LocalDateTime.parse(text(d, R.id.tvCreationTime), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        // The expected total is the sum of goodPrice over the goods of the single status-1 order,
        // as the API returns them.
        val goods = runBlocking { api.orderList(body("status" to "1", "pageNum" to 1, "pageSize" to 10)) }.data!!.single().goodList
        assertEquals(listOf("待发货", "预计${created.plusDays(7).format(DateTimeFormatter.ofPattern("M月d号"))}前发货",
            "张三  13800000000", "广东省深圳市南山区科技园1号", "￥", "${goods.sumOf { it.goodPrice }}", "提货订单"),
            listOf(R.id.tvReceiptStatus, R.id.tvTimeRemaining, R.id.textView6, R.id.tvFullAddress, R.id.tvSome,
                R.id.tvPriceTotal, R.id.tvTheTypeOfOrder).map { text(d, it) })
        // For this cash pickup order the freight row is visible and relativeLayout12 is gone.
        assertTrue(d.findViewById<View>(R.id.tvFreight).isShown)
        assertEquals(View.GONE, d.findViewById<View>(R.id.relativeLayout12).visibility)
        click(d.findViewById(R.id.tvCopy))
        // The copy button must put the order number alone on the clipboard.
        val clip = (d.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("$take", clip.getItemAt(0).text)
        assertEquals("订单编号已复制", toast())

        d = details(1)
        // Matched only down to the hour, so minutes and seconds ticking down do not break the
        // check.
        waitUntil("countdown") { text(d, R.id.tvTimeRemaining).startsWith("剩余收货时间：14天23小时") }
        assertEquals(listOf("待收货", "好运币", "5", "好运币", "商城订单"),
            listOf(R.id.tvReceiptStatus, R.id.tvSome, R.id.tvPriceTotal, R.id.tvPaymentMethods, R.id.tvTheTypeOfOrder).map { text(d, it) })
        val countdown = d.findViewById<TextView>(R.id.tvTimeRemaining)
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(d) // the countdown ends with the screen
        // The text is blanked, then the clock moves two seconds; it stays blank only if no tick
        // writes to the view after destroy.
        countdown.text = ""
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("", countdown.text.toString())

        // take goes 1 → 4 (ship, confirm); coin goes 2 → 3 (confirm, after-sales), so tabs 2 and 3
        // each hold one order.
        move(take, 4, from = 1)
        move(coin, 3, from = 2)
        for ((type, shown) in listOf(2 to listOf("已完成", "订单已完成"), 3 to listOf("售后中", "请联系客服处理"))) {
            d = details(type)
            assertEquals(shown, listOf(text(d, R.id.tvReceiptStatus), text(d, R.id.tvTimeRemaining)))
        }
    }

    @Test
    fun confirmReceiptMovesTheOrderToDone() {
        login()
        val id = order(coins = true).also { move(it, 2) }
        val a = orders(1)
        val card = cards(a, 1).single()
        assertTrue(texts(card).containsAll(listOf("待收货", "确认收货")))
        // On the to-receive tab the action confirms receipt at once, with no dialog.
        tap(card, R.id.tvCancelTheOrder)
        waitUntil("confirmed") { toast() == "确认收货成功" }
        // The to-receive list must empty; 已完成 then shows the order with its after-sales action.
        cards(a, 0)
        tab(a, "已完成")
        assertTrue(texts(cards(a, 1).single()).containsAll(listOf("订单编号：$id", "已完成", "申请售后")))
    }

    @Test
    fun afterSalesAfterTheDialogMovesTheOrderWhereServiceIsAContactAway() {
        login()
        val id = order().also { move(it, 4) }
        val a = orders(2)
        // Both tabs are looked at once before the count is taken, so their first loads are already
        // counted.
        look(a, "售后")
        look(a, "已完成")
        val once = reloads("user/order/list", "flushed")
        repeat(2) { look(a, "售后"); look(a, "已完成") }
        assertEquals(once, reloads("user/order/list", "flushed")) // tabs looked at again still reload once per event
        tap(cards(a, 1).single(), R.id.tvCancelTheOrder)
        // After-sales must be confirmed in the custom dialog; its OK button sends the request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_custom_ok))
        cards(a, 0)
        tab(a, "售后")
        val card = cards(a, 1).single()
        assertTrue(texts(card).containsAll(listOf("订单编号：$id", "售后中", "联系客服")))
        // Cleared so the check below proves that this tap opened the service window.
        Unicorn.lastServiceTitle = null
        tap(card, R.id.tvCancelTheOrder)
        assertEquals("在线客服", Unicorn.lastServiceTitle)
    }

    @Test
    fun confirmOnlyFromToReceiveAndAfterSalesOnlyFromDone() {
        login()
        val shipped = order().also { move(it, 2) }
        val done = order().also { move(it, 4) }
        val a = orders(1)
        val toReceive = cards(a, 1).single()
        tab(a, "已完成")
        val finished = cards(a, 1).single()
        // Elsewhere, both orders move on; the lists on screen are stale.
        move(shipped, 4, from = 2)
        move(done, 3, from = 4)
        // finished was captured while its order was done; the server has since moved that order to
        // after-sales, so the request must be refused.
        tap(finished, R.id.tvCancelTheOrder)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_custom_ok))
        waitUntil("after-sales refused") { toast() == "订单状态已变更，请刷新" }
        // Cleared so the next wait cannot match the toast from the first refusal.
        ShadowToast.reset()
        tap(toReceive, R.id.tvCancelTheOrder)
        waitUntil("confirm refused") { toast() == "订单状态已变更，请刷新" }
        fun listed(status: String) = runBlocking { api.orderList(body("status" to status, "pageNum" to 1, "pageSize" to 10)) }.data!!.map { it.orderId }
        // The refused taps moved nothing: shipped is only on the done list and done only on
        // after-sales.
        assertEquals(listOf(listOf(shipped), listOf(done)), listOf(listed("4"), listed("3")))
    }
}
