/*
 * Builds a home tab that combines a category pager, an endlessly looping banner, a music toggle
 * with a spinning icon and a seven-day sign-in strip. startOperate builds the pager from a
 * category list stored as JSON, asks the ViewModel for banners and creates the rotation animator,
 * and observeViewModel then redraws the banner and sign-in views from ViewModel results.
 * signPosition and isTodaySign are shared state: the sign-info and sign results write them, and
 * initView reads them to paint the strip. rotateAnimation is assigned only in initMp3, so that
 * must run before onResume, onPause or the music click touch it.
 */
package com.torlavik.kaixinhezi.ui.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torlavik.common.utlis.AppMkHelper
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.BannerEnums
import com.torlavik.kaixinhezi.GlobalMediaPlayer
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseFragment
import com.torlavik.kaixinhezi.bean.BannerBean
import com.torlavik.kaixinhezi.bean.ClassInfoBean
import com.torlavik.kaixinhezi.databinding.FragmentBlindBoxNewBinding
import com.torlavik.kaixinhezi.dialog.SignDialog
import com.torlavik.kaixinhezi.ui.activity.SignActivity
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.torlavik.kaixinhezi.ui.model.ToolViewModel
import com.torlavik.kaixinhezi.utlis.AppInfoUtils
import com.torlavik.kaixinhezi.utlis.SystemUIUtil
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.torlavik.kaixinhezi.utlis.ViewPager2AutoScroll
import com.torlavik.kaixinhezi.view.BannerClickHandler
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.calvodor.live_library.ext.loadImage
import com.calvodor.live_library.ext.setOnFastClickListener
import com.calvodor.live_library.ext.visible
import kotlin.math.absoluteValue

class BlindBoxFragment : BaseFragment<FragmentBlindBoxNewBinding, ToolViewModel>() {

    /**
     * Spins imYy while music plays; onResume starts it, the music click resumes or starts it, and
     * onPause and the click pause it.
     */
    private lateinit var rotateAnimation: ObjectAnimator//播放动画
    /**
     * Count of days already signed, copied from signDays. It is the 0-based slot of today when not
     * yet signed, or one past it when signed.
     */
    var signPosition = 0
    var isTodaySign=false//今天是否签到
    /**
     * The three lists are refilled by initView in the same day order, so index i refers to day i+1
     * in each of them.
     */
    var circularViewList = mutableListOf<ImageView>()
    var signViewList = mutableListOf<TextView>()
    var smallViewList = mutableListOf<View>()
    /**
     * Copy of the filtered banners; bannerAdapter binds from this list, not from the items
     * submitted to it.
     */
    var bannerList= mutableListOf<BannerBean>()

    override fun startOperate() {
        initViewPage()
        viewModel.getBannerList()
        initMp3()
    }

    private fun initMp3() {
        // A full turn every 5 seconds at constant speed, repeated forever; it is only configured
        // here, not started.
        rotateAnimation = ObjectAnimator.ofFloat(mBinding.imYy, "rotation", 0f, 360f)
        rotateAnimation.duration = 5000 // 设置动画时长为5秒
        rotateAnimation.repeatCount = ObjectAnimator.INFINITE // 设置动画重复次数为无限次数
        rotateAnimation.interpolator = LinearInterpolator() // 设置匀速旋转


    }




