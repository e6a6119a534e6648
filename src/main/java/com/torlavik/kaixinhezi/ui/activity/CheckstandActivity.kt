/*
 * Runs the checkout screen for a purchase. Delivery details, price, item ids and an order type
 * come from the launching intent. The screen shows a selectable list of payment methods, and on
 * confirm the order type decides whether the view model places a marketplace order or a backpack
 * order. Each pay response opens its payUrl in an outside viewer and then shows a dialog that
 * cannot be dismissed until the user asks for the payment status by order id. A status of 1 routes
 * to MyOrderActivity and posts LiveEventBus events so other screens close or refresh. payMethodId
 * is set by the list observer and click handler, and it is read when the user confirms.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torlavik.common.action.AnimAction
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseDialog
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.bean.PayMentBean
import com.torlavik.kaixinhezi.databinding.ActivityCheckstandBinding
import com.torlavik.kaixinhezi.ui.model.CheckstandViewModel
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

import java.math.BigDecimal
import java.util.ArrayList

/**
 * 收银台
 */
class CheckstandActivity : BaseMvvmActivity<ActivityCheckstandBinding, CheckstandViewModel>() {
    val bundle = Bundle()
    /**
     * Id of the chosen payment method. It stays 0 until a non-empty payment-method list arrives,
     * and it is sent as a Long with either order request.
     */
    var payMethodId = 0
    /**
     * Order kind from the intent. Only the exact strings "商城订单" and "背包订单" send a request on
     * confirm; null or any other value makes the confirm button do nothing except log.
     */
    var type: String? = ""
    private var name: String = ""
    private var address: String = ""
    private var area: String = ""
    private var city: String = ""
    private var phone: String = ""
    private var province: String = ""
    /**
     * Item ids that are sent only with backpack orders; they stay empty when the extra is missing
     * or is not an ArrayList.
     */
    private var snowIdList: List<Long> = emptyList()
    /**
     * Raw price text. It is parsed only for display and is sent unchanged with both order
     * requests.
     */
    private var price: String = ""
    /**
     * Item id that is sent only with marketplace orders.
     */
    private var goodId: Long = 0L


    override fun initView(savedInstanceState: Bundle?) {
        // 初始化业务数据
        name = intent.getStringExtra("name").toString()
        // Each missing address extra falls back to an empty string, so the order requests get ""
        // rather than null for these fields.
        address = intent.getStringExtra("address") ?: "" // 处理 null
        area = intent.getStringExtra("area") ?: "" // 处理 null
        city = intent.getStringExtra("city") ?: "" // 处理 null
        name = intent.getStringExtra("name") ?: "" // 处理 null
        phone = intent.getStringExtra("phone") ?: "" // 处理 null
        province = intent.getStringExtra("province") ?: "" // 处理 null
        // 获取 snowIdList，缺省时为空列表
        @Suppress("UNCHECKED_CAST")
        snowIdList =
            intent.getSerializableExtra("snowIdList") as? ArrayList<Long> ?: emptyList()

        price = intent.getStringExtra("price") ?: ""
        // A missing goodId extra reads as 0.
        goodId = intent.getLongExtra("goodId", 0)
        // Unlike the address fields, type keeps null when the extra is absent.
        type = intent.getStringExtra("type")
        Log.d("TAG", "snowIdListsnowIdListsnowIdList: $snowIdList")
        Log.d("TAG", "goodId: $goodId")

        val statusBar = mBinding.statusBar
        setTitleHeight(statusBar)
        // 设置点击事件
        onClick()

        //接口调用
        viewModel.getPayMent()

        // 支付金额
        val shownPrice = try {
            // Parsing example: " 12.50 " is trimmed and shows as 12.50. Text that cannot be
            // parsed, including an empty price, throws NumberFormatException and shows 0.
            BigDecimal(price.trim()) // 去除空格并转换
        } catch (e: NumberFormatException) {
            Log.e("TAG", "Invalid price format: $price", e)
            BigDecimal.ZERO // 出错时设为0
        }
        // toPlainString keeps large or small values out of exponent form, so "1E+3" shows as 1000.
        mBinding.tvMoney.text = shownPrice.toPlainString()
    }

