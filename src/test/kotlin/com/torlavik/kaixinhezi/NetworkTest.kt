/*
 * Tests of the network layer against the test server. They check that the config request stores
 * box and mall categories, that a rejected token clears the user and opens login without the token
 * showing in OkHttp's log, and that an HTML error page in place of JSON ends in a network toast
 * rather than a crash. The last test starts its own local HTTP server and points the base URL
 * property at it. It restores the property, the uncaught exception handler and the server in a
 * finally block.
 */
package com.torlavik.kaixinhezi

import android.os.Looper
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.torlavik.common.utlis.AppMkHelper
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.AppTestSupport.login
import com.torlavik.kaixinhezi.AppTestSupport.server
import com.torlavik.kaixinhezi.AppTestSupport.toast
import com.torlavik.kaixinhezi.AppTestSupport.waitUntil
import com.torlavik.kaixinhezi.bean.ClassInfoBean
import com.torlavik.kaixinhezi.network.RetrofitManager
import com.torlavik.kaixinhezi.network.basePostBody
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.torlavik.kaixinhezi.ui.model.EditAddressViewModel
import com.torlavik.kaixinhezi.ui.model.SplashViewModel
import java.net.InetSocketAddress
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app's network layer against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    @Test
    fun configListStoresBoxAndMallCategories() {
        // The first view model's request is cleared before its answer arrives, like a screen
        // closed early. The final assertion requires this to show no toast.
        SplashViewModel().apply { getConfigList(); shadowOf(Looper.getMainLooper()).idle(); onCleared() }
        val vm = SplashViewModel()
        vm.getConfigList()
        waitUntil("config") { vm.getConfigLiveData.value != null }
        // Reads a stored JSON array of categories back into beans.
        fun stored(key: String) = Gson().fromJson(AppMkHelper.decodeString(key), Array<ClassInfoBean>::class.java)
        val boxes = stored(AppMkHelper.CONFIG_LIST)
        val mall = stored(AppMkHelper.SHOP_CONFIG_LIST)
        // Box categories must all have type 0, and mall categories type 1.
        assertTrue(boxes.isNotEmpty() && boxes.all { it.type == 0 })
        assertTrue(mall.isNotEmpty() && mall.all { it.type == 1 })
        assertNull("a request left when its screen closed is no failure", toast())
    }

    @Test
    fun staleTokenClearsTheUserAndOpensLogin() {
        login()
        assertTrue(UserMKHelper.decodeString(UserMKHelper.NICKNAME).isNotEmpty())
        UserMKHelper.encode(UserMKHelper.ACCESS_TOKEN, "stale")
        // Collects every message OkHttp logs through java.util.logging during the request, to
        // prove the token never appears in them.
        val log = Logger.getLogger("okhttp3.OkHttpClient")
        val logged = mutableListOf<String>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        log.addHandler(handler)
        // The handler is removed right after the single request, so only its log lines are
        // collected.
        val answer = runBlocking { RetrofitManager().apiService.getCouponList(Gson().toJson(basePostBody())) }
        log.removeHandler(handler)
        assertTrue("a release build logs no token", logged.none { "stale" in it })
        assertEquals("200001", answer.code)
        // The rejected token clears the stored user, and the application starts the WeChat login
        // screen.
        assertEquals("", UserMKHelper.decodeString(UserMKHelper.NICKNAME))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginWechatActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun anErrorPageInsteadOfJsonShowsTheNetworkToastAndCrashesNothing() {
        // Port 0 lets the system pick a free port, read back through page.address.port.
        val page = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        page.createContext("/") { ex ->
            val body = "<html>502 Bad Gateway</html>".toByteArray()
            // Answers every path with status 502 and an HTML body that isn't JSON.
            ex.sendResponseHeaders(502, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        page.start()
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects uncaught exceptions instead of letting them end the run, so the test can
        // require that none occurred.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        System.setProperty("boxapp.baseUrl", "http://127.0.0.1:${page.address.port}/")
        try {
            SplashViewModel().getConfigList()
            waitUntil("network toast") { toast() == "网络异常" }
            // Clears the first toast, so the second wait needs a new one from saving the address.
            ShadowToast.reset()
            EditAddressViewModel().addAnAddress("科技园1号", "广东省", "深圳市", "南山区", "张三", "13800138000", "")
            waitUntil("network toast on saving an address") { toast() == "网络异常" }
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            // Points the property back at the shared server, puts back the previous handler and
            // stops the error server, even if a wait fails.
            System.setProperty("boxapp.baseUrl", server.baseUrl())
            Thread.setDefaultUncaughtExceptionHandler(handler)
            page.stop(0)
        }
    }
}
