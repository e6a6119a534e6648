/*
 * Tests the backpack flows under Robolectric against the replacement backend: each test logs in,
 * wins goods by buying and paying box 1 through the API, then drives the backpack, exchange,
 * order, checkstand and address screens by taps and looper waits. API helpers seed and read server
 * state (goods, address, coins), while row and coinText rebuild the exact texts a list row should
 * show, so assertions compare whole rows. rows reads only laid-out children, which is why the
 * screen size is fixed. confirmOrder expects exactly three held goods, so tests that use it win
 * once with drawId 102.
 */
package com.torlavik.kaixinhezi

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.google.gson.Gson
import com.torlavik.kaixinhezi.AppTestSupport.toast
import com.torlavik.kaixinhezi.AppTestSupport.click
import com.torlavik.kaixinhezi.AppTestSupport.login
import com.torlavik.kaixinhezi.AppTestSupport.next
import com.torlavik.kaixinhezi.AppTestSupport.reloads
import com.torlavik.kaixinhezi.AppTestSupport.server
import com.torlavik.kaixinhezi.AppTestSupport.texts
import com.torlavik.kaixinhezi.AppTestSupport.waitUntil
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.bean.PacksackBean
import com.torlavik.kaixinhezi.network.RetrofitManager
import com.torlavik.kaixinhezi.ui.activity.CheckstandActivity
import com.torlavik.kaixinhezi.ui.activity.CommodityRepActivity
import com.torlavik.kaixinhezi.ui.activity.ConfirmOrderActivity
import com.torlavik.kaixinhezi.ui.activity.EditAddressActivity
import com.torlavik.kaixinhezi.ui.activity.MyKnapsackActivity
import com.torlavik.kaixinhezi.ui.activity.MyOrderActivity
import com.torlavik.kaixinhezi.ui.fragment.ExchangeFragment
import com.torlavik.kaixinhezi.ui.fragment.ToPickedUpFragment
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Backpack, exchange for coins, delivery of won goods with its freight, and the shipping address. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp") // a phone's height: the order screen lists three goods lines
class BackpackTest {
    /**
     * A getter, so every use builds a new RetrofitManager.
     */
    private val api get() = RetrofitManager().apiService

    /** Buys box 1 ([drawId] 101: one good for 10, 102: three for 29, 104: ten for 95) and pays it. */
    private fun win(drawId: Int, price: String) = runBlocking {
        val body = mapOf("boxId" to 1, "drawId" to drawId, "payMethodId" to 1, "payAmount" to price)
        // Marking the purchase paid is what puts the won goods into the backpack.
        server.markPaid(api.getBoxBuy(Gson().toJson(body)).data!!.orderId.toString())
    }

    private fun goods(status: String = "0") = runBlocking {
        // Status "0" lists held goods and "1" exchanged ones; only the first 20 are fetched.
        api.getShopGoodList(Gson().toJson(mapOf("status" to status, "pageNum" to 1, "pageSize" to 20))).data!!
    }

    private fun saveAddress() = runBlocking {
        api.setAddress(Gson().toJson(mapOf("name" to "张三", "phone" to "13800138000", "province" to "广东省",
            "city" to "深圳市", "area" to "南山区", "address" to "科技园1号", "id" to ""))).data!!
    }

    private fun coins() = runBlocking { api.obtainUserInformation("").data!!.coin }

    /**
     * Coins are shown truncated to whole numbers: 12.9 shows as 12 and 0.5 as 0.
     */
    private fun coinText(coin: BigDecimal) = coin.setScale(0, RoundingMode.DOWN).toPlainString()

    /**
     * Held rows use the fullwidth ￥ with no space; exchanged rows use a space and ¥, so this
     * helper does not fit them.
     */
    private fun row(good: PacksackBean) = listOf(good.goodName, coinText(good.coin), "价值:￥${good.price}")


    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Only laid-out children count, not every adapter item, so off-screen rows are missing.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> page(activity: FragmentActivity, i: Int): T {
        // Pager fragments are found by tag f0 and f1 and used only once resumed, when their views
        // and loads exist.
        waitUntil("page $i") { activity.supportFragmentManager.findFragmentByTag("f$i")?.isResumed == true }
        return activity.supportFragmentManager.findFragmentByTag("f$i") as T
    }