    private fun onClick() {
        mBinding.apply {
            //点击事件
            ivBack.setOnClickListener {
                finish()
            }
            tvConfirmThePayment.setOnClickListener {
                Log.d("TAG", "onClick: $type")
                //点击确认按钮调用
                if (type == "商城订单") {// 判断当前是否为商城下单
                    // A marketplace order sends goodId, not snowIdList, together with the delivery
                    // fields, payment method and raw price.
                    viewModel.marketplacePurchases(
                        address,
                        area, city,
                        name,
                        phone,
                        province,
                        goodId, payMethodId.toLong(), price
                    )
                } else if (type == "背包订单") {//判断当前是否为背包下单
                    // A backpack order sends the whole snowIdList, not goodId.
                    viewModel.pay(
                        address,
                        area,
                        city,
                        name,
                        phone,
                        province,
                        snowIdList,
                        payMethodId.toLong(), price
                    )
                }

            }
        }
    }

    // 观察数据源变化更新适配器
    override fun observeViewModel() {
        viewModel.apply {
            //获取支付方式，默认选中第一个
            getPayMentLiveData.observe(this@CheckstandActivity, Observer { data ->
                mBinding.rcvPayMent.adapter = payMentAdapter
                // The first method is preselected. The flag is set on the bean itself before the
                // list is submitted, so the first bind already shows it checked.
                if (data.isNotEmpty()) {
                    data[0].select = true
                    payMethodId = data[0].id
                }
                payMentAdapter.submitList(data)


                // The listener is attached again on each emission and captures that emission's
                // list. Example: tapping position 1 of three items sets the flags to false, true,
                // false and sets payMethodId to data[1].id.
                payMentAdapter.setOnItemClickListener { _, _, position ->
                    data.forEachIndexed { index, _ ->
                        data[index].select = index == position
                        if (index == position) {
                            payMethodId = data[index].id
                        }
                    }
                    // The selection flags change in place on the same objects, so the whole list
                    // is redrawn to update every check icon.
                    payMentAdapter.notifyDataSetChanged()
                }
            })

            //确认支付请求接口
            payLiveData.observe(this@CheckstandActivity, Observer {
                // The user pays outside the app. The status query only starts later, from a button
                // in the dialog shown by paySuccessful.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.payUrl))
                ContextCompat.startActivity(this@CheckstandActivity, intent, null)// 打开支付界面

                paySuccessful(it.orderId)
            })

            // 监听商城订单购买接口
            marketplacePurchasesLiveData.observe(this@CheckstandActivity, Observer {
                // Same flow as the backpack response, but for a marketplace order.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.payUrl))
                ContextCompat.startActivity(this@CheckstandActivity, intent, null)// 打开支付界面
                //传入订单ID
                paySuccessful(it.orderId)
            })

            //监听价格已经更新事件
            pricesHaveBeenUpdatedLiveData.observe(this@CheckstandActivity, Observer {
                // 拿到回执通知上级目录刷新数据 并且关闭当前页
                LiveEventBus.get<Any>("killShopInfo").post("1")
                // LiveEventBus matches events only by these string names, so renaming one here
                // means the screen listening for it no longer receives it.
                LiveEventBus.get<Any>("killConfirmOrder").post("1")
                LiveEventBus.get<Any>("refreshTheMarketplace").post("1")
                finish()
            })

            // 监听支付状态
            payStatusLiveData.observe(this@CheckstandActivity, Observer {
                // Statuses 0 and 2 both show the failure toast, 1 shows the success dialog, and
                // any other value does nothing.
                when (it) {
                    0 -> { //交易失败
                        ToastUtils.showToast("交易失败")
                    }

                    1 -> {
                        // The success dialog cannot be dismissed by back or by an outside touch,
                        // so one of its two buttons has to be pressed.
                        BaseDialog.Builder(this@CheckstandActivity)
                            //设置布局；
                            .setContentView(R.layout.pay_dialog)
                            //设置动画；
                            .setAnimStyle(AnimAction.ANIM_SCALE)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setOnClickListener(
                                R.id.btn_dialog_custom_ok,
                                object : BaseDialog.OnClickListener<TextView> {
                                    override fun onClick(
                                        dialog: BaseDialog?,
                                        button: TextView
                                    ) {
                                        //点击展示全部跳转至我的订单页面
                                        if (type == "商城订单") {
                                            // Both branches open the same order list with type 0.
                                            // They differ only in which screens are told to close.
                                            val intent = Intent(
                                                this@CheckstandActivity,
                                                MyOrderActivity::class.java
                                            )
                                            intent.putExtra("type", 0)
                                            startActivity(intent)
                                            // 跳转我的并且通知关闭商城页
                                            LiveEventBus.get<Any>("jumpMine").post("1")
                                            LiveEventBus.get<Any>("killShopInfo").post("1")
                                            LiveEventBus.get<Any>("killConfirmOrder").post("1")
                                            finish()
                                        } else {
                                            val intent = Intent(
                                                this@CheckstandActivity,
                                                MyOrderActivity::class.java
                                            )
                                            intent.putExtra("type", 0)
                                            startActivity(intent)
                                            // 跳转我的并且通知关闭商城页
                                            LiveEventBus.get<Any>("jumpMine").post("1")
                                            LiveEventBus.get<Any>("killShopInfo").post("1")
                                            // Only backpack orders also close the backpack screen.
                                            LiveEventBus.get<Any>("killKnapsack").post("1")
                                            LiveEventBus.get<Any>("killConfirmOrder").post("1")
                                            finish()
                                        }
                                        // Runs after finish() in both branches, so the dialog is
                                        // closed while the activity is already finishing.
                                        dialog?.dismiss()
                                    }
                                })
                            .setOnClickListener(
                                R.id.btn_dialog_custom_no_ok,
                                object : BaseDialog.OnClickListener<TextView> {
                                    override fun onClick(
                                        dialog: BaseDialog?,
                                        button: TextView
                                    ) {
                                        //通知上级页面刷新数据并且关闭确认下单页面
                                        if (type == "商城订单") {
                                            // From a marketplace order, declining closes the item
                                            // and confirm screens. From any other order type, it
                                            // refreshes the pickup screen instead.
                                            LiveEventBus.get<Any>("killShopInfo").post("1")
                                            LiveEventBus.get<Any>("killConfirmOrder").post("1")
                                            finish()
                                        } else {
                                            LiveEventBus.get<Any>("refreshForPickup").post("1")
                                            LiveEventBus.get<Any>("killConfirmOrder").post("1")
                                            finish()
                                            dialog?.dismiss()
                                        }
                                        dialog?.dismiss()
                                    }
                                }).show()

                    }

                    2 -> { //交易失败
                        ToastUtils.showToast("交易失败")
                    }
                }
            })

        }
    }


