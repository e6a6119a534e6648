/*
 * Hosts the app's main screen, where a ViewPager2 holds four fragments that a bottom row of tab
 * views switches between, with swiping turned off so pages change only through
 * handleBottomNavigationClick. initView builds the fragments, the pager and the tab listeners,
 * subscribes to the "login", "jumpHome" and "jumpMine" LiveEventBus events, and makes the first
 * view-model requests. observeViewModel turns the version result into either an update dialog or a
 * request for the opening popup, and turns the popup result into a NewActivityDialog. Every tab
 * switch reads the views list and the lateinit fragment fields, so initView must run before any
 * switch happens.
 */
package com.torlavik.kaixinhezi

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.base.BaseDialog
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.databinding.ActivityMainBinding
import com.torlavik.kaixinhezi.dialog.NewActivityDialog
import com.torlavik.kaixinhezi.ui.dialog.UpdateDialog
import com.torlavik.kaixinhezi.ui.fragment.BlindBoxFragment
import com.torlavik.kaixinhezi.ui.fragment.HomeFragmentNew
import com.torlavik.kaixinhezi.ui.fragment.MineFragment
import com.torlavik.kaixinhezi.ui.fragment.ShopFragment
import com.torlavik.kaixinhezi.ui.main.MainViewModel
import com.torlavik.kaixinhezi.utlis.AppInfoUtils
import com.torlavik.qushuashua.one.view.tabView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qiyukf.unicorn.api.Unicorn
import com.calvodor.live_library.ext.setOnFastClickListener

