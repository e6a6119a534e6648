/*
 * A full-screen dialog fragment for confirming a blind-box purchase: it shows the chosen draw
 * option and its price, lists payment methods and coupons, and starts payment. onCreateView
 * inflates the binding, subscribes to the "ConfirmOrderDialog" event bus key for coupon choices
 * made elsewhere, and creates the OrderViewModel before initData wires the views, the observers
 * and the payment-method and coupon requests. price holds the selected draw's price;
 * selectVouchers, setNoVouchers and the bus observer turn price and the applied coupun into
 * payAmount and the pay button text. The pay button sends payAmount with the coupon, draw and
 * method ids to getBoxBuy; the returned payUrl is opened with an ACTION_VIEW intent, and a
 * blocking dialog then asks for getPayStatus, whose result opens OpenBoxActivity. Closing by the
 * close icon or the back key shows PayRetainDialog instead when bean.payPop is not empty.
 */
package com.torlavik.kaixinhezi.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torlavik.common.action.AnimAction
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseDialog
import com.torlavik.kaixinhezi.base.BaseDialogFragment
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.bean.CouponBean
import com.torlavik.kaixinhezi.bean.DetailInfoBean
import com.torlavik.kaixinhezi.bean.Lottery
import com.torlavik.kaixinhezi.bean.PayMentBean
import com.torlavik.kaixinhezi.databinding.DialogConfimOrderBinding
import com.torlavik.kaixinhezi.ui.activity.OpenBoxActivity
import com.torlavik.kaixinhezi.ui.activity.SelectVouchersActivity
import com.torlavik.kaixinhezi.ui.main.OrderViewModel
import com.torlavik.kaixinhezi.ui.webview.WebViewActivity
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.torlavik.kaixinhezi.view.CustomDividerItemDecoration
import com.torlavik.kaixinhezi.view.LightView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calvodor.live_library.ext.gone
import com.calvodor.live_library.ext.loadImage
import com.calvodor.live_library.ext.setOnFastClickListener
import com.calvodor.live_library.ext.visible
import java.math.BigDecimal
import java.util.ArrayList

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * the fragment framework needs when it recreates the dialog. A recreated instance gets this
 * placeholder bean, whose lotteryList is empty, so initData selects no draw and price stays 0.
 */