    // 打开支付后弹出对话框，点击后查询订单支付状态
    private fun paySuccessful(orderSnowId: Long) {
        // Both buttons do the same thing, so either press sends the status query for this order
        // id. That query is the only way the status observer is reached.
        BaseDialog.Builder(this)
            //设置布局；
            .setContentView(R.layout.pay_dialog_loding)
            //设置动画；
            .setAnimStyle(AnimAction.ANIM_SCALE)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setOnClickListener(
                R.id.btn_dialog_custom_ok,
                object : BaseDialog.OnClickListener<TextView> {
                    override fun onClick(dialog: BaseDialog?, button: TextView) {
                        //查询订单交易状态
                        viewModel.getPayStatus(orderSnowId)
                        dialog?.dismiss()
                    }
                })
            .setOnClickListener(
                R.id.btn_dialog_custom_no_ok,
                object : BaseDialog.OnClickListener<TextView> {
                    override fun onClick(dialog: BaseDialog?, button: TextView) {
                        // 查询订单交易状态
                        viewModel.getPayStatus(orderSnowId)
                        dialog?.dismiss()
                    }
                }).show()
    }

    // 支付方式列表适配器
    private val payMentAdapter: BaseQuickAdapter<PayMentBean, QuickViewHolder> =
        object : BaseQuickAdapter<PayMentBean, QuickViewHolder>() {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: PayMentBean?
            ) {
                // Inside apply, type refers to the bean's own field, not the activity's order
                // type: 0 picks one icon and any other value picks the other.
                item?.apply {
                    holder.setText(R.id.tvName, visibleName)
                    holder.getView<ImageView>(R.id.imIcon)
                        .setImageResource(if (type == 0) R.mipmap.icon_wxql_s else R.mipmap.icon_zfbql_s)

                    // The check icon follows the select flag set by the observer and the click
                    // handler.
                    holder.getView<ImageView>(R.id.imSelect)
                        .setImageResource(if (item.select) R.mipmap.icon_select_yxz else R.mipmap.icon_select_wxz)
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): QuickViewHolder {
                // Every row uses item_payment, so all rows share one view type.
                return QuickViewHolder(R.layout.item_payment, parent)
            }
        }

    //返回数据接收
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this exact request and result pair closes the checkout. Every other result is just
        // passed on to super.
        if (666 == requestCode && 777 == resultCode) {
            finish()
        }
    }

    override fun getViewModelClass(): Class<CheckstandViewModel> {
        return CheckstandViewModel::class.java
    }

}