    /** Taps the "已兑换" tab. */
    private fun exchangedPage(knapsack: MyKnapsackActivity): RecyclerView {
        // The tab is found by its visible text; the list is empty if no such text is shown, and
        // [0] then throws.
        click(ArrayList<View>().also { knapsack.window.decorView.findViewsWithText(it, "已兑换", View.FIND_VIEWS_WITH_TEXT) }[0])
        return page<ExchangeFragment>(knapsack, 1).mBinding.rcvList
    }

    /** Taps the "待提货" tab. */
    private fun heldPage(knapsack: MyKnapsackActivity) {
        click(ArrayList<View>().also { knapsack.window.decorView.findViewsWithText(it, "待提货", View.FIND_VIEWS_WITH_TEXT) }[0])
        page<ToPickedUpFragment>(knapsack, 0)
    }

    private fun backpack(): Pair<MyKnapsackActivity, ToPickedUpFragment> {
        val knapsack = Robolectric.buildActivity(MyKnapsackActivity::class.java).setup().get()
        return knapsack to page(knapsack, 0)
    }

    /** The order screen for the first [n] of three goods picked in the backpack, once it has its pay methods and freight. */
    private fun confirmOrder(n: Int): ConfirmOrderActivity {
        val (knapsack, page) = backpack()
        val list = page.mBinding.rcvList
        // Exactly three held goods are required, as one win(102, "29") gives.
        waitUntil("3 goods") { list.childCount == 3 }
        // Each tap toggles a row's selection, so the first n rows are selected.
        repeat(n) { click(list.getChildAt(it)) }
        click(page.mBinding.tvDelivery)
        val confirm = next(knapsack, ConfirmOrderActivity::class.java)
        // The order screen is used only once its button text, pay methods and address list have
        // all been loaded.
        waitUntil("order") {
            confirm.text(R.id.tvPayImmediately) == "立即提货" && confirm.viewModel.getPayMentLiveData.value != null &&
                confirm.viewModel.getAddressListLiveData.value != null
        }
        return confirm
    }

    @Test
    fun backpackListsHeldGoodsPageByPageAndExchangedOnes() {
        login()
        // 10 goods plus 3 make 13; one is exchanged below, leaving 12 held: 10 on the first page
        // and 2 on the second.
        win(104, "95")
        win(102, "29")
        val exchanged = goods().last()
        // Exchanging the last good moves it to the exchanged list before the backpack opens.
        runBlocking { api.expressCoin(Gson().toJson(mapOf("goodSnowIdList" to listOf(exchanged.snowId)))) }
        val held = goods()
        val (knapsack, page) = backpack()
        val list = page.mBinding.rcvList
        waitUntil("first page") { list.childCount > 0 }
        assertEquals(10, list.adapter!!.itemCount)
        // The visible rows must match the server's list in the same order.
        assertEquals(held.take(list.childCount).map { row(it) }, rows(list))
        waitUntil("picture") { list.getChildAt(0).findViewById<ImageView>(R.id.ivCommodity).drawable != null }
        // Scrolling to the last item of page 1 loads page 2, bringing 10 items to 12.
        list.smoothScrollToPosition(9)
        waitUntil("second page") { list.adapter!!.itemCount == 12 }

        val done = exchangedPage(knapsack)
        waitUntil("exchanged") { done.childCount == 1 }
        assertEquals(listOf(exchanged.goodName, coinText(exchanged.coin), "价值: ¥${exchanged.price}"), texts(done.getChildAt(0)))
    }

