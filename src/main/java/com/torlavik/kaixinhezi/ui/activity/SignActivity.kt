/*
 * Shows a seven-day sign-in calendar, a sign-in button and a list of blind boxes. The view model's
 * responses arrive through three observers set up in observeViewModel. They store the shared
 * fields isTodaySign and signPosition, restyle the button, and redraw the calendar. The calendar
 * adapter reads those two fields and each row's adapter position to choose every day's look. The
 * item strings play no part in that choice. A successful sign request disables the button and
 * bumps the counter locally, then fetches sign info again, so the server's values finally drive
 * the grid.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.bean.BoxBean
import com.torlavik.kaixinhezi.databinding.ActivitySignBinding
import com.torlavik.kaixinhezi.databinding.ItemSignBigBinding
import com.torlavik.kaixinhezi.databinding.ItemSignBinding
import com.torlavik.kaixinhezi.dialog.SignDialog
import com.torlavik.kaixinhezi.ui.model.ToolViewModel
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.calvodor.live_library.ext.gone
import com.calvodor.live_library.ext.loadImage
import com.calvodor.live_library.ext.setOnFastClickListener
import com.calvodor.live_library.ext.visible

/**
 * Ties the sign layout binding to ToolViewModel. getViewModelClass at the end supplies that class
 * for the base activity.
 */
