package com.torlavik.kaixinhezi

import com.torlavik.kaixinhezi.AppTestSupport.server
import com.torlavik.kaixinhezi.ui.activity.SplashActivity
import com.torlavik.kaixinhezi.ui.dialog.UserConsentDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun startServer() {
        server.port()
    }

    @Test
    fun firstStartOpensTheConsentScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(UserConsentDialog::class.java.name, next.component!!.className)
        val consent = Robolectric.buildActivity(UserConsentDialog::class.java, next).setup().get()
        println(AppTestSupport.texts(consent))
    }
}
