package com.torlavik.kaixinhezi

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.EditText
import com.torlavik.kaixinhezi.AppTestSupport.click
import com.torlavik.kaixinhezi.AppTestSupport.server
import com.torlavik.kaixinhezi.AppTestSupport.texts
import com.torlavik.kaixinhezi.AppTestSupport.waitUntil
import com.torlavik.kaixinhezi.ui.activity.OtherNumberActivity
import com.torlavik.kaixinhezi.ui.activity.SplashActivity
import com.torlavik.kaixinhezi.ui.dialog.UserConsentDialog
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): runs the app in its host from the launcher against the replacement
 * backend, acting as a user only where a screen waits for one (agree, then log in by SMS), and
 * prints each screen it reaches with its visible texts, and a PNG of it under target/screens/.
 * Not part of the test run: `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class StartApp {
    @Test
    fun run() {
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(8) {
            show(screen)
            when (screen) {
                is UserConsentDialog -> click(screen.findViewById(R.id.tvOK))
                is OtherNumberActivity -> logIn(screen)
            }
            val from = screen
            waitUntil("the next screen", 15_000) { shadowOf(from).peekNextStartedActivity() != null || !from.isFinishing && isHome(from) }
            if (isHome(from)) return
            val intent = shadowOf(from).nextStartedActivity
            screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        }
    }

    private fun isHome(activity: Activity) = activity is MainActivity

    private fun logIn(screen: Activity) {
        val phone = "13800138000"
        screen.findViewById<EditText>(R.id.etPhone).setText(phone)
        click(screen.findViewById(R.id.tvGetCode))
        waitUntil("the SMS code") { server.lastSmsCode(phone) != null }
        screen.findViewById<EditText>(R.id.etCode).setText(server.lastSmsCode(phone))
        click(screen.findViewById(R.id.pay_xiyi_select))
        click(screen.findViewById(R.id.tvLogin))
    }

    private fun show(screen: Activity) {
        waitUntil("${screen.javaClass.simpleName} to settle") { true }
        println("== ${screen.javaClass.simpleName}: ${texts(screen).filter { it.isNotBlank() }}")
        try {
            val root = screen.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/${screen.javaClass.simpleName}.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   picture: $file")
        } catch (e: Throwable) {
            println("   no picture on this machine: $e")
        }
    }
}
