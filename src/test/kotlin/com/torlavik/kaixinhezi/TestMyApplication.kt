package com.torlavik.kaixinhezi

import androidx.fragment.app.FragmentActivity
import com.torlavik.kaixinhezi.utlis.UtilsApp
import java.lang.ref.WeakReference
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Robolectric's application in every test (it takes Test<App> by name): the app itself, once the
 * replacement backend runs and the host knows the app's raw sound, which MediaPlayer.create reads.
 * Frames are drawn only as a test moves the clock: the app runs endless animations. Each test starts
 * as a new process would, with no activities of earlier tests in UtilsApp's static list, and ends
 * once no open screen has a call under way: an answer that came back later would be handled in the
 * next test, against its application.
 */
class TestMyApplication : MyApplication() {
    override fun onCreate() {
        AppTestSupport.server.port()
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://$packageName/${R.raw.voice_waiting}"),
            ShadowMediaPlayer.MediaInfo(3_600_000, 0)
        )
        ShadowChoreographer.setPaused(true)
        open.clear()
        super.onCreate()
    }

    /** Robolectric's end of each test. */
    override fun onTerminate() {
        AppTestSupport.waitUntil("the open screens' calls") { open.mapNotNull { it.get() }.all(AppTestSupport::answered) }
        super.onTerminate()
    }

    private val open get() =
        UtilsApp::class.java.getDeclaredField("sActivityList").apply { isAccessible = true }.get(null) as MutableList<WeakReference<FragmentActivity>>
}
