/*
 * Runs a home screen built around two linked ViewPager2 carousels of boxes: viewpage2 holds a
 * zoomed fragment per box, and vp2 holds bound pages with images, counts and a bobbing marker. Box
 * data comes from the view model. The getBoxList result builds both pagers through initVp, and the
 * page-change callbacks keep the two pagers and currentPosition on the same page. A 2-second
 * main-thread timer, posted in onResume and removed in onPause, sends bubble images, alternates a
 * one-shot gif with a light effect, and pulls winning notices from MessageQueue into a sliding
 * banner. startOperate must run before onResume, because it creates rotateAnimation, the spinning
 * music icon that follows GlobalMediaPlayer.
 */
package com.torlavik.kaixinhezi.ui.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.GlobalMediaPlayer
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseFragment
import com.torlavik.kaixinhezi.databinding.HomeFragmentNewBinding
import com.torlavik.kaixinhezi.dialog.ConfirmOrderDialog
import com.torlavik.kaixinhezi.dialog.NewUserGiftPackDialog
import com.torlavik.kaixinhezi.dialog.RewardListDialog
import com.torlavik.kaixinhezi.fragment.TestCommodityFragment
import com.torlavik.kaixinhezi.ui.activity.BlindBoxActivity
import com.torlavik.kaixinhezi.ui.activity.OpenBoxActivity
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.torlavik.kaixinhezi.ui.model.HomeViewModel
import com.torlavik.kaixinhezi.utlis.AppInfoUtils
import com.torlavik.kaixinhezi.utlis.CountBackUtils
import com.torlavik.kaixinhezi.utlis.MessageQueue
import com.torlavik.kaixinhezi.view.BannerClickHandler
import com.torlavik.kaixinhezi.view.ZoomOutPageTransformer
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.calvodor.live_library.ext.animateUpDownLoop
import com.calvodor.live_library.ext.gone
import com.calvodor.live_library.ext.loadImage
import com.calvodor.live_library.ext.setOnFastClickListener
import com.calvodor.live_library.ext.visible
import com.weme.common.util.getDeviceSize
import pl.droidsonroids.gif.GifDrawable

class HomeFragmentNew : BaseFragment<HomeFragmentNewBinding, HomeViewModel>() {
    /**
     * Starts at 10000, which marks "not yet placed". The first box-list result replaces it with
     * size * 1000, so the first page shown maps to box 0 with plenty of room to swipe backwards.
     * For example, 7 boxes gives 7000, and 7000 % 7 = 0. Fewer than 6 boxes give a pager of just
     * that many pages, so box 0 is page 0.
     */
    var currentPosition: Int = 10000
    /**
     * Holds its value across pauses, because onPause only removes the timer callback and never
     * resets the flag.
     */
    var isGifTick: Boolean = false
    /**
     * Created in initMp3. onResume, onPause and the music button only start, pause or resume it,
     * so it must exist before the fragment first resumes.
     */
    private lateinit var rotateAnimation: ObjectAnimator
    /**
     * Replaced with a fresh drawable on each gif tick, and loopCount 1 makes each one play a
     * single time.
     */
    private lateinit var gifDrawable: GifDrawable
    /**
     * The main looper is used because every tick of the runnable touches views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A self-reposting loop with one tick every DELAY_MILLIS. onResume posts it and onPause
     * removes it, so it only ticks while the fragment is resumed.
     */
    private val runnable = object : Runnable {
        override fun run() {
            // 你的定时任务代码
            if (bubbleImg.isNotEmpty()) {
                // random() throws on an empty list, which is why it sits inside the isNotEmpty
                // check.
                mBinding.flyHeart.startFly(bubbleImg.random())
                //执行第二次
                mBinding.flyHeart.postDelayed({
                    // The user may have moved to a box without bubbles within that second.
                    bubbleImg.randomOrNull()?.let { mBinding.flyHeart.startFly(it) }
                }, 1000)
                // isGifTick only flips on ticks that have bubble images. The gif plays once on every
                // other such tick, and the light runs on the ticks in between.
                isGifTick = !isGifTick
                if (isGifTick) {
                    // Each gif tick builds a new drawable, so the single loop plays again rather
                    // than staying on a finished animation.
                    gifDrawable = GifDrawable(resources, R.drawable.homt_sz)
                    gifDrawable.loopCount = 1
                    mBinding.gif.setImageDrawable(gifDrawable)
                }
            }
            // When the box has no bubble images the flag keeps its last value. If it was true,
            // neither the gif nor the light runs until the user reaches a box with bubbles. If it
            // was false, the light runs on every tick.
            if (!isGifTick) {
                mBinding.lightView.startLight()
            }
            // 检查是否满足执行条件

            if (mBinding.calNotices.visibility == View.GONE) {
                addNoticeMsg()
            }
            // 再次发送定时任务
            handler.postDelayed(this, DELAY_MILLIS)
        }
    }

