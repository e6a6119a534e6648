/*
 * Shows the coupons from the "bean" extra that an order at the "price" extra can use, and lets the
 * user pick at most one. Each CouponBean's select flag holds the choice. The filtered list holds
 * the same objects as coupunList, so a tap on the shown list is visible when coupunList is read on
 * exit. Closing through the back icon or system back posts the chosen couponSnowId on the
 * "ConfirmOrderDialog" LiveEventBus channel, or -1L when nothing is chosen, and then finishes. The
 * view model is not observed.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.bean.CouponBean
import com.torlavik.kaixinhezi.databinding.ActivityVouchersBinding
import com.torlavik.kaixinhezi.ui.main.OrderViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calvodor.live_library.ext.gone
import com.calvodor.live_library.ext.setOnFastClickListener
import com.calvodor.live_library.ext.visible
import java.math.BigDecimal

class SelectVouchersActivity : BaseMvvmActivity<ActivityVouchersBinding, OrderViewModel>() {
    override fun getViewModelClass(): Class<OrderViewModel> = OrderViewModel::class.java

    override fun observeViewModel() {
    }

    var coupunList:ArrayList<CouponBean>? = null
    var price=BigDecimal("0")
    override fun initView(savedInstanceState: Bundle?) {
        setTitleHeight(mBinding.statusBar)
        coupunList = intent.getParcelableArrayListExtra<CouponBean>("bean")
        mBinding.ivBack.setOnFastClickListener {
            try {
                // first throws when no coupon is selected, and !! throws when the extra was
                // missing; both cases reach the catch, which posts -1L to mean no coupon.
                val bean = coupunList!!.first {
                    it.select
                }
                LiveEventBus.get<Any>("ConfirmOrderDialog").post(bean.couponSnowId)

            }catch (ex:Exception){
                LiveEventBus.get<Any>("ConfirmOrderDialog").post(-1L)
            }
            finish()
        }
        mBinding.rcvList.adapter = coupunAdapter
        price = BigDecimal(intent.getStringExtra("price"))
        // The minimum must be at or below the price, as on the order sheet. With price 50, a coupon
        // with minimum 50 is kept and one with 50.1 is dropped.
        val filteredCoupons = coupunList?.filter {
            BigDecimal(it.minUsePrice) <= price
        }
        Log.e("filteredCoupons",filteredCoupons?.size.toString())
        coupunAdapter.submitList(filteredCoupons)
        coupunAdapter.setOnItemClickListener { adapter, view, position ->
            val minUsePrice = filteredCoupons!![position].minUsePrice
            if (BigDecimal(minUsePrice) > price) return@setOnItemClickListener
            // Tapping the selected coupon clears it; tapping another makes it the only selected
            // one, so with three coupons a tap on index 1 leaves the flags false, true, false.
            if (filteredCoupons[position].select) filteredCoupons[position].select = false
            else {
                filteredCoupons.forEachIndexed { index, couponBean ->
                    couponBean.select = index == position

                }
            }
            // The whole list is refreshed because up to two rows change state, the old selection
            // and the new one.
            coupunAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Posts the same result as the back-icon handler, so the order dialog gets an answer whichever
     * way the screen closes.
     */
    override fun onBackPressed() {
        try {
            val bean = coupunList!!.first {
                it.select
            }
            LiveEventBus.get<Any>("ConfirmOrderDialog").post(bean.couponSnowId)

        }catch (ex:Exception){
            LiveEventBus.get<Any>("ConfirmOrderDialog").post(-1L)
        }
        super.onBackPressed()

    }
    /**
     * Created when the activity is constructed, so it already exists when initView attaches it to
     * the list.
     */
    private  val coupunAdapter = object : BaseQuickAdapter<CouponBean, QuickViewHolder>() {
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: CouponBean?
        ) {
            item?.let {
                holder.getView<View>(R.id.calView).visible()
                holder.setText(R.id.tvName,it.couponName)
                // stripTrailingZeros with toPlainString shows "10.00" as 10 without scientific
                // notation.
                holder.setText(R.id.tvFaceValue,BigDecimal(it.faceValue).stripTrailingZeros().toPlainString())
                val strippedMinPrice = BigDecimal(it.minUsePrice).stripTrailingZeros()
                var thresholdText="无门槛"
                // A zero minimum such as "0.00" keeps the no-threshold label; a minimum of "30.50"
                // appears as 30.5 in the threshold text.
                if (strippedMinPrice.signum() != 0)
                    thresholdText = "满${BigDecimal(it.minUsePrice).stripTrailingZeros().toPlainString()}可用"

                holder.setText(R.id.tvMinUsePrice, thresholdText)
                holder.setText(R.id.tvContent, "适用于${it.boxName}")
                holder.setText(R.id.tvTime, it.expireTime)
                val imSelect = holder.getView<ImageView>(R.id.imSelect)

                // A coupon whose minimum is above the order price gets the disabled background,
                // grey text and the unavailable marker, and its select icon is hidden; any other
                // coupon shows the icon that matches its select flag.
                if (BigDecimal(it.minUsePrice)>price){
                    holder.getView<ConstraintLayout>(R.id.calLet)
                        .setBackgroundResource(R.drawable.bg_vouchers_no_let)
                    imSelect.gone()
                    holder.setTextColor(R.id.tvDl, Color.parseColor("#FF999999"))
                    holder.setTextColor(R.id.tvFaceValue, Color.parseColor("#FF999999"))
                    holder.setTextColor(R.id.tvMinUsePrice, Color.parseColor("#FF999999"))
                    holder.getView<View>(R.id.tvNo).visible()
                }else imSelect.setImageResource(if (it.select) R.mipmap.icon_select_yxz else R.mipmap.icon_select_wxz)
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_vouchers,parent)
        }
    }
}
