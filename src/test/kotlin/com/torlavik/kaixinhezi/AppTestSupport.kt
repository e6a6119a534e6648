package com.torlavik.kaixinhezi

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.calvodor.live_library.ext.lastClickTime
import com.jeremyliao.liveeventbus.LiveEventBus
import com.torlavik.common.utlis.AppMkHelper
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.bean.LoginBean
import com.torlavik.kaixinhezi.network.RetrofitManager
import com.torlavik.kaixinhezi.stubserver.BoxServer
import com.torlavik.kaixinhezi.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking

/** The replacement backend, started once for the test JVM, and the waits the tests share. */
object AppTestSupport {
    val server: BoxServer by lazy {
        BoxServer.start(0).also { System.setProperty("boxapp.baseUrl", it.baseUrl()) }
    }

    /** Logs [phone] in through the app's own API and stores the session as the login screen does. */
    fun login(phone: String = "13" + (100_000_000 + Random.nextInt(899_999_999))): LoginBean = runBlocking {
        val api = RetrofitManager().apiService
        api.getSms(phone)
        val user = api.confirmTheLogin("", "", phone, server.lastSmsCode(phone), "1.0.0").data!!
        UserMKHelper.encode(AppMkHelper.ACCESS_TOKEN, user.token)
        UserMKHelper.encode(AppMkHelper.MOVE_PHONE, user.mobile)
        UserMKHelper.encode(AppMkHelper.NICKNAME, user.nickName)
        UserMKHelper.encode(AppMkHelper.ID, user.snowId.toString())
        user
    }

    /** MainActivity as the launcher reaches it once consent is stored (Splash stores the categories first), with what it asks for on start answered. */
    fun launchMain(): MainActivity {
        AppMkHelper.encode(AppMkHelper.isAgreePrivacy, true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil("MainActivity") { shadowOf(splash).peekNextStartedActivity() != null }
        return next(splash, MainActivity::class.java).also { waitUntil("Main's start calls") { answered(it) } }
    }

    /** The text of the app's last toast (ToastUtils shows its own view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.view_toast_text)?.text?.toString()

    /** The activity that [from] started last, built and resumed. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the main looper until [done] holds: the app's calls are answered on OkHttp's threads. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** How many calls of the server's [route] one post of the app's [event] brings about. */
    fun reloads(route: String, event: String): Int {
        Thread.sleep(200) // calls already under way reach the server first
        val before = server.calls(route)
        LiveEventBus.get<Any>(event).post("1")
        waitUntil("reloads") { server.calls(route) > before }
        Thread.sleep(200)
        return server.calls(route) - before
    }

    /** Whether every call that [activity] or its fragments started has been answered and handled. */
    fun answered(activity: FragmentActivity) = !calling(activity) && !calling(activity.supportFragmentManager)

    private fun calling(fragments: FragmentManager): Boolean =
        fragments.fragments.any { calling(it) || calling(it.childFragmentManager) }

    /** Whether a view model of [owner] has a launch of its own scope still running. */
    private fun calling(owner: ViewModelStoreOwner): Boolean {
        val models = ViewModelStore::class.java.getDeclaredField("mMap").apply { isAccessible = true }.get(owner.viewModelStore) as Map<*, *>
        val scope = BaseViewModel::class.java.getDeclaredField("viewModelScope").apply { isAccessible = true }
        return models.values.any { it is BaseViewModel && (scope.get(it) as CoroutineScope).coroutineContext.job.children.any() }
    }

    /** A user's tap: the app drops taps that follow another within its guard time. */
    fun click(view: View) {
        lastClickTime = -1_000_000
        check(view.performClick()) { "nothing listens to ${view.resources.getResourceEntryName(view.id)}" }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the visible TextViews under [root], in layout order. */
    fun texts(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)
}