    /**
     * Redraws the strip from signPosition and isTodaySign. Clearing each list before adding keeps
     * it at seven entries, because this runs after every sign-info response and every successful
     * sign.
     */
    fun initView() {
        mBinding.tvSignDay.text=signPosition.toString()
        circularViewList.clear()
        circularViewList.add(mBinding.imCircular1)
        circularViewList.add(mBinding.imCircular2)
        circularViewList.add(mBinding.imCircular3)
        circularViewList.add(mBinding.imCircular4)
        circularViewList.add(mBinding.imCircular5)
        circularViewList.add(mBinding.imCircular6)
        circularViewList.add(mBinding.imCircular7)

        signViewList.clear()
        signViewList.add(mBinding.tvSign1)
        signViewList.add(mBinding.tvSign2)
        signViewList.add(mBinding.tvSign3)
        signViewList.add(mBinding.tvSign4)
        signViewList.add(mBinding.tvSign5)
        signViewList.add(mBinding.tvSign6)
        signViewList.add(mBinding.tvSign7)

        smallViewList.clear()
        smallViewList.add(mBinding.vSmall1)
        smallViewList.add(mBinding.vSmall2)
        smallViewList.add(mBinding.vSmall3)
        smallViewList.add(mBinding.vSmall4)
        smallViewList.add(mBinding.vSmall5)
        smallViewList.add(mBinding.vSmall6)
        smallViewList.add(mBinding.vSmall7)
        // Resetting every label first means only the slot chosen below shows "今日".
        signViewList.forEachIndexed { index, textView ->
            textView.text="第${index+1}天"
        }
        // Stretches vSignView up to the dot of the last signed day. signPosition must be between 0
        // and 7 here, because it indexes the seven dots; at 0 the bar is left as it was.
        if(signPosition>0){
            mBinding.vSignView.visible()
            val layoutParams = mBinding.vSignView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.endToStart = smallViewList[signPosition-1].id
            mBinding.vSignView.layoutParams = layoutParams
        }
        circularViewList.forEachIndexed { index, view ->
            Log.e("tag","index=$index"+"position"+signPosition)
            // The seventh slot keeps its own image; only the first six switch between the signed
            // and unsigned icons.
            if(index!=6){
                if(index<signPosition){
                    view.setImageResource(R.mipmap.icon_sign_yq)
                }else{
                    view.setImageResource(R.mipmap.icon_sign_wq)
                }
            }

            // Once signed, today is slot signPosition-1; otherwise it is slot signPosition. For
            // example, signPosition 2 and signed marks slot 1 as today and slot 0 as done, while
            // signPosition 2 and not signed marks slot 2 as today and slots 0–1 as done.
            if(isTodaySign){//已签到
                if(index==signPosition-1){
                    signViewList[index].text="今日"
                    signViewList[index].setTextColor(Color.parseColor("#FFF33B36"))
                    signViewList[index].setBackgroundResource(R.drawable.bg_sign_jr)
                    smallViewList[index].setBackgroundResource(R.drawable.bg_sign_circular_red)
                }else{
                    if(index<signPosition){
                        signViewList[index].setTextColor(Color.parseColor("#FF333333"))
                        smallViewList[index].setBackgroundResource(R.drawable.bg_sign_circular_red)
                    }
                }
            }else{//未签到
                // With signPosition 7 and no sign today, no index matches, so no slot is marked
                // today.
                if(index==signPosition){
                    signViewList[index].text="今日"
                    signViewList[index].setTextColor(Color.parseColor("#FFF33B36"))
                    signViewList[index].setBackgroundResource(R.drawable.bg_sign_jr)
                    smallViewList[index].setBackgroundResource(R.drawable.bg_sign_circular_red)
                }else{
                    if(index<signPosition){
                        signViewList[index].setTextColor(Color.parseColor("#FF333333"))
                        smallViewList[index].setBackgroundResource(R.drawable.bg_sign_circular_red)
                    }
                }
            }
        }



    }


