/*
 * Drives the account area end to end under Robolectric against the replacement backend from
 * AppTestSupport: tests log users in through the real API, build screens, tap views and run the
 * main looper until network answers are bound. The private helper main reproduces how the app
 * reaches MainActivity, and mine builds on it to open the Mine tab. started drains the intents an
 * activity has launched, so an assertion sees only what the last tap caused, and buyInMall creates
 * paid orders that the server turns into messages. Tests that need an account log in a fresh
 * random phone number, so their server data does not mix.
 */
package com.torlavik.kaixinhezi

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.Gson
import com.qiyukf.unicorn.api.Unicorn
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.AppTestSupport.toast
import com.torlavik.kaixinhezi.AppTestSupport.answered
import com.torlavik.kaixinhezi.AppTestSupport.click
import com.torlavik.kaixinhezi.AppTestSupport.login
import com.torlavik.kaixinhezi.AppTestSupport.next
import com.torlavik.kaixinhezi.AppTestSupport.server
import com.torlavik.kaixinhezi.AppTestSupport.texts
import com.torlavik.kaixinhezi.AppTestSupport.waitUntil
import com.torlavik.kaixinhezi.bean.BannerBean
import com.torlavik.kaixinhezi.bean.LoginBean
import com.torlavik.kaixinhezi.dialog.NewActivityDialog
import com.torlavik.kaixinhezi.network.RetrofitManager
import com.torlavik.kaixinhezi.ui.activity.*
import com.torlavik.kaixinhezi.ui.dialog.AgreeDialog
import com.torlavik.kaixinhezi.ui.fragment.MineFragment
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.torlavik.kaixinhezi.ui.model.SplashViewModel
import com.torlavik.kaixinhezi.ui.webview.WebAppInterface
import com.torlavik.kaixinhezi.ui.webview.WebViewActivity
import com.torlavik.kaixinhezi.view.BannerClickHandler
import java.io.File
import java.io.IOException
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import kotlin.reflect.KClass

