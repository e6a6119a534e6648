/*
 * Robolectric tests cover buying a box: the order sheet, the browser pay page, the "did you pay?"
 * prompt, the results screen, redraw cards, the new-user gift pack and coupon lists. The helpers
 * chain in order. sheet builds a box screen and opens its ConfirmOrderDialog; pay taps pay and
 * checks the browser intent built from server.baseUrl() and the order id; openPaid also marks the
 * order paid and answers the prompt, ending on OpenBoxActivity. Several tests call the API
 * directly through api to claim packets or place paid orders first, changing server state that the
 * screens then read. login() comes first in any test that needs a user.
 */
package com.torlavik.kaixinhezi

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.calvodor.live_library.ext.lastClickTime
import com.torlavik.kaixinhezi.AppTestSupport.launchMain
import com.torlavik.kaixinhezi.AppTestSupport.toast
import com.torlavik.kaixinhezi.AppTestSupport.answered
import com.torlavik.kaixinhezi.AppTestSupport.click
import com.torlavik.kaixinhezi.AppTestSupport.login
import com.torlavik.kaixinhezi.AppTestSupport.next
import com.torlavik.kaixinhezi.AppTestSupport.server
import com.torlavik.kaixinhezi.AppTestSupport.texts
import com.torlavik.kaixinhezi.AppTestSupport.waitUntil
import com.torlavik.kaixinhezi.bean.BoxGood
import com.torlavik.kaixinhezi.dialog.ConfirmOrderDialog
import com.torlavik.kaixinhezi.dialog.NewUserGiftPackDialog
import com.torlavik.kaixinhezi.dialog.RepeatLotteryDialog
import com.torlavik.kaixinhezi.network.RetrofitManager
import com.torlavik.kaixinhezi.ui.activity.BlindBoxActivity
import com.torlavik.kaixinhezi.ui.activity.CommodityRepActivity
import com.torlavik.kaixinhezi.ui.activity.MyDiscountCouponActivity
import com.torlavik.kaixinhezi.ui.activity.OpenBoxActivity
import com.torlavik.kaixinhezi.ui.activity.PropCardActivity
import com.torlavik.kaixinhezi.ui.activity.SelectVouchersActivity
import com.torlavik.kaixinhezi.ui.fragment.HomeFragmentNew
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/** Buying and opening boxes, redraw and prop cards, the new-user gift pack and my coupons. */
@RunWith(RobolectricTestRunner::class)
class BuyTest {
    /**
     * Each access builds a new RetrofitManager and returns its apiService.
     */
    private val api get() = RetrofitManager().apiService

    @Test
    fun buyOpensThePayPageAndAnUnpaidOrderStays() {
        login()
        val (box, sheet) = sheet(1, R.id.imOne)
        assertEquals("暂无可使用优惠券", text(sheet.requireView(), R.id.tvCouponMsg))
        // With no coupon, box 1's single draw costs 10.
        assertEquals("立即支付 ￥10", text(sheet.requireView(), R.id.tvPlay))
        val methods = sheet.requireView().findViewById<RecyclerView>(R.id.rcvPayMent)
        assertEquals(listOf("微信支付", "支付宝支付"), texts(methods))
        val ticks = (0..1).map { shadowOf(methods.getChildAt(it).findViewById<ImageView>(R.id.imSelect).drawable).createdFromResId }
        // The first pay method shows the selected tick and the second the unselected one, compared
        // by the resource each drawable came from.
        assertEquals(listOf(R.mipmap.icon_select_yxz, R.mipmap.icon_select_wxz), ticks)
        pay(box, sheet)
        // Confirming before the order is paid must leave the sheet open and start nothing.
        click(prompt().findViewById(R.id.btn_dialog_custom_ok))
        waitUntil("unpaid answer") { toast() == "订单还未支付" }
        assertTrue(sheet.isAdded)
        assertNull(shadowOf(box).nextStartedActivity)
        sheet.viewModel!!.getPayStatus(0) // an order the server does not know: its answer has no data
        waitUntil("error answer") { toast() == "订单不存在" }
    }

