package com.torlavik.kaixinhezi

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torlavik.kaixinhezi.stubserver.BoxServer
import org.robolectric.Shadows.shadowOf

/** The replacement backend, started once for the test JVM, and the waits the tests share. */
object AppTestSupport {
    val server: BoxServer by lazy {
        BoxServer.start(0).also { System.setProperty("boxapp.baseUrl", it.baseUrl()) }
    }

    /** Runs the main looper until [done] holds: the app's calls are answered on OkHttp's threads. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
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
