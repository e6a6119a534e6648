/*
 * Shows one order passed in through the launching Intent under the key "order". initView reads it,
 * fills the header, price, freight, status and address fields through allKindsOfData, then lists
 * the order's goods with OrderDetailsAdapter and wires the click handlers. The order status
 * chooses both the status label and the time hint: status 1 shows a ship-by date seven days after
 * creation, and status 2 starts a countdown to fifteen days after creation. That countdown is held
 * in timer and cancelled in onDestroy. payType 100 switches both the header total and every list
 * row to coin amounts, and any other value shows cash.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.CountDownTimer
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.databinding.ActivityOrderDetailsBinding
import com.torlavik.kaixinhezi.databinding.ItemOrderGeneralZiBinding
import com.torlavik.kaixinhezi.utlis.AppInfoUtils
import com.torlavik.kaixinhezi.utlis.BigDecimal.removeDecimalPlaces
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.calvodor.live_library.ext.loadImage
import unnamed.OrderGeneralBean
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class OrderDetailsActivity : BaseMvvmActivity<ActivityOrderDetailsBinding, BaseViewModel>() {
    /**
     * Null until initView reads the Intent extra, which is why the click handlers reach it through
     * a safe call.
     */
    private var order : OrderGeneralBean?= null
    /**
     * Set only when a status-2 order still has time left before its deadline.
     */
    private var timer: CountDownTimer? = null
    override fun initView(savedInstanceState: Bundle?) {
        // 从 Intent 中取出传入的订单（Parcelable）
        order = intent.getParcelableExtra("order")
        Log.d("TAG", "allKindsOfDatainitView: $order")
        // The fields are filled before the adapter is attached. A missing goods list becomes an
        // empty list, so both totals come out as 0.
        allKindsOfData(order!!, order?.goodList ?: emptyList())
        // 设置 RecyclerView 的布局管理器
        mBinding.rcOrder.layoutManager = LinearLayoutManager(this)
        // 创建适配器并传入商品列表和支付方式
        val adapter = OrderDetailsAdapter(order?.goodList ?: emptyList(), order?.payType)

        // 将适配器设置为 RecyclerView 的适配器
        mBinding.rcOrder.adapter = adapter
        // 留出状态栏的高度
        setTitleHeight(mBinding.statusBar)
        // 点击监听
        onClick()
    }

    /**
     * 点击监听
     */
    private fun onClick() {
        //返回
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // 复制订单号
        mBinding.tvCopy.setOnClickListener {
            // Copies the order id as text, and does nothing if no order was read.
            order?.let { shownOrder -> copyOrderDetailsToClipboard(shownOrder.orderId.toString()) }
        }
        // 呼叫客服
        mBinding.llContactCustomerService.setOnClickListener {
            // The service screen is tagged with this app's package name, its display name and a
            // fixed title, so the Unicorn session shows where it came from.
            val consultSource = ConsultSource(
                AppInfoUtils.getAppPackageName(this), AppInfoUtils.getAppName(
                    this
                ), "联系客服"
            )
            // 打开客服页面
            Unicorn.openServiceActivity(this, "在线客服", consultSource)
        }
    }

    /**
     * * 所有的数据集合
     * @param data OrderGeneralBean
     */
    private fun allKindsOfData(data: OrderGeneralBean,  goodList: List<OrderGeneralBean.Good>){
        //-------------------价格计算
        //现金
        var money = 0
        // The cash total adds goodPrice for each good: goods priced 30 and 20 give 50, and an
        // empty list gives 0.
        for (item in goodList) {
            money += item.goodPrice //物品价格
        }
        //好运币
        var coin  = BigDecimal.valueOf(0)
        for (item in goodList) {
            // Uses Kotlin's BigDecimal plus operator, so 1.50 and 2 sum to 3.50 without rounding.
            // Decimal places are removed only when the total is displayed.
            coin += item.coin //好运币
        }

        //---------------------------------------------

        //状态
        //待发货
        //待收货
        //售后中
        //已完成
        when(data.status){
            //待发货
            1 -> {
                // The four status branches differ only in their label and time hint, plus the icon
                // for status 4. Any status outside 1–4 matches no branch, so the label, total and
                // freight views keep their layout defaults.
                mBinding.tvReceiptStatus.text = "待发货"
                // payType is checked against both 100 and 100.0 so the coin case is caught whether
                // the value arrives as an integer or a double.
                if (data.payType==100 || data.payType==100.0){
                    mBinding.tvSome.text = "好运币"
                    mBinding.tvSome.setTypeface(null, Typeface.NORMAL)
                    mBinding.tvPriceTotal.text = "${coin.removeDecimalPlaces()}"
                }else{
                    mBinding.tvSome.text = "￥"
                    mBinding.tvSome.setTypeface(null, Typeface.BOLD)
                    mBinding.tvPriceTotal.text = "${money}"
                }
                // compareTo is used instead of equals because BigDecimal equality also compares
                // scale. A fee of 0.00 is not equal to ZERO, but compareTo still returns 0 for it.
                if (data.expressFee.compareTo( BigDecimal.ZERO) == 0) {
                    // 当 expressFee 为 0 时
                    mBinding.tvFreight.visibility = View.VISIBLE
                    mBinding.llFreightPrice.visibility = View.GONE
                } else {
                    // 当 expressFee 不为 0 时
                    mBinding.tvFreight.visibility = View.GONE
                    mBinding.llFreightPrice.visibility = View.VISIBLE
                    mBinding.tvFreightPrice.text = "${data.expressFee.toEngineeringString()}"
                }
                //计算预计发货时间
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    // On systems older than API 26, java.time is not used and the time hint keeps
                    // its layout text.
                    shippingTime(data.createTime)
                }

            }
            //待收货
            2-> {
                mBinding.tvReceiptStatus.text = "待收货"
                if (data.payType==100 || data.payType==100.0){
                    mBinding.tvSome.text = "好运币"
                    mBinding.tvSome.setTypeface(null, Typeface.NORMAL)
                    mBinding.tvPriceTotal.text = "${coin.removeDecimalPlaces()}"
                }else{
                    mBinding.tvSome.text = "￥"
                    mBinding.tvSome.setTypeface(null, Typeface.BOLD)
                    mBinding.tvPriceTotal.text = "${money}"
                }

                if (data.expressFee.compareTo( BigDecimal.ZERO) == 0) {
                    // 当 expressFee 为 0 时
                    mBinding.tvFreight.visibility = View.VISIBLE
                    mBinding.llFreightPrice.visibility = View.GONE
                } else {
                    // 当 expressFee 不为 0 时
                    mBinding.tvFreight.visibility = View.GONE
                    mBinding.llFreightPrice.visibility = View.VISIBLE
                    mBinding.tvFreightPrice.text = "${data.expressFee.toEngineeringString()}"
                }
                //计算剩余收货时间
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    // The countdown writes into tvTimeRemaining once per second until the deadline
                    // or until onDestroy cancels it.
                    calculateTheTime(data.createTime)
                }

            }
            //售后中
            3-> {
                mBinding.tvReceiptStatus.text = "售后中"
                if (data.payType==100 || data.payType==100.0){
                    mBinding.tvSome.text = "好运币"
                    mBinding.tvSome.setTypeface(null, Typeface.NORMAL)
                    mBinding.tvPriceTotal.text = "${coin.removeDecimalPlaces()}"
                }else{
                    mBinding.tvSome.text = "￥"
                    mBinding.tvSome.setTypeface(null, Typeface.BOLD)
                    mBinding.tvPriceTotal.text = "${money}"
                }

                // Orders in after-sales get a fixed prompt instead of a date or timer.
                mBinding.tvTimeRemaining.text = "请联系客服处理"

                if (data.expressFee.compareTo( BigDecimal.ZERO) == 0) {
                    // 当 expressFee 为 0 时
                    mBinding.tvFreight.visibility = View.VISIBLE
                    mBinding.llFreightPrice.visibility = View.GONE
                } else {
                    // 当 expressFee 不为 0 时
                    mBinding.tvFreight.visibility = View.GONE
                    mBinding.llFreightPrice.visibility = View.VISIBLE
                    mBinding.tvFreightPrice.text = "${data.expressFee.toEngineeringString()}"
                }
            }
            //已完成
            4->{
                mBinding.tvReceiptStatus.text = "已完成"
                if (data.payType==100 || data.payType==100.0){
                    mBinding.tvSome.text = "好运币"
                    mBinding.tvSome.setTypeface(null, Typeface.NORMAL)
                    mBinding.tvPriceTotal.text = "${coin.removeDecimalPlaces()}"
                }else{
                    mBinding.tvSome.text = "￥"
                    mBinding.tvSome.setTypeface(null, Typeface.BOLD)
                    mBinding.tvPriceTotal.text = "${money}"
                }
                mBinding.tvTimeRemaining.text = "订单已完成"
                // Only completed orders change the state icon. The other statuses keep the icon
                // from the layout.
                mBinding.ivState.setBackgroundResource(R.mipmap.icon_dd_wc)

                if (data.expressFee.compareTo( BigDecimal.ZERO) == 0) {
                    // 当 expressFee 为 0 时
                    mBinding.tvFreight.visibility = View.VISIBLE
                    mBinding.llFreightPrice.visibility = View.GONE
                } else {
                    // 当 expressFee 不为 0 时
                    mBinding.tvFreight.visibility = View.GONE
                    mBinding.llFreightPrice.visibility = View.VISIBLE
                    mBinding.tvFreightPrice.text = "${data.expressFee.toEngineeringString()}"
                }
            }
        }
        //支付方式
        Log.d("TAG", "allKindsOfData: "+data.payType)
        // A null payType hides the whole payment row instead of showing the fallback label.
        if (data.payType != null) {
            when(data.payType){
                // Each code is listed in both integer and double form because equality in a when
                // on this value tells Int 0 and Double 0.0 apart.
                0,0.0-> mBinding.tvPaymentMethods.text = "微信支付"
                1,1.0-> mBinding.tvPaymentMethods.text = "支付宝支付"
                100,100.0->mBinding.tvPaymentMethods.text = "好运币"
                else-> mBinding.tvPaymentMethods.text = "未知支付方式"
            }
        } else {
            //没有支付方式时不显示
            mBinding.relativeLayout12.visibility= View.GONE
        }


        // Sources 0 and 2 both count as mall orders and 1 as pickup. Any other value leaves the
        // layout text in place.
        when(data.source){
            2,0-> mBinding.tvTheTypeOfOrder.text= "商城订单"
            1-> mBinding.tvTheTypeOfOrder.text= "提货订单"
        }

        mBinding.textView6.text = "${data.name}  ${data.phone}"
        // The address parts are joined with no separator, in province, city, area, street order.
        mBinding.tvFullAddress.text = "${data.province}${data.city}${data.area}${data.address}"
        mBinding.tvOrderNumber.text = "${data.orderId}"//订单号
        mBinding.tvCreationTime.text = data.createTime//创建时间
        // toEngineeringString avoids plain scientific notation. A payment of 12.50 prints as
        // "12.50".
        mBinding.tvActualPayment.text = "${data.realPay.toEngineeringString()}"//实际支付

    }

    /**
     * 复制订单号
     * @param orderDetails String
     */
    private fun copyOrderDetailsToClipboard(orderDetails: String) {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label names the content for the system clipboard. Only the order number itself
        // is copied.
        val clipData = ClipData.newPlainText("订单编号", orderDetails)
        clipboardManager.setPrimaryClip(clipData)
        ToastUtils.showToast("订单编号已复制")
    }



    /**
     * 剩余收货时间倒计时
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun calculateTheTime(createTime: String?) {
        // 定义日期时间格式化器
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // 将时间字符串解析为 LocalDateTime 对象
        val parsedDateTime = LocalDateTime.parse(createTime, formatter)
        // The receipt deadline is exactly fifteen days after creation. createTime must match
        // "yyyy-MM-dd HH:mm:ss", or parse throws.
        val futureDateTime = parsedDateTime.plusDays(15)

        // 获取当前日期和时间
        val currentDate = LocalDateTime.now()

        // 计算收货截止日期和当前日期之间的毫秒数差
        val timeDifference = ChronoUnit.MILLIS.between(currentDate, futureDateTime)

        // 启动倒计时

        if (timeDifference > 0) {
            // If the deadline has passed, no timer is created and the hint is not set here. The
            // timer ticks every second even though only minutes are shown.
            timer = object : CountDownTimer(timeDifference, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // 计算剩余的天、小时和分钟
                    val days = millisUntilFinished / (24 * 60 * 60 * 1000)
                    val hours = (millisUntilFinished / (60 * 60 * 1000)) % 24
                    val minutes = (millisUntilFinished / (60 * 1000)) % 60
                    // 更新界面显示剩余时间
                    mBinding.tvTimeRemaining.text =
                        String.format("剩余收货时间：%d天%d小时%d分钟", days, hours, minutes)
                }

                // Nothing happens at the deadline, so the last tick's text stays on screen.
                override fun onFinish() {
                }
            }.start()
        }
    }

    /**
     * 预计发货到时间
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun shippingTime(createTime: String) {
        // 定义日期时间格式化器
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        // 将时间字符串解析为 LocalDateTime 对象
        val parsedDateTime = LocalDateTime.parse(createTime, formatter)
        // The ship-by date is seven days after creation. Only the date is shown, and the time of
        // day is dropped.
        val futureDateTime = parsedDateTime.plusDays(7)

        // Month and day are not zero-padded, so the tenth of March prints as 3月10号.
        val shipDateFormatter = DateTimeFormatter.ofPattern("M月d号")
        mBinding.tvTimeRemaining.text =  "预计${futureDateTime.format(shipDateFormatter)}前发货"
    }


    /**
     * 页面返回结果的回调
     * @param requestCode Int
     * @param resultCode Int
     * @param data Intent?
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 收到对应结果时关闭页面
        if (requestCode == 666 && resultCode == 777) {
            // Only this exact request and result pair closes the screen. Every other result is
            // passed to the superclass and otherwise ignored.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown stops with the screen instead of ticking on into its destroyed views.
        timer?.cancel()
    }

    /**
     * The plain base view model is used because this screen takes all of its data from the Intent.
     */
    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * Nothing is observed. Every view is filled once in initView.
     */
    override fun observeViewModel() {

    }


    /**
     * Shows a fixed list of goods. The single payType is passed to every holder, so all rows use
     * the same price mode.
     */
    class OrderDetailsAdapter(private val goodList: List<OrderGeneralBean.Good>,  private val payType: Any?) :
        RecyclerView.Adapter<OrderDetailsAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemOrderGeneralZiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Each holder gets the order's payType at creation, because rows do not carry their
            // own payment type.
            return ViewHolder(binding,payType)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // position always comes from RecyclerView within 0 until getItemCount.
            val good = goodList[position]
            holder.bind(good)
        }

        override fun getItemCount(): Int {
            return goodList.size
        }

        /**
         * Binds one good's name, quantity, image and price into a row of the goods list.
         */
        class ViewHolder(private val binding: ItemOrderGeneralZiBinding, private val payType: Any?) : RecyclerView.ViewHolder(binding.root) {
            fun bind(good: OrderGeneralBean.Good) {
                binding.textView25.text = good.goodName
                // The quantity shows with a leading x, such as x3.
                binding.tvNum.text = "x${good.num}"
                // The picture is loaded through the live_library image extension.
                binding.ivCommodity.loadImage(good.picture)

                // 设置商品价钱
                if (payType == 100 || payType == 100.0) {
                    // In coin mode, the row shows the coin amount with its decimal places removed
                    // and replaces the unit text with the coin label.
                    binding.tvValue.text = "${good.coin.removeDecimalPlaces().toEngineeringString()}"
                    binding.llContent.text = "好运币"
                } else {
                    // The unit text keeps its layout value here. Because payType is the same for
                    // the whole adapter, a recycled row never carries over the coin label.
                    binding.tvValue.text = "${good.goodPrice}"
                }
            }


        }
    }
}