class MainActivity : BaseMvvmActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * Index i in this list is the tab for pager position i, so handleBottomNavigationClick can use
     * one index for both the page and the highlighted tab.
     */
    private val views: MutableList<tabView> = ArrayList()
    /**
     * getVersion runs only while this flag is true, and its first check sets it false, so one
     * instance requests the version at most once.
     */
    var isFirstInit = true
    private lateinit var shopFragment: ShopFragment
    private lateinit var homeFragment: HomeFragmentNew
    private lateinit var blindBoxFragment: BlindBoxFragment
    private lateinit var mineFragment: MineFragment

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }

    override fun initView(savedInstanceState: Bundle?) {
        GlobalMediaPlayer.getInstance(this)
        Unicorn.initSdk()
        homeFragment = HomeFragmentNew()
        blindBoxFragment = BlindBoxFragment()
        shopFragment = ShopFragment()
        mineFragment = MineFragment()
        // Each "login" event asks again for the opening popup, and the subscription is tied to
        // this activity's lifecycle.
        LiveEventBus.get<Any>("login").observe(this, { event ->
            viewModel.getNewOpenAppPop()
        })

        // lastAccessApp runs only when the stored ACCESS_TOKEN string is non-empty.
        if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
            viewModel.lastAccessApp()
        }
        // The positions are fixed: 0 is home, 1 is blind box, 2 is shop and 3 is mine. The tab
        // listeners, the events and showIndexFragment all rely on these indices.
        val fragments = listOf(
            homeFragment,
            blindBoxFragment,
            shopFragment,

            mineFragment
        )
        mBinding.vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            // The adapter returns the pre-built instances, so homeFragment is the same object the
            // pager shows and can be refreshed directly.
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        mBinding.vp.isUserInputEnabled = false
        // With four pages, a limit of 4 keeps every page alive beside the current one, so
        // switching tabs does not recreate fragments.
        mBinding.vp.offscreenPageLimit = 4

        views.add(mBinding.isHome)
        views.add(mBinding.isTool)
        views.add(mBinding.isShop)
        views.add(mBinding.isMy)
        // Selects the home tab at start with dark titles, before any click.
        handleBottomNavigationClick(0, views, Color.parseColor("#181818"))
        // The listeners follow the pager order: isHome is 0, isTool is 1, isShop is 2 and isMy is
        // 3. Each one sets dark titles on a white tab bar.
        mBinding.isHome.setOnFastClickListener({
            handleBottomNavigationClick(0, views, Color.parseColor("#181818"))

            mBinding.calTablayout.setBackgroundColor(Color.parseColor("#FFFFFFFF"))

        }, 300L)
        mBinding.isTool.setOnFastClickListener({

            handleBottomNavigationClick(1, views, Color.parseColor("#181818"))

            mBinding.calTablayout.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
        }, 300L)

        mBinding.isShop.setOnFastClickListener({
            handleBottomNavigationClick(2, views, Color.parseColor("#181818"))
            mBinding.calTablayout.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
        }, 300L)
        mBinding.isMy.setOnFastClickListener({
            handleBottomNavigationClick(3, views, Color.parseColor("#181818"))
            mBinding.calTablayout.setBackgroundColor(Color.parseColor("#FFFFFFFF"))
        }, 300L)

        if (isFirstInit) {
            isFirstInit = false
            viewModel.getVersion()
        }
        // These events let other screens switch to the home or mine tab exactly as a tap would.
        LiveEventBus
            .get<Any>("jumpHome")
            .observe(this) {
                handleBottomNavigationClick(0, views, Color.parseColor("#181818"))
                mBinding.calTablayout.setBackgroundColor(Color.parseColor("#FFFFFFFF"))

            }
        LiveEventBus
            .get<Any>("jumpMine")
            .observe(this) {
                handleBottomNavigationClick(3, views, Color.parseColor("#181818"))
                mBinding.calTablayout.setBackgroundColor(Color.parseColor("#FFFFFFFF"))

            }
        viewModel.getDataList()

    }

    /**
     * Jumps the pager to viewIndex and marks only the matching tab as selected. For example,
     * viewIndex 2 selects isShop and clears the other three tabs. Index 0 also refreshes the home
     * fragment.
     */
    private fun handleBottomNavigationClick(
        viewIndex: Int,
        views: List<tabView>,
        selectedTitleColor: Int
    ) {
        if (viewIndex == 0) {
            homeFragment.onRefresh()
        }
        // Passing false for smoothScroll makes the page change immediately, without the sliding
        // animation.
        mBinding.vp.setCurrentItem(viewIndex, false)
        views.forEachIndexed { index, view ->
            val isSelected = index == viewIndex
            view.setTabSelected(isSelected,selectedTitleColor)
        }
    }


    override fun observeViewModel() {
        viewModel.newOpenAppPopLiveData.observe(this) {

            // A dialog appears only when the response has data with a non-empty imgUrl. A null
            // response or null data does nothing.
            it?.data?.let { data ->
                if (!TextUtils.isEmpty(data.imgUrl)) {
                    NewActivityDialog(data).show(supportFragmentManager, "ActivityDialog")
                }
            }
        }
        viewModel.getVersionLiveData.observe(this) { bean ->
            bean?.let {
                // A newer version exists: show the update dialog, otherwise go straight to the opening popup
                if (it.updateVersionNo > AppInfoUtils.getAppVersionCode(this)) {
                    // The dialog opens 500 ms later on the main looper, and it uses the version
                    // bean captured here.
                    Handler(Looper.getMainLooper()).postDelayed({


                        // When type is "0" the update is optional. Any other type, including null,
                        // builds a forced update. Cancelling either one requests the opening
                        // popup, so the popup follows the update dialog. The builder is created
                        // only once, so later results reuse the first version's settings.
                        if (it.type == "0") {
                            if (updateDialog == null) {
                                updateDialog = UpdateDialog.Builder(this@MainActivity)
                                    .setVersionName("v" + it.versionName)
                                    .setForceUpdate(false)
                                    .setUpdateLog(it.description)
                                    .setDownloadUrl(it.downloadLink)
                                    .setFileMd5("")
                            }
                            // The dialog is shown only when it is not already on screen, so
                            // repeated results do not open it twice.
                            updateDialog?.let {
                                if (!it.isShowing) {
                                    it.show()
                                }

                            }
                            updateDialog?.addOnCancelListener(object : BaseDialog.OnCancelListener {
                                override fun onCancel(dialog: BaseDialog) {
                                    Log.e("tag", "1111111111")
                                    viewModel.getNewOpenAppPop()
                                }
                            })
                        } else {
                            if (updateDialog == null) {
                                updateDialog = UpdateDialog.Builder(this@MainActivity)
                                    .setVersionName("v" + it.versionName)
                                    .setForceUpdate(true)
                                    .setUpdateLog(it.description)
                                    .setDownloadUrl(it.downloadLink)
                                    .setFileMd5("")
                            }
                            updateDialog?.let {
                                if (!it.isShowing) {
                                    it.show()
                                }
                            }
                            updateDialog?.addOnCancelListener(object : BaseDialog.OnCancelListener {
                                override fun onCancel(dialog: BaseDialog) {
                                    viewModel.getNewOpenAppPop()
                                    Log.e("tag", "2222222")


                                }
                            })
                        }

                    }, 500)

                } else {
                    viewModel.getNewOpenAppPop()
                }
            }
        }


    }


    override fun onDestroy() {
        super.onDestroy()

    }

    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    /**
     * Lets outside callers switch tabs. Index 1 inverts the colours, giving white titles on a dark
     * bar, unlike the tap listeners.
     */
    fun showIndexFragment(index: Int) {
        when (index) {
            0 -> {
                handleBottomNavigationClick(0, views, Color.parseColor("#181818"))

                mBinding.calTablayout.setBackgroundColor(Color.parseColor("#FFFFFFFF"))

            }

            1 -> {
                handleBottomNavigationClick(1, views, Color.parseColor("#FFFFFFFF"))

                mBinding.calTablayout.setBackgroundColor(Color.parseColor("#181818"))

            }

            2 -> {
                handleBottomNavigationClick(2, views, Color.parseColor("#181818"))
                mBinding.calTablayout.setBackgroundColor(Color.parseColor("#FFFFFFFF"))

            }

        }

    }

    /**
     * 版本更新弹窗
     */
    var updateDialog: UpdateDialog.Builder? = null
    /**
     * Holds the time of the last back press. It starts at 0, so the first press always fails the
     * two-second check and shows the toast.
     */
    private var backPressedTime: Long =
        0
    override fun onBackPressed() {
        // A second back press within two seconds exits
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
        } else {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show()
        }
        // The time is stored after both branches, so each toast press starts a new two-second
        // window.
        backPressedTime = System.currentTimeMillis()
    }
}
