/*
 * Robolectric tests of the mall against the shared test server: category pages, the goods page,
 * paying in cash through the checkstand, and exchanging coins for goods. Tests that buy first log
 * in and save an address through the API, so the order screen has an address to show. The helpers
 * chain the screens. good fetches a goods entry from the server, shopInfo opens its page,
 * confirmOrder taps a buy button and returns the order screen, and redeem taps the exchange button
 * and waits for a toast or a dialog. mallTab stores the categories and keeps Main's controller for
 * the test that pauses and resumes it.
 */
package com.torlavik.kaixinhezi

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.AppTestSupport.toast
import com.torlavik.kaixinhezi.AppTestSupport.answered
import com.torlavik.kaixinhezi.AppTestSupport.click
import com.torlavik.kaixinhezi.AppTestSupport.login
import com.torlavik.kaixinhezi.AppTestSupport.next
import com.torlavik.kaixinhezi.AppTestSupport.server
import com.torlavik.kaixinhezi.AppTestSupport.texts
import com.torlavik.kaixinhezi.AppTestSupport.waitUntil
import com.torlavik.kaixinhezi.bean.GoodListBean
import com.torlavik.kaixinhezi.network.RetrofitManager
import com.torlavik.kaixinhezi.ui.activity.CheckstandActivity
import com.torlavik.kaixinhezi.ui.activity.ConfirmOrderActivity
import com.torlavik.kaixinhezi.ui.activity.MyOrderActivity
import com.torlavik.kaixinhezi.ui.activity.ShopInfoActivity
import com.torlavik.kaixinhezi.ui.fragment.ShopFragment
import com.torlavik.kaixinhezi.ui.fragment.ShopSonFragment
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.torlavik.kaixinhezi.ui.model.SplashViewModel
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Mall: browsing by category, buying with cash, exchanging coins for goods. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp") // a phone's height: the order screen's goods row gets no room on the host's default 470dp
class MallTest {
    /**
     * Set by mallTab, so that changedPriceClosesTheGoodsAndOrderScreensAndRefreshesTheMall can
     * pause and resume Main. It stays null in tests that never open the mall tab.
     */
    private var mainController: ActivityController<MainActivity>? = null