    companion object {
        private const val DELAY_MILLIS = 2000L // 定时任务间隔时间，毫秒
    }

    /**
     * initMp3 runs first so that rotateAnimation exists before onResume. The box-list result
     * reaches initVp through the observer, and the winning data fills MessageQueue for
     * addNoticeMsg.
     */
    override fun startOperate() {
        initMp3()
        viewModel.getBoxList()
        viewModel.getWinningData()
        // Single-line text with horizontal scrolling is what lets the TextView marquee. It only
        // starts scrolling once isSelected is set later in addNoticeMsg.
        mBinding.tvNoticesContent.isSingleLine = true
        mBinding.tvNoticesContent.setHorizontallyScrolling(true)
        // 设置跑马灯滚动次数为1
        mBinding.tvNoticesContent.setMarqueeRepeatLimit(1)
    }

    /**
     * Takes the next queued winning message and shows it. If the queue is empty, it asks for more
     * data instead, and that observer fills the queue and, when it holds messages, calls this
     * method again.
     */
    private fun addNoticeMsg() {
        // A null result means the queue is empty, which leads to the else branch that fetches more
        // data.
        val msg = MessageQueue.dequeue()
        if (msg != null) {
            mBinding.imPhoto.loadImage(msg.goodImg)
            // 中奖提示 2 稀有款，3 史诗款，4 传说款
            when (msg.level) {
                2 -> {
                    mBinding.imGoodBq.setImageResource(R.mipmap.icon_xy)
                    mBinding.tvNoticesContent.text =
                        String.format("恭喜 %s 抽中稀有款 %s", msg.nickName, msg.goodName)
                }

                3 -> {
                    mBinding.imGoodBq.setImageResource(R.mipmap.icon_ss)
                    mBinding.tvNoticesContent.text =
                        String.format("恭喜 %s 抽中史诗款 %s", msg.nickName, msg.goodName)

                }

                4 -> {
                    mBinding.imGoodBq.setImageResource(R.mipmap.icon_cs)
                    mBinding.tvNoticesContent.text =
                        String.format("恭喜 %s 抽中传说款 %s", msg.nickName, msg.goodName)
                }
            }
            // Both animations are loaded fresh on every message, and the listener is attached to
            // this message's own out-animation.
            val animationIn = AnimationUtils.loadAnimation(context, R.anim.toutian_in_left)
            val animationOut = AnimationUtils.loadAnimation(context, R.anim.toutian_out_right)
            animationOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    mBinding.calNotices.gone()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationStart(animation: Animation) {
                }

            })
            // The slide-in starts on the banner before it is made visible, and both happen in the
            // same frame.
            mBinding.calNotices.startAnimation(animationIn)