    @Test
    fun selectedGoodsAreExchangedForTheirCoins() {
        login()
        win(102, "29")
        val held = goods()
        val (knapsack, page) = backpack()
        val list = page.mBinding.rcvList
        waitUntil("3 goods") { rows(list) == held.map { row(it) } }
        exchangedPage(knapsack)
        // Counts the good-list calls one refreshTheRedemption event brings about with the
        // exchanged page open.
        val once = reloads("user/good/list", "refreshTheRedemption")
        // Two more round trips between the tabs: the count per event must not grow with visits.
        repeat(2) { heldPage(knapsack); exchangedPage(knapsack) }
        assertEquals(once, reloads("user/good/list", "refreshTheRedemption")) // 已兑换 looked at again still reloads once per exchange
        heldPage(knapsack)
        click(page.mBinding.tvReplacement)
        // Without a selection the exchange is refused with a toast.
        assertEquals("请选择商品", toast())

        click(list.getChildAt(0))
        click(list.getChildAt(1))
        click(page.mBinding.tvReplacement)
        val total = held[0].coin + held[1].coin
        // The dialog shows the number of goods and their truncated coin total.
        assertEquals(listOf("置换2件商品", coinText(total), "取消", "确认置换"), texts(dialog().window!!.decorView))
        click(dialog().findViewById(R.id.btn_dialog_custom_ok))
        waitUntil("success") { dialog().findViewById<View>(R.id.tv_action) != null }
        assertEquals(coinText(total), dialog().findViewById<TextView>(R.id.tvMoney).text.toString())
        click(dialog().findViewById(R.id.btn_dialog_custom_ok))
        waitUntil("one good left") { rows(list) == listOf(row(held[2])) }
        // compareTo rather than equals, since BigDecimal equals also compares scale (10 vs 10.00);
        // the balance equals the total, so the new account had no coins before.
        assertEquals(0, total.compareTo(coins()))

        val done = exchangedPage(knapsack)
        waitUntil("exchanged") { done.childCount == 2 }
    }

    @Test
    fun commodityRepExchangesOneGoodUnderTheExchangeBanners() {
        login()
        win(101, "10")
        val good = goods().single()
        val rep = Robolectric.buildActivity(CommodityRepActivity::class.java).setup().get()
        val list = rep.findViewById<RecyclerView>(R.id.rcMessage)
        waitUntil("good and banners") { list.childCount == 1 && rep.bannerList.isNotEmpty() }
        rep.viewModel.getBannerLiveData.value = GSBaseResponse("200", "success", null) // an answer without banners keeps them
        assertEquals(listOf("置换说明"), rep.bannerList.map { it.title })
        // a tap while the list rebinds (its empty second page) is dropped by the row: tap again, as a user would
        waitUntil("exchange dialog") {
            // The click runs only while no dialog is showing and the block then yields false, so
            // waitUntil keeps tapping until the dialog appears.
            ShadowDialog.getLatestDialog()?.isShowing == true || false.also { click(list.getChildAt(0).findViewById(R.id.tvReplacement)) }
        }
        assertEquals(coinText(good.coin), dialog().findViewById<TextView>(R.id.tvMoney).text.toString())
        click(dialog().findViewById(R.id.btn_dialog_custom_ok))
        waitUntil("success") { dialog().findViewById<View>(R.id.tv_action) != null }
        click(dialog().findViewById(R.id.btn_dialog_custom_ok))
        // The only good was exchanged, so the empty state replaces the list.
        waitUntil("empty") { rep.findViewById<View>(R.id.emptyStateLayout).visibility == View.VISIBLE }
        assertEquals(0, good.coin.compareTo(coins()))
        // The exchanged good must appear in the status "1" list.
        assertEquals(listOf(good.snowId), goods("1").map { it.snowId })
    }

