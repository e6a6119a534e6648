/*
 * Runs a box-opening screen. A 3-second roll scrolls a fixed strip of 22 items and steps
 * imSwitcher through three images, and then a ViewPager2 shows the won goods, styled by level. A
 * quantity of 0 makes the screen a trial, whose single card is drawn locally from the shop's goods
 * above level 2. Any other quantity shows the cards returned for the order. LiveData responses
 * fill jackpotBoxGoodList, boxGoodList, maxBuy and cardList, and every card bind rewires the two
 * bottom buttons from quantity, cardSize and maxBuy. isAnimation and the hidden back image keep
 * the user on screen until the roll has finished.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.OrientationHelper
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.bean.BoxGood
import com.torlavik.kaixinhezi.databinding.ActivityOpenBoxBinding
import com.torlavik.kaixinhezi.dialog.ConfirmOrderDialog
import com.torlavik.kaixinhezi.dialog.RepeatLotteryDialog
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.torlavik.kaixinhezi.ui.model.HomeViewModel
import com.torlavik.kaixinhezi.utlis.HomeShopUtlis
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.torlavik.kaixinhezi.utlis.UtilsApp
import com.torlavik.kaixinhezi.view.ScrollSpeedLinearLayoutManger
import com.calvodor.live_library.ext.gone
import com.calvodor.live_library.ext.loadImage
import com.calvodor.live_library.ext.setOnFastClickListener
import com.calvodor.live_library.ext.startGlowPulse
import com.calvodor.live_library.ext.visible

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Random

class OpenBoxActivity : BaseMvvmActivity<ActivityOpenBoxBinding, HomeViewModel>() {


    /**
     * Kept in a field so the redraw observer can dismiss the dialog once the redrawn cards arrive.
     */
    var repeatLotteryDialog: RepeatLotteryDialog? = null
    /**
     * Number of cards from the last getCardList response; it stays 0 if the user is not logged in.
     * With paid openings, 0 selects the "去置换" buttons and anything else selects the redraw
     * buttons.
     */
    var cardSize = 0
    private var confirmOrderDialog: ConfirmOrderDialog? = null

    // 0 为试玩
    var quantity = 0
    /**
     * Read from the intent only when quantity is not 0, and passed to getBuyResult and
     * getRedrawCard; a trial keeps 0.
     */
    var orderId = 0L

    /**
     * Shown in array order as the roll animation advances. initView must set it before the first
     * playRoll call, which reads index 0.
     */
    private lateinit var imageResources: IntArray
    /**
     * Index into imageResources of the image currently in imSwitcher; playRoll resets it to 0 and
     * only moves it forward to 1 and then 2.
     */
    var currentIndex = 0

    /**
     * Both animators are held so the next startScaleAnimator call can cancel the pair still
     * running before it starts a new one.
     */
    var scaleAnimatorX: ObjectAnimator? = null
    var scaleAnimatorY: ObjectAnimator? = null

    /**
     * True from the start of playRoll until 1000 ms after the roll animator ends; onBackPressed
     * reads it.
     */
    var isAnimation: Boolean = true
    var layoutManager: ScrollSpeedLinearLayoutManger? = null

    var shopId: Int = 0

    override fun getViewModelClass() = HomeViewModel::class.java

    /**
     * Binds one won BoxGood per ViewPager2 page. It also sets the text and click handlers of the
     * activity's tvQzh and tvZlyf buttons, so these are rewritten on every bind and always follow
     * the latest quantity, cardSize and maxBuy.
     */
    private val openCardAdapter =
        object : BaseQuickAdapter<BoxGood, QuickViewHolder>() {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: BoxGood?
            ) {
                item?.let {
                    val tvName = holder.getView<TextView>(R.id.tvName)
                    val tvMoney = holder.getView<TextView>(R.id.tvMoney)
                    val tvDol = holder.getView<TextView>(R.id.tvDol)

                    holder.getView<ImageView>(R.id.imIcon)
                        .loadImage(HomeShopUtlis.matchFirst(it.mainPicture))


                    tvName.text = it.name

                    // stripTrailingZeros drops zeros after the point and toPlainString avoids
                    // exponent form. For example, 12.50 shows as "12.5" and 100.00 shows as "100"
                    // rather than "1E+2".
                    tvMoney.text = BigDecimal(it.price).stripTrailingZeros().toPlainString()

                    holder.setText(
                        R.id.tvHyb,
                        "价值好运币 " + BigDecimal(it.coin).stripTrailingZeros().toPlainString()
                    )

                    val imGy = holder.getView<ImageView>(R.id.imGy)
                    val imGy2 = holder.getView<ImageView>(R.id.imGy2)

                    // Levels 0 to 4 each set their own back image, text colour and pair of glow
                    // images. A level outside that range changes none of them, so the views keep
                    // whatever was set before.
                    when (it.level) {
                        0 -> {
                            holder.getView<ImageView>(R.id.imBack)?.setImageResource(R.mipmap.pic_cg_back)
                            tvName.setTextColor(Color.parseColor("#FFBBF6E9"))
                            tvMoney.setTextColor(Color.parseColor("#FFBBF6E9"))
                            tvDol.setTextColor(Color.parseColor("#FFBBF6E9"))
                            imGy.setBackgroundResource(R.mipmap.pic_cg_gy1)
                            imGy2.setBackgroundResource(R.mipmap.pic_cg_gy2)
                        }
                        1 -> {
                            holder.getView<ImageView>(R.id.imBack)?.setImageResource(R.mipmap.pic_gj_back)
                            tvName.setTextColor(Color.parseColor("#FF08689A"))
                            tvMoney.setTextColor(Color.parseColor("#FF08689A"))
                            tvDol.setTextColor(Color.parseColor("#FF08689A"))
                            imGy.setBackgroundResource(R.mipmap.pic_gj_gy1)
                            imGy2.setBackgroundResource(R.mipmap.pic_gj_gy2)
                        }
                        2 -> {
                            holder.getView<ImageView>(R.id.imBack)?.setImageResource(R.mipmap.pic_xy_back)
                            tvName.setTextColor(Color.parseColor("#FFECDE9C"))
                            tvMoney.setTextColor(Color.parseColor("#FFECDE9C"))
                            tvDol.setTextColor(Color.parseColor("#FFECDE9C"))
                            imGy.setBackgroundResource(R.mipmap.pic_xy_gy1)
                            imGy2.setBackgroundResource(R.mipmap.pic_xy_gy2)
                        }
                        3 -> {
                            holder.getView<ImageView>(R.id.imBack)?.setImageResource(R.mipmap.pic_ss_back)
                            tvName.setTextColor(Color.parseColor("#FFE7CEFF"))
                            tvMoney.setTextColor(Color.parseColor("#FFE7CEFF"))
                            tvDol.setTextColor(Color.parseColor("#FFE7CEFF"))
                            imGy.setBackgroundResource(R.mipmap.pic_ss_gy1)
                            imGy2.setBackgroundResource(R.mipmap.pic_ss_gy2)
                        }
                        4 -> {
                            holder.getView<ImageView>(R.id.imBack)?.setImageResource(R.mipmap.pic_cs_back)
                            tvName.setTextColor(Color.parseColor("#FFFFE1A6"))
                            tvMoney.setTextColor(Color.parseColor("#FFFFE1A6"))
                            tvDol.setTextColor(Color.parseColor("#FFFFE1A6"))
                            imGy.setBackgroundResource(R.mipmap.pic_cs_gy1)
                            imGy2.setBackgroundResource(R.mipmap.pic_cs_gy2)
                        }
                    }
                }

                // Both glow images are hidden on every bind. After the 800 ms delay below,
                // startGlowPulse runs on both, in step with the 800 ms pulse of the first
                // card.
                holder.getView<ImageView>(R.id.imGy).gone()
                holder.getView<ImageView>(R.id.imGy2).gone()

                // Only the first page pulses its back image; startScaleAnimator cancels any
                // earlier pulse, so a rebind of position 0 restarts the pulse instead of stacking
                // a second one.
                if (position == 0) {
                    startScaleAnimator(holder.getView<ImageView>(R.id.imBack))
                }

                holder.getView<ImageView>(R.id.imGy)?.postDelayed({
                    startGlowPulse(holder.getView<ImageView>(R.id.imGy))
                    startGlowPulse(holder.getView<ImageView>(R.id.imGy2))
                }, 800)

                // Trial mode: "再来一发" redraws a card locally and replays the roll, and "来发真的试试"
                // fetches the shop detail. The detail observer then opens the order dialog, or
                // sends a logged-out user to login first.
                if (quantity == 0) {
                    mBinding.tvQzh.text = "再来一发"
                    mBinding.tvZlyf.text = "来发真的试试"
                    mBinding.tvTip.text = "试玩结果仅供参考"

                    mBinding.tvQzh.setOnFastClickListener {
                        mBinding.calView.gone()
                        // randomIndex must run before playRoll so that jackpotBoxGoodList already
                        // holds the new card when the pager is attached at the end of the roll.
                        randomIndex()
                        playRoll()
                    }

                    mBinding.tvZlyf.setOnFastClickListener {
                        // 判断是否登录 没登录去登陆
                        if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                            viewModel.getDetailInfoNew(shopId)
                        } else {
                            startActivity(
                                Intent(
                                    this@OpenBoxActivity,
                                    LoginWechatActivity::class.java
                                )
                            )
                        }
                    }
                } else {
                    mBinding.tvTip.text = "若不喜欢该商品, 可前去商场进行置换"

                    // cardSize is 0 when the user holds no card, and then the first button opens
                    // CommodityRepActivity instead of offering a redraw.
                    if (cardSize == 0) {
                        mBinding.tvQzh.text = "去置换"
                        mBinding.tvZlyf.text = "再来一发"

                        mBinding.tvQzh.setOnFastClickListener {
                            startActivity(
                                Intent(
                                    this@OpenBoxActivity,
                                    CommodityRepActivity::class.java
                                )
                            )
                        }

                        mBinding.tvZlyf.setOnFastClickListener {
                            // 判断是否还能购买
                            if (maxBuy <= 0 && maxBuy != -1) {
                                UtilsApp.finishToMain()
                            } else {
                                viewModel.getDetailInfoNew(shopId)
                            }
                        }
                    } else {
                        mBinding.tvQzh.text = "重抽一次"
                        mBinding.tvZlyf.text = "再来一发"

                        mBinding.tvQzh.setOnFastClickListener {
                            repeatLotteryDialog = RepeatLotteryDialog {
                                // Redraws with the first id in cardList; this branch only runs
                                // when cardSize is above 0, and cardSize and cardList are filled
                                // from the same response.
                                viewModel.getRedrawCard(orderId, cardList[0])
                            }
                            repeatLotteryDialog?.show(
                                supportFragmentManager,
                                "RepeatLotteryDialog"
                            )
                        }

                        mBinding.tvZlyf.setOnFastClickListener {
                            // 判断是否登录 没登录去登陆
                            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
                                // 判断是否还能购买
                                if (maxBuy <= 0 && maxBuy != -1) {
                                    UtilsApp.finishToMain()
                                } else {
                                    viewModel.getDetailInfoNew(shopId)
                                }
                            } else {
                                startActivity(
                                    Intent(
                                        this@OpenBoxActivity,
                                        LoginWechatActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ) = QuickViewHolder(R.layout.item_open_card, parent)

        }

    private val rollAdapter =
        object : BaseQuickAdapter<String, QuickViewHolder>() {

            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: String?
            ) {
                // Records the adapter position of the most recently bound strip item; the items
                // need no content, so nothing else is bound.
                lastBoundPosition = holder.absoluteAdapterPosition
            }

            // The strip always has 22 items, whatever list is submitted. playRoll scrolls toward
            // position 22, the end of the strip.
            override fun getItemCount(items: List<String>): Int {
                return 22
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ) = QuickViewHolder(R.layout.item_open_box, parent)

        }

    var jackpotBoxGoodList: MutableList<BoxGood> = ArrayList()
    var boxGoodList: MutableList<BoxGood> = ArrayList()

    /**
     * Buy limit from the last detail response, checked both in the detail observer and before
     * getDetailInfoNew on the paid buttons.
     */
    var maxBuy: Int = 0

    companion object {
        const val QUANTITY = "quantity"
        const val SHOP_ID = "shopId"
        const val ORDER_ID = "orderId"

        /**
         * Starts the screen with all three extras; pass 0 as quantity for a trial, in which case
         * orderId is ignored.
         */
        fun openActivity(activity: FragmentActivity, quantity: Int, shopId: Int, orderId: Long) {
            Intent(activity, OpenBoxActivity::class.java).apply {
                putExtra(QUANTITY, quantity)
                putExtra(SHOP_ID, shopId)
                putExtra(ORDER_ID, orderId)
                activity.startActivity(this)
            }
        }
    }

    var lastBoundPosition = 0

    override fun initView(savedInstanceState: Bundle?) {

        val stripLayoutManager = ScrollSpeedLinearLayoutManger(this)
        layoutManager = stripLayoutManager
        stripLayoutManager.setOrientation(OrientationHelper.HORIZONTAL)
        // The strip is horizontal so that smoothScrollToPosition in playRoll moves it sideways
        // across the 22 items.
        mBinding.rcvList.setLayoutManager(stripLayoutManager)
        mBinding.rcvList.setAdapter(rollAdapter)


        // getInt gives 0 for a missing key, so the comparison is only false when there are no
        // extras at all; in both cases quantity stays 0 and the screen runs as a trial.
        if (intent.extras?.getInt(QUANTITY) != null) {
            quantity = intent.extras?.getInt(QUANTITY)!!
        }
        // The adapter is handed jackpotBoxGoodList itself, and later responses change that list in
        // place and then call notifyDataSetChanged.
        openCardAdapter.submitList(jackpotBoxGoodList)

        mBinding.imBack.setOnFastClickListener { finish() }

        // Paid openings load the order's won cards. A trial shows exactly one card, so the paging
        // arrows and the "n/m" counter are hidden from the start.
        if (quantity != 0) {
            orderId = intent.extras?.getLong(ORDER_ID) ?: 0L
            viewModel.getBuyResult(orderId)
        } else {
            mBinding.imEnd.gone()
            mBinding.imStart.gone()
            mBinding.tvSize.gone()
        }

        shopId = intent.extras?.getInt(SHOP_ID) ?: 0
        // Requested in both modes; in a trial its response fills boxGoodList and triggers
        // randomIndex, which picks the card to show.
        viewModel.getDetailInfo(shopId)

        imageResources = intArrayOf(
            R.mipmap.icon_three,
            R.mipmap.icon_two,
            R.mipmap.icon_one
        )
        // The roll starts before any response arrives, and the pager adapter is attached about
        // 4000 ms later (3000 ms of animation plus a 1000 ms delay). Responses that come back in
        // that time are already in the list when it appears.
        playRoll()

        // Without a token, getCardList is skipped, so cardSize stays 0 and paid openings show the
        // "去置换" buttons.
        if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN).isNotEmpty()) {
            viewModel.getCardList()
        }
    }

    // 这里是循环滚动商品
    fun playRoll() {
        // With imBack hidden and isAnimation set, the user can leave neither by the on-screen back
        // image nor by the back key until the roll has finished.
        mBinding.imBack.gone()
        isAnimation = true
        // Jumping back to 0 makes every replay, including redraws, scroll the whole strip again.
        mBinding.rcvList.scrollToPosition(0)

        currentIndex = 0
        mBinding.imSwitcher.setImageResource(imageResources[currentIndex])

        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = 3000
        valueAnimator.addUpdateListener { animation ->
            val progress = animation.animatedValue as Float
            // 计算当前进度所对应的图片索引
            when {
                // This branch is tested first because any progress of 0.99 or more also exceeds
                // 0.42. For example, progress 0.5 selects index 1, and progress 0.995 selects
                // index 2. The currentIndex check sets each image only once and not on every
                // frame.
                progress >= 0.99 -> {
                    if (currentIndex != 2) {
                        currentIndex = 2
                        mBinding.imSwitcher.setImageResource(imageResources[currentIndex])
                    }
                }
                progress > 0.42 -> {
                    if (currentIndex != 1) {
                        currentIndex = 1
                        mBinding.imSwitcher.setImageResource(imageResources[currentIndex])
                    }
                }
            }

            // The update with progress exactly 1f comes on the last frame, so the delayed block
            // runs once per roll.
            if (progress == 1f) {
                mBinding.vp2.postDelayed({
                    mBinding.calView.visible()
                    mBinding.imBack.visible()
                    isAnimation = false
                    // The adapter is attached only after the roll, so during the roll the pager
                    // shows no cards; a replay assigns it again and rebinds the pages.
                    mBinding.vp2.adapter = openCardAdapter
                }, 1000)
            }
        }


        // 启动动画
        valueAnimator.start()

        mBinding.rcvList.smoothScrollToPosition(22)
    }

    /**
     * Pulses the view from 0.9 to 1.1 and back to 1.0 on both axes in 800 ms. The interpolator is
     * linear, so each of the two segments takes 400 ms.
     */
    fun startScaleAnimator(view: View) {
        scaleAnimatorX?.cancel()
        scaleAnimatorY?.cancel()

        val scaleXValues = floatArrayOf(0.9f, 1.1f, 1.0f)
        val scaleYValues = floatArrayOf(0.9f, 1.1f, 1.0f)

        scaleAnimatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, *scaleXValues)
        scaleAnimatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, *scaleYValues)

        scaleAnimatorX?.interpolator = LinearInterpolator()
        scaleAnimatorY?.interpolator = LinearInterpolator()

        scaleAnimatorX?.duration = 800
        scaleAnimatorY?.duration = 800

        scaleAnimatorX?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })

        scaleAnimatorX?.start()
        scaleAnimatorY?.start()
    }

    /**
     * Back is swallowed until playRoll finishes and clears isAnimation.
     */
    override fun onBackPressed() {
        if (isAnimation.not()) {
            super.onBackPressed()
        }
    }

    override fun observeViewModel() {

        // Response to getDetailInfoNew: it refreshes maxBuy and either returns to main when buying
        // is blocked, or opens ConfirmOrderDialog with the detail.
        viewModel.getDetailInfoNewLiveData.observe(this) {
            maxBuy = it.maxBuy
            if (maxBuy <= 0 && maxBuy != -1) {
                UtilsApp.finishToMain()
            } else {
                confirmOrderDialog = it?.let { detail -> ConfirmOrderDialog(detail) }
                confirmOrderDialog?.show(supportFragmentManager, "AllConfirmDialog")
            }
        }

        viewModel.notifyDataSetChangedLiveData.observe(this) { finish() }

        // A redraw replays the roll, swaps in the redrawn cards and reloads the card list, whose
        // response updates cardSize and rebinds the buttons.
        viewModel.redrawCardLiveData.observe(this) {
            repeatLotteryDialog?.dismiss()
            mBinding.calView.gone()
            playRoll()
            jackpotBoxGoodList.clear()
            jackpotBoxGoodList.addAll(it)
            initCalView()
            openCardAdapter.notifyDataSetChanged()
            viewModel.getCardList()
        }

        // The paid cards replace the list, and initCalView sets up paging for the new count.
        viewModel.buyResultLiveData.observe(this) {
            jackpotBoxGoodList.apply {
                clear()
                addAll(it)
            }
            initCalView()
            openCardAdapter.notifyDataSetChanged()
        }

        viewModel.getDetailInfoLiveData.observe(this) {
            maxBuy = it.maxBuy
            Log.e("order", "重抽次数" + maxBuy.toString())
            // A copy of the shop's goods, used as the pool for trial draws; randomIndex does
            // nothing for paid openings.
            boxGoodList = it.boxGoodList.toMutableList()
            randomIndex()
        }

        // Only cardSnowId is kept per card; the notify rebinds the pages so the buttons switch
        // between the "去置换" and "重抽一次" sets.
        viewModel.getCardListLiveData.observe(this) {
            cardList.apply {
                clear()
                it.forEach { card ->
                    add(card.cardSnowId)
                }
            }
            cardSize = it.size
            openCardAdapter.notifyDataSetChanged()
        }
    }

    val cardList: MutableList<Long> = ArrayList()
    /**
     * Sets up the pager counter and arrows for the current jackpotBoxGoodList. Each call registers
     * one more page callback, while the two click listeners replace the ones set before.
     */
    fun initCalView() {
        if (jackpotBoxGoodList.size == 1) {
            mBinding.imEnd.gone()
            mBinding.imStart.gone()
            mBinding.tvSize.gone()
        }
        mBinding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The counter is 1-based: for 3 cards, position 0 shows "1/3".
                mBinding.tvSize.text = "${position + 1}/${jackpotBoxGoodList.size}"

                if (jackpotBoxGoodList.size == 1) {
                    mBinding.imEnd.gone()
                    mBinding.imStart.gone()
                    mBinding.tvSize.gone()
                } else {
                    mBinding.tvSize.visible()
                    mBinding.tvSize.text = "${position + 1}/${jackpotBoxGoodList.size}"
                    // 第一页
                    if (position == 0) {
                        mBinding.imStart.setAlpha(0.3f)
                        mBinding.imEnd.setAlpha(1.0f)
                        return
                    }

                    // 最后一页
                    if (position == jackpotBoxGoodList.size - 1) {
                        mBinding.imStart.setAlpha(1.0f)
                        mBinding.imEnd.setAlpha(0.3f)
                        return
                    }
                    mBinding.imStart.setAlpha(1.0f)
                    mBinding.imEnd.setAlpha(1.0f)
                }

            }
        })

        mBinding.imEnd.setOnClickListener {

            // Moves forward one page, for example from item 1 to item 2 when there are 3 cards.
            if (jackpotBoxGoodList.size > mBinding.vp2.currentItem) {
                mBinding.vp2.setCurrentItem((mBinding.vp2.currentItem) + 1)
            }
        }

        mBinding.imStart.setOnClickListener {

            // Moves back one page unless the pager is already on the first page.
            if (0 != mBinding.vp2.currentItem) {
                mBinding.vp2.setCurrentItem((mBinding.vp2.currentItem) - 1)
            }

        }
    }

    //随机赋值
    fun randomIndex() {

        // Only trials draw locally; paid openings take their cards from the buy result.
        if (quantity == 0) {
            if (boxGoodList.isEmpty()) {
                finish()
                return
            }

            // Only goods above level 2, which are levels 3 and 4 in the card styling, can be
            // drawn. For example, goods of levels 0, 3, 1 and 4 give two candidates, and
            // nextInt(2) picks either one with equal chance.
            var eligibleGoods = boxGoodList.filter { it.level > 2 }
            var randomInt =
                if (eligibleGoods.isEmpty()) Random().nextInt(boxGoodList.size) else Random().nextInt(
                    eligibleGoods.size
                )

            // With no good above level 2, the trial shows a toast and closes the screen instead of
            // showing a card.
            if (eligibleGoods.isEmpty()) {
                ToastUtils.showToast("没有大于稀有的商品");
                finish()
                return
            }
            // Only an index drawn from eligibleGoods is used here, because an empty eligibleGoods has
            // already exited.
            var jackpotBoxGood = eligibleGoods[randomInt]


            // The list then holds exactly the one drawn good, replacing any earlier trial card.
            val list: MutableList<BoxGood> = ArrayList<BoxGood>()
            list.add(jackpotBoxGood)
            jackpotBoxGoodList.clear()
            jackpotBoxGoodList.addAll(list)
            openCardAdapter.notifyDataSetChanged()
        }
    }
}
