/*
 * Robolectric tests of the app's first start, the consent screen, SMS login and the update dialog
 * and popup that Main shows on start, all run against the shared test server from AppTestSupport.
 * Each test builds or launches screens, taps views, waits for the asynchronous answers, then
 * checks what AppMkHelper and UserMKHelper stored. sendCode reads the SMS code straight from the
 * server, so the login tests need no real code. popup and updateDialog find Main's opening popup
 * and update dialog. The update test changes the server's version values and puts them back in a
 * finally block.
 */
package com.torlavik.kaixinhezi

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.torlavik.common.utlis.AppMkHelper
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.AppTestSupport.launchMain
import com.torlavik.kaixinhezi.AppTestSupport.toast
import com.torlavik.kaixinhezi.AppTestSupport.click
import com.torlavik.kaixinhezi.AppTestSupport.login
import com.torlavik.kaixinhezi.AppTestSupport.next
import com.torlavik.kaixinhezi.AppTestSupport.server
import com.torlavik.kaixinhezi.AppTestSupport.texts
import com.torlavik.kaixinhezi.AppTestSupport.waitUntil
import com.torlavik.kaixinhezi.base.BaseDialog
import com.torlavik.kaixinhezi.dialog.NewActivityDialog
import com.torlavik.kaixinhezi.ui.activity.OtherNumberActivity
import com.torlavik.kaixinhezi.ui.activity.SplashActivity
import com.torlavik.kaixinhezi.ui.dialog.UserConsentDialog
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.random.Random