    @Test
    fun threeGoodsShipFreeAsAnOrder() {
        login()
        win(102, "29")
        saveAddress()
        val held = goods()
        val confirm = confirmOrder(3)
        val lines = confirm.findViewById<RecyclerView>(R.id.rcOrderList)
        // Order lines show name, ￥ and price as three separate texts.
        waitUntil("order lines") { rows(lines) == held.map { listOf(it.goodName, "￥", "${it.price}") } }
        assertEquals(listOf("张三  13800138000", "广东省深圳市南山区科技园1号", "共3件", "免运费", "0"),
            listOf(R.id.textView6, R.id.tvFullAddress, R.id.tvSl, R.id.tvFreight, R.id.textView16).map { confirm.text(it) })
        click(confirm.findViewById(R.id.tvPayImmediately))
        // The dialog's OK button reads 查看订单 once the goods are taken; the let yields null while it
        // is missing, which == true treats as not yet.
        waitUntil("taken") { dialog().findViewById<View>(R.id.btn_dialog_custom_ok)?.let { (it as TextView).text == "查看订单" } == true }
        click(dialog().findViewById(R.id.btn_dialog_custom_ok))
        val orders = shadowOf(confirm).nextStartedActivity
        assertEquals(MyOrderActivity::class.java.name, orders.component!!.className)
        // The orders screen opens with type 0.
        assertEquals(0, orders.getIntExtra("type", -1))
        assertTrue(confirm.isFinishing)
        // All three goods left the backpack with the order.
        assertTrue(goods().isEmpty())
    }

