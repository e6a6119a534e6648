/*
 * Process-wide singleton that holds the Application and tracks its live FragmentActivity
 * instances. init must run first: it stores the Application, keeps a weak application context and
 * registers lifecycle callbacks that append each created activity to a list and drop it when
 * destroyed. The last list entry is treated as the top activity, and the back, finish and
 * main-page helpers walk or act on that list. It also reports the version name, device model and
 * whether the app process is in the foreground.
 */
package com.torlavik.kaixinhezi.utlis

import android.app.Activity
import android.app.Application
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.torlavik.kaixinhezi.MainActivity
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Objects

object UtilsApp {
    //application是全局唯一的，进程被杀就是application被销毁的时候
    private var sApplication: Application? = null
    /**
     * Held weakly, so getContext throws if init never ran or the reference was cleared.
     */
    private var context: WeakReference<Context>? = null
    /**
     * Activities in creation order, oldest first, so the last entry is the top; weak references
     * let destroyed activities be collected before cleanup runs.
     */
    private val sActivityList: MutableList<WeakReference<FragmentActivity>> = LinkedList()
    fun init(app: Application) {
        sApplication = app
        // Callbacks fire only for activities created after this call, so earlier ones never enter
        // the list.
        app.registerActivityLifecycleCallbacks(mCallbacks)
        context = WeakReference(app.applicationContext)
    }

    fun getApp(): Application {
        return Objects.requireNonNull(sApplication, "You should initialize UtilsApp first.")!!
    }
    fun getContext(): Context {
        return Objects.requireNonNull(context?.get(), "You should initialize UtilsApp first.")!!
    }
    fun getVersionName(): String? {
        var versionName: String? = null
        try {
            //获取packagemanager的实例
            val packageManager: PackageManager = UtilsApp.getApp().packageManager
            //getPackageName()是当前应用的包名，0表示不附加额外标志
            val packInfo: PackageInfo = packageManager.getPackageInfo(getApp().packageName, 0)
            versionName = packInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // A failed lookup is only printed, and the method returns null.
            e.printStackTrace()
        }
        return versionName
    }
    fun getSystemModel():String{
        return android.os.Build.MODEL
    }

    private val mCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks{
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            try {
                // A non-FragmentActivity fails the cast and is skipped silently, so it is never
                // tracked.
                sActivityList.add(WeakReference(activity as FragmentActivity))
            } catch (ignore: Exception) {
            }
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            //移除已销毁或已被回收的Activity引用
            val iterator = sActivityList.iterator()
            var activityWR: WeakReference<FragmentActivity>
            var tracked: FragmentActivity?
            while (iterator.hasNext()) {
                activityWR = iterator.next()
                tracked = activityWR.get()
                // Removes the destroyed activity and also prunes entries whose referents were
                // already collected.
                if (tracked == null || tracked == activity) {
                    iterator.remove()
                }
            }
        }

    }

    fun isTopActivity(activity: FragmentActivity): Boolean {
        return activity == getTopActivity()
    }

    fun getTopActivity(): FragmentActivity {
        // Throws NullPointerException when the list is empty or the last reference has been
        // cleared.
        return sActivityList.lastOrNull()?.get()!!
    }
    fun getActivitySize(): Int {
        return sActivityList.size
    }

    // 返回键
    fun back() {
        getTopActivity().finish()
    }

    //关闭所有Activity
    fun finishAll() {
        // finish() only schedules destruction, so entries leave the list later in
        // onActivityDestroyed, not during this loop.
        for (activityRef in sActivityList) {
            activityRef.get()?.finish()
        }
    }

    //关闭到主页
    fun finishToMain() {
        for (activityRef in sActivityList) {
            Log.e("activity", activityRef.get()!!.localClassName)
            // Activities whose class name contains MainActivity are kept and switched to fragment
            // index 0; all others are finished.
            if (!activityRef.get()!!.localClassName.contains("MainActivity")) activityRef.get()?.finish() else (activityRef.get() as MainActivity).showIndexFragment(0)
        }
    }
        //主页是否存在
        fun hasMainActivity(): Boolean {
            var isExistence = false
            for (activity in sActivityList) {
                // Matches by substring of localClassName, so any class whose name contains
                // MainActivity counts.
                if (activity.get()!!.localClassName.contains("MainActivity")) {
                    isExistence = true
                }
            }
            return isExistence
        }

    fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE)
        if(activityManager is ActivityManager) {
            val appProcesses = activityManager.runningAppProcesses
            if (appProcesses != null) {
                for (appProcess in appProcesses) {
                    // True only when a FOREGROUND-importance process has this app's package name
                    // as its process name.
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        if (context.packageName == appProcess.processName) {
                            return true
                        }
                    }
                }
            }
        }

        return false
    }
}