/** First start, consent, SMS login, and what Main asks for on start (update, opening popup, guide). */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun agreeingActivatesAndOpensLoginThenTheNextLaunchOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val consent = next(splash, UserConsentDialog::class.java)
        assertTrue(texts(consent).containsAll(listOf("《用户协议》", "《隐私政策》", "同意", "不同意")))
        // Agreeing must store isAgreePrivacy, finish the consent screen and start the WeChat login
        // screen with firstTimeEntering set to true.
        click(consent.findViewById(R.id.tvOK))
        waitUntil("login screen") { shadowOf(consent).peekNextStartedActivity() != null }
        val started = shadowOf(consent).nextStartedActivity
        assertEquals(LoginWechatActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("firstTimeEntering", false))
        assertTrue(consent.isFinishing && AppMkHelper.decodeBoolean(AppMkHelper.isAgreePrivacy, false))

        // A second launch, now with consent stored, must leave both category lists stored: 潮玩手办
        // among the box categories and 生活 among the mall ones.
        launchMain()
        assertTrue(AppMkHelper.decodeString(AppMkHelper.CONFIG_LIST).contains("潮玩手办"))
        assertTrue(AppMkHelper.decodeString(AppMkHelper.SHOP_CONFIG_LIST).contains("生活"))
    }

    @Test
    fun cancelOrCloseOnConsentEndsTheApp() {
        // The cancel button and the close icon each get a fresh consent screen. Both must end it,
        // and the check after the loop proves that neither stored consent.
        for (button in listOf(R.id.tvCancel, R.id.ivShutDown)) {
            val consent = Robolectric.buildActivity(UserConsentDialog::class.java).setup().get()
            click(consent.findViewById(button))
            assertTrue(consent.isFinishing)
        }
        assertFalse(AppMkHelper.decodeBoolean(AppMkHelper.isAgreePrivacy, false))
    }

    @Test
    fun smsLoginFromTheMineTabStoresTheUserAndReturnsToMain() {
        val main = launchMain()
        // Without a token, the Mine tab opens the WeChat login screen, and that screen in turn
        // opens the SMS login screen.
        click(main.findViewById(R.id.isMy))
        waitUntil("login screen") { shadowOf(main).peekNextStartedActivity() != null }
        val wechat = next(main, LoginWechatActivity::class.java)
        waitUntil("SMS login screen") { shadowOf(wechat).peekNextStartedActivity() != null }
        val other = next(wechat, OtherNumberActivity::class.java)
        val phone = phone()
        val code = sendCode(other, phone)
        // Once a code is sent, the button counts down as digits followed by s后重新获取.
        assertTrue(other.findViewById<TextView>(R.id.tvGetCode).text.matches(Regex("\\d+s后重新获取")))
        other.findViewById<EditText>(R.id.etCode).setText(code)
        click(other.findViewById(R.id.tvLogin))
        // The agreement box is left unticked here, so tapping login first shows a dialog whose OK
        // button goes on with the login. tickedAgreementLogsInAtOnceAndAWrongCodeStoresNothing
        // ticks the box and sees no dialog.
        val agree = ShadowDialog.getLatestDialog() as BaseDialog
        click(agree.findViewById(R.id.btn_dialog_custom_ok))
        waitUntil("login") { UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty() }
        assertEquals(phone, UserMKHelper.decodeString(UserMKHelper.MOVE_PHONE))
        // The default nickname is 用户 followed by the phone number from index 7 on. For 13123456789
        // that is 用户6789.
        assertEquals("用户" + phone.substring(7), UserMKHelper.decodeString(UserMKHelper.NICKNAME))
        assertTrue(UserMKHelper.decodeString(UserMKHelper.ID).toLong() > 0)
        // Both login screens finish, while Main stays open on its first page.
        assertTrue(other.isFinishing && wechat.isFinishing && !main.isFinishing)
        assertEquals(0, main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp).currentItem)
        // The "login" event asks for the popup again, now for a user without a paid box.
        waitUntil("popup for the user") { popup(main)?.bean?.imgUrl?.endsWith("pop-first-draw.png") == true }
    }

    @Test
    fun mainStartWithATokenShowsThePopupAndStoresTheGuide() {
        login()
        // The guide is cleared first, so the wait below passes only once this launch of Main has
        // stored the guide image URL again.
        MyApplication.gameplay_guide = ""
        val main = launchMain()
        waitUntil("popup") { popup(main) != null && MyApplication.gameplay_guide.isNotEmpty() }
        assertTrue(popup(main)!!.bean.imgUrl.endsWith("pop-first-draw.png"))
        assertTrue(MyApplication.gameplay_guide.endsWith("gameplay-guide.png"))
    }

    @Test
    fun optionalUpdateCanBeClosedAndThenThePopupShowsForcedCannot() {
        try {
            // With these server values Main shows an update dialog that can be closed. The opening
            // popup stays away until that dialog is closed.
            server.setVersion(2, "0")
            val main = launchMain()
            val optional = updateDialog()
            assertTrue(texts(optional.window!!.decorView).containsAll(listOf("v1.0.0", "修复已知问题", "立即更新")))
            assertNull(popup(main))
            click(optional.findViewById(R.id.tv_update_close))
            assertFalse(optional.isShowing)
            waitUntil("popup") { popup(main) != null }

            // Setting the second value to 1 makes the update forced: the close button is gone and
            // a back press leaves the dialog showing.
            server.setVersion(2, "1")
            launchMain()
            // The filter skips the dialog from the first launch, which ShadowDialog can still
            // report as the latest before the new one appears.
            val forced = updateDialog { it !== optional }
            assertEquals(View.GONE, forced.findViewById<View>(R.id.tv_update_close).visibility)
            forced.onBackPressed()
            assertTrue(forced.isShowing)
        } finally {
            // This runs even when an assertion fails, so later tests don't start with the version
            // values set by this test.
            server.setVersion(1, "0")
        }
    }

    @Test
    fun phoneChecksAndLoginNeedsPhoneAndCode() {
        val other = Robolectric.buildActivity(OtherNumberActivity::class.java).setup().get()
        val phone = other.findViewById<EditText>(R.id.etPhone)
        // With an empty phone field, the code button only shows a toast. 23800000000 is then
        // rejected as invalid, and the button keeps its 获取验证码 label, so no countdown started.
        click(other.findViewById(R.id.tvGetCode))
        assertEquals("请先输入手机号", toast())
        phone.setText("23800000000")
        click(other.findViewById(R.id.tvGetCode))
        assertEquals("请输入有效的手机号码", toast())
        assertEquals("获取验证码", other.findViewById<TextView>(R.id.tvGetCode).text.toString())
        phone.setText(phone())
        // With a valid phone but no code, tapping login shows no agreement dialog.
        click(other.findViewById(R.id.tvLogin))
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun tickedAgreementLogsInAtOnceAndAWrongCodeStoresNothing() {
        val other = Robolectric.buildActivity(OtherNumberActivity::class.java).setup().get()
        val code = sendCode(other, phone())
        click(other.findViewById(R.id.pay_xiyi_select))
        // Picks a code that surely differs from the one sent: 111111 when the real code is 000000,
        // otherwise 000000.
        other.findViewById<EditText>(R.id.etCode).setText(if (code == "000000") "111111" else "000000")
        click(other.findViewById(R.id.tvLogin))
        // With the box ticked, the login is sent at once with no dialog. The server's rejection
        // must leave no token stored and the screen still open.
        assertNull(ShadowDialog.getLatestDialog())
        waitUntil("server's answer") { ShadowToast.getLatestToast() != null }
        assertEquals("验证码错误", toast())
        assertEquals("", UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN))
        assertFalse(other.isFinishing)
    }

    /** The launcher with consent stored: Splash stores the categories and opens Main. */

    private fun phone() = "13" + (100_000_000 + Random.nextInt(899_999_999))

    /** Types [phone], taps "获取验证码" and returns the code the server sent. */
    private fun sendCode(other: Activity, phone: String): String {
        other.findViewById<EditText>(R.id.etPhone).setText(phone)
        click(other.findViewById(R.id.tvGetCode))
        // The code arrives asynchronously after the tap, so the server's record for this phone is
        // polled until it exists.
        waitUntil("SMS code") { server.lastSmsCode(phone) != null }
        return server.lastSmsCode(phone)
    }

    /**
     * The popup is a fragment tagged ActivityDialog. The nullable cast gives null while no such
     * fragment is attached.
     */
    private fun popup(main: MainActivity) =
        main.supportFragmentManager.findFragmentByTag("ActivityDialog") as NewActivityDialog?

    private fun updateDialog(which: (BaseDialog) -> Boolean = { true }): BaseDialog {
        // Waits until the latest dialog is a showing BaseDialog that contains tv_update_name,
        // which sets it apart from other BaseDialogs, and that also passes which. The dialog is
        // then read again as the latest one.
        waitUntil("update dialog") {
            (ShadowDialog.getLatestDialog() as? BaseDialog)
                ?.let { it.isShowing && it.findViewById<View>(R.id.tv_update_name) != null && which(it) } == true
        }
        return ShadowDialog.getLatestDialog() as BaseDialog
    }

}