    @Test
    fun belowThreeGoodsTheFreightIsPaidAtTheCheckstand() {
        login()
        win(102, "29")
        saveAddress()
        val confirm = confirmOrder(2)
        // With two goods the freight is 10元, and 10 is due.
        assertEquals(listOf("共2件", "10元", "10"), listOf(R.id.tvSl, R.id.tvFreight, R.id.textView16).map { confirm.text(it) })
        click(confirm.findViewById(R.id.tvPayImmediately))
        val checkstand = next(confirm, CheckstandActivity::class.java)
        // The checkstand is told the payment is for a backpack order.
        assertEquals("背包订单", checkstand.type)
        assertEquals("10", checkstand.text(R.id.tvMoney))
        val methods = checkstand.findViewById<RecyclerView>(R.id.rcvPayMent)
        waitUntil("pay methods") { methods.childCount == 2 }
        assertEquals(listOf("微信支付", "支付宝支付"), (0 until 2).map { texts(methods.getChildAt(it)).single() })
        click(checkstand.findViewById(R.id.tvConfirmThePayment))
        // Confirming the payment opens the server's pay page in a viewer; nothing is paid in this
        // test.
        waitUntil("pay page") { shadowOf(checkstand).peekNextStartedActivity() != null }
        val payPage = shadowOf(checkstand).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, payPage.action)
        assertTrue(payPage.dataString!!.startsWith(server.baseUrl() + "pay/"))
        // Tapping OK on the dialog without having paid ends in 交易失败, and the goods stay in the
        // backpack.
        click(dialog().findViewById(R.id.btn_dialog_custom_ok))
        waitUntil("unpaid") { toast() == "交易失败" }
        assertEquals(3, goods().size)
    }

    @Test
    fun withoutAddressOrPayMethodNoOrderIsPlaced() {
        login()
        win(102, "29")
        val confirm = confirmOrder(1)
        click(confirm.findViewById(R.id.tvPayImmediately))
        // With no address, placing the order opens the address screen instead.
        next(confirm, EditAddressActivity::class.java)

        saveAddress()
        // A new order screen built from the same intent keeps the same selected good and now finds
        // the saved address.
        val again = Robolectric.buildActivity(ConfirmOrderActivity::class.java, confirm.intent).setup().get()
        waitUntil("address") { again.text(R.id.textView6) == "张三  13800138000" && again.text(R.id.tvPayImmediately) == "立即提货" }
        again.viewModel.getPayMentLiveData.value = mutableListOf() // as if pay/method offered no channel
        click(again.findViewById(R.id.tvPayImmediately))
        assertEquals("暂无支付渠道", toast())
        // No activity starts when there is no pay channel.
        assertEquals(null, shadowOf(again).nextStartedActivity)
    }

    @Test
    fun addressIsSavedAndShownOnTheOrder() {
        login()
        win(102, "29")
        val confirm = confirmOrder(1)
        assertEquals("请添加收货地址", confirm.text(R.id.textView6))
        click(confirm.findViewById(R.id.conAddress))
        // peek keeps the intent queued for next(); it is kept to forward the result by hand.
        val asked = shadowOf(confirm).peekNextStartedActivityForResult().intent
        val edit = next(confirm, EditAddressActivity::class.java)
        edit.findViewById<TextView>(R.id.etName).text = "张三"
        edit.findViewById<TextView>(R.id.etMobilePhoneNumber).text = "13800138000"
        edit.findViewById<TextView>(R.id.etFullAddress).text = "科技园1号"
        click(edit.findViewById(R.id.tvRegion))
        val picker = dialog() as AddressPicker
        // The picker opens on 广东省深圳市南山区, so OK without moving takes that region.
        assertEquals("广东省深圳市南山区", picker.titleView.text.toString())
        click(picker.okView)
        assertEquals("广东省深圳市南山区", edit.text(R.id.tvRegion))
        click(edit.findViewById(R.id.tvSaveTheAddress))
        waitUntil("saved") { edit.isFinishing }
        assertEquals("保存成功", toast())
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // The screens were built separately, so the edit result is forwarded to the order screen
        // by hand.
        shadowOf(confirm).receiveResult(asked, Activity.RESULT_OK, null)
        waitUntil("address shown") { confirm.text(R.id.textView6) == "张三  13800138000" }
        assertEquals("广东省深圳市南山区科技园1号", confirm.text(R.id.tvFullAddress))

        click(confirm.findViewById(R.id.conAddress))
        val edit2 = next(confirm, EditAddressActivity::class.java)
        // The second edit opens with the saved region filled in.
        assertEquals("广东省深圳市南山区", edit2.text(R.id.tvRegion))
        edit2.findViewById<TextView>(R.id.etName).text = "李四"
        click(edit2.findViewById(R.id.tvSaveTheAddress))
        waitUntil("updated") { edit2.isFinishing }
        // The server still holds one address, now named 李四, so saving updated it instead of adding
        // one.
        assertEquals(listOf("李四"), runBlocking { api.getAddressList("").data!!.map { it.name } })
    }

    @Test
    fun addressNeedsAValidPhoneAndAllFourFields() {
        login()
        val controller = Robolectric.buildActivity(EditAddressActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EditAddressActivity::class.java)
                .putExtra("isModification", true)).setup()
        val edit = controller.get()
        val save = edit.findViewById<TextView>(R.id.tvSaveTheAddress)
        val name = edit.findViewById<TextView>(R.id.etName)
        val phone = edit.findViewById<TextView>(R.id.etMobilePhoneNumber)
        name.text = "张三"
        // Ten digits, one short of a mobile number: every field gets filled, yet the save is
        // refused.
        phone.text = "1380013800"
        edit.findViewById<TextView>(R.id.etFullAddress).text = "科技园1号"
        // The region is still empty, so the save button stays disabled.
        assertFalse(save.isClickable)
        click(edit.findViewById(R.id.tvRegion))
        click((dialog() as AddressPicker).okView)
        assertTrue(save.isClickable)
        click(save)
        assertEquals("请输入有效的手机号码", toast())

        phone.text = "13800138000"
        name.text = ""
        // Clearing any field disables saving again.
        assertFalse(save.isClickable)
        name.text = "张三"
        assertTrue(save.isClickable)
        click(save)
        waitUntil("saved") { edit.isFinishing }
        assertEquals("保存成功", toast())
        assertEquals(listOf("张三"), runBlocking { api.getAddressList("").data!!.map { it.name } })

        // A turn destroys the screen while its configuration changes; Android keeps the ViewModel for the next one.
        Activity::class.java.getDeclaredField("mChangingConfigurations").apply { isAccessible = true }.setBoolean(edit, true)
        // With the flag set, isChangingConfigurations() returns true during destroy, so the
        // ViewModelStore is not cleared.
        controller.pause().stop().destroy()
        // The view model outlives the destroyed screen and must still save and post the address.
        edit.viewModel.addAnAddress("科技园2号", "广东省", "深圳市", "南山区", "李四", "13800138000", "")
        waitUntil("saved after the turn") { edit.viewModel.addAnAddressInfoLiveData.value?.name == "李四" }
    }
}
