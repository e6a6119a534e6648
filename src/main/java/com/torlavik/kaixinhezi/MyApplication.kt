/*
 * Sets up app-wide services at startup and pauses or resumes a shared media player as the whole
 * app moves between background and foreground. The main-process check limits the utility
 * singletons, MMKV storage, AutoSize, SmartRefreshLayout defaults and the EasyHttp configuration
 * to one process. The lifecycle observer and the Unicorn configuration are registered outside that
 * check, so they run in every process. The observer keeps one piece of state, isPlayMp3: ON_PAUSE
 * writes it and ON_START reads it.
 */
package com.torlavik.kaixinhezi

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Process
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication

import com.torlavik.kaixinhezi.network.RequestHandler
import com.torlavik.kaixinhezi.network.RequestServer
import com.torlavik.kaixinhezi.utlis.GlideImageLoader
import com.torlavik.kaixinhezi.utlis.RequestPermissionEvent
import com.torlavik.kaixinhezi.utlis.Utils
import com.torlavik.kaixinhezi.utlis.UtilsApp
import com.hjq.http.EasyConfig
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.event.EventProcessFactory
import com.qiyukf.unicorn.api.event.SDKEvents
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV

import me.jessyan.autosize.AutoSizeConfig

import okhttp3.OkHttpClient

open class MyApplication : MultiDexApplication() {

    companion object {
        /**
         * Assigned at the start of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Application

        var gameplay_guide = ""

    }

    override fun onCreate() {
        super.onCreate()
        // Set before any initializer runs, so code those initializers trigger can already reach
        // MyApplication.context.
        context = this

        // Application.onCreate runs once in every process of the app, so this restricts setup to
        // the process named after the package. If no running process matches, getCurProcessName
        // returns "" and the setup is skipped.
        if (getCurProcessName(this) == packageName) {
            Utils.init(context)
            UtilsApp.init(context)
            MMKV.initialize(context)
            // Layouts are scaled against a 375 × 812 dp design, and the system font-scale setting
            // is left out of text sizing.
            AutoSizeConfig.getInstance()
                .setDesignWidthInDp(375)
                .setDesignHeightInDp(812)
                .setExcludeFontScale(true)
            // Registers process-wide factories for SmartRefreshLayout headers and footers, so this
            // must run before any refresh layout is built.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(android.R.color.transparent, android.R.color.white)
                MaterialHeader(context)
                    .setSize(200)
                    .setColorSchemeColors(Color.parseColor("#212121"))
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                layout.setPrimaryColorsId(android.R.color.transparent, android.R.color.white)
                ClassicsFooter(context)
                    .setTextSizeTitle(13f)
                    .setDrawableSize(14f)
            }


            // Sets the global HTTP configuration. Requests go to RequestServer, results pass
            // through RequestHandler, and a failed request is retried once. The interceptor adds
            // the same fixed token header to every request.
            EasyConfig.with(OkHttpClient.Builder().build())
                .setLogEnabled(true)
                .setServer(RequestServer())
                .setHandler(RequestHandler(this))
                .setRetryCount(1)
                .setInterceptor { _, _, headers ->
                    headers.put("token", "66666666666")
                }
                .into()
        }

        // Observes the lifecycle of the whole process rather than of one activity, so ON_START and
        // ON_PAUSE mean the app as a whole entered or left the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    Log.e("tag", "应用被创建")
                }

                Lifecycle.Event.ON_START -> {
                    Log.e("tag", "应用进入前台")
                    // Restarts playback only if the app paused it itself on ON_PAUSE, so a player
                    // the user had stopped stays silent.
                    if (isPlayMp3) {
                        GlobalMediaPlayer.start()
                    }
                }

                Lifecycle.Event.ON_RESUME -> {
                    Log.e("tag", "应用可见")
                }

                Lifecycle.Event.ON_PAUSE -> {
                    Log.e("tag", "应用进入后台")
                    // Records the playing state before pausing, because after pause() isPlaying()
                    // would always report false.
                    isPlayMp3 = GlobalMediaPlayer.isPlaying()
                    GlobalMediaPlayer.mediaPlayer?.pause()
                }

                Lifecycle.Event.ON_STOP -> {
                    Log.e("tag", "应用停止")
                }

                Lifecycle.Event.ON_DESTROY -> {
                    Log.e("tag", "应用被销毁")
                }

                else -> {}
            }
        })

        Unicorn.config(context, "YOUR_QIYU_APP_KEY", options(), GlideImageLoader(context))
    }

    /**
     * Starts false, so the first foreground entry never starts playback; after that it holds the
     * state saved by the latest ON_PAUSE.
     */
    var isPlayMp3 = false

    /**
     * Walks the running processes for the entry whose pid equals this process's pid and returns
     * its name, or "" when no entry matches.
     */
    private fun getCurProcessName(context: Context): String {
        val pid = Process.myPid()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = activityManager.runningAppProcesses
        val iterator = processInfos.iterator()
        while (iterator.hasNext()) {
            val appProcess = iterator.next()
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }

        return ""
    }


    /**
     * Combines a default status-bar notification config with the event hook built by
     * configSdkEvent.
     */
    private fun options(): YSFOptions {
        val options = YSFOptions()
        options.statusBarNotificationConfig = StatusBarNotificationConfig()
        options.sdkEvents = configSdkEvent()
        return options
    }

    private fun configSdkEvent(): SDKEvents {
        val sdkEvents = SDKEvents()
        // Called for each SDK event with its type. Every type is logged, and returning null leaves
        // that event without a custom processor.
        sdkEvents.eventProcessFactory = EventProcessFactory { event ->
            Log.i(
                "YsfDemoApplication", "eventType:$event"
            )
            // 事件类型 5 交由 RequestPermissionEvent 处理
            if (event == 5) {
                RequestPermissionEvent(this)
            } else null
        }
        return sdkEvents
    }

}