    @Test
    fun mallListsCategoriesAndGoodsAndOpensTheGoodsPage() {
        val main = mallTab()
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id. So "f2"
        // is the mall page here, and "f$index" is a category page inside it.
        val shop = main.supportFragmentManager.findFragmentByTag("f2") as ShopFragment
        waitUntil("banners") { shop.bannerList.isNotEmpty() }
        assertEquals(listOf("商城好物"), shop.bannerList.map { it.title })
        shows(shop.mBinding.indicatior, "全部", "数码", "生活")
        assertEquals(listOf("蓝牙耳机", "充电宝", "保温杯", "毛绒公仔"), goods(shop, 0).shopList.map { it.name })
        // The third category, 生活, holds only two of the four goods listed under 全部.
        assertEquals(listOf("保温杯", "毛绒公仔"), goods(shop, 2).shopList.map { it.name })

        val list = goods(shop, 0).mBinding.rcvList
        val cell = list.findViewHolderForAdapterPosition(0)!!.itemView
        // A cell shows the name, 300 and ¥99. The tvPrice view is drawn struck through.
        assertEquals(listOf("蓝牙耳机", "300", "¥99"), texts(cell))
        assertTrue(cell.findViewById<TextView>(R.id.tvPrice).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        click(cell)
        val info = next(main, ShopInfoActivity::class.java)
        shows(info, "1", "/", "2", "蓝牙耳机", "99", "300", "直接购买", "立即兑换")
        // The detail image is checked through the URL last loaded into that view.
        assertTrue(shadowOf(info.mBinding.ivDetailDiagram).lastLoadedUrl.endsWith("/img/mall-1-detail.png"))
    }

    @Test
    fun buyingWithCashOpensThePayPageAndAnUnpaidOrderFails() {
        val user = login()
        addAddress()
        val confirm = confirmOrder(good("蓝牙耳机"), R.id.tvBuyDirectly)
        // The wait needs the total of 99, exactly one goods row and the address and pay method
        // answers before anything is checked.
        waitUntil("goods row, address and pay methods") { answered(confirm) && confirm.mBinding.textView16.text == "99" && confirm.mBinding.rcOrderList.childCount == 1 }
        // The address line shows the saved name and the login phone separated by two spaces, as
        // saved by addAddress.
        shows(confirm, "确认订单", "张三  ${user.mobile}", "广东省深圳市南山区科技园1号", "蓝牙耳机", "免运费")
        click(confirm.mBinding.tvPayImmediately)
        val checkstand = next(confirm, CheckstandActivity::class.java)
        waitUntil("pay methods") { checkstand.mBinding.rcvPayMent.childCount == 2 }
        shows(checkstand, "收银台", "99", "微信支付", "支付宝支付")
        click(checkstand.mBinding.tvConfirmThePayment)
        waitUntil("pay page") { shadowOf(checkstand).peekNextStartedActivity() != null }
        val pay = shadowOf(checkstand).nextStartedActivity
        // Paying hands off to an outside view intent whose URL ends in /pay/ and a number.
        assertEquals(Intent.ACTION_VIEW, pay.action)
        assertTrue(pay.dataString!!.matches(Regex(".*/pay/\\d+")))
        // Confirms the dialog that is left after the hand-off. As the order was never paid, the
        // status check answers with the toast 交易失败.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_custom_ok))
        waitUntil("pay status") { toast() == "交易失败" }
    }

    @Test
    fun changedPriceClosesTheGoodsAndOrderScreensAndRefreshesTheMall() {
        login()
        addAddress()
        val main = mallTab()
        val all = goods(main.supportFragmentManager.findFragmentByTag("f2") as ShopFragment, 0)
        // Counts each value the first category page's goods LiveData delivers, so later steps can
        // tell how many loads happened.
        var loads = 0
        all.viewModel.getGoodLiveData.observeForever { loads++ }
        // The pause and resume happen before the baseline is taken, so any load they cause is
        // already counted in shown.
        mainController!!.pause().resume() // the user left the mall and came back
        val shown = loads
        // Loads page 2, so the refresh checked later must drop it again.
        assertTrue(all.mBinding.refresh.autoLoadMore())
        waitUntil("page 2") { loads > shown && all.mBinding.refresh.state == RefreshState.None }
        click(all.mBinding.rcvList.findViewHolderForAdapterPosition(0)!!.itemView)
        val intent = shadowOf(main).nextStartedActivity
        val seen = intent.getSerializableExtra("clickedItem") as GoodListBean
        // Opens the goods page with a price of 89 instead of the server's 99, so the order is
        // placed at a price the server no longer has.
        val info = Robolectric.buildActivity(ShopInfoActivity::class.java, intent.putExtra("clickedItem", seen.copy(price = 89.toBigDecimal())))
            .setup().get()
        click(info.mBinding.tvBuyDirectly)
        val confirm = next(info, ConfirmOrderActivity::class.java)
        waitUntil("total") { confirm.mBinding.textView16.text == "89" && confirm.viewModel.getPayMentLiveData.value != null }
        waitUntil("address") { confirm.mBinding.tvFullAddress.text.isNotEmpty() }
        click(confirm.mBinding.tvPayImmediately)
        val checkstand = next(confirm, CheckstandActivity::class.java)
        waitUntil("pay methods") { checkstand.mBinding.rcvPayMent.childCount == 2 }
        val before = loads
        // The server rejects the changed price. The toast appears, the checkstand, order and goods
        // screens all finish, and the mall list reloads.
        click(checkstand.mBinding.tvConfirmThePayment)
        waitUntil("refresh") { loads > before }
        assertEquals("商品价格已变动，请重新下单", toast())
        assertTrue(checkstand.isFinishing && confirm.isFinishing && info.isFinishing)
        Thread.sleep(500) // time for any further answer
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, loads) // one request, from page 1
        // The refresh starts again from page 1, so only the four first-page goods remain and the
        // page 2 load is gone.
        assertEquals(1, all.pageNum)
        assertEquals(listOf("蓝牙耳机", "充电宝", "保温杯", "毛绒公仔"), all.shopList.map { it.name })
    }

    @Test
    fun exchangingCoinsShowsSuccessAndTheOrderWaitsToShip() {
        val user = login()
        addAddress()
        // Adds exactly the 5 coins the goods cost, so after the exchange the balance checked below
        // is zero.
        server.addCoins(user.mobile, 5)
        val confirm = confirmOrder(good("毛绒公仔"), R.id.tvRedeemNow)
        redeem(confirm, "5")
        val dialog = ShadowDialog.getLatestDialog()
        shows(dialog.window!!.decorView, "兑换成功", "返回", "查看订单")
        click(dialog.findViewById(R.id.btn_dialog_custom_ok))
        val orders = next(confirm, MyOrderActivity::class.java)
        waitUntil("order") { "毛绒公仔" in texts(orders) }
        shows(orders, "待发货", "毛绒公仔", "x1", "5", "好运币")
        // signum is 0 only for a zero balance: 5 coins added, 5 spent.
        assertEquals(0, runBlocking { RetrofitManager().apiService.obtainUserInformation("") }.data!!.coin.signum())
    }

