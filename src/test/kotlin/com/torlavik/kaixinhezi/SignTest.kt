/*
 * Checks daily sign-in from the 盲盒 tab's strip and from SignActivity against the server's streak.
 * It also covers a refused second sign, the seventh-day reward dialog and a streak broken by a
 * missed day. blindBoxTab loads the config, starts MainActivity, opens the 盲盒 tab and waits for
 * its page (tag "f1") to be resumed with its sign info drawn. The small helpers read views from
 * that page anew on each call. signByApi signs outside the UI and server.passDays moves the
 * server's day, so a test can build a streak before any screen is drawn.
 */
package com.torlavik.kaixinhezi

import android.app.Instrumentation
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlavik.kaixinhezi.AppTestSupport.answered
import com.torlavik.kaixinhezi.AppTestSupport.toast
import com.torlavik.kaixinhezi.AppTestSupport.click
import com.torlavik.kaixinhezi.AppTestSupport.login
import com.torlavik.kaixinhezi.AppTestSupport.next
import com.torlavik.kaixinhezi.AppTestSupport.server
import com.torlavik.kaixinhezi.AppTestSupport.texts
import com.torlavik.kaixinhezi.AppTestSupport.waitUntil
import com.torlavik.kaixinhezi.dialog.SignDialog
import com.torlavik.kaixinhezi.network.RetrofitManager
import com.torlavik.kaixinhezi.ui.activity.BlindBoxActivity
import com.torlavik.kaixinhezi.ui.activity.SignActivity
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.torlavik.kaixinhezi.ui.model.SplashViewModel
import com.torlavik.kaixinhezi.utlis.HmacSha256Util
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Daily sign-in: the strip on the 盲盒 tab, SignActivity, and the server's 7-day streak. */
@RunWith(RobolectricTestRunner::class)
class SignTest {
    @Test
    fun signingFromTheStripMarksTodayAndDisablesTheButton() {
        login()
        val main = blindBoxTab()
        // Before signing: count 0, the sign button, and the labels of the first two days.
        assertEquals(listOf("已连续签到(天)：", "0", "立即签到", "今日", "第2天"), strip(main).take(5))
        assertEquals(View.GONE, marker(main).visibility)
        click(tvSign(main))
        // The button text changes only on the answer, so the toast and strip checks run after the
        // response.
        waitUntil("signed") { tvSign(main).text == "已签到" }
        assertEquals("签到成功", toast())
        assertEquals(listOf("已连续签到(天)：", "1", "已签到", "今日", "第2天"), strip(main).take(5))
        assertFalse(tvSign(main).isEnabled)
        assertEquals(View.VISIBLE, marker(main).visibility) // the line up to the signed day
    }

