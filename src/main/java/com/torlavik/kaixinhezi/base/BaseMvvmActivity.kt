/*
 * Base activity that prepares the status bar, the ViewModel and a reflectively inflated
 * ViewBinding, then calls initView and observeViewModel in that order. It also runs a
 * reference-counted wait dialog, where nested showDialog and hideDialog calls keep the dialog up
 * until the last hide. Other helpers start activities, and a touch outside the focused EditText
 * hides the soft keyboard. On final destruction, but not on recreation, it calls the ViewModel's
 * onCleared.
 */
package com.torlavik.kaixinhezi.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.utlis.SystemUIUtil
import com.gyf.immersionbar.ImmersionBar

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseMvvmActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mBinding: VB
        protected set

    lateinit var viewModel: VM
        protected set

    // 初始化沉浸式
    protected open fun isStatusBarEnabled(): Boolean {
        return true
    }

    // 是否使用深色状态栏（默认true）
    open fun isStatusBarDarkFont(): Boolean {
        return true
    }

    // 获取状态栏配置（首次调用时创建）
    open fun getStatusBarConfig(): ImmersionBar {
        // Builds the config once and caches it in immersionBar, so an override of
        // createStatusBarConfig is consulted only on the first call.
        if (immersionBar == null) {
            immersionBar = createStatusBarConfig()
        }
        return immersionBar!!
    }

    // 提供创建状态栏配置的方法
    protected open fun createStatusBarConfig(): ImmersionBar {
        return ImmersionBar.with(this)
            .statusBarDarkFont(isStatusBarDarkFont())
            .navigationBarColor(R.color.white)
            .autoDarkModeEnable(true, 0.2f)
    }

    //    获取状态栏高度，设置给 view
    fun setTitleHeight(view: View) {
        // The view must already have layout params, as a view inflated inside a parent does; only
        // the height is replaced with the status-bar height.
        val lp: ViewGroup.LayoutParams = view.getLayoutParams()
        lp.height = SystemUIUtil.getStatusBarHeight(this)
        view.setLayoutParams(lp)
    }

    // 初始化控件
    protected abstract fun initView(savedInstanceState: Bundle?)

    // 获取 ViewModel 类
    protected abstract fun getViewModelClass(): Class<VM>

    // 初始化  ViewModel 监听
    protected abstract fun observeViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isStatusBarEnabled()) {
            // Runs before the content view is set, so the bar settings apply from the first frame.
            getStatusBarConfig().init() // 初始化全局沉浸式控件
        }
        // Obtained before the binding is inflated, so initView can use both.
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // As in the fragment base, only the direct superclass's first type argument is used.
            // The single-argument inflate creates a root without a parent, and setContentView runs
            // only when this reflection path applies.
            val cls = type.actualTypeArguments[0] as Class<VB>
            val method: Method = cls.getMethod("inflate", LayoutInflater::class.java)
            mBinding = method.invoke(null, layoutInflater) as VB
            setContentView(mBinding.root)
        }
        initView(savedInstanceState)
        observeViewModel()
    }

    /**
     * Cache for getStatusBarConfig; null until the first call.
     */
    private var immersionBar: ImmersionBar? = null

    // 使用名为 "WaitDialog" 的自定义加载对话框
    private var dialog: BaseDialog? = null
    /**
     * Number of showDialog calls not yet matched by hideDialog. For example, two overlapping loads
     * call showDialog twice, giving 2; the first hideDialog brings it to 1 and the dialog stays,
     * and the second brings it to 0 and dismisses it.
     */
    private var dialogCount = 0
    /**
     * Bound to the main looper, so posted work always runs on the UI thread.
     */
    val handlerDialog: Handler = Handler(Looper.getMainLooper())

    open fun isShowDialog(): Boolean {
        var result = false
        if (dialog != null) {
            result = dialog!!.isShowing
        }
        return result
    }

    open fun showDialog() {
        // Once the activity is finishing or destroyed, both showDialog and hideDialog return
        // without touching the count.
        if (isFinishing || isDestroyed) return
        dialogCount++
        handlerDialog.postDelayed(Runnable {
            // The count is checked again when the posted task runs, so a hideDialog that lands
            // first cancels the pending show.
            if (dialogCount <= 0 || isFinishing || isDestroyed) return@Runnable
            if (null == dialog) {
                // Built lazily once and reused; it is not cancelable, so the user cannot dismiss
                // it while the count is above zero.
                dialog = WaitDialog.Builder(this)
                    .setCancelable(false)
                    .create()
            }
            // 调用 show() 方法显示等待对话框
            if (!dialog!!.isShowing) {
                // A failure in show() is ignored and the count stays as is, so the next showDialog
                // tries to show it again.
                try {
                    dialog!!.show()
                } catch (e: Exception) {
                }
            }
        }, 0)
    }

    open fun hideDialog() {
        if (isFinishing || isDestroyed) return

        // The count never drops below zero, so an unmatched hideDialog leaves it at 0.
        if (dialogCount > 0) dialogCount--
        if (dialogCount == 0 && null != dialog && dialog!!.isShowing) {
            dialog!!.dismiss()
        } else if (dialogCount == 0) {
            dialog?.dismiss()
        }
    }


    fun <T : AppCompatActivity> cusStartActivity(
        targetActivity: T,
        bundle: Bundle? = null,
        isCloseCurrent: Boolean = false,
        @AnimRes startAnim: Int = R.anim.activity_bottom_to_top,
        @AnimRes endAnim: Int = R.anim.activity_top_to_bottom
    ) {
        // Only the runtime class of targetActivity is used, so the passed instance serves just to
        // name the activity to open.
        val intent = Intent(this, targetActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        if (isCloseCurrent) {
            finish()
        }
    }

    protected fun <T : AppCompatActivity> cusStartActivity(
        activity: AppCompatActivity,
        targetActivity: T,
        bundle: Bundle? = null,
        isCloseCurrent: Boolean = false,
        @AnimRes startAnim: Int = R.anim.activity_bottom_to_top,
        @AnimRes endAnim: Int = R.anim.activity_top_to_bottom
    ) {
        // The activity argument is used only as the Intent's context; startActivity and finish
        // still act on this activity.
        val intent = Intent(activity, targetActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        if (isCloseCurrent) {
            finish()
        }
    }


    protected fun jump(cls: Class<*>, key: String? = null, value: String? = null) {
        val intent = Intent(this, cls)
        // The extra is added only when a key is given; a null value with a key still adds the
        // extra, holding null.
        if (key != null) {
            intent.putExtra(key, value)
        }
        startActivity(intent)
    }


    // 便捷方法，直接在需要跳转界面的地方调用即可
    // 为了使用registerForActivityResult, 务必传递一个 ActivityResultLauncher
    protected fun cusStartActivityByResult(
        launch: ActivityResultLauncher<Intent>,
        targetActivity: Class<*>
    ) {
        val intent = Intent(this, targetActivity)
        launch.launch(intent)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Checked only on ACTION_DOWN, before dispatch. The event is always passed on, so the
        // touch still reaches its target.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (isShouldHideKeyBord(view, ev)) {
                hideSoftInput(view?.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideKeyBord(view: View?, event: MotionEvent): Boolean {
        if (view is EditText) {
            val location = intArrayOf(0, 0)
            view.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom: Int = top + view.height
            val right: Int = left + view.width
            // Compares the touch point with the EditText's bounds in window coordinates, using
            // strict inequalities. With left 20 and width 100, right is 120, so a touch at x = 120
            // counts as outside and hides the keyboard. Any other focused view returns false.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    protected fun hideSoftInput(token: IBinder?) {
        // A null token, which happens when nothing has focus, is ignored. HIDE_NOT_ALWAYS leaves a
        // keyboard that was shown with SHOW_FORCED open.
        if (token != null) {
            val im = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Not on recreation: ViewModelProvider keeps the same ViewModel instance for the new activity.
        if (!isChangingConfigurations) viewModel.onCleared()
    }

}
