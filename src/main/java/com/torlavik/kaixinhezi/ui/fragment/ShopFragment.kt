/*
 * Builds the shop screen. A ViewPager2 holds one ShopSonFragment per category from the JSON list
 * stored under AppMkHelper.SHOP_CONFIG_LIST, with an extra leading "全部" page, and a banner
 * carousel sits above it. startOperate builds the pager and then asks ShopViewModel for banners.
 * The LiveData observer filters them into bannerList, which the banner adapter reads on every
 * bind. A collapsing app bar moves the tab indicator down by up to the status bar height, and the
 * header buttons open settings or customer service.
 */
package com.torlavik.kaixinhezi.ui.fragment

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.torlavik.common.utlis.AppMkHelper
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.BannerEnums
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseFragment
import com.torlavik.kaixinhezi.bean.BannerBean
import com.torlavik.kaixinhezi.bean.ClassInfoBean
import com.torlavik.kaixinhezi.databinding.ShopFragmentNewBinding
import com.torlavik.kaixinhezi.ui.activity.SettingActivity
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.torlavik.kaixinhezi.ui.model.ShopViewModel
import com.torlavik.kaixinhezi.utlis.AppInfoUtils
import com.torlavik.kaixinhezi.utlis.SystemUIUtil
import com.torlavik.kaixinhezi.utlis.ViewPager2AutoScroll
import com.torlavik.kaixinhezi.view.BannerClickHandler
import com.calvodor.live_library.ext.loadImage
import com.calvodor.live_library.ext.setOnFastClickListener
import kotlin.math.abs

class ShopFragment : BaseFragment<ShopFragmentNewBinding, ShopViewModel>() {

    /**
     * Every position maps into bannerList by modulo, so with 3 banners position 7 shows
     * bannerList[1].
     */
    private val bannerAdapter = object : BaseQuickAdapter<BannerBean, QuickViewHolder>() {

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BannerBean?) {
            // Before banners arrive, or when none match MALL_PAGE, binding leaves the holder as it
            // is and avoids a modulo by zero.
            if (bannerList.size == 0) {
                return
            }
            // The bound item parameter is ignored because positions run far past the submitted
            // list, so the field is read instead.
            val bean = bannerList[holder.absoluteAdapterPosition % bannerList.size]
            val iv = holder.getView<ImageView>(R.id.imIcon)
            iv.loadImage(bean.imgUrl)
            iv.setOnFastClickListener {
                BannerClickHandler(context, 0).handleBannerClick(bean)
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_banner, parent)
        }

        // 无限轮播
        override fun getItemCount(items: List<BannerBean>): Int {
            return Int.MAX_VALUE
        }
    }

    /**
     * Replaced on each banner emission and read by the banner adapter on every bind.
     */
    var bannerList = mutableListOf<BannerBean>()

    override fun startOperate() {
        initViewPage()
        viewModel.getBannerList()
    }

    private fun initViewPage() {
        val listJson = AppMkHelper.decodeString(AppMkHelper.SHOP_CONFIG_LIST)
        val typeToken = object : TypeToken<List<ClassInfoBean>>() {}.type
        val classInfoBeanList = Gson().fromJson<MutableList<ClassInfoBean>>(listJson, typeToken)
        // Prepends a page for all goods at index 0, so pages and tab titles are shifted by one
        // against the stored list.
        classInfoBeanList.add(0, ClassInfoBean("", 0, "全部", 0, 0))
        val sonFragmentList = ArrayList<Fragment>() //添加子fragment
        val classList = ArrayList<String>() //添加名字集合
        classInfoBeanList.forEach { item ->
            classList.add(item.name)
            // The "全部" page gets an empty type and every other page gets its id as text, so id 5
            // gives "5".
            if (item.name == "全部") {
                sonFragmentList.add(ShopSonFragment(""))
            } else {
                sonFragmentList.add(ShopSonFragment("${item.id}"))
            }
        }
        // Keeps every category page alive beside the visible one, so switching tabs does not
        // recreate a page and reload its goods.
        mBinding.vp2.offscreenPageLimit = classInfoBeanList.size
        mBinding.vp2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = sonFragmentList.size

            // Returns the prebuilt instance whose order matches classInfoBeanList, the list the
            // indicator receives.
            override fun createFragment(position: Int) = sonFragmentList[position]
        }
        // The indicator gets the same list, including "全部", so each title lines up with its page.
        mBinding.indicatior.attachViewPager(mBinding.vp2, classInfoBeanList)

        var maxTopMargin = 14
        var statusBarHeight = SystemUIUtil.getStatusBarHeight(requireActivity())
        maxTopMargin += statusBarHeight
        // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed. This moves
        // the top margin from 14 up to 14 plus the status bar height. For example, with a status
        // bar height of 24 at half collapse: 14 + 24 × 0.5 = 26.
        mBinding.appbarLayout.addOnOffsetChangedListener { appBar, verticalOffset ->
            val topMargin = 14f + (maxTopMargin - 14) * abs(verticalOffset.toFloat() / appBar.totalScrollRange)
            val layoutParams = mBinding.indicatior.layoutParams as ConstraintLayout.LayoutParams
            // The layout params are reassigned only when the whole-pixel margin changes, which
            // skips relayouts on offsets that round to the same value.
            if (layoutParams.topMargin != topMargin.toInt()) {
                layoutParams.topMargin = topMargin.toInt()
                mBinding.indicatior.layoutParams = layoutParams
            }
        }
    }

    override fun clickListener() {
        mBinding.imYy.setOnFastClickListener {
            startActivity(Intent(requireActivity(), SettingActivity::class.java))
        }
        mBinding.imKf.setOnFastClickListener {
            // A non-empty stored access token counts as logged in; without one the user is sent to
            // WeChat login.
            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                val source = ConsultSource(
                    AppInfoUtils.getAppPackageName(mContext),
                    AppInfoUtils.getAppName(mContext),
                    "联系客服"
                )
                Unicorn.openServiceActivity(mContext, "在线客服", source)
            } else {
                startActivity(Intent(mContext, LoginWechatActivity::class.java))
            }
        }
    }

    override fun observeViewModel() {
        viewModel.getBannerLiveData.observe(this) {
            // Only MALL_PAGE banners are shown. A response without data leaves the banner as it is.
            val list = it.data?.filter { banner -> banner.bannerType == BannerEnums.MALL_PAGE.bannerType } ?: return@observe
            // The adapter is attached only once banner data exists, which keeps the banner empty
            // until then.
            mBinding.banner.adapter = bannerAdapter
            bannerAdapter.submitList(list.toMutableList())
            // onBindViewHolder reads this field rather than the submitted list.
            bannerList = list.toMutableList()
            val autoScroll = ViewPager2AutoScroll(mBinding.banner)
            autoScroll.setAutoScrollEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Tells BaseFragment which view model class to provide.
     */
    override fun getViewModelClass(): Class<ShopViewModel> {
        return ShopViewModel::class.java
    }

}