    @Test
    fun loggedOutTheStripAsksForLogin() {
        val main = blindBoxTab(loggedIn = false)
        // Logged out, the count shows "--" and the sign button starts the WeChat login screen
        // instead of signing.
        assertEquals("--", dayText(main).text)
        click(tvSign(main))
        assertEquals(LoginWechatActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun signActivityShowsTheDaysSignsAndOpensAHotBox() {
        login()
        val main = blindBoxTab()
        // The whole calSign strip is clickable and opens SignActivity.
        click(tab(main).findViewById(R.id.calSign))
        val sign = next(main, SignActivity::class.java)
        val days = sign.findViewById<RecyclerView>(R.id.rcvSignList)
        val boxes = sign.findViewById<RecyclerView>(R.id.rcvList)
        // Seven day rows, at least one hot box, and answered(sign) must all hold before any text
        // is read.
        waitUntil("days, hot boxes and sign info") { days.childCount == 7 && boxes.childCount > 0 && answered(sign) }
        // Each day row gives two texts, a label and then a state.
        assertEquals(listOf("今日", "未签到", "第2天", "未签到"), texts(days).take(4))
        click(sign.findViewById(R.id.tvSign))
        // The sign's answer draws a count of its own; the sign info it asks for then redraws the days.
        waitUntil("signed and its sign info drawn") {
            // No pending adapter updates, so the checked row is drawn from the second answer, not
            // the first.
            answered(sign) && !days.hasPendingAdapterUpdates() && days.getChildAt(0).findViewById<View>(R.id.imGou).visibility == View.VISIBLE
        }
        assertEquals("签到成功", toast())
        assertEquals("1", sign.findViewById<TextView>(R.id.tvSignDay).text)
        // Day one has lost its 未签到 text; day two still shows it.
        assertEquals(listOf("今日", "第2天", "未签到"), texts(days).take(3))
        assertEquals("已签到", sign.findViewById<TextView>(R.id.tvSign).text)
        assertEquals(2, boxes.adapter!!.itemCount) // the two hot boxes; the host's small screen shows the first
        assertEquals("数码盲盒", boxes.getChildAt(0).findViewById<TextView>(R.id.tvShopName).text)
        click(boxes.getChildAt(0).findViewById(R.id.calItem))
        val box = next(sign, BlindBoxActivity::class.java)
        // The hot box's shopId travels in the intent; the first box has 2.
        assertEquals(2, box.intent.getIntExtra("shopId", 0))
        // imJl on the seventh day row opens SignDialog.
        click(days.getChildAt(6).findViewById(R.id.imJl))
        waitUntil("sign dialog") { sign.supportFragmentManager.findFragmentByTag("SignDialog")?.view != null }
        // State is saved from the live activity and given to a new one built from the same intent;
        // the fragment manager must restore the dialog under its tag.
        val state = Bundle().also { Instrumentation().callActivityOnSaveInstanceState(sign, it) }
        val turned = Robolectric.buildActivity(SignActivity::class.java, sign.intent).setup(state).get() // the device turns
        assertTrue(turned.supportFragmentManager.findFragmentByTag("SignDialog") is SignDialog)
    }

    @Test
    fun aSecondSignTheSameDayIsRefusedAndMarksNothing() {
        login()
        val main = blindBoxTab()
        signByApi() // today's sign from elsewhere, after the strip was drawn
        // The strip was drawn before the API sign and still offers 立即签到; the server refuses, and
        // the strip keeps count 0 and no marker.
        click(tvSign(main))
        waitUntil("refusal") { toast() == "今日已签到" }
        assertEquals(listOf("已连续签到(天)：", "0", "立即签到", "今日"), strip(main).take(4))
        assertEquals(View.GONE, marker(main).visibility)
    }

    @Test
    fun theSeventhDayOpensTheRewardDialog() {
        login()
        // passDays after each sign puts the next sign on a new day, giving a six-day streak.
        repeat(6) { signByApi(); server.passDays(1) }
        val main = blindBoxTab()
        assertEquals("6", dayText(main).text)
        click(tab(main).findViewById(R.id.imCircular7))
        waitUntil("sign dialog") { shown(main) != null }
        val first = shown(main)!!
        assertEquals("立即签到", first.tvLjqd.text)
        waitUntil("pop image") { first.requireView().findViewById<ImageView>(R.id.imSign).drawable != null }
        click(first.tvLjqd)
        // The sign's answer replaces the dialog with a new SignDialog under the same tag;
        // identity, not the tag, tells the two apart.
        waitUntil("reward dialog") { shown(main).let { it != null && it !== first } }
        val reward = shown(main)!!
        assertEquals("立即领取", reward.tvLjqd.text)
        assertEquals("签到成功", toast())
        // subList(1, 3) is the count and the button text.
        assertEquals(listOf("7", "已签到"), strip(main).subList(1, 3))
        click(reward.tvLjqd) // sends the same sign request: the server refuses a second today
        waitUntil("refusal") { toast() == "今日已签到" }
        assertEquals("7", dayText(main).text)
    }

    @Test
    fun aMissedDayStartsTheStreakAgainAtDayOne() {
        login()
        // Two signed days, then one more day with no sign, so the strip starts at 0 and the next
        // sign counts as day 1.
        repeat(2) { signByApi(); server.passDays(1) }
        server.passDays(1)
        val main = blindBoxTab()
        assertEquals(listOf("已连续签到(天)：", "0", "立即签到", "今日"), strip(main).take(4))
        click(tvSign(main))
        waitUntil("signed") { tvSign(main).text == "已签到" }
        assertEquals("1", dayText(main).text)
    }

    /** Main with the 盲盒 tab shown (its pages need the stored box categories) and its sign info in. */
    private fun blindBoxTab(loggedIn: Boolean = true): MainActivity {
        val config = SplashViewModel().apply { getConfigList() }
        // The config call must finish before MainActivity is built; the wait polls its LiveData.
        waitUntil("config") { config.getConfigLiveData.value != null }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.findViewById(R.id.isTool))
        // Logged out, the count stays "--", so only the resumed page is waited for.
        waitUntil("sign info") { main.supportFragmentManager.findFragmentByTag("f1")?.isResumed == true && (!loggedIn || dayText(main).text != "--") }
        return main
    }

    private fun tab(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("f1")!!.requireView()

    private fun strip(main: MainActivity) = texts(tab(main).findViewById<View>(R.id.calSign))

    private fun tvSign(main: MainActivity) = tab(main).findViewById<TextView>(R.id.tvSign)

    private fun marker(main: MainActivity) = tab(main).findViewById<View>(R.id.vSignView)

    private fun dayText(main: MainActivity) = tab(main).findViewById<TextView>(R.id.tvSignDay)

    /**
     * Null until the dialog's view exists, so waits on it see only a dialog that is shown.
     */
    private fun shown(main: MainActivity) =
        (main.supportFragmentManager.findFragmentByTag("SignDialog") as SignDialog?)?.takeIf { it.view != null }

    private val SignDialog.tvLjqd get() = requireView().findViewById<TextView>(R.id.tvLjqd)


    private fun signByApi() = runBlocking {
        // The sign must succeed, so a failed setup sign stops the test here.
        assertTrue(RetrofitManager().apiService.getSign(HmacSha256Util.sign("")).isSuccess())
    }
}
