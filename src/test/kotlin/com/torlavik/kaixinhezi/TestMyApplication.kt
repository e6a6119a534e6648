package com.torlavik.kaixinhezi

import com.torlavik.kaixinhezi.utlis.UtilsApp
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Robolectric's application in every test (it takes Test<App> by name): the app itself, once the
 * replacement backend runs and the host knows the app's raw sound, which MediaPlayer.create reads.
 * Frames are drawn only as a test moves the clock: the app runs endless animations. Each test starts
 * as a new process would, with no activities of earlier tests in UtilsApp's static list.
 */
class TestMyApplication : MyApplication() {
    override fun onCreate() {
        AppTestSupport.server.port()
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://$packageName/${R.raw.voice_waiting}"),
            ShadowMediaPlayer.MediaInfo(3_600_000, 0)
        )
        ShadowChoreographer.setPaused(true)
        val open = UtilsApp::class.java.getDeclaredField("sActivityList").apply { isAccessible = true }
        (open.get(null) as MutableList<*>).clear()
        super.onCreate()
    }
}