    @Test
    fun exchangeNeedsEnoughCoinsAndTheCurrentCoinPrice() {
        login()
        addAddress()
        val few = confirmOrder(good("毛绒公仔"), R.id.tvRedeemNow)
        // No coins were added for this user, so the 5-coin exchange fails with a toast and the
        // screen stays open.
        redeem(few, "5")
        assertEquals("好运币余额不足", toast())
        assertFalse(few.isFinishing)

        // Four coins is not the server's price for these goods, which the first order showed as 5.
        // The server rejects it and the screen closes.
        val stale = confirmOrder(good("毛绒公仔").copy(coin = 4), R.id.tvRedeemNow)
        redeem(stale, "4")
        assertEquals("兑换所需好运币已变动，请重新兑换", toast())
        assertTrue(stale.isFinishing)
    }

    @Test
    fun buyingAndExchangingNeedALogin() {
        val info = shopInfo(good("保温杯"))
        // Without login, each button must open the WeChat login screen instead of the order
        // screen.
        for (button in listOf(info.mBinding.tvBuyDirectly, info.mBinding.tvRedeemNow)) {
            click(button)
            next(info, LoginWechatActivity::class.java)
        }
    }

    /** Main on the mall tab, with the categories stored as the splash screen does. */
    private fun mallTab(): MainActivity {
        val splash = SplashViewModel()
        // The config request stores the categories the mall tab reads. Waiting for its LiveData
        // makes sure they are stored before Main starts.
        splash.getConfigList()
        waitUntil("config") { splash.getConfigLiveData.value != null }
        mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainController!!.get()
        click(main.findViewById(R.id.isShop))
        waitUntil("mall tab") { main.supportFragmentManager.findFragmentByTag("f2")?.isResumed == true }
        return main
    }

    /** The category page at [index] of the mall, once its first page arrived. */
    private fun goods(shop: ShopFragment, index: Int): ShopSonFragment {
        waitUntil("page $index") { shop.childFragmentManager.findFragmentByTag("f$index") != null }
        val son = shop.childFragmentManager.findFragmentByTag("f$index") as ShopSonFragment
        // The wait also needs the first row's view holder, because callers click or read that row
        // straight away.
        waitUntil("goods $index") { son.shopList.isNotEmpty() && son.mBinding.rcvList.findViewHolderForAdapterPosition(0) != null }
        return son
    }

    private fun good(name: String): GoodListBean = runBlocking {
        // Sends an empty JSON filter. first throws NoSuchElementException when no goods entry has
        // that name.
        RetrofitManager().apiService.getGoodList("{}").data!!.first { it.name == name }
    }

    private fun shopInfo(good: GoodListBean): ShopInfoActivity =
        Robolectric.buildActivity(ShopInfoActivity::class.java, Intent().putExtra("clickedItem", good)).setup().get()

    private fun confirmOrder(good: GoodListBean, button: Int): ConfirmOrderActivity {
        val info = shopInfo(good)
        click(info.findViewById(button))
        return next(info, ConfirmOrderActivity::class.java)
    }

    /** Waits until the screen shows the goods for [coin] coins and the address, then taps "确认兑换". */
    private fun redeem(confirm: ConfirmOrderActivity, coin: String) {
        waitUntil("goods row and address") {
            confirm.mBinding.rcOrderList.childCount == 1 && confirm.mBinding.tvFullAddress.text.isNotEmpty()
        }
        shows(confirm, "兑换商品", "毛绒公仔", "好运币", coin, "确认兑换")
        // The toast count is taken before the tap, so an older toast can't end the wait. A new
        // toast means failure, and a dialog with an OK button means success.
        val shown = ShadowToast.shownToastCount()
        click(confirm.mBinding.tvConfirmTheRedemption)
        waitUntil("answer") {
            ShadowToast.shownToastCount() > shown || ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_dialog_custom_ok) != null
        }
    }

    /** Saves the logged-in user's address through the app's own API, as the address screen does. */
    private fun addAddress() = runBlocking {
        val address = mapOf("name" to "张三", "phone" to UserMKHelper.decodeString(UserMKHelper.MOVE_PHONE),
            "province" to "广东省", "city" to "深圳市", "area" to "南山区", "address" to "科技园1号", "id" to "")
        // check throws IllegalStateException if saving fails, so a test stops before its order
        // screens would show no address.
        check(RetrofitManager().apiService.setAddress(Gson().toJson(address)).isSuccess())
    }

    private fun shows(root: Any, vararg expected: String) {
        // Accepts only an Activity or a View; anything else fails the cast. The assertion message
        // lists every text found.
        val shown = if (root is Activity) texts(root) else texts(root as View)
        assertTrue("$shown", shown.containsAll(expected.toList()))
    }

}