class SignActivity : BaseMvvmActivity<ActivitySignBinding, ToolViewModel>() {
    /**
     * Set by the sign-info observer from todaySign. It picks which comparison the calendar binders
     * use and is passed to every SignDialog.
     */
    var isTodaySign: Boolean = false
    /**
     * Count of signed days, taken from signDays and raised by one after a local sign success.
     * Binders compare it to the 1-based day number when today is signed, and to the 0-based index
     * when it is not.
     */
    var signPosition = 0
    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the calendar and button after returning from another
        // screen, such as BlindBoxActivity, because the sign-info observer redraws the whole grid.
        viewModel.getSignInfo()
    }


    /**
     * Single-type adapter for the blind-box list. It is filled only by the box-list observer
     * through submitList.
     */
    private val boxAdapter = object : BaseQuickAdapter<BoxBean, QuickViewHolder>() {
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BoxBean?) {
            item?.let { bean ->
                holder.getView<View>(R.id.calItem).setOnFastClickListener {
                    // The box id travels to BlindBoxActivity under the "shopId" extra.
                    val intent = Intent(this@SignActivity, BlindBoxActivity::class.java)
                    intent.putExtra("shopId", bean.id)
                    startActivity(intent)
                }
                // A box with a special-events chart shows only that image. The picture, name,
                // description and price are filled only in the other branch, where the chart view
                // is hidden.
                if (!TextUtils.isEmpty(bean.specialEventsChart)) {
                    holder.getView<ImageView>(R.id.imSpecialEventsChart)
                        .loadImage(bean.specialEventsChart)
                    holder.getView<View>(R.id.imSpecialEventsChart).visible()
                } else {
                    holder.getView<View>(R.id.imSpecialEventsChart).gone()

                    holder.getView<ImageView>(R.id.imShopPic).loadImage(bean.homePageImg)
                    holder.setText(R.id.tvShopName, bean.boxName)
                    holder.setText(R.id.tvDesc, bean.boxDesc)
                    // When realPrice is empty, tvMoney is cleared, so a recycled row shows no other
                    // box's price.
                    if (!TextUtils.isEmpty(bean.realPrice)) holder.setText(
                        R.id.tvMoney,
                        bean.realPrice.toString()
                    ) else holder.setText(R.id.tvMoney, "")
                }

            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            // Every row inflates item_blind_shop, since this adapter declares no other view type.
            return QuickViewHolder(R.layout.item_blind_shop, parent)
        }

    }


    override fun initView(savedInstanceState: Bundle?) {

        // The calendar adapter is attached here, before any sign info arrives, so the observer's
        // notifyDataSetChanged always has a populated adapter to redraw.
        initSignAdapter()

        // The result comes back through getBoxListRqLiveData and is submitted to boxAdapter.
        viewModel.getBoxListRq()
        mBinding.rcvList.adapter = boxAdapter
        mBinding.imBack.setOnFastClickListener { finish() }
        // The outcome of this request is handled by the getSignLiveData observer, which restyles
        // this button and refetches sign info.
        mBinding.tvSign.setOnFastClickListener {  viewModel.getSign()}

    }

    /**
     * Builds the seven-day grid. The item count, the span lookup and onItemViewType must all agree
     * that index 6 is the last day.
     */
    fun initSignAdapter() {

        // items is appended to and never cleared, so this expects one call per activity. A second
        // call would grow the grid to fourteen days.
        for (i in 1..7) {
            items.add("String $i")
        }

        // Four columns per row: days 1 to 4 fill the first row, and days 5 and 6 take one span
        // each while day 7 takes two, giving 1 + 1 + 2 = 4.
        val gridLayoutManager = GridLayoutManager(this, 4)

        // The seventh day takes two columns
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 6) 2 else 1
            }
        }
        mBinding.rcvSignList.layoutManager = gridLayoutManager
        mBinding.rcvSignList.adapter = signAdapter
        signAdapter.submitList(items)
    }

    /**
     * Seven placeholder strings. Only their count matters, because both binders work from holder
     * positions and never read the item value.
     */
    var items = mutableListOf<String>()

    /**
     * Plain holder for a normal day. Its views are looked up by id in onBind rather than through
     * the binding.
     */
    class OneItemSign(viewBinding: ItemSignBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Holder for the seventh-day cell, built from the big item binding.
     */
    class TwoItemSign(viewBinding: ItemSignBigBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    /**
     * Multi-type adapter for the calendar. Type 1 handles days 1 to 6 and type 2 handles day 7.
     */
    var signAdapter: BaseMultiItemAdapter<String> = object : BaseMultiItemAdapter<String>() {
        init {
            addItemType(1, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<String, OneItemSign> {

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): OneItemSign {
                    return OneItemSign(
                        ItemSignBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }
                // Every branch sets the label, background, check mark, content visibility and
                // alpha. A recycled holder therefore never keeps another day's state.
                override fun onBind(holder: OneItemSign, position: Int, item: String?) {
                    Log.e("sign", "已签$signPosition" + "position=" + (holder.absoluteAdapterPosition + 1))
                    // Today already signed: signPosition includes today, so it is matched against
                    // the 1-based day number.
                    if (isTodaySign) {
                        holder.itemView.findViewById<TextView>(R.id.tvTime)
                            .setText("第${holder.absoluteAdapterPosition + 1}天")
                        // With signPosition 3, index 2 (day 3) is styled as today-signed, indices
                        // 0 and 1 as earlier signed days, and indices 3 to 5 as not signed.
                        if (signPosition == holder.absoluteAdapterPosition + 1) {

                            holder.itemView.findViewById<TextView>(R.id.tvTime).setText("今日")
                            holder.itemView.findViewById<ConstraintLayout>(R.id.calView)
                                .setBackgroundResource(R.drawable.bg_sign_item_yq)
                            holder.itemView.findViewById<View>(R.id.imGou).visible()
                            holder.itemView.findViewById<View>(R.id.tvContent).gone()
                            // The alpha is reset to 1 because the unsigned branches lower it to
                            // 0.6 on a holder that may be reused here.
                            holder.itemView.findViewById<TextView>(R.id.tvContent).setAlpha(1.0f)
                            holder.itemView.findViewById<TextView>(R.id.tvTime)
                                .setTextColor(Color.parseColor("#FFF85551"))
                            holder.itemView.findViewById<TextView>(R.id.tvTime)
                                .setBackgroundResource(R.drawable.bg_jr_yq)

                        } else if (signPosition > holder.absoluteAdapterPosition + 1) {
                            // Earlier days: signPosition exceeds the day number, e.g. days 1 and 2
                            // when signPosition is 3.
                            holder.itemView.findViewById<View>(R.id.tvContent).gone()
                            holder.itemView.findViewById<View>(R.id.imGou).visible()
                            holder.itemView.findViewById<TextView>(R.id.tvContent).setAlpha(1.0f)
                            holder.itemView.findViewById<ConstraintLayout>(R.id.calView)
                                .setBackgroundResource(R.drawable.bg_sign_item_yq)
                            holder.itemView.findViewById<TextView>(R.id.tvTime)
                                .setTextColor(Color.parseColor("#FFFFFF"))
                            holder.itemView.findViewById<TextView>(R.id.tvTime).setBackgroundResource(0)

                        } else {

                            // Days after the signed run show the "not signed" label, dimmed.
                            holder.itemView.findViewById<TextView>(R.id.tvContent).text = "未签到"
                            holder.itemView.findViewById<View>(R.id.tvContent).visible()
                            holder.itemView.findViewById<View>(R.id.imGou).gone()
                            holder.itemView.findViewById<ConstraintLayout>(R.id.calView)
                                .setBackgroundResource(R.drawable.bg_sign_item_wq)
                            holder.itemView.findViewById<TextView>(R.id.tvContent).setAlpha(0.6f)
                            holder.itemView.findViewById<TextView>(R.id.tvTime)
                                .setTextColor(Color.parseColor("#FF999999"))
                            holder.itemView.findViewById<TextView>(R.id.tvTime).setBackgroundResource(0)
                        }
                    } else {

                        // Today not yet signed: today is the day right after the signed run, so
                        // signPosition is matched against the 0-based index. With signPosition 3,
                        // index 3 (day 4) is today.
                        holder.itemView.findViewById<TextView>(R.id.tvTime)
                            .setText("第${holder.absoluteAdapterPosition + 1}天")
                        if (signPosition == holder.absoluteAdapterPosition) {

                            holder.itemView.findViewById<TextView>(R.id.tvTime).setText("今日")
                            holder.itemView.findViewById<View>(R.id.tvContent).visible()
                            holder.itemView.findViewById<View>(R.id.imGou).gone()
                            holder.itemView.findViewById<TextView>(R.id.tvContent).setAlpha(1.0f)
                            holder.itemView.findViewById<ConstraintLayout>(R.id.calView)
                                .setBackgroundResource(R.drawable.bg_sign_item_jr_wq)
                            holder.itemView.findViewById<TextView>(R.id.tvTime)
                                .setTextColor(Color.parseColor("#ffffff"))
                            holder.itemView.findViewById<TextView>(R.id.tvTime)
                                .setBackgroundResource(R.drawable.bg_jr_wq)

                        } else if (signPosition > holder.absoluteAdapterPosition) {
                            // Indices below signPosition are already-signed days, so they get the
                            // check mark and signed background.
                            holder.itemView.findViewById<View>(R.id.tvContent).gone()
                            holder.itemView.findViewById<TextView>(R.id.tvContent).setAlpha(1.0f)
                            holder.itemView.findViewById<View>(R.id.imGou).visible()
                            holder.itemView.findViewById<ConstraintLayout>(R.id.calView)
                                .setBackgroundResource(R.drawable.bg_sign_item_yq)
                            holder.itemView.findViewById<TextView>(R.id.tvTime)
                                .setTextColor(Color.parseColor("#ffffff"))
                            holder.itemView.findViewById<TextView>(R.id.tvTime).setBackgroundResource(0)

                        } else {

                            // Indices above signPosition are future days, shown dimmed with the
                            // "not signed" text.
                            holder.itemView.findViewById<TextView>(R.id.tvContent).text = "未签到"
                            holder.itemView.findViewById<View>(R.id.tvContent).visible()
                            holder.itemView.findViewById<View>(R.id.imGou).gone()
                            holder.itemView.findViewById<TextView>(R.id.tvContent).setAlpha(0.6f)
                            holder.itemView.findViewById<TextView>(R.id.tvTime)
                                .setTextColor(Color.parseColor("#FF999999"))
                            holder.itemView.findViewById<ConstraintLayout>(R.id.calView)
                                .setBackgroundResource(R.drawable.bg_sign_item_wq)
                            holder.itemView.findViewById<TextView>(R.id.tvTime).setBackgroundResource(0)

                        }
                    }


                }
            })
                .addItemType(2, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<String, TwoItemSign> {
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): TwoItemSign {
                        return TwoItemSign(
                            ItemSignBigBinding.inflate(LayoutInflater.from(context), parent, false)
                        )
                    }

                    // The seventh day has no earlier-signed branch. It is either today (signed or
                    // not) or shown as not signed.
                    override fun onBind(holder: TwoItemSign, position: Int, item: String?) {


                        holder.itemView.findViewById<TextView>(R.id.tvTime)
                            .setText("第${holder.absoluteAdapterPosition + 1}天")
                        if (isTodaySign) {
                            // Only signPosition 7 with today signed marks this cell as signed
                            // today. Any other value falls to the not-signed look.
                            if (signPosition == holder.absoluteAdapterPosition + 1) {
                                holder.itemView.findViewById<TextView>(R.id.tvTime).setText("今日")
                                holder.itemView.findViewById<ConstraintLayout>(R.id.calView)
                                    .setBackgroundResource(R.drawable.bg_sign_item_yq)
                                holder.itemView.findViewById<View>(R.id.tvContent).gone()
                                holder.itemView.findViewById<View>(R.id.imGou).visible()
                                holder.itemView.findViewById<TextView>(R.id.tvContent)
                                    .setAlpha(1.0f)
                                holder.itemView.findViewById<TextView>(R.id.tvTime)
                                    .setTextColor(Color.parseColor("#FFF85551"))
                                holder.itemView.findViewById<TextView>(R.id.tvTime)
                                    .setBackgroundResource(R.drawable.bg_jr_yq)

                            } else {
                                // This covers both a seventh day still ahead and any signPosition
                                // other than 7.
                                holder.itemView.findViewById<TextView>(R.id.tvContent).text =
                                    "未签到"
                                holder.itemView.findViewById<View>(R.id.tvContent).visible()
                                holder.itemView.findViewById<TextView>(R.id.tvContent)
                                    .setAlpha(0.6f)
                                holder.itemView.findViewById<View>(R.id.imGou).gone()
                                holder.itemView.findViewById<TextView>(R.id.tvTime)
                                    .setTextColor(Color.parseColor("#FF999999"))
                                holder.itemView.findViewById<ConstraintLayout>(R.id.calView)
                                    .setBackgroundResource(R.drawable.bg_sign_item_wq)
                                holder.itemView.findViewById<TextView>(R.id.tvTime)
                                    .setBackgroundResource(0)
                            }
                        } else {

                            // signPosition 6 with today unsigned means the seventh day is the one
                            // to sign now.
                            if (signPosition == holder.absoluteAdapterPosition) {
                                holder.itemView.findViewById<TextView>(R.id.tvTime).setText("今日")
                                holder.itemView.findViewById<View>(R.id.tvContent).visible()
                                holder.itemView.findViewById<View>(R.id.imGou).gone()
                                holder.itemView.findViewById<TextView>(R.id.tvContent)
                                    .setAlpha(1.0f)
                                holder.itemView.findViewById<ConstraintLayout>(R.id.calView)
                                    .setBackgroundResource(R.drawable.bg_sign_item_jr_wq)
                                holder.itemView.findViewById<TextView>(R.id.tvTime)
                                    .setTextColor(Color.parseColor("#ffffff"))
                                holder.itemView.findViewById<TextView>(R.id.tvTime)
                                    .setBackgroundResource(R.drawable.bg_jr_wq)
                            } else {
                                holder.itemView.findViewById<TextView>(R.id.tvContent).setText(
                                    "未签到"
                                )
                                holder.itemView.findViewById<View>(R.id.tvContent).visible()
                                holder.itemView.findViewById<TextView>(R.id.tvContent)
                                    .setAlpha(0.6f)
                                holder.itemView.findViewById<View>(R.id.imGou).gone()
                                holder.itemView.findViewById<TextView>(R.id.tvTime)
                                    .setTextColor(Color.parseColor("#FF999999"))
                                holder.itemView.findViewById<ConstraintLayout>(R.id.calView)
                                    .setBackgroundResource(R.drawable.bg_sign_item_wq)
                                holder.itemView.findViewById<TextView>(R.id.tvTime)
                                    .setBackgroundResource(0)
                            }
                        }
                        // Tapping the gift image opens SignDialog. Its onSign callback sends another
                        // sign request.
                        holder.itemView.findViewById<View>(R.id.imJl).setOnFastClickListener {
                            // The dialog receives the current isTodaySign, read at tap time rather
                            // than at bind time.
                            SignDialog(isTodaySign, onSign = {
                                viewModel.getSign()
                            }).show(supportFragmentManager, "SignDialog")
                        }


                    }

                })
                // The seventh day uses the big item layout
                .onItemViewType { position: Int, list: List<String> ->
                    if (position == 6) return@onItemViewType 2

                    // Indices 0 to 5 use the normal layout.
                    return@onItemViewType 1
                }
        }
    }

    override fun observeViewModel() {
        // A fresh mutable copy of the response list replaces the box list.
        viewModel.getBoxListRqLiveData.observe(this) { response ->
            boxAdapter.submitList(response.data!!.toMutableList())
        }
        // Applies server sign state to the button, then to the counter and grid.
        viewModel.getSignInfoLiveData.observe(this) { response ->

            if (response.data!!.todaySign) {
                // Signed today: the button turns into a disabled "signed" label so it cannot send
                // another request.
                isTodaySign = true
                mBinding.tvSign.setBackgroundResource(R.drawable.bg_sign_yqd)
                mBinding.tvSign.setTextColor(Color.parseColor("#FF999999"))
                mBinding.tvSign.setText("已签到")
                mBinding.tvSign.isEnabled = false
            } else {
                // A new day (the screen kept open past midnight) can be signed again.
                isTodaySign = false
                mBinding.tvSign.setBackgroundResource(R.drawable.bg_sign_ljqd)
                mBinding.tvSign.setTextColor(Color.parseColor("#FFFFFF"))
                mBinding.tvSign.setText("立即签到")
                mBinding.tvSign.isEnabled = true
            }
            // signPosition is overwritten with the server count, replacing any local increment
            // made after a sign success.
            signPosition = response.data!!.signDays
            mBinding.tvSignDay.setText("${signPosition}")
            // Marks the first signPosition entries as "1". The binders' styling still comes only
            // from signPosition and the positions.
            items.forEachIndexed { index, _ ->
                if (index < signPosition) items.set(index, "1")
            }
            // A full rebind is needed because changing signPosition or isTodaySign can alter every
            // day's look, not just one cell.
            signAdapter.notifyDataSetChanged()
        }
        viewModel.getSignLiveData.observe(this) {
            // signPosition 6 before the increment means the seventh day was just signed, so the
            // dialog opens with its second flag set.
            if (signPosition==6) SignDialog(isTodaySign, true,onSign = {
                viewModel.getSign()
            }).show(supportFragmentManager, "SignDialog")

            ToastUtils.showToast("签到成功")
            // Disables the button at once, without waiting for the refetched sign info.
            mBinding.tvSign.setBackgroundResource(R.drawable.bg_sign_yqd)
            mBinding.tvSign.setTextColor(Color.parseColor("#FF999999"))
            mBinding.tvSign.setText("已签到")
            mBinding.tvSign.isEnabled = false

            // The local bump shows the new count immediately. The getSignInfo call below then
            // replaces it with the server value and redraws the grid.
            signPosition++
            mBinding.tvSignDay.setText("${signPosition}")

            viewModel.getSignInfo()

        }
    }

    /**
     * Tells the base activity which view model class to provide as viewModel.
     */
    override fun getViewModelClass(): Class<ToolViewModel> {
        return ToolViewModel::class.java
    }

}