    @Test
    fun paidOrderShowsTheWonGoodsAndBuysAgain() {
        login()
        // imFive buys five draws, so five results come back.
        val (open, orderId) = openPaid(1, R.id.imFive)
        val won = result(orderId)
        assertEquals(5, won.size)
        // The counter shows the current page over the total, so "1/5" becomes "2/5" after imEnd.
        assertEquals("1/5", open.mBinding.tvSize.text.toString())
        assertShows(open, won[0])
        click(open.mBinding.imEnd)
        waitUntil("page 2") { open.mBinding.tvSize.text.toString() == "2/5" }
        assertShows(open, won[1])
        assertEquals(listOf("重抽一次", "再来一发"), listOf(open.mBinding.tvQzh.text, open.mBinding.tvZlyf.text).map { it.toString() })
        // Buying again from the results screen must reopen the order sheet there, under the tag
        // "AllConfirmDialog".
        click(open.mBinding.tvZlyf)
        waitUntil("order sheet again") { open.supportFragmentManager.findFragmentByTag("AllConfirmDialog")?.isAdded == true }
    }

    @Test
    fun redrawReplacesTheGoodsAndUsesUpTheCard() {
        login()
        val (open, orderId) = openPaid(3, R.id.llOpenBox)
        waitUntil("redraw offered") { open.mBinding.tvQzh.text.toString() == "重抽一次" }
        click(open.mBinding.tvQzh)
        waitUntil("redraw dialog") { open.supportFragmentManager.findFragmentByTag("RepeatLotteryDialog")?.view != null }
        val confirm = open.supportFragmentManager.findFragmentByTag("RepeatLotteryDialog") as RepeatLotteryDialog
        click(confirm.requireView().findViewById(R.id.tvConfirm))
        // The redraw answer, the end of the animation and fully drawn pages are all needed before
        // the shown list can be compared with the server.
        waitUntil("redrawn goods") { open.viewModel.redrawCardLiveData.value != null && !open.isAnimation && shown(open) }
        val after = result(orderId)
        // After the redraw, the server's result for the same order equals the list the screen
        // holds.
        assertEquals(after, open.jackpotBoxGoodList)
        assertShows(open, after[0])
        // With the single card spent, the button changes to 去置换 and then leads to
        // CommodityRepActivity.
        waitUntil("card used up") { open.mBinding.tvQzh.text.toString() == "去置换" }
        click(open.mBinding.tvQzh)
        assertEquals(CommodityRepActivity::class.java.name, shadowOf(open).nextStartedActivity.component!!.className)
    }