            // Selecting the TextView starts the marquee. The 1.5 s delay keeps it from scrolling
            // the moment the banner appears.
            mBinding.calNotices.postDelayed(kotlinx.coroutines.Runnable {
                mBinding.tvNoticesContent.isSelected = true
            }, 1500)
            mBinding.calNotices.visible()
            // One shared countdown drives the banner's lifetime. The out-animation starts when the
            // countdown reports 1. finish() then clears the text, hides the banner and deselects
            // the TextView, so the next message's marquee starts from the beginning.
            toutiaoCountback.countBack(5, object : CountBackUtils.Callback {
                override fun countBacking(time: Long) {
                    if (time == 1L) {
                        mBinding.calNotices.startAnimation(animationOut)
                    }
                }

                override fun finish() {
                    mBinding.tvNoticesContent.text = ""
                    mBinding.calNotices.gone()
                    mBinding.tvNoticesContent.isSelected = false
                }
            })
        } else {
            // The getWinningDatLiveData observer adds the fetched messages to the queue and calls
            // this method again only when the queue is not empty.
            viewModel.getWinningData()
        }
    }

    /**
     * Starts the global player and spins imYy one full turn every 5 s at constant speed, repeating
     * forever.
     */
    private fun initMp3() {
        GlobalMediaPlayer.start()
        rotateAnimation = ObjectAnimator.ofFloat(mBinding.imYy, "rotation", 0f, 360f)
        rotateAnimation.setDuration(5000)
        rotateAnimation.setRepeatCount(ObjectAnimator.INFINITE)
        rotateAnimation.setInterpolator(LinearInterpolator())
        rotateAnimation.start()
    }


    /**
     * Replaced with the selected box's bubbleImg on each vp2 page change, and read by the timer
     * runnable to pick bubbles.
     */
    private var bubbleImg: List<String> = mutableListOf()

    /**
     * 初始化盲盒list
     */
    private fun initVp() {
        // 创建自定义的 PageAdapter
        mBinding.vp2.adapter = topAdapter
        topAdapter.setOnItemClickListener { adapter, view, position -> }
        // The transformer scales the neighbouring pages, and an offscreen limit of 5 keeps nearby
        // fragments alive while swiping.
        mBinding.viewpage2.setPageTransformer(ZoomOutPageTransformer())
        mBinding.viewpage2.setClipToPadding(false) // 避免页面被裁剪
        mBinding.viewpage2.setOffscreenPageLimit(5) // 设置预加载页面数量

        // With a 1080 px wide screen, itemWidth is 360, so each side gets 410 px of padding. That
        // leaves a 260 px centre page with its neighbours showing in the padding, because
        // clipToPadding is off.
        val screenWidth = getDeviceSize(requireContext()).width
        val itemWidth = screenWidth / 3 // 假设每页占屏幕宽度的三分之一
        // 获取 RecyclerView 并调整内边距
        val recyclerView = mBinding.viewpage2.getChildAt(0) as RecyclerView

        recyclerView.setPadding(itemWidth + 50, 0, itemWidth + 50, 0)
        recyclerView.clipToPadding = false

        // With 6 or more boxes the count is Int.MAX_VALUE and position % size maps each page back
        // to a box. For example, with 7 boxes, page 7003 shows box 3. With fewer boxes, pages map
        // one-to-one.
        mBinding.viewpage2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return if (viewModel.boxListBean.size < 6) {
                    viewModel.boxListBean.size
                } else {
                    Int.MAX_VALUE
                }
            }

            override fun createFragment(position: Int): Fragment {
                return TestCommodityFragment(
                    viewModel.boxListBean[position % viewModel.boxListBean.size],
                    object :
                        TestCommodityFragment.OnFragmentLoadCompleteListener {
                        // When the user taps a page, vp2 jumps to that page without animation.
                        override fun onFragmentLoadComplete() {
                            currentPosition = position
                            mBinding.vp2.setCurrentItem(currentPosition,false)
                        }
                    })
            }
        }
        // Jumps both pagers to currentPosition without animation after a rebuild, so on refresh
        // they land on the page the user was on. The first load lands on the computed start page.
        if (mBinding.vp2.currentItem != currentPosition) {
            mBinding.vp2.setCurrentItem(currentPosition, false)
            mBinding.viewpage2.setCurrentItem(currentPosition, false)
        }

        Log.e(
            "home_page2",
            "翻页${currentPosition}/${currentPosition % viewModel.boxListBean.size}/${viewModel.boxListBean.size}"
        )
    }

    /**
     * Binds vp2's pages. The adapter's own items are ignored, and each page reads the box at
     * absoluteAdapterPosition % size. Its count rule matches viewpage2's, so the same position
     * means the same box in both pagers.
     */
    private val topAdapter = object : BaseQuickAdapter<String, QuickViewHolder>() {
        var imDx: ImageView? = null
        var animator: ObjectAnimator? = null


        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
            val bean =
                viewModel.boxListBean[holder.absoluteAdapterPosition % viewModel.boxListBean.size]
            val imIcon = holder.getView<ImageView>(R.id.imIcon)
            imIcon.loadImage(bean.homePageImg)

            val imExplain = holder.getView<ImageView>(R.id.imExplain)
            imExplain.loadImage(bean.boxDesc)
            val imActivity = holder.getView<ImageView>(R.id.imActivity)
            imActivity.loadImage(bean.homeActivityIcon)
            imDx = holder.getView<ImageView>(R.id.imDx)

            // activityContent "3/10" shows as "3" and "/10". Text without a slash makes index 1
            // throw, and empty text makes splitString's require throw. Either way, the catch puts
            // the whole string into tvNum.
            try {
                val activityContent = splitString(bean.activityContent, "/")
                holder.setText(R.id.tvNum, activityContent[0])
                holder.setText(R.id.tvNumber, "/${activityContent[1]}")
            } catch (e: Exception) {
                holder.setText(R.id.tvNum, bean.activityContent)
            }

            // The tap opens BlindBoxActivity for the box bound at this position, passing its id as
            // "shopId".
            imIcon.setOnFastClickListener {
                startActivity(
                    Intent(
                        requireActivity(),
                        BlindBoxActivity::class.java
                    ).apply {
                        putExtra("shopId", bean.id)
                    })
            }
        }


        // Each page's own imDx is animated while attached; its animator is kept in its tag.
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            holder.itemView.findViewById<ImageView>(R.id.imDx)?.let {
                it.visible()
                it.tag = it.animateUpDownLoop(100f, 200f, 3000)
            }
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(holder)
            holder.itemView.findViewById<ImageView>(R.id.imDx)?.let {
                (it.tag as? ObjectAnimator)?.cancel()
                it.gone()
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.fragment_commodity, parent)
        }

        // The passed items list is ignored, and the count comes from boxListBean so it matches
        // viewpage2's adapter.
        override fun getItemCount(items: List<String>): Int {
            return if (viewModel.boxListBean.size < 6) {
                viewModel.boxListBean.size
            } else {
                Int.MAX_VALUE
            }
        }
    }
    /**
     * One countdown instance is shared by every notice. The timer only starts a new notice once
     * the banner is gone.
     */
    private val toutiaoCountback = CountBackUtils()

    /**
     * Links the pagers both ways. Each callback moves the other pager only when the two differ. So
     * when vp2 selects page p and sets viewpage2 to p, viewpage2's callback finds vp2 already at p
     * and stops there.
     */
    fun initListener() {

        mBinding.viewpage2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (mBinding.vp2.currentItem != position) {
                    currentPosition = position
                    mBinding.vp2.setCurrentItem(currentPosition, true)
                }
            }
        })

        mBinding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                Log.e("tag", "positionOffset=$positionOffset")
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every page change clears the flying bubbles and swaps in the new box's bubble
                // list, so the timer only sends that box's images.
                currentPosition = position
                mBinding.gif.visible()
                mBinding.flyHeart.clearBubbles()
                bubbleImg = mutableListOf()
                val bean =
                    viewModel.boxListBean[position % viewModel.boxListBean.size]
                bubbleImg = bean.bubbleImg
                if (mBinding.viewpage2.currentItem != position) {
                    mBinding.viewpage2.setCurrentItem(position, true)
                }
            }
        })
    }


    /**
     * require throws IllegalArgumentException on empty input or an empty delimiter. Without a
     * match, the result is a one-element list holding the whole input.
     */
    fun splitString(input: String, delimiter: String): List<String> {
        require(input.isNotEmpty() && delimiter.isNotEmpty()) { "Input string and delimiter cannot be empty." }
        return input.split(delimiter)
    }
    /**
     * Reloads the box list. The getBoxList observer runs initVp again, but currentPosition no
     * longer holds 10000, so the current page is kept.
     */
    fun onRefresh() {
        try {
            viewModel.getBoxList()
        } catch (e: Exception) {
        }
    }

    /** The binding whose pagers got the page-change callbacks, so each view gets them once. */
    private var listenedBinding: HomeFragmentNewBinding? = null

    /**
     * Matches the icon and spin to the player's real state each time the fragment resumes, because
     * the player is global.
     */
    override fun onResume() {
        super.onResume()
        val isPlaying = GlobalMediaPlayer.isPlaying()
        if (isPlaying) {
            rotateAnimation.start()
            mBinding.imYy.setImageResource(R.mipmap.icon_yy)
        } else {
            mBinding.imYy.setImageResource(R.mipmap.icon_yy_stop)
            rotateAnimation.pause()
        }
        // Compares by reference, so the callbacks are registered once per binding instance and
        // again only after the binding has been replaced.
        if (listenedBinding !== mBinding) {
            listenedBinding = mBinding
            initListener()
        }

        viewModel.getIconList()

        // 启动定时任务
        handler.post(runnable)
    }

    /**
     * Stops the spin and the timer while the fragment is not resumed. onResume restarts both.
     */
    override fun onPause() {
        super.onPause()
        rotateAnimation.pause()
        // 取消定时任务
        handler.removeCallbacks(runnable)
    }

    /**
     * Every box action uses vp2.currentItem % size. The size != 0 checks come first because a
     * modulo by zero would throw.
     */
    override fun clickListener() {
        try {
            mBinding.shimmer.setOnFastClickListener {
                // 盲盒列表不为空
                if (viewModel.boxListBean.size != 0) {
                    val bean =
                        viewModel.boxListBean[mBinding.vp2.currentItem % viewModel.boxListBean.size]
                    RewardListDialog(bean.id).show(
                        requireActivity().supportFragmentManager,
                        "RewardListDialog"
                    )
                }
            }
            mBinding.imMfsw.setOnFastClickListener {
                if (viewModel.boxListBean.size != 0) {
                    val bean =
                        viewModel.boxListBean[mBinding.vp2.currentItem % viewModel.boxListBean.size]
                    // 免费试玩
                    OpenBoxActivity.openActivity(
                        requireActivity(),
                        0,
                        bean.id,
                        0L
                    )
                }
            }

            mBinding.imKf.setOnFastClickListener {
                // 在线客服
                if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                    val source = ConsultSource(
                        AppInfoUtils.getAppPackageName(mContext),
                        AppInfoUtils.getAppName(mContext),
                        "联系客服"
                    )
                    Unicorn.openServiceActivity(
                        mContext, "在线客服",
                        source
                    )

                } else {
                    startActivity(Intent(mContext, LoginWechatActivity::class.java))
                }

            }
            mBinding.imYy.setOnFastClickListener {
                val isPlaying = GlobalMediaPlayer.isPlaying()
                if (isPlaying) {
                    GlobalMediaPlayer.pause()
                    rotateAnimation.pause()
                    mBinding.imYy.setImageResource(R.mipmap.icon_yy_stop)
                } else {
                    mBinding.imYy.setImageResource(R.mipmap.icon_yy)
                    GlobalMediaPlayer.start()
                    rotateAnimation.resume()
                }
            }
            mBinding.imXrhb.setOnFastClickListener {
                // 新人红包
                NewUserGiftPackDialog().show(
                    childFragmentManager,
                    "NewUserGiftPackDialog"
                )
            }
            mBinding.imOpenBox.setOnFastClickListener {
                if (viewModel.boxListBean.size != 0) {
                    val bean =
                        viewModel.boxListBean[mBinding.vp2.currentItem % viewModel.boxListBean.size]
                    // 打开盲盒
                    viewModel.getDetailInfo(bean.id)
                }
            }
            // The arrows step only viewpage2. Its page callback then moves vp2 and updates
            // currentPosition.
            mBinding.imStart.setOnFastClickListener {
                mBinding.viewpage2.currentItem -= 1
            }
            mBinding.imEnd.setOnFastClickListener {
                mBinding.viewpage2.currentItem += 1
            }

            // Each notification from the view model reloads the box list through onRefresh.
            viewModel.notifyDataSetChangedLiveData.observe(this) {
                onRefresh()
            }
        } catch (e: Error) {
            Log.d("TAG", "clickListener: $e")
        }
    }

    override fun observeViewModel() {
        // Only the first icon in the list is shown, and its tap goes to BannerClickHandler. An
        // empty list hides the entry.
        viewModel.getIconListLiveData.observe(this) { data ->
            if (data.isNotEmpty()) {
                mBinding.imCsj.visible()
                mBinding.imCsj.loadImage(data[0].imgUrl)
                mBinding.imCsj.setOnFastClickListener {
                    BannerClickHandler(
                        requireActivity(),
                        1
                    ).handleBannerClick(data[0])
                }
            } else {
                mBinding.imCsj.gone()
            }
        }
        viewModel.getWinningDatLiveData.observe(this) {
            MessageQueue.addAllQueue(it)
            // 填充队列后尝试显示通知; an empty answer asks again only on the timer's next tick
            if (!MessageQueue.isEmpty()) addNoticeMsg()
        }

        // The confirm dialog opens only with an access token, otherwise the login screen opens.
        viewModel.getDetailInfoLiveData.observe(this) {
            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                ConfirmOrderDialog(it).show(
                    requireActivity().supportFragmentManager,
                    "confirmOrderDialog"
                )
            } else {
                startActivity(Intent(mContext, LoginWechatActivity::class.java))
            }
        }
        viewModel.getBoxListLiveData.observe(this) {
            // Only the first load sets the starting page. Later refreshes keep the page the user
            // is on, because currentPosition no longer holds the marker.
            if (currentPosition == 10000) {
                // When 10000 is replaced, 3 boxes start at page 0 and 8 boxes start at 8000, which
                // maps to box 0.
                currentPosition = if (viewModel.boxListBean.size < 6) 0 else viewModel.boxListBean.size * 1000
            }
            // An empty list leaves the pagers untouched, because initVp and its modulo arithmetic
            // need at least one box.
            if (it.data!!.isNotEmpty()) {
                initVp()
            }
        }

    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }
}
