/*
 * Shows one blind box: it loads the box's detail for the shopId it was started with, puts the
 * priciest good in a top pager and runs an endless, slowly scrolling strip of all the goods below
 * it. Results from HomeViewModel's LiveData are stored in fields (bean, boxGoodList, boxDesc,
 * homeActivityIcon, cardSize), and the adapters and click handlers read those fields later. A
 * winner banner takes messages from MessageQueue one at a time, slides each one in and out over a
 * countdown, and asks the view model for more when the queue is empty. onResume starts the scroll
 * and the music-icon rotation, and onPause cancels the rotation.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.GlobalMediaPlayer
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.bean.BoxGood
import com.torlavik.kaixinhezi.bean.DetailInfoBean
import com.torlavik.kaixinhezi.databinding.ActivityBlindBoxBinding
import com.torlavik.kaixinhezi.dialog.AllConfirmDialog
import com.torlavik.kaixinhezi.dialog.ConfirmOrderDialog
import com.torlavik.kaixinhezi.dialog.RepeatCardInfoDialog
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.torlavik.kaixinhezi.ui.model.HomeViewModel
import com.torlavik.kaixinhezi.utlis.AppInfoUtils
import com.torlavik.kaixinhezi.utlis.CountBackUtils
import com.torlavik.kaixinhezi.utlis.HomeShopUtlis
import com.torlavik.kaixinhezi.utlis.MessageQueue
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.calvodor.live_library.ext.gone
import com.calvodor.live_library.ext.invisible
import com.calvodor.live_library.ext.loadImage
import com.calvodor.live_library.ext.visible
import io.reactivex.rxjava3.disposables.Disposable
import java.math.BigDecimal

class BlindBoxActivity : BaseMvvmActivity<ActivityBlindBoxBinding, HomeViewModel>() {

    /**
     * A horizontal manager whose smooth scroll uses a slow custom scroller. Calling startAuto with
     * a target of Int.MAX_VALUE makes the strip crawl steadily instead of jumping.
     */
    private val linearLayoutManager = object : LinearLayoutManager(this, HORIZONTAL, false) {
        override fun smoothScrollToPosition(
            recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int
        ) {
            val scroller = object : LinearSmoothScroller(this@BlindBoxActivity) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                    // This is milliseconds per pixel. At density 3 it gives about 3.33 ms per
                    // pixel, so 1000 pixels take roughly 3.3 seconds.
                    return 10.0f / (displayMetrics?.density ?: 1.0f)
                }
            }
            try {
                scroller.targetPosition = position
                startSmoothScroll(scroller)
            } catch (e: NullPointerException) {
            }
        }
    }

    private var mAutoTask: Disposable? = null
    var confirmOrderDialog: ConfirmOrderDialog? = null
    /**
     * The strip's source list, indexed modulo its size. It is replaced when the detail arrives,
     * and the priciest good is appended to it a second time.
     */
    var boxGoodList: MutableList<BoxGood> = mutableListOf()
    var shopId = 0
    /**
     * Card count from getCardListLiveData. The start button tells RepeatCardInfoDialog only
     * whether this count is zero.
     */
    var cardSize = 0
    /**
     * Latest box detail, null until getDetailInfoLiveData fires. imOne, imFive and imTen
     * dereference it with !!, so they need the detail to have arrived.
     */
    var bean: DetailInfoBean? = null
    /**
     * Read by topAdapter on each bind. The detail observer replaces it only when the icon is
     * non-null.
     */
    var homeActivityIcon: String = ""
    /**
     * An empty value hides imExplain in the top pager.
     */
    var boxDesc: String = ""
    private lateinit var rotateAnimation: ObjectAnimator
    /**
     * Binds goods into fragment_commodity_blind_box. It is only given a one-item list holding the
     * priciest good.
     */
    private val topAdapter by lazy {
        object : BaseQuickAdapter<BoxGood, QuickViewHolder>() {
            override fun onBindViewHolder(
                holder: QuickViewHolder, position: Int, item: BoxGood?
            ) {
                item?.let {
                    holder.getView<ImageView>(R.id.imIcon)
                        .loadImage(HomeShopUtlis.matchFirst(it.mainPicture))
                    val imExplain = holder.getView<ImageView>(R.id.imExplain)
                    if (boxDesc.isNullOrEmpty()) imExplain.gone()
                    else {
                        imExplain.loadImage(boxDesc)
                        imExplain.visible()
                    }


                    holder.getView<ImageView>(R.id.imActivity).loadImage(homeActivityIcon)

                    holder.setText(R.id.tvShopName, it.name)

                    val imBq = holder.getView<ImageView>(R.id.imShopBq)
                    // Levels 0 to 4 map to badge images. Any other level leaves whatever image the
                    // recycled view already shows.
                    when (it.level) {
                        0 -> {
                            imBq.setImageResource(R.mipmap.icon_cg)
                        }

                        1 -> {
                            imBq.setImageResource(R.mipmap.icon_gj)
                        }

                        2 -> {
                            imBq.setImageResource(R.mipmap.icon_xy)
                        }

                        3 -> {
                            imBq.setImageResource(R.mipmap.icon_ss)
                        }

                        4 -> {
                            imBq.setImageResource(R.mipmap.icon_cs)
                        }
                    }
                    val tvBq = holder.getView<TextView>(R.id.tvBq)
                    when (it.level) {
                        0 -> {
                            tvBq.setBackgroundResource(R.drawable.bg_cg_all)
                            tvBq.setTextColor(Color.parseColor("#FF057873"))
                            tvBq.text = "常规"
                        }

                        1 -> {
                            tvBq.setBackgroundResource(R.drawable.bg_gj_all)
                            tvBq.setTextColor(Color.parseColor("#FF08689A"))
                            tvBq.text = "高级"
                        }

                        2 -> {
                            tvBq.setBackgroundResource(R.drawable.bg_xy_all)
                            tvBq.setTextColor(Color.parseColor("#FF966C00"))
                            tvBq.text = "稀有"
                        }

                        3 -> {
                            tvBq.setBackgroundResource(R.drawable.bg_ss_all)
                            tvBq.setTextColor(Color.parseColor("#FF5E00C8"))
                            tvBq.text = "史诗"
                        }

                        4 -> {
                            tvBq.setBackgroundResource(R.drawable.bg_cs_all)
                            tvBq.setTextColor(Color.parseColor("#FFAB4600"))
                            tvBq.text = "传说"
                        }
                    }
                    // activityContent is split on "/". For example, "3/10" shows "3" in tvNum and
                    // "/10" in tvNumber. A null bean, an empty string (require throws) or a string
                    // without "/" (list[1] is out of range) falls into the catch, which shows the
                    // good's price in tvNum instead.
                    try {
                        val list = splitString(bean!!.activityContent, "/")
                        holder.setText(R.id.tvNum, list[0])
                        holder.setText(R.id.tvNumber, "/${list[1]}")
                    } catch (e: Exception) {
                        holder.setText(R.id.tvNum, it.price)
                    }
                }
            }

            override fun onCreateViewHolder(
                context: Context, parent: ViewGroup, viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.fragment_commodity_blind_box, parent)
            }
        }
    }


    /**
     * The item type is String, but no items are ever submitted. Binding reads boxGoodList by
     * position, and getItemCount makes the list endless.
     */
    private val listAdapter by lazy {
        object : BaseQuickAdapter<String, QuickViewHolder>() {
            override fun onBindViewHolder(
                holder: QuickViewHolder, position: Int, item: String?
            ) {
                // With 4 goods, position 9 shows boxGoodList[1]. The list is non-empty here
                // because the adapter is only attached after the empty-list check in the detail
                // observer.
                boxGoodList[holder.absoluteAdapterPosition % boxGoodList.size].let {
                    holder.getView<ImageView>(R.id.imIcon)
                        .loadImage(HomeShopUtlis.matchFirst(it.mainPicture))
                    holder.setText(R.id.tvMoney, "￥${it.price}")
                    val textView = holder.getView<TextView>(R.id.tvBq)
                    when (it.level) {
                        0 -> {
                            textView.setBackgroundResource(R.drawable.bg_cg_new)
                            textView.setTextColor(Color.parseColor("#FF057873"))
                            textView.text = "常规"
                        }

                        1 -> {
                            textView.setBackgroundResource(R.drawable.bg_gj_new)
                            textView.setTextColor(Color.parseColor("#FF08689A"))
                            textView.text = "高级"
                        }

                        2 -> {
                            textView.setBackgroundResource(R.drawable.bg_xy_new)
                            textView.setTextColor(Color.parseColor("#FF966C00"))
                            textView.text = "稀有"
                        }

                        3 -> {
                            textView.setBackgroundResource(R.drawable.bg_ss_new)
                            textView.setTextColor(Color.parseColor("#FF5E00C8"))
                            textView.text = "史诗"
                        }

                        4 -> {
                            textView.setBackgroundResource(R.drawable.bg_cs_new)
                            textView.setTextColor(Color.parseColor("#FFAB4600"))
                            textView.text = "传说"
                        }
                    }
                }
            }

            override fun onCreateViewHolder(
                context: Context, parent: ViewGroup, viewType: Int
            ): QuickViewHolder {
                return QuickViewHolder(R.layout.item_blind_box_shop, parent)
            }

            // Endless list: positions wrap around boxGoodList
            override fun getItemCount(items: List<String>): Int {
                return Int.MAX_VALUE
            }
        }
    }


    /**
     * shopId falls back to 0 if the extra is missing. rcvList gets its layout manager here but its
     * adapter only when the detail arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        shopId = intent.extras?.getInt("shopId") ?: 0
        viewModel.getDetailInfo(shopId)
        mBinding.vp2.adapter = topAdapter
        mBinding.rcvList.layoutManager = linearLayoutManager
        initMp3()
        clickListener()
        addNoticeMsg()
        // A single line with horizontal scrolling and a repeat limit of 1 makes the notice marquee
        // run once, starting when it is selected 1500 ms after it appears.
        mBinding.tvNoticesContent.setSingleLine(true)
        mBinding.tvNoticesContent.setHorizontallyScrolling(true)
        mBinding.tvNoticesContent.marqueeRepeatLimit = 1
    }

    /**
     * One countdown object is reused for every notice in the chain.
     */
    private var toutiaoCountback = CountBackUtils()
    /**
     * A self-repeating chain. A queued message fills the banner, slides it in, counts down, slides
     * it out and schedules the next call 1 s later. A null dequeue instead calls getWinningData,
     * whose observer refills the queue and calls this again. Any exception silently ends the
     * chain.
     */
    private fun addNoticeMsg() {
        try {
            MessageQueue.dequeue()?.let {
                mBinding.tvNoticesContent.text =
                    String.format("恭喜 %s 抽中史诗款 %s", it.nickName, it.goodName)
                mBinding.imPhoto.loadImage(it.goodImg)
                when (it.level) {
                    0 -> {
                        mBinding.imGoodBq.setImageResource(R.mipmap.icon_cg)
                    }

                    1 -> {
                        mBinding.imGoodBq.setImageResource(R.mipmap.icon_gj)
                    }

                    2 -> {
                        mBinding.imGoodBq.setImageResource(R.mipmap.icon_xy)
                    }

                    3 -> {
                        mBinding.imGoodBq.setImageResource(R.mipmap.icon_ss)
                    }

                    4 -> {
                        mBinding.imGoodBq.setImageResource(R.mipmap.icon_cs)
                    }
                }

                val inAnim: Animation =
                    AnimationUtils.loadAnimation(this, R.anim.toutian_in_left)
                val outAnim: Animation =
                    AnimationUtils.loadAnimation(this, R.anim.toutian_out_right)
                // When the slide-out finishes, the banner is hidden so it does not reappear after
                // the animation.
                outAnim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        mBinding.calNotices.gone()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationStart(animation: Animation?) {}
                })
                mBinding.calNotices.startAnimation(inAnim)
                mBinding.calNotices.postDelayed({
                    mBinding.tvNoticesContent.isSelected = true
                }, 1500)
                mBinding.calNotices.visible()
                // The slide-out starts when the callback reports 1, so it plays during the last
                // tick before finish runs.
                toutiaoCountback.countBack(5L, object : CountBackUtils.Callback {
                    override fun countBacking(time: Long) {
                        if (time == 1L) {
                            mBinding.calNotices.startAnimation(
                                outAnim
                            )
                        }
                    }

                    // The text and selection are reset so the next message's marquee starts fresh.
                    // The 1 s delay leaves a gap between notices.
                    override fun finish() {
                        mBinding.tvNoticesContent.text = ""
                        mBinding.calNotices.gone()
                        mBinding.tvNoticesContent.isSelected = false
                        mBinding.calNotices.postDelayed({
                            addNoticeMsg()
                        }, 1000L)
                    }
                })
            } ?: viewModel.getWinningData()
        } catch (e: Exception) {
        }
    }


    /**
     * Sets up one full turn every 5 s, repeating forever. The linear interpolator keeps the speed
     * even. The lateinit field must be set here before onResume, onPause or the music button use
     * it.
     */
    private fun initMp3() {
        rotateAnimation =
            ObjectAnimator.ofFloat(mBinding.imYy, "rotation", 0f, 360f)
        rotateAnimation.duration = 5000
        rotateAnimation.repeatCount = ObjectAnimator.INFINITE
        rotateAnimation.interpolator = LinearInterpolator()
    }

    override fun onPause() {
        super.onPause()
        stopAuto()
        // cancel is used here and pause in the music toggle. The cancel returns the rotation to
        // its starting state, while pause keeps the current angle.
        rotateAnimation.cancel()
    }

    private fun startAuto() {
        // After a 200 ms delay, it scrolls toward the last position. With the slow scroller and
        // Int.MAX_VALUE items, this amounts to a continuous drift.
        mBinding.rcvList.postDelayed(
            { mBinding.rcvList.smoothScrollToPosition(Int.MAX_VALUE) }, 200
        )
    }

    private fun stopAuto() {
        mAutoTask?.let {
            it.dispose()
            mAutoTask = null
        }
    }

    fun clickListener() {
        // The top pager ignores swipes and only shows what topAdapter is given.
        mBinding.vp2.isUserInputEnabled = false
        mBinding.imKf.setOnClickListener {
            // A non-empty access token counts as logged in. Every guarded button otherwise opens
            // LoginWechatActivity.
            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                val info = ConsultSource(
                    AppInfoUtils.getAppPackageName(this),
                    AppInfoUtils.getAppName(this),
                    "联系客服"
                ) // 填充咨询来源参数
                Unicorn.openServiceActivity(this, "在线客服", info)
            } else {
                startActivity(Intent(this, LoginWechatActivity::class.java))
            }
        }
        mBinding.imYy.setOnClickListener {
            // Toggles playback. The rotation is paused, not cancelled, so it resumes from its
            // current angle.
            val isPlay = GlobalMediaPlayer.isPlaying()
            if (isPlay) {
                GlobalMediaPlayer.pause()
                rotateAnimation.pause()
                mBinding.imYy.setImageResource(R.mipmap.icon_yy_stop)
            } else {
                mBinding.imYy.setImageResource(R.mipmap.icon_yy)
                GlobalMediaPlayer.start()
                rotateAnimation.start()
            }
        }
        mBinding.imEnd.setOnClickListener {
            OpenBoxActivity.openActivity(this, 0, shopId, 0L)
        }
        mBinding.calList.setOnClickListener {
            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                // This is only built when the detail is loaded. Its callback opens the same
                // confirmOrderDialog, and nothing opens while bean is null.
                val allConfirmDialog = bean?.let {
                    AllConfirmDialog(it.boxGoodList) {
                        confirmOrderDialog?.show(
                            supportFragmentManager, "AllConfirmDialog"
                        )
                    }
                }
                allConfirmDialog?.show(supportFragmentManager, "AllConfirmDialog")
            } else {
                startActivity(Intent(this, LoginWechatActivity::class.java))
            }

        }
        mBinding.imStart.setOnClickListener {
            RepeatCardInfoDialog(cardSize == 0).show(supportFragmentManager, "RepeatCardInfoDialog")
        }
        mBinding.imBlack.setOnClickListener {
            finish()
        }
        mBinding.llOpenBox.setOnClickListener {
            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                // Both dialogs are shown under the tag "AllConfirmDialog".
                confirmOrderDialog?.show(supportFragmentManager, "AllConfirmDialog")
            } else {
                startActivity(Intent(this, LoginWechatActivity::class.java))
            }

        }
        mBinding.imOne.setOnClickListener {
            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                confirmOrderDialog?.show(supportFragmentManager, "AllConfirmDialog")
                // Marks only lottery option 0 as selected, then calls getData on the dialog.
                // imFive selects index 2 and imTen index 3 in the same way.
                bean!!.lotteryList.forEachIndexed { index, lottery ->
                    lottery.select = (index == 0)
                }
                confirmOrderDialog!!.getData()
            } else {
                startActivity(Intent(this, LoginWechatActivity::class.java))
            }
        }
        mBinding.imFive.setOnClickListener {
            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                confirmOrderDialog?.show(supportFragmentManager, "AllConfirmDialog")
                bean!!.lotteryList.forEachIndexed { index, lottery ->
                    lottery.select = (index == 2)
                }
                confirmOrderDialog!!.getData()
            } else {
                startActivity(Intent(this, LoginWechatActivity::class.java))
            }
        }
        mBinding.imTen.setOnClickListener {
            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                confirmOrderDialog?.show(supportFragmentManager, "AllConfirmDialog")
                bean!!.lotteryList.forEachIndexed { index, lottery ->
                    lottery.select = (index == 3)
                }
                confirmOrderDialog!!.getData()
            } else {
                startActivity(Intent(this, LoginWechatActivity::class.java))
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The rotation runs only while audio plays. The auto-scroll is started in both branches.
        if (GlobalMediaPlayer.isPlaying()//播放状态
        ) {
            rotateAnimation.start()
            mBinding.imYy.setImageResource(R.mipmap.icon_yy)
            startAuto()
        } else {
            mBinding.imYy.setImageResource(R.mipmap.icon_yy_stop)
            startAuto()
        }
        // While logged in, each resume refreshes the card count badge and the coin balance.
        if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) { //登陆状态
            viewModel.getCardList()
            viewModel.obtainUserInformation()
        }
    }

    override fun observeViewModel() {
        // Any emission on this LiveData closes the screen.
        viewModel.notifyDataSetChangedLiveData.observe(this) {
            finish()
        }
        viewModel.getWinningDatLiveData.observe(this) {
            MessageQueue.addAllQueue(it)
            // an empty answer asks again a second later, not at once in a loop
            if (!MessageQueue.isEmpty()) addNoticeMsg() else mBinding.calNotices.postDelayed({ addNoticeMsg() }, 1000L)
        }
        viewModel.obtainUserLiveData.observe(this) {
            // For example, 12.50 shows "12.5" and 100.00 shows "100". toPlainString avoids the
            // "1E+2" form.
            mBinding.tvCoins.text = it.coin.stripTrailingZeros().toPlainString()
        }
        viewModel.getCardListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                mBinding.tvNum.visible()
                mBinding.tvNum.text = it.size.toString()
            } else {
                mBinding.tvNum.gone()
            }
            // Stored even when the list is empty, so the start button sees 0.
            cardSize = it.size
        }
        viewModel.getDetailInfoLiveData.observe(this) {
            try {
                // Each emission builds a new ConfirmOrderDialog around this detail, replacing the
                // previous one.
                bean = it
                confirmOrderDialog = bean?.let { detail -> ConfirmOrderDialog(detail) }
                it.homeActivityIcon?.let {
                    homeActivityIcon = it
                }
                boxDesc = it.boxDesc
                if (it.boxGoodList.isEmpty()) {
                    ToastUtils.showToast("请配置商品")
                    // Returning here also skips the lottery-button visibility block below, so
                    // those views keep their previous state.
                    return@observe
                }

                boxGoodList = it.boxGoodList.toMutableList()
                it.boxGoodList.forEach {
                    Log.e("tag", it.price.toString())
                }
                // Prices are compared as BigDecimal. A price string that fails to parse throws,
                // and the catch then skips the adapter setup below.
                val priciestGood = boxGoodList.maxByOrNull { BigDecimal(it.price) }
                if (priciestGood != null) {
                    // For example, goods A(5), B(20) and C(8) become [A, B, C, B], so the strip
                    // cycles through four cards and shows B twice.
                    boxGoodList.add(priciestGood)
                }
                val list = mutableListOf<BoxGood>()
                if (priciestGood != null) {
                    list.add(priciestGood)
                }
                topAdapter.submitList(list)
                // The adapter is attached only now, once boxGoodList is non-empty, so the modulo
                // in listAdapter never divides by zero.
                mBinding.rcvList.adapter = listAdapter
                // Uses the list before the duplicate was added, so the example above shows 3.
                mBinding.tvAllSize.text = String.format("(共" + it.boxGoodList.size + "款宝贝)")
            } catch (e: Exception) {
            }

            // With fewer than two lottery options only llOpenBox is shown. imOne becomes invisible
            // rather than gone, so it still takes up its space.
            if (it.lotteryList.size < 2) {
                mBinding.llOpenBox.visible()
                mBinding.imOne.invisible()
                mBinding.imFive.gone()
                mBinding.imTen.gone()
                mBinding.tvzj.gone()
            } else {
                mBinding.llOpenBox.gone()
                mBinding.imOne.visible()
                mBinding.imFive.visible()
                mBinding.imTen.visible()
                mBinding.tvzj.visible()
            }
        }
    }

    /**
     * require throws IllegalArgumentException on empty input. Otherwise every piece is returned,
     * so "a/b/c" gives three items and "abc" gives one.
     */
    fun splitString(input: String, delimiter: String): List<String> {
        require(input.isNotEmpty() && delimiter.isNotEmpty()) { "Input string and delimiter cannot be empty." }
        return input.split(delimiter)
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }
}