    @Test
    fun propCardsAreListedByStatus() {
        login()
        val intent = Intent(RuntimeEnvironment.getApplication(), PropCardActivity::class.java).putExtra("cardNum", 1)
        val cards = Robolectric.buildActivity(PropCardActivity::class.java, intent).setup().get()
        val unused = page(cards, 0)
        waitUntil("unused cards") { unused.childCount == 1 }
        val row = texts(unused)
        // row - row[2] drops the expiry text by value, leaving the three fixed strings. The expiry
        // is matched separately against the date pattern.
        assertEquals(listOf("重抽卡", "可用于全部盲盒开盒", "去使用"), row - row[2])
        assertTrue(row[2].matches(Regex("有效期至:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        cards.mBinding.vp2.currentItem = 1
        val used = page(cards, 1)
        // The used tab hides its list when it has no cards.
        waitUntil("used cards") { used.visibility == View.GONE }
    }

    @Test
    fun giftPackListsClaimsOneOrAllAndNeedsLogin() {
        val main = launchMain()
        waitUntil("home") { main.supportFragmentManager.findFragmentByTag("f0")?.isResumed == true }
        val home = main.supportFragmentManager.findFragmentByTag("f0") as HomeFragmentNew
        click(home.requireView().findViewById(R.id.imXrhb))
        waitUntil("gift pack") { home.childFragmentManager.findFragmentByTag("NewUserGiftPackDialog")?.view != null }
        val pack = home.childFragmentManager.findFragmentByTag("NewUserGiftPackDialog") as NewUserGiftPackDialog
        val list = pack.requireView().findViewById<RecyclerView>(R.id.rcvList)
        fun buttons() = (0 until list.childCount).map { text(list.getChildAt(it), R.id.tvBtn) }
        // The adapter holds four packets, but only the laid-out rows are children, which is why
        // buttons() can be shorter than four.
        waitUntil("packets") { list.adapter?.itemCount == 4 && list.childCount > 0 }
        assertEquals("26", text(pack.requireView(), R.id.tvMoney))
        assertEquals(listOf("3", "无门槛", "新人无门槛券", "适用于潮玩盲盒", "立即领取"), texts(list.getChildAt(0)))
        click(pack.requireView().findViewById(R.id.tvAll))
        // Without a login, claiming everything opens the login screen instead.
        assertEquals(LoginWechatActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        login()
        click(list.getChildAt(0).findViewById(R.id.tvBtn))
        // The expected labels are cut to the number of laid-out rows. Only the first packet has
        // turned to 去使用.
        waitUntil("one claimed") { buttons() == listOf("去使用", "立即领取", "立即领取", "立即领取").take(list.childCount) }
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.tvTime).visibility)
        click(pack.requireView().findViewById(R.id.tvAll))
        waitUntil("all claimed") { buttons().all { it == "去使用" } }
        // Claiming all toasts one message, and a third tap with nothing left toasts another.
        assertEquals("新人大礼包已全部领取，请前往使用。", toast())
        click(pack.requireView().findViewById(R.id.tvAll))
        assertEquals("当前无代金券可领取", toast())
        // A claimed packet's 去使用 opens box 1's screen.
        click(list.getChildAt(0).findViewById(R.id.tvBtn))
        val started = shadowOf(main).nextStartedActivity
        assertEquals(BlindBoxActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("shopId", 0))

        click(home.requireView().findViewById(R.id.imXrhb)) // open again; then the ￥3 coupon is spent in an order
        // The lookup waits for a new dialog instance, not the closed one, with its view created.
        waitUntil("gift pack again") { home.childFragmentManager.findFragmentByTag("NewUserGiftPackDialog").let { it !== pack && it?.view != null } }
        val again = home.childFragmentManager.findFragmentByTag("NewUserGiftPackDialog") as NewUserGiftPackDialog
        val rows = again.requireView().findViewById<RecyclerView>(R.id.rcvList)
        waitUntil("claimed packets") { rows.childCount > 0 && text(rows.getChildAt(0), R.id.tvBtn) == "去使用" }
        // The coupon with face value 3 is picked from the coupons usable on box 1.
        val three = runBlocking { api.getCouponList(Gson().toJson(mapOf("boxId" to 1))) }.data!!.first { it.faceValue == "3" }
        val order = runBlocking {
            // 10 minus the 3 coupon gives payAmount "7". Once this order is marked paid, the
            // coupon counts as used.
            api.getBoxBuy(Gson().toJson(mapOf("payAmount" to "7", "boxId" to 1, "couponId" to three.couponSnowId, "drawId" to 101, "payMethodId" to 1)))
        }.data!!
        server.markPaid(order.orderId.toString())
        // The list is reloaded, so the first row's button reads 已使用.
        again.viewModel!!.getNewUserRedList()
        waitUntil("used") { text(rows.getChildAt(0), R.id.tvBtn) == "已使用" }
        // lastClickTime is zeroed before this direct performClick. Tapping a used coupon starts
        // nothing, and the dialog stays.
        lastClickTime = 0
        rows.getChildAt(0).findViewById<View>(R.id.tvBtn).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(again.isAdded)
    }

    @Test
    fun myCouponsAreListedByStatus() {
        login()
        claimAll()
        // single() requires exactly one coupon for box 3. It is used with payAmount "0".
        val free = runBlocking { api.getCouponList(Gson().toJson(mapOf("boxId" to 3))) }.data!!.single()
        val order = runBlocking {
            api.getBoxBuy(Gson().toJson(mapOf("payAmount" to "0", "boxId" to 3, "couponId" to free.couponSnowId, "drawId" to 301, "payMethodId" to 1)))
        }.data!!
        server.markPaid(order.orderId.toString())
        val intent = Intent(RuntimeEnvironment.getApplication(), MyDiscountCouponActivity::class.java).putExtra("couponNum", 3)
        val coupons = Robolectric.buildActivity(MyDiscountCouponActivity::class.java, intent).setup().get()
        val unused = page(coupons, 0)
        // Three of the four claimed coupons remain unused after that order.
        waitUntil("unused coupons") { unused.adapter?.itemCount == 3 && unused.childCount > 0 }
        val row = texts(unused.getChildAt(0))
        assertEquals(listOf("¥", "10", "满88可用", "数码盲盒满88减10", "适用于-数码盲盒"), row.take(5))
        assertTrue(row[5].matches(Regex("\\d{4}-\\d\\d-\\d\\d至\\d{4}-\\d\\d-\\d\\d")))
        coupons.mBinding.vp2.currentItem = 1
        val used = page(coupons, 1)
        waitUntil("used coupons") { used.childCount == 1 }
        assertEquals(listOf("幸运单抽免单券", "无门槛", "已使用"), listOf(R.id.tvName, R.id.tvMinUsePrice, R.id.tvViewUse).map { text(used.getChildAt(0), it) })
    }

    @Test
    fun bestUsableCouponIsChosenAndTheAmountNeverDropsBelowZero() {
        login()
        claimAll()
        val (box, sheet) = sheet(1, R.id.imOne)
        val view = sheet.requireView()
        // The best usable coupon is applied on its own: box 1's 10 with the 3 coupon gives 7.
        assertEquals(listOf("-￥3", "立即支付 ￥7"), listOf(R.id.tvCouponMsg, R.id.tvPlay).map { text(view, it) })
        val options = view.findViewById<RecyclerView>(R.id.rcvLottery)
        // The second draw option costs 29 before coupons. The best coupon there takes 5, giving
        // 24.
        click(options.getChildAt(1))
        assertEquals(listOf("-￥5", "立即支付 ￥24"), listOf(R.id.tvCouponMsg, R.id.tvPlay).map { text(view, it) })
        // Picking the other coupon, the 3, gives 29 - 3 = 26.
        chooseOtherCoupon(box, view) // a price equal to a coupon's minimum lists that coupon too
        assertEquals(listOf("-￥3", "立即支付 ￥26"), listOf(R.id.tvCouponMsg, R.id.tvPlay).map { text(view, it) })
        waitUntil("options redrawn") { !options.isLayoutRequested }
        click(options.getChildAt(2))
        assertEquals("立即支付 ￥43", text(view, R.id.tvPlay))
        chooseOtherCoupon(box, view)
        assertEquals("立即支付 ￥45", text(view, R.id.tvPlay))
        pay(box, sheet)

        val (box3, sheet3) = sheet(3, R.id.llOpenBox)
        // Box 3's coupon takes 8, which is at least the price, so the amount stays at 0 rather
        // than going negative.
        assertEquals(listOf("-￥8", "立即支付 ￥0"), listOf(R.id.tvCouponMsg, R.id.tvPlay).map { text(sheet3.requireView(), it) })
        pay(box3, sheet3)
    }

    @Test
    fun payNeedsTheAgreementTickAndAnUnchangedPrice() {
        login()
        val (box, sheet) = sheet(1, R.id.imOne)
        // The first tap clears the agreement tick, and the later tap sets it again.
        click(sheet.requireView().findViewById(R.id.checkBos))
        click(sheet.requireView().findViewById(R.id.tvPlay))
        assertEquals("请先确认并同意支付服务协议", toast())
        assertNull(shadowOf(box).nextStartedActivity)
        click(sheet.requireView().findViewById(R.id.checkBos))
        sheet.payAmount = "9" // the price the sheet shows is no longer the server's
        click(sheet.requireView().findViewById(R.id.tvPlay))
        // A changed price closes the sheet and starts no pay page.
        waitUntil("price changed") { !sheet.isAdded }
        assertEquals("盲盒价格已变动，请重新下单", toast())
        assertNull(shadowOf(box).nextStartedActivity)
    }

    @Test
    fun buyingAgainGoesHomeOnceMaxBuyIsUsedUp() {
        login()
        // Four paid orders of box 2 are placed directly. Together with openPaid's own order, box
        // 2's maxBuy is expected to reach 0.
        repeat(4) {
            val order = runBlocking {
                api.getBoxBuy(Gson().toJson(mapOf("payAmount" to "30", "boxId" to 2, "drawId" to 201, "payMethodId" to 1)))
            }.data!!
            server.markPaid(order.orderId.toString())
        }
        val (open, _) = openPaid(2, R.id.imOne)
        waitUntil("maxBuy") { open.viewModel.getDetailInfoLiveData.value?.maxBuy == 0 }
        click(open.mBinding.tvZlyf)
        // With maxBuy at 0, buying again finishes the results screen instead of opening the sheet.
        assertTrue(open.isFinishing)
        assertNull(open.supportFragmentManager.findFragmentByTag("AllConfirmDialog"))
    }

    /** Box [boxId]'s screen and its order sheet, opened with [button], once pay methods and coupons arrived. */
    private fun sheet(boxId: Int, button: Int): Pair<BlindBoxActivity, ConfirmOrderDialog> {
        val intent = Intent(RuntimeEnvironment.getApplication(), BlindBoxActivity::class.java).putExtra("shopId", boxId)
        val box = Robolectric.buildActivity(BlindBoxActivity::class.java, intent).setup().get()
        // confirmOrderDialog becomes non-null once the box detail has loaded, so the buy button
        // can be tapped.
        waitUntil("box detail") { box.confirmOrderDialog != null }
        click(box.findViewById(button))
        val sheet = box.confirmOrderDialog!!
        // Coupons must have been answered and pay methods drawn, because prices and ticks depend
        // on both.
        waitUntil("pay methods and coupons") {
            sheet.viewModel?.getCoupunListLiveData?.value != null &&
                sheet.requireView().findViewById<RecyclerView>(R.id.rcvPayMent).childCount > 0
        }
        return box to sheet
    }

    /** Opens the coupon list from the sheet, where both coupons of box 1 show, and picks the second. */
    private fun chooseOtherCoupon(box: Activity, view: View) {
        // The old price text is kept so the wait below can tell when the chosen coupon has taken
        // effect.
        val before = text(view, R.id.tvPlay)
        click(view.findViewById(R.id.calCouponsMethod))
        val vouchers = next(box, SelectVouchersActivity::class.java)
        val rows = vouchers.mBinding.rcvList
        waitUntil("coupons to choose") { rows.childCount == 2 }
        click(rows.getChildAt(1))
        // Going back from the voucher screen returns the choice to the sheet.
        click(vouchers.mBinding.ivBack)
        waitUntil("chosen coupon") { text(view, R.id.tvPlay) != before }
    }

    /** Taps "立即支付": the pay page opens in a browser, then the "did you pay?" prompt; returns the order id. */
    private fun pay(box: Activity, sheet: ConfirmOrderDialog): Long {
        click(sheet.requireView().findViewById(R.id.tvPlay))
        // peek waits without consuming, and nextStartedActivity then takes the browser intent off
        // the stack.
        waitUntil("pay page") { shadowOf(box).peekNextStartedActivity() != null }
        val browser = shadowOf(box).nextStartedActivity
        val order = sheet.viewModel!!.getboxBuyLiveData.value!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The pay page address is the server base URL plus "pay/" and the order id.
        assertEquals("${server.baseUrl()}pay/${order.orderId}", browser.dataString)
        waitUntil("did you pay?") { promptOrNull() != null }
        return order.orderId
    }

    /** Buys through box [boxId]'s screen, marks the order paid and answers the prompt: the opened results. */
    private fun openPaid(boxId: Int, button: Int): Pair<OpenBoxActivity, Long> {
        val (box, sheet) = sheet(boxId, button)
        val orderId = pay(box, sheet)
        // The order must be paid on the server before the prompt is answered, otherwise the unpaid
        // path runs.
        server.markPaid(orderId.toString())
        click(prompt().findViewById(R.id.btn_dialog_custom_ok))
        waitUntil("paid") { shadowOf(box).peekNextStartedActivity() != null }
        // A paid answer closes the sheet and starts OpenBoxActivity.
        assertFalse(sheet.isAdded)
        val open = next(box, OpenBoxActivity::class.java)
        waitUntil("results, detail and cards") { shown(open) }
        return open to orderId
    }

    /** Whether [open]'s calls are answered and its result pages drawn. */
    private fun shown(open: OpenBoxActivity) =
        answered(open) && (open.mBinding.vp2.getChildAt(0) as RecyclerView).let { it.childCount > 0 && !it.hasPendingAdapterUpdates() }

    /** The current result page shows [good]'s name, price and coin value in its level's colour. */
    private fun assertShows(open: OpenBoxActivity, good: BoxGood) {
        val pager = open.mBinding.vp2.getChildAt(0) as RecyclerView
        val card = pager.findViewHolderForAdapterPosition(open.mBinding.vp2.currentItem)!!.itemView
        // stripTrailingZeros with toPlainString matches the shown text: "699.00" gives "699",
        // "1.50" gives "1.5", and "100.00" gives "100", not "1E+2".
        val price = BigDecimal(good.price).stripTrailingZeros().toPlainString()
        val coin = BigDecimal(good.coin).stripTrailingZeros().toPlainString()
        assertEquals(listOf(good.name, "¥", price, "价值好运币 $coin"), texts(card))
        // Colours are indexed by level from 0 to 4, and a higher level would throw here.
        val colour = listOf("#FFBBF6E9", "#FF08689A", "#FFECDE9C", "#FFE7CEFF", "#FFFFE1A6")[good.level]
        assertEquals(Color.parseColor(colour), card.findViewById<TextView>(R.id.tvName).currentTextColor)
    }

    private fun result(orderId: Long): List<BoxGood> =
        runBlocking { api.getBuyResult(Gson().toJson(mapOf("orderId" to orderId))) }.data!!

    private fun claimAll() {
        // All four packets are claimed in one call, and the answer is ignored.
        runBlocking { api.getNewUserRed(Gson().toJson(mapOf("packetIdList" to listOf(1, 2, 3, 4)))) }
    }

    /** The list of tab [index] of a coupon or card screen, once its page is attached. */
    private fun page(activity: androidx.fragment.app.FragmentActivity, index: Int): RecyclerView {
        // The tab fragment needs a view before its rcvList can be found.
        waitUntil("page $index") { activity.supportFragmentManager.findFragmentByTag("f$index")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("f$index")!!.requireView().findViewById(R.id.rcvList)
    }

    private fun promptOrNull(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btn_dialog_custom_ok) != null }

    /**
     * Throws if no such prompt is showing.
     */
    private fun prompt() = promptOrNull()!!

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

}