class ConfirmOrderDialog(
    var bean: DetailInfoBean = DetailInfoBean("", "", emptyList(), "", "", "", "", 0, emptyList(), 0, "", 0, 0, "", "", 0)
) : BaseDialogFragment() {
    private lateinit var binding: DialogConfimOrderBinding

    var viewModel: OrderViewModel? = null
    /**
     * Time in milliseconds of the last retain dialog shown by showDialogIfNeeded. Starting at 0
     * lets the first call always pass the 1000 ms check.
     */
    private var lastExecutionTime: Long = 0

    /**
     * Replaced as a whole when coupon data arrives. The select flags of its entries are rewritten
     * by selectVouchers and by the event bus observer.
     */
    var coupunList: MutableList<CouponBean> = mutableListOf()
    /**
     * The coupon currently applied to the price; null means none, and getBoxBuy then receives 0 as
     * the coupon id.
     */
    var coupun: CouponBean? = null

    /**
     * Price of the selected draw before any coupon; every payable amount is derived from it.
     */
    var price: BigDecimal = BigDecimal("0")//显示价格
    /**
     * Starts as agreed; checkBos toggles it, and the pay button refuses to buy while it is false.
     */
    var isProtocol = true
    var draw: Lottery? = null
    /**
     * Stays 0 until payment methods load; then holds the id of the selected method.
     */
    var payMethodId: Int = 0
    private var payRetainDialog: PayRetainDialog? = null
    /**
     * Amount actually sent to getBoxBuy, kept as a plain string with trailing zeros stripped. It
     * stays empty until one of setNoVouchers, selectVouchers or the bus observer runs.
     */
    var payAmount: String = ""//调起支付实际支付的金额
    /**
     * A match-parent window with a transparent background lets the layout draw its own full-screen
     * overlay instead of the default dialog frame.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes?.windowAnimations = R.style.DialogAnimation
            // 在这里你可以设置对话框的宽度和高度
            setLayout(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogConfimOrderBinding.inflate(LayoutInflater.from(requireContext()))
        // Long values posted on this key carry a chosen couponSnowId, or -1 to drop the coupon.
        // Observing with this fragment as owner ties the subscription to its lifecycle.
        LiveEventBus
            .get("ConfirmOrderDialog",Long::class.java)
            .observe(this, Observer { key: Long? ->
                // 更新 UI
                if (key==-1L){
                    binding.tvGj.gone()
                    binding.tvGj1.gone()
                    coupun=null
                    binding.tvCouponMsg.setTextColor(Color.parseColor("#FFFF3A2E"))
                    binding.tvCouponMsg.visible()
                    // After dropping the coupon, the hint counts the coupons whose minimum use
                    // price the current price reaches, e.g. price 20 with minimums 10, 15 and 30
                    // gives "2".
                    val size =
                        coupunList.filter { it.minUsePrice.toBigDecimal() <= price }.size
                    binding.tvCouponMsg.text = String.format(size.toString() + "张优惠券可选")
                    binding.tvPlay.text = String.format("立即支付 ￥${price.stripTrailingZeros().toPlainString()}")
                    payAmount=price.stripTrailingZeros().toPlainString()
                }else{
                    // Each coupon's select flag is rewritten to match the key. If no couponSnowId
                    // matches, coupun and all texts keep their previous state.
                    for (coupon in coupunList) {
                        coupon.select = coupon.couponSnowId == key
                        if (coupon.select) {
                            coupun = coupon
                            binding.tvCouponMsg.setTextColor(Color.parseColor("#FFFF3A2E"))
                            binding.tvCouponMsg.text = String.format("-￥${coupon.faceValue}")
                            // A coupon worth more than the price makes the payment 0 and hides the
                            // saving labels, e.g. price 9.9 with faceValue 10.
                            if (coupon.faceValue.toBigDecimal() > price) {
                                binding.tvPlay.text = String.format("立即支付 ￥0")
                                payAmount="0"

                                binding.tvGj.gone()
                                binding.tvGj1.gone()
                            } else {
                                // An exact match, e.g. price 10 with faceValue 10, gives a
                                // difference of 0, so payment is "0" but the saving labels still
                                // show 10. With faceValue 3 the button reads 6.9.
                                if (price.subtract(coupon.faceValue.toBigDecimal())
                                        .compareTo(BigDecimal("0")) > 0
                                ) {
                                    binding.tvPlay.text = String.format(
                                        "立即支付 ￥" + price.subtract(
                                            coupon.faceValue.toBigDecimal()
                                        ).stripTrailingZeros().toPlainString()
                                    )

                                    payAmount=price.subtract(
                                        coupon.faceValue.toBigDecimal()
                                    ).stripTrailingZeros().toPlainString()
                                } else {
                                    binding.tvPlay.text = String.format("立即支付 ￥0")
                                    payAmount="0"
                                }
                                binding.tvGj.text = String.format("${coupon.faceValue}")
                                binding.tvGj.visible()
                                binding.tvGj1.visible()
                            }
                        }
                    }

                }


            })
        // Must be created before initData, which dereferences viewModel with !!.
        viewModel = ViewModelProvider(this)[OrderViewModel::class.java]
        initData(bean)
        return binding.root
    }

    private fun initData(bean: DetailInfoBean) {
        // Shows the current lotteryList straight away; the multi-option branch below replaces it
        // with bean.lotteryList.
        lotteryAdapter.submitList(lotteryList)
        //盲盒/抽数相关
        binding.imIcon.loadImage(bean.homePageImg)
        // Without a retention message the close icon just dismisses; otherwise the throttled
        // PayRetainDialog is shown and this dialog stays open.
        binding.imGb.setOnFastClickListener {
            if (TextUtils.isEmpty(bean.payPop)) {
                this.dismiss()
            } else {
                showDialogIfNeeded()
            }
        }
        binding.imCommodityIcon.loadImage(bean.nameBigImg)
        binding.tvName.text = bean.boxName
        // With a single option the selector is hidden and the first entry is marked selected if
        // none is. The price and the draw always come from that first entry.
        if (bean.lotteryList.size == 1) {
            binding.calSelect.gone()
            val flaggedDraw = bean.lotteryList.findLast { it.select }
            if (flaggedDraw == null) {
                bean.lotteryList[0].select = true
            }
            draw = bean.lotteryList[0]
            lotteryList = bean.lotteryList.toMutableList()
            binding.tvNum.text =
                String.format("数量:" + bean.lotteryList[0].drawsNum.toString())
            price = BigDecimal(bean.lotteryList[0].price)
            binding.tvMoney.text = String.format(bean.lotteryList[0].price)
            binding.tvMoneys.text = bean.lotteryList[0].price
        } else if (bean.lotteryList.size > 1) {
            // The option list only gets its adapter here; in the single-option case its container
            // is hidden.
            binding.rcvLottery.adapter = lotteryAdapter
            draw = bean.lotteryList.findLast { it.select }
            if (draw == null) {
                bean.lotteryList[0].select = true
                draw = bean.lotteryList[0]
            }
            draw?.let {
                lotteryAdapter.submitList(bean.lotteryList)
                binding.tvNum.text = String.format("数量:" + it.drawsNum.toString())
                price = BigDecimal(it.price)
                binding.tvMoney.text = String.format(it.price)
                binding.tvMoneys.text = it.price
                lotteryAdapter.setOnItemClickListener { _, _, position ->
                    // 点击事件处理逻辑
                    selectLottery(position)
                }
            }

        }
        // Emits after getPayStatus from the confirmation dialog; the status is passed on to
        // OpenBoxActivity and this dialog closes.
        viewModel!!.payStatusLiveData.observe(this) {
            OpenBoxActivity.openActivity(requireActivity(), 1, bean.id, it!!)
            this.dismiss()
        }
        // Requested before observing; LiveData delivers its latest value to a new observer, so a
        // result that arrives first is not lost.
        viewModel!!.getPayMent()
        // 支付方式
        viewModel!!.getPayMentLiveData.observe(this) { data ->
            binding.rcvPayMent.adapter = payMentAdapter
            val color = ContextCompat.getColor(requireActivity(), R.color.dividerColor)
            val dividerHeight =
                resources.getDimension(R.dimen.dividerHeight)
            val leftMargin =
                resources.getDimension(R.dimen.dividerLeftMargin)
            val rightMargin =
                resources.getDimension(R.dimen.dividerRightMargin)

            val dividerItemDecoration = CustomDividerItemDecoration(
                requireContext(),
                color,
                dividerHeight,
                leftMargin,
                rightMargin
            )
            binding.rcvPayMent.addItemDecoration(dividerItemDecoration)
            // The first method is preselected, so paying works without a tap; an empty list
            // disables the pay button instead.
            if (data!!.isNotEmpty()) {
                data[0].select = true
                payMethodId = data[0].id
            }
            if (data.isEmpty()) {
                binding.tvPlay.isEnabled = false
            }
            payMentAdapter.submitList(data)
            // Selection is exclusive: every entry's flag is rewritten, the tapped id is stored,
            // and the whole list is rebound.
            payMentAdapter.setOnItemClickListener { adapter, view, position ->
                // 处理 item 的点击事件
                data.forEachIndexed { index, it ->
                    it.select = index == position
                    if (index == position) {
                        payMethodId = data[index].id
                    }
                }
                payMentAdapter.notifyDataSetChanged()
            }
        }
        //我的优惠券
        viewModel!!.getCouponList(bean.id)
        // Cleared so stale coupons do not stay usable before the new list arrives.
        coupunList.clear()
        viewModel!!.getCoupunListLiveData.observe(this) { data ->
            // 确保可观察变量中的数据非空并进行 UI 更新
            val coupons = if (data != null && data.isNotEmpty()) {
                data
            } else {
                null
            }
            coupons?.let {
                coupunList = coupons.toMutableList()
                // Auto-applies the first coupon in list order that the current price qualifies
                // for.
                if (!selectVouchers()) {
                    setNoVouchers()
                }
                // The picker opens only when at least one coupon is usable at the current price;
                // it receives the whole list and the price as a string.
                binding.calCouponsMethod.setOnClickListener {
                    if (coupunList.isEmpty()) {
                        return@setOnClickListener
                    }
                    val firstUsable =
                        coupunList.firstOrNull() { it.minUsePrice.toBigDecimal() <= price }
                    firstUsable ?: return@setOnClickListener
                    //跳转详情界面
                    val intent =
                        Intent(requireActivity(), SelectVouchersActivity::class.java)
                    intent.putExtra("bean", ArrayList(coupunList))
                    intent.putExtra("price", price.toString())
                    requireActivity().startActivity(intent)
                }
            } ?: setNoVouchers()
        }
        binding.checkBos.setOnClickListener {
            isProtocol = !isProtocol
            binding.checkBos.setImageResource(if (isProtocol) R.mipmap.icon_select_yxz else R.mipmap.icon_select_wxz)
        }

        // Shows the host's loading dialog through a cast, so the host must be a BaseMvvmActivity
        // or the cast throws. A missing coupon or draw is sent as id 0.
        binding.tvPlay.setOnClickListener {
            if (isProtocol) {
                (requireActivity() as BaseMvvmActivity<*, *>).showDialog()
                viewModel!!.getBoxBuy(
                    payAmount,
                    bean.id.toLong(),
                    coupun?.couponSnowId ?: 0,
                    draw?.id ?: 0,
                    payMethodId.toLong(),

                    )
            } else {
                ToastUtils.showToast("请先确认并同意支付服务协议")
            }
        }
        // A purchase error hides the loading dialog but keeps this dialog open for another
        // attempt.
        viewModel!!.errorBuyLiveData.observe(this) {
            (requireActivity() as BaseMvvmActivity<*, *>).hideDialog()

        }

        // This second error kind also closes the confirmation dialog.
        viewModel!!.errorBuySxLiveData.observe(this) {
            (requireActivity() as BaseMvvmActivity<*, *>).hideDialog()
            this.dismiss()
        }

        // The payment page opens outside the app; after 500 ms on the view's handler, the loading
        // dialog is hidden and the status prompt is shown for the returned orderId.
        viewModel!!.getboxBuyLiveData.observe(this) {
            // 调用系统浏览器打开URL
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it!!.payUrl))
            ContextCompat.startActivity(requireContext(), intent, null)
            binding.checkBos.postDelayed({
                (requireActivity() as BaseMvvmActivity<*, *>).hideDialog()
                paySuccessful(it.orderId)
            }, 500L)

        }
        // Opens the payment agreement in WebViewActivity, which reads the address from the "url"
        // extra.
        binding.tvPaymentServices.setOnClickListener {
            val bundle = Bundle();
            bundle.putString("url", "http://www.agreement.example/app/payAgreement")
            val intent = Intent(getContext(), WebViewActivity::class.java)
            intent.putExtras(bundle);
            requireContext().startActivity(intent)
        }
    }

    /**
     * Switches the selected draw, reprices, and re-evaluates coupons against the new price,
     * falling back to full price when none applies. The price labels use toString, so "9.90" stays
     * "9.90" there while the pay button shows "9.9".
     */
    fun selectLottery(position: Int) {
        bean.lotteryList.forEachIndexed { index, it ->
            it.select = index == position
            if (index == position) {
                draw = it
                binding.tvNum.text = "数量:" + it.drawsNum
                price = BigDecimal(it.price)
                binding.tvMoney.text = String.format("$price")
                binding.tvMoneys.text = String.format("${price}")
                if (coupunList.isNotEmpty()) {
                    if (!selectVouchers()) {
                        setNoVouchers()
                    }
                } else {
                    setNoVouchers()
                }

            }
        }
        // A full rebind is needed so the previously selected item also loses its highlight and
        // light effect.
        lotteryAdapter.notifyDataSetChanged()
    }

    /**
     * 支付跳转后确认支付结果
     */
    private fun paySuccessful(orderSnowId: Long) {
        BaseDialog
            .Builder(requireActivity())
            // 设置布局
            .setContentView(R.layout.pay_dialog_loding)
            // 设置动画
            .setAnimStyle(AnimAction.ANIM_SCALE)
            // 设置点击外部是否可取消显示
            .setCanceledOnTouchOutside(false)
            // 设置点击返回键是否可以取消
            .setCancelable(false)

            .setOnClickListener(
                R.id.btn_dialog_custom_ok,
                object : BaseDialog.OnClickListener<TextView> {
                    override fun onClick(dialog: BaseDialog?, view: TextView) {
                        viewModel!!.getPayStatus(orderSnowId)
                        dialog?.dismiss()
                    }
                })
            .setOnClickListener(
                R.id.btn_dialog_custom_no_ok,
                object : BaseDialog.OnClickListener<TextView> {
                    override fun onClick(dialog: BaseDialog?, view: TextView) {
                        viewModel!!.getPayStatus(orderSnowId)
                        dialog?.dismiss()
                    }
                })
            .show()
    }

    /**
     * Payment method rows: type 0 gets one icon and any other type the other; the check mark
     * follows the item's select flag.
     */
    private val payMentAdapter =
        object : BaseQuickAdapter<PayMentBean, QuickViewHolder>() {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: PayMentBean?
            ) {
                // 绑定数据到 item 视图
                item?.let {
                    holder.setText(R.id.tvName, it.visibleName)
                    val im = holder.getView<ImageView>(R.id.imIcon)
                    if (it.type == 0) {
                        im.setImageResource(R.mipmap.icon_wxql_s)
                    } else {
                        im.setImageResource(R.mipmap.icon_zfbql_s)
                    }
                    val imSelect = holder.getView<ImageView>(R.id.imSelect)
                    imSelect.setImageResource(if (item.select) R.mipmap.icon_select_yxz else R.mipmap.icon_select_wxz)
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                // 创建 ViewHolder，绑定 item 视图
                return QuickViewHolder(R.layout.item_payment, parent)
            }
        }

    /**
     * Filled from bean only in the single-option case, or through setLotteryList.
     */
    private var lotteryList = mutableListOf<Lottery>()
    /**
     * The selected option gets the highlighted background, and its LightView starts in a post so
     * it runs after the view is laid out; unselected rows stop their effect.
     */
    private val lotteryAdapter =
        object : BaseQuickAdapter<Lottery, QuickViewHolder>() {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: Lottery?
            ) {
                // 绑定数据到 item 视图
                item?.let {
                    val view=holder.getView<View>(R.id.calView)
                    view.setBackgroundResource(if (it.select) R.drawable.bg_select_lottery_item_xy else R.drawable.bg_select_lottery_item)
                    val lightView = holder.getView<LightView>(R.id.scanEffectView)
                    if (it.select){
                        lightView.post { lightView.startLight() }
                    }else{
                        lightView.stopLight()
                    }
                    holder.setText(R.id.tvName, it.name)
                    holder.setText(R.id.tvMoney, "￥${it.price}")
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                // 创建 ViewHolder，绑定 item 视图
                return QuickViewHolder(R.layout.item_select_lottery, parent)
            }
        }


    /**
     * Clears the applied coupon, greys the hint and charges the full price; the saving labels are
     * left as they are.
     */
    fun setNoVouchers() {
        binding.tvCouponMsg.text = "暂无可使用优惠券"
        binding.imGd.gone()
        coupun = null
        binding.tvCouponMsg.setTextColor(Color.parseColor("#FF999999"))
        binding.tvPlay.text =
            String.format("立即支付 ￥" + price.stripTrailingZeros().toPlainString())
        payAmount=price.stripTrailingZeros().toPlainString()
    }

    /**
     * Clears every coupon flag, then applies the first coupon whose minUsePrice the price reaches,
     * e.g. price 20 over minimums [30, 10] picks the second. It hides the saving labels when none
     * qualifies and returns whether one was applied.
     */
    private fun selectVouchers(): Boolean {
        coupunList.forEach {
            it.select = false
        }
        val select = coupunList.firstOrNull() { it.minUsePrice.toBigDecimal() <= price }
        select?.let {
            select.select = true
            coupun = select
            binding.tvCouponMsg.setTextColor(Color.parseColor("#FFFF3A2E"))
             binding.tvCouponMsg.text = String.format("-￥${select.faceValue}")
            if (select.faceValue.toBigDecimal() > price) {
                binding.tvPlay.text = String.format("立即支付 ￥0")
                payAmount="0"
                binding.tvGj.gone()
                binding.tvGj1.gone()
            } else {
                if (price.subtract(select.faceValue.toBigDecimal())
                        .compareTo(BigDecimal("0")) > 0
                ) {
                    binding.tvPlay.text = String.format(
                        "立即支付 ￥" + price.subtract(select.faceValue.toBigDecimal())
                            .stripTrailingZeros().toPlainString()
                    )
                    payAmount=price.subtract(select.faceValue.toBigDecimal())
                        .stripTrailingZeros().toPlainString()
                } else {
                    binding.tvPlay.text = String.format("立即支付 ￥0")
                    payAmount="0"
                }
                binding.tvGj.text = String.format("${select.faceValue}")
                binding.tvGj.visible()
                binding.tvGj1.visible()
            }

        } ?: run {
            binding.tvGj.gone()
            binding.tvGj1.gone()
        }
        return select != null
    }

    fun getData() {
    }


    fun getLotteryList(): MutableList<Lottery> {
        return lotteryList
    }

    fun setLotteryList(lotteryList: MutableList<Lottery>) {
        this.lotteryList = lotteryList
    }

    /**
     * The retain dialog that onCreateDialog checks before handling the back key.
     */
    fun getPayRetainDialog(): PayRetainDialog? {
        return payRetainDialog
    }

    fun setPayRetainDialog(payRetainDialog: PayRetainDialog?) {
        this.payRetainDialog = payRetainDialog
    }

    /**
     * Back is swallowed while a retain dialog is attached. Without a retention message the dialog
     * is dismissed and the key is passed on; otherwise the retain dialog is shown and the key is
     * consumed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (payRetainDialog != null && payRetainDialog!!.isAdded) {
                    //直接消费返回键关闭返回任何界面的功能
                    return@setOnKeyListener true
                }
                if (TextUtils.isEmpty(bean.payPop)) {
                    this@ConfirmOrderDialog.dismiss()
                    return@setOnKeyListener false
                } else {
                    showDialogIfNeeded()
                }
                return@setOnKeyListener true
            }
            false
        }
        return dialog
    }

    /**
     * Shows at most one retain dialog per 1000 ms, so a double tap or repeated back presses within
     * a second open only one. Its callback dismisses this dialog, allowing state loss.
     */
    fun showDialogIfNeeded() {
        val currentTime = System.currentTimeMillis()
        val timeDifference = 1000

        if (currentTime - lastExecutionTime >= timeDifference) {
            val retainDialog = PayRetainDialog(bean.payPop) {
                this@ConfirmOrderDialog.dismissAllowingStateLoss()
                onDestroy()
                onDestroyView()
            }
            retainDialog.show(requireActivity().supportFragmentManager, "PayRetainDialog")
            lastExecutionTime = currentTime
        }
    }
}