    /***
     * 设置横向viewpage
     */
    private fun initViewPage() {

        // The category list is read as a JSON string and parsed by Gson into ClassInfoBean
        // objects.
        val jsonString =
            AppMkHelper.decodeString(AppMkHelper.CONFIG_LIST)
        val type = object : TypeToken<List<ClassInfoBean>>() {}.type
        val classList: List<ClassInfoBean> =
            Gson().fromJson(
                jsonString,
                type
            )
        // An extra "全部" entry is put first, so page 0 shows all categories and the fetched
        // categories follow it.
        val newList = MutableList(1) {
            ClassInfoBean(
                "",
                0,
                "全部",
                0,
                0
            )
        }
        newList.addAll(classList)
        val framList = mutableListOf<Fragment>()
        for (bean in newList) {
            // Each page is a BlindShopFragment keyed by that entry's id.
            framList.add(BlindShopFragment(bean.id))
        }

        // A limit equal to the page count keeps every page alive once it has been created.
        mBinding.vp2.offscreenPageLimit = newList.size
        // createFragment hands back the prebuilt instances, so each position always maps to the
        // same fragment object.
        mBinding.vp2.adapter = object : FragmentStateAdapter(this@BlindBoxFragment) {
            override fun getItemCount(): Int {
                return framList.size
            }

            override fun createFragment(position: Int): Fragment {
                return framList[position]
            }
        }
        // The indicator gets the same list, so its titles line up with the pages.
        mBinding.indicatior.attachViewPager(mBinding.vp2,newList)

        // Top margin of the indicator when the app bar is fully collapsed: the status bar height
        // plus 14.
        val smallTitleHeight= SystemUIUtil.getStatusBarHeight(requireActivity())+14

        mBinding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            var fraction = (verticalOffset.toFloat() / appBarLayout.totalScrollRange).absoluteValue

            val top= 14+(smallTitleHeight-14)*fraction
            val layoutParams = mBinding.indicatior.layoutParams as ConstraintLayout.LayoutParams
            // Layout params are reassigned only when the whole-pixel margin changes, so a callback
            // that does not change it requests no new layout.
            if(layoutParams.topMargin!=top.toInt()){
                layoutParams.topMargin=top.toInt()
                mBinding.indicatior.layoutParams = layoutParams
            }

        })

    }

    override fun getViewModelClass(): Class<ToolViewModel> {
        return ToolViewModel::class.java
    }

    override fun clickListener() {
        //联系客服
        mBinding.imKf.setOnFastClickListener {
            // The service chat opens only with a stored access token; otherwise the WeChat login
            // screen opens.
            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                val source =
                    ConsultSource(AppInfoUtils.getAppPackageName(mContext), AppInfoUtils.getAppName(mContext), "联系客服")
                Unicorn.openServiceActivity(mContext, "在线客服", source)
            } else {
                startActivity(Intent(mContext, LoginWechatActivity::class.java))
            }

        }
        //音乐播放停止

        mBinding.imYy.setOnFastClickListener {
            // The toggle follows the player's real state, not the icon shown.
            val isPlaying: Boolean = GlobalMediaPlayer.isPlaying()
            if (isPlaying) {
                GlobalMediaPlayer.pause()
                rotateAnimation.pause()
                mBinding.imYy.setImageResource(R.mipmap.icon_yy_stop)
            } else {
                mBinding.imYy.setImageResource(R.mipmap.icon_yy)
                GlobalMediaPlayer.start()
                // resume() does nothing on a rotation that never started (music was off on resume).
                if (rotateAnimation.isStarted) rotateAnimation.resume() else rotateAnimation.start()
            }
        }
        //打开签到页

        mBinding.calSign.setOnFastClickListener {
            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                startActivity(Intent(requireActivity(), SignActivity::class.java))
            } else {
                startActivity(Intent(mContext, LoginWechatActivity::class.java))
            }
        }

        //第七天签到弹窗
        mBinding.imCircular7.setOnFastClickListener {
            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                // The dialog receives today's sign flag, and its callback sends a sign request
                // through the ViewModel.
                SignDialog(isTodaySign) { viewModel.getSign() }.show(requireActivity().supportFragmentManager, "SignDialog")
            } else {
                startActivity(Intent(mContext, LoginWechatActivity::class.java))
            }
        }
    }

    override fun observeViewModel() {
        viewModel.getBannerLiveData.observe(this){
            // Only BOX_HOME banners are kept. A response without data leaves the banner as it is.
            val banners  = it.data?.filter { it.bannerType==BannerEnums.BOX_HOME.bannerType } ?: return@observe
            mBinding.banner.adapter=bannerAdapter
            bannerAdapter.submitList(banners.toMutableList())
            bannerList= banners.toMutableList()
            ViewPager2AutoScroll(mBinding.banner).setAutoScrollEnabled(true)
        }


        viewModel.getSignInfoLiveData.observe(this) {
            // data is asserted non-null. Both values are stored before initView so that it paints
            // from the new response.
            val result= it.data!!
            signPosition=result.signDays
            isTodaySign=result.todaySign
            initView()
            if(it.data!!.todaySign){//已签到
                mBinding.tvSign.setBackgroundResource(R.drawable.bg_sign_yqd)
                mBinding.tvSign.setTextColor(Color.parseColor("#FF999999"))
                mBinding.tvSign.text="已签到"
                mBinding.tvSign.isEnabled=false
            }else{
                mBinding.tvSign.setBackgroundResource(R.drawable.bg_sign_ljqd)
                mBinding.tvSign.setTextColor(Color.parseColor("#FFFFFF"))
                mBinding.tvSign.text="立即签到"
                mBinding.tvSign.isEnabled=true
                // The click listener is attached only while signing is still possible; in the
                // signed branch the button is disabled.
                mBinding.tvSign.setOnFastClickListener {
                    if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                        viewModel.getSign()
                    } else {
                        startActivity(Intent(mContext, LoginWechatActivity::class.java))
                    }

                }

            }
        }

        viewModel.getSignLiveData.observe(this) {
            // signPosition is checked before the increment below, so 6 means this sign completes
            // the seventh day and shows the dialog with its second flag set.
            if(signPosition==6){
                SignDialog(isTodaySign, true) { viewModel.getSign() }.show(requireActivity().supportFragmentManager, "SignDialog")
            }
            ToastUtils.showToast("签到成功")

            mBinding.tvSign.setBackgroundResource(R.drawable.bg_sign_yqd)
            mBinding.tvSign.setTextColor(Color.parseColor("#FF999999"))
            mBinding.tvSign.text="已签到"
            mBinding.tvSign.isEnabled=false
            // Local state is advanced instead of being fetched again. For example, 2 becomes 3
            // with isTodaySign true, and initView then marks slot 2 as today.
            signPosition++
            isTodaySign=true
            initView()
        }

    }


    private val bannerAdapter =
        object : BaseQuickAdapter<BannerBean, QuickViewHolder>() {

            override fun getItemCount(items: List<BannerBean>): Int {
                // A huge count lets the banner scroll on endlessly; onBindViewHolder wraps each
                // position onto bannerList.
                return Int.MAX_VALUE
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(R.layout.item_banner, parent)
            }

            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BannerBean?) {
                try {
                    // The adapter position is wrapped by modulo; for example, with 3 banners
                    // position 7 shows banner 1. With an empty bannerList the modulo throws an
                    // ArithmeticException, which the catch swallows, leaving the item blank.
                    val banner=bannerList[holder.absoluteAdapterPosition % bannerList.size]
                    val imBanner = holder.getView<ImageView>(R.id.imIcon)
                    imBanner.loadImage(banner.imgUrl)
                    imBanner.setOnFastClickListener {
                        val bannerClickHandler = BannerClickHandler(context, 0)
                        bannerClickHandler.handleBannerClick(banner)
                    }
                }catch (e:Exception){
                }

            }

        }


    override fun onResume() {
        super.onResume()
        // start() spins the icon from 0 only if music is already playing; the icon is also set to
        // match the player state.
        if (GlobalMediaPlayer.isPlaying()) {
            rotateAnimation.start()
            mBinding.imYy.setImageResource(R.mipmap.icon_yy)
        } else {
            mBinding.imYy.setImageResource(R.mipmap.icon_yy_stop)
        }


        // When logged in, the request's result reaches getSignInfoLiveData and redraws the strip.
        // Otherwise a "--" count is shown with an enabled button whose click leads to login.
        if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
            viewModel.getSignInfo()
        } else {
            mBinding.tvSignDay.text="--"
            mBinding.tvSign.setBackgroundResource(R.drawable.bg_sign_ljqd)
            mBinding.tvSign.setTextColor(Color.parseColor("#FFFFFF"))
            mBinding.tvSign.text="立即签到"
            mBinding.tvSign.isEnabled=true
            mBinding.tvSign.setOnFastClickListener {
                if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                    viewModel.getSign()
                } else {
                    startActivity(Intent(mContext, LoginWechatActivity::class.java))
                }

            }
        }

    }


    override fun onPause() {
        super.onPause()
        // Only the rotation is paused here; the player itself keeps its state.
        rotateAnimation.pause()
    }

}