/** My account: the Mine tab, rename, messages, feedback, settings, customer service, web pages and banners. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * The Robolectric application, used for its cache dir, package name, package manager and
     * granted permissions.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun mineOpensLoginWhenLoggedOutAndOtherwiseShowsTheAccountAndOpensItsScreens() {
        val main = main().get()
        // Still logged out here, so tapping the Mine tab item must start LoginWechatActivity
        // instead of showing Mine.
        click(main.findViewById(R.id.isMy))
        waitUntil("login") { started(main).any { it.component?.className == LoginWechatActivity::class.java.name } }

        // login() stores the session before mine() builds MainActivity, so the Mine tab loads as a
        // logged-in user.
        val user = login()
        val (controller, mine) = mine()
        val b = mine.mBinding
        // Five rows in rvClean show that the user info answer has been bound; the texts below are
        // read only after that.
        waitUntil("user info") { b.rvClean.childCount == 5 }
        val shown = listOf(b.textView3, b.tvId, b.include.textView10, b.tvKnapsack, b.tvPropCards).map { it.text.toString() }
        assertEquals(listOf(user.nickName, "ID:${user.snowId}", "0", "0", "1"), shown)
        assertEquals(listOf("优惠券(0)", "商品置换", "我的消息", "问题反馈", "投诉与建议"), texts(b.rvClean))
        // Row index 2 is 我的消息; its ivCircular is the unread marker that the messages test watches.
        assertEquals(View.VISIBLE, b.rvClean.getChildAt(2).findViewById<View>(R.id.ivCircular).visibility)
        // Pairs each tappable view with the screen it must open; the five rvClean rows are matched
        // by index to the row titles asserted above, so reordering either list breaks the pairing.
        val opens: List<Pair<View, KClass<out Activity>>> = listOf(
            b.tvEditYourProfile to InformationActivity::class, b.rlPack to MyKnapsackActivity::class,
            b.rlPropCards to PropCardActivity::class, b.tvShipments to MyOrderActivity::class,
            b.tvAfter to MyOrderActivity::class, b.ivSetting to SettingActivity::class,
        ) + listOf(MyDiscountCouponActivity::class, CommodityRepActivity::class, MessageActivity::class,
            ProblemPeedbackActivity::class, SuggestActivity::class).mapIndexed { i, c -> b.rvClean.getChildAt(i) to c }
        // Drains intents already queued, so after each click started() holds exactly the intent
        // that click caused; single() fails on none or several.
        started(controller.get())
        for ((view, screen) in opens) {
            click(view)
            assertEquals(screen.java.name, started(controller.get()).single().component!!.className)
        }
    }

    @Test
    fun renameRefusesAnEmptyNameThenClosesBothScreensAndMineShowsTheNewName() {
        val user = login()
        val (controller, mine) = mine()
        // Waiting for the old name to be bound makes the later change to 新名字 a real change, not
        // the first bind.
        waitUntil("user info") { mine.mBinding.textView3.text == user.nickName }
        click(mine.mBinding.tvEditYourProfile)
        val info = next(controller.get(), InformationActivity::class.java)
        assertEquals(user.nickName, info.mBinding.tvNames.text.toString())
        click(info.mBinding.conName)
        val rename = next(info, RenameActivity::class.java)
        rename.mBinding.etName.setText("")
        // With an empty name the save is refused with a toast and the screen stays open.
        click(rename.mBinding.tvSave)
        assertEquals("请输入名称", toast())
        rename.mBinding.etName.setText("新名字")
        click(rename.mBinding.tvSave)
        waitUntil("renamed") { rename.isFinishing }
        assertEquals("修改成功", toast())
        // The two screens were built separately, so the result rename set is forwarded to info by
        // hand; info must finish on it.
        shadowOf(info).receiveResult(rename.intent, shadowOf(rename).resultCode, null)
        assertTrue(info.isFinishing)
        // Pause and resume make Mine read the user again, which is the only way the new name
        // reaches textView3 here.
        controller.pause().resume()
        waitUntil("new name on Mine") { mine.mBinding.textView3.text == "新名字" }
    }

    @Test
    fun messagesPageAndRefreshAndReadingClearsTheUnreadDot() {
        val user = login()
        // The page-2 wait below expects 11 items, so besides these ten 支付成功 messages one more must
        // exist: page 1 holds 10 and scrolling loads the remaining one.
        repeat(10) { buyInMall(user) }
        val (controller, mine) = mine()
        // The safe calls return null while row 2 is not bound yet, so waitUntil keeps polling
        // instead of throwing.
        val dot = { mine.mBinding.rvClean.getChildAt(2)?.findViewById<View>(R.id.ivCircular)?.visibility }
        waitUntil("unread dot") { dot() == View.VISIBLE }
        click(mine.mBinding.rvClean.getChildAt(2))
        val messages = next(controller.get(), MessageActivity::class.java)
        val list = messages.mBinding.rcMessage
        waitUntil("page 1") { list.adapter?.itemCount == 10 && list.childCount > 0 }
        assertEquals("支付成功", texts(list)[1])
        // A scroll far past the end reaches the list's bottom, which is what loads the next page.
        list.smoothScrollBy(0, 100_000)
        waitUntil("page 2") { list.adapter!!.itemCount == 11 }
        // messages was built by next() and has no controller here, so its pause and resume go
        // through the Instrumentation.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(messages); callActivityOnResume(messages) } // back: read again from page 1
        waitUntil("page 1 again") { list.adapter!!.itemCount == 10 }
        // A new purchase after page 1 was read gives a newest message that only a refresh can
        // show.
        val order = buyInMall(user)
        list.scrollToPosition(0)
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener field
        // is read by reflection and called as a pull-down would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(messages.mBinding.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // answered() makes sure no view-model launch is still running, so the list is final; the
        // new order id must then show among the first texts.
        waitUntil("refreshed and read") { answered(messages) && list.adapter!!.itemCount == 10 && texts(list).getOrNull(2)?.contains(order) == true }
        controller.pause().resume()
        // Once the messages were read, resuming Mine must hide the dot entirely (GONE, not
        // INVISIBLE).
        waitUntil("dot cleared") { dot() == View.GONE }
    }

    @Test
    fun feedbackAndSuggestionRefuseAnEmptyDescriptionThenSendThePictureAndConfirm() {
        login()
        val picture = File(app.cacheDir, "picked.png")
        // Writes a real 64x48 PNG so the path returned by the media query below points to a
        // readable file to upload.
        picture.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The provider registered for the media authority ignores its arguments and answers every
        // query with one DATA row holding the picture's path.
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(picture.path)) }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        // Storage permissions are granted up front so the pick button goes straight to the picker
        // intent asserted below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(ProblemPeedbackActivity::class.java).setup().get()
        // The empty description is refused before any picture or upload is involved.
        click(screen.mBinding.tvSubmit)
        assertEquals("请输入问题描述", toast())
        click(screen.mBinding.ivAddImg)
        val pick = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The id in this URI does not matter: the provider above answers any URI with the same
        // row.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/7")))
        waitUntil("upload") { screen.viewModel.uploadFileLiveData.value != null }
        // The upload answer is a URL under the test server's upload/ path; only then is the
        // description sent.
        assertTrue(screen.viewModel.uploadFileLiveData.value!!.startsWith(server.baseUrl() + "upload/"))
        screen.mBinding.etDescription.setText("开盒后页面卡住")
        click(screen.mBinding.tvSubmit)
        waitUntil("confirmed") { screen.isFinishing }
        assertTrue(toast()!!.startsWith("您的问题反馈我们已收到"))

        // The suggestion screen follows the same check-then-send flow, without a picture.
        val suggest = Robolectric.buildActivity(SuggestActivity::class.java).setup().get()
        click(suggest.mBinding.tvSubmit)
        assertEquals("请输入建议描述", toast())
        suggest.mBinding.etDescription.setText("希望增加更多盲盒")
        click(suggest.mBinding.tvSubmit)
        waitUntil("confirmed") { suggest.isFinishing }
        assertTrue(toast()!!.startsWith("您的投诉与建议我们已收到"))
    }

    @Test
    fun settingsShowTheAccountTheVersionAndTheAgreements() {
        val user = login()
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val settings = controller.get()
        val b = settings.mBinding
        // The version label is set only after the server's version answer, so everything below
        // waits for it.
        waitUntil("version") { b.tvVersionNumber.text == "v1.0.0" }
        // The phone is masked by replacing indices 3 to 6: 13812345678 shows as 138****5678.
        assertEquals(user.mobile.replaceRange(3, 7, "****"), b.tvNames.text.toString())
        assertEquals(user.snowId.toString(), b.tvId.text.toString())
        assertTrue(texts(settings).containsAll(listOf("用户协议", "隐私协议", "退出登录", "注销账号")))
        click(b.constraintLayout11)
        assertEquals("当前已是最新版本", toast())
        click(b.tvCancelYourAccount)
        assertEquals("请联系在线客服申请注销", toast())
        // Each agreement row opens WebViewActivity whose title matches the row.
        for ((row, title) in listOf(b.constraintLayout9 to "用户协议", b.constraintLayout10 to "隐私协议")) {
            click(row)
            assertEquals(title, next(settings, WebViewActivity::class.java).mBinding.tvTitle.text.toString())
        }

        // With the installed versionCode lowered to 0, the version the server reports counts as
        // newer; after a resume the new-version marker shows and the row opens the update dialog
        // instead of the toast.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 0
        controller.pause().resume()
        waitUntil("new version") { b.tvNewVersion.visibility == View.VISIBLE }
        click(b.constraintLayout11)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).containsAll(listOf("v1.0.0", "修复已知问题", "立即更新")))
    }

    @Test
    fun logoutStopsMusicLogsOutOfServiceClearsTheUserAndShowsHome() {
        val user = login()
        val (controller, mine) = mine()
        // Mine hands the user to Unicorn keyed by phone; waiting for it makes the null check after
        // logout meaningful.
        waitUntil("service user") { Unicorn.user?.userId == user.mobile }
        click(mine.mBinding.ivSetting)
        val settings = next(controller.get(), SettingActivity::class.java)
        click(settings.mBinding.tvSignOut)
        // Logout only happens after the confirm dialog's OK button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_custom_ok))
        assertNull(GlobalMediaPlayer.mediaPlayer)
        assertNull(Unicorn.user)
        assertEquals("", UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN))
        assertEquals("", UserMKHelper.decodeString(UserMKHelper.NICKNAME))
        assertTrue(settings.isFinishing)
        // After logout MainActivity's pager must be back on its first page.
        assertEquals(0, controller.get().mBinding.vp.currentItem)
    }

    @Test
    fun startingMusicWithNoPlayerReturns() {
        // Releasing first makes getInstance build a new player rather than reuse one from another
        // test.
        GlobalMediaPlayer.release()
        val sound = DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.voice_waiting}")
        ShadowMediaPlayer.addException(sound, IOException("sound not readable")) // MediaPlayer.create gives null
        GlobalMediaPlayer.getInstance(app)
        GlobalMediaPlayer.start() // as when the app comes back to the foreground
        // start() with no player must neither throw nor report playing.
        assertFalse(GlobalMediaPlayer.isPlaying())
        // The player is released again so no shared player state leaks into later tests.
        GlobalMediaPlayer.release()
    }

    @Test
    fun eachServiceButtonNeedsLoginAndHandsTheUserAndPageToCustomerService() {
        val loggedOut = main().get()
        // Home's imKf is looked up only once the first page has been laid out.
        waitUntil("Home") { loggedOut.findViewById<View>(R.id.imKf) != null }
        click(loggedOut.findViewById(R.id.imKf))
        // Logged out, the service button leads to login instead of customer service.
        assertEquals(LoginWechatActivity::class.java.name, started(loggedOut).last().component!!.className)

        val user = login()
        val (controller, mine) = mine()
        waitUntil("service user") { Unicorn.user?.userId == user.mobile }
        // The session token is passed to Unicorn as the user's auth token.
        assertEquals(user.token, Unicorn.user!!.authToken)
        // The pager's fragments are found by their tags f0, f1 and f2; each has an imKf button,
        // and Mine's ivKeFu is checked as the fourth.
        val buttons = (0..2).map { controller.get().supportFragmentManager.findFragmentByTag("f$it")!!.requireView().findViewById<View>(R.id.imKf) }
        for (button in buttons + mine.mBinding.ivKeFu) {
            // Clearing the last source means each click must set it anew; otherwise a button that
            // does nothing would pass on the previous value.
            Unicorn.lastServiceSource = null
            click(button)
            assertEquals("在线客服", Unicorn.lastServiceTitle)
            val source = Unicorn.lastServiceSource!!
            assertEquals(listOf(app.packageName, app.getString(R.string.app_name), "联系客服"), listOf(source.uri, source.title, source.custom))
        }
    }

    @Test
    fun webPageLoadsItsUrlWithTheKaixinBridge() {
        // The page URL and title travel as the url and title extras.
        val intent = Intent(app, WebViewActivity::class.java).putExtra("url", server.baseUrl() + "img/activity-page.png").putExtra("title", "活动中心")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals(server.baseUrl() + "img/activity-page.png", shadowOf(web.mBinding.webView).lastLoadedUrl)
        assertEquals("活动中心", web.mBinding.tvTitle.text.toString())
        // The page's JavaScript reaches the app through the interface registered under the name
        // kaixin.
        val bridge = shadowOf(web.mBinding.webView).getJavascriptInterface("kaixin") as WebAppInterface
        bridge.jumpLogin("")
        assertEquals(LoginWechatActivity::class.java.name, started(web).single().component!!.className)
        bridge.jumpHome("")
        waitUntil("web closed") { web.isFinishing }
        // The string id is parsed into the int extra shopId, so "2" arrives as 2.
        bridge.jumpBlindBoxDetails("2")
        assertEquals(2, started(web).single().getIntExtra("shopId", 0))
    }

    @Test
    fun bannersOpenABoxLoginOrAWebPageByJumpType() {
        val main = main().get()
        // Main shows its register popup as NewActivityDialog tagged ActivityDialog once its data
        // arrives.
        waitUntil("register popup") { main.supportFragmentManager.findFragmentByTag("ActivityDialog")?.view != null }
        val popup = main.supportFragmentManager.findFragmentByTag("ActivityDialog") as NewActivityDialog
        assertEquals("{\"type\":\"1\"}", popup.bean.jumpUrl)
        // Tapping imBack on a popup whose jump JSON has type 1 leads to login while logged out.
        click(popup.requireView().findViewById(R.id.imBack))
        assertEquals(LoginWechatActivity::class.java.name, started(main).last().component!!.className)

        // Jump JSON with type 0 opens BlindBoxActivity with value 3 as the int shopId.
        BannerClickHandler(main, 0).handleBannerClick(BannerBean(0, "", 0, "{\"type\":\"0\",\"value\":\"3\"}", "盲盒", 0))
        val box = started(main).single()
        assertEquals(listOf(BlindBoxActivity::class.java.name, 3), listOf(box.component!!.className, box.getIntExtra("shopId", 0)))
        val page = BannerBean(0, "", 1, server.baseUrl() + "img/exchange-rules.png", "置换说明", 0)
        // A plain URL as jumpUrl opens WebViewActivity with the URL and title unchanged.
        BannerClickHandler(main, 0).handleBannerClick(page)
        val web = started(main).single()
        assertEquals(listOf(page.jumpUrl, "置换说明"), listOf(web.getStringExtra("url"), web.getStringExtra("title")))
        UserMKHelper.encode(UserMKHelper.ACCESS_TOKEN, "t1")
        // With a token stored and the handler built with 1 instead of 0, the same URL gains token
        // and channel query parameters.
        BannerClickHandler(main, 1).handleBannerClick(page)
        assertTrue(started(main).single().getStringExtra("url")!!.startsWith(page.jumpUrl + "?token=t1&channel="))
        // Instantiating through the fragment factory must not throw, which needs NewActivityDialog
        // to keep a no-argument constructor.
        main.supportFragmentManager.fragmentFactory.instantiate(app.classLoader, NewActivityDialog::class.java.name) // as a turn of the device rebuilds the popup
    }

    @Test
    fun aboutAndPermissionScreensOpenFromAnIntentAndTheirLinksWork() {
        val about = Robolectric.buildActivity(AboutMeActivity::class.java, Intent(app, AboutMeActivity::class.java)).setup().get()
        // Each link must open a web page whose loaded URL ends with its agreement name.
        for ((link, page) in listOf(about.mBinding.Agreement to "userAgreement", about.mBinding.Policy to "privacyAgreement")) {
            click(link)
            assertTrue(shadowOf(next(about, WebViewActivity::class.java).mBinding.webView).lastLoadedUrl.endsWith(page))
        }
        val agree = Robolectric.buildActivity(AgreeDialog::class.java, Intent(app, AgreeDialog::class.java)).setup().get()
        assertEquals("是否同意获取电池优化权限", agree.mBinding.textView4.text.toString())
        // Confirming the battery-optimisation prompt closes it.
        click(agree.mBinding.tvOK)
        assertTrue(agree.isFinishing)
    }

    /** Main as the splash screen opens it: after the box and mall categories are stored. */
    private fun main(): ActivityController<MainActivity> {
        // Without this wait Main could be built before getConfigList's answer is stored.
        val splash = SplashViewModel().apply { getConfigList() }
        waitUntil("categories") { splash.getConfigLiveData.value != null }
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Main on the Mine tab, resumed. */
    private fun mine(): Pair<ActivityController<MainActivity>, MineFragment> {
        val controller = main()
        val fragments = controller.get().supportFragmentManager
        click(controller.get().findViewById(R.id.isMy))
        // The Mine fragment reaches RESUMED only once it is the current page, so this waits out
        // the tab switch.
        waitUntil("Mine") { fragments.findFragmentByTag("f3")?.isResumed == true }
        return controller to fragments.findFragmentByTag("f3") as MineFragment
    }

    /** Buys a mall good through the app's API and has it paid: the server sends a "支付成功" message. */
    private fun buyInMall(user: LoginBean): String {
        val address = mapOf("name" to "张三", "phone" to user.mobile, "province" to "浙江省", "city" to "杭州市", "area" to "西湖区", "address" to "1号")
        val order = runBlocking {
            // The API takes the body as a JSON string; runBlocking holds the test until the
            // purchase answer arrives.
            RetrofitManager().apiService.marketplacePurchases(Gson().toJson(mapOf("goodId" to 4, "payAmount" to "29", "payMethodId" to 1, "address" to address)))
        }.data!!.orderId.toString()
        // Marking the order paid is what makes the server post the 支付成功 message; the order id is
        // returned so tests can find it in the list.
        server.markPaid(order)
        return order
    }

    /** The activities started since the last call. */
    private fun started(from: Activity): List<Intent> = generateSequence { shadowOf(from).nextStartedActivity }.toList()

}
