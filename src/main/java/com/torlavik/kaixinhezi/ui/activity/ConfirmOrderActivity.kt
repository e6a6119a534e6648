/*
 * Shows an order-confirmation screen for either one shop item, paid in cash or exchanged for
 * coins, or several backpack items picked up for shipping. On every resume it asks the view model
 * for the saved address, the payment channels and the shipping fee. The shipping-fee result is
 * what builds the order list and price views, choosing the shop or backpack path from the
 * "shoppingCentre" extra. The address fields filled in by the address observer are shared by all
 * the buttons, which open the address editor, open the checkout screen with those fields, or call
 * the view model's exchange methods directly. Exchange results show a success dialog whose buttons
 * post LiveEventBus events to close or refresh other screens and then finish this one.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlavik.common.action.AnimAction
import com.torlavik.common.utlis.UserMKHelper
import com.torlavik.kaixinhezi.MyApplication
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseDialog
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.bean.PacksackBean
import com.torlavik.kaixinhezi.bean.GoodListBean
import com.torlavik.kaixinhezi.databinding.ActivityConfirmOrdBinding
import com.torlavik.kaixinhezi.databinding.ItemOrderListBinding
import com.torlavik.kaixinhezi.ui.login.LoginWechatActivity
import com.torlavik.kaixinhezi.ui.model.ConfirmOrderViewModel
import com.torlavik.kaixinhezi.utlis.BigDecimal.removeDecimalPlaces
import com.torlavik.kaixinhezi.utlis.HomeShopUtlis
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calvodor.live_library.ext.loadImage
import com.calvodor.live_library.ext.setOnFastClickListener
import java.math.BigDecimal

/**
 * 确认订单
 */
class ConfirmOrderActivity : BaseMvvmActivity<ActivityConfirmOrdBinding, ConfirmOrderViewModel>() {

    /**
     * Assigned only in backpackOrders, which runs after a shipping-fee result arrives. The pickup
     * branch of the pay button reads its size.
     */
    private lateinit var orders: List<PacksackBean> //参与兑换的信息
    private lateinit var orderListAdapter: OrderListAdapter
    /**
     * Picks the screen mode: shop coin exchange, shop payment, or any other value (including
     * null), which takes the backpack path.
     */
    private var type: String? = ""

    /**
     * Set to true only when the address query returns null data. It is sent to the address editor
     * as "isModification".
     */
    private var isNewAddress = false
    /**
     * This field and the six below are copied from the address list. The buttons treat the address
     * as missing only when address, area and city are all empty.
     */
    private var id = "" //地址id
    private var province = "" //省
    private var city = ""   //市
    private var area = "" //区
    private var address = "" //地址
    private var name = "" //名字
    private var phone = "" //手机号
    /**
     * Set only on the shop coin-exchange path, and sent to mallToExchangeForGoldCoins as a string.
     */
    private var coin = "" //金币数量，如果用coin交易

    /**
     * Matched in onActivityResult so that the address is reloaded only after the editor returns.
     */
    private val REQUEST_EDIT_ADDRESS = 1001 //请求地址的请求码
    //获取参与兑换的商品ID
    private val snowIdList = arrayListOf<Long>()

    /**
     * Starts at zero and is replaced by each expressAmount result before any order view is built.
     */
    private var shippingFee = BigDecimal.ZERO  //运费
    /**
     * Set by payOrRedeem or by the shop-payment path, and passed to the checkout screen as the
     * string extra "price".
     */
    private lateinit var totalPrice: BigDecimal //实付价格
    /**
     * Taken from the shop item's id. It is sent with a coin exchange and with a shop-payment
     * checkout.
     */
    private var goodId: Long = 0 //获取商品的ID

    /**
     * Mirrors whether the last payment-channel list was non-empty. The pay button refuses to go on
     * while it is false.
     */
    private var thePaymentChannelIsNotEmpty = false


    /**
     * Observing "killConfirmOrder" with this activity as owner lets other screens, and this
     * screen's own success dialog, close it. The observer ends with the lifecycle.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //销毁当前页面
        LiveEventBus.get<Any>("killConfirmOrder").observe(this) {
            finish()
        }
        // A missing extra leaves type null, so neither title branch runs and the layout's title
        // stays.
        type = intent.getStringExtra("shoppingCentre")
        if (type == "商城支付") {
            mBinding.tvName.text = "确认订单"
        } else if (type == "商城兑换金币") {
            mBinding.tvName.text = "兑换商品"
        }

        setTitleHeight(mBinding.statusBar)
        onClick()
    }

    /**
     * Re-querying on every resume refreshes the address after the editor or checkout closes. Each
     * fee response also rebuilds the order list, so the price views are redrawn every time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getAddressList() //查询地址
        viewModel.getPayMent() //支付渠道
        viewModel.expressAmount() //运费

    }

    /**
     * Wires the back, address, coin-exchange and pay buttons. All of them read the address fields
     * that the address observer last wrote.
     */
    private fun onClick() {
        mBinding.ivBack.setOnFastClickListener {
            finish()
        }

        // A logged-out user, meaning no stored access token, goes to WeChat login. Otherwise the
        // editor opens pre-filled with the current address, and the result is handled in
        // onActivityResult.
        mBinding.conAddress.setOnFastClickListener {
            if (UserMKHelper.decodeString(UserMKHelper.ACCESS_TOKEN)
                    .isNullOrEmpty()
            ) {
                startActivity(
                    Intent(
                        this, LoginWechatActivity::class.java
                    )
                )
            } else {
                val intent = Intent(this, EditAddressActivity::class.java)
                intent.putExtra("isModification", isNewAddress)
                intent.putExtra("id", id)
                intent.putExtra("province", province)
                intent.putExtra("city", city)
                intent.putExtra("area", area)
                intent.putExtra("address", address)
                intent.putExtra("name", name)
                intent.putExtra("phone", phone)
                startActivityForResult(intent, REQUEST_EDIT_ADDRESS)
            }
        }

        //确认兑换
        mBinding.tvConfirmTheRedemption.setOnClickListener {
            //如果地址为空，则添加地址
            if (address.isNullOrEmpty() && area.isNullOrEmpty() && city.isNullOrEmpty()) {
                // The address counts as missing only when all three parts are empty. For example,
                // with only city set, the exchange still goes ahead.
                val intent =
                    Intent(this@ConfirmOrderActivity, EditAddressActivity::class.java)
                intent.putExtra("isModification", isNewAddress)
                intent.putExtra("id", id)
                intent.putExtra("province", province)
                intent.putExtra("city", city)
                intent.putExtra("area", area)
                intent.putExtra("address", address)
                intent.putExtra("name", name)
                intent.putExtra("phone", phone)
                startActivityForResult(intent, REQUEST_EDIT_ADDRESS)
            } else {
                //进行兑换
                showDialog()

                // The progress dialog shown just before this is hidden by the exchange-result
                // observers or by errorPayLiveData. The coin path sends goodId and coin, and the
                // backpack path sends the collected snow ids.
                if (type == "商城兑换金币") {
                    viewModel.mallToExchangeForGoldCoins(
                        address, area, city, goodId, name, phone,
                        province, coin,
                    )

                } else {
                    viewModel.exchange(
                        address,
                        area,
                        city,
                        name,
                        phone,
                        province,
                        snowIdList
                    )

                }
            }
        }

        // Checks run in this order: address present, payment channels available, then the button
        // text decides between checkout and a direct pickup exchange.
        mBinding.tvPayImmediately.setOnClickListener {
            if (address.isNullOrEmpty() && area.isNullOrEmpty() && city.isNullOrEmpty()) {
                val intent =
                    Intent(
                        this@ConfirmOrderActivity,
                        EditAddressActivity::class.java
                    )
                intent.putExtra("isModification", isNewAddress)
                intent.putExtra("id", id)
                intent.putExtra("province", province)
                intent.putExtra("city", city)
                intent.putExtra("area", area)
                intent.putExtra("address", address)
                intent.putExtra("name", name)
                intent.putExtra("phone", phone)
                startActivityForResult(intent, REQUEST_EDIT_ADDRESS)
            } else {
                if (!thePaymentChannelIsNotEmpty) {
                    ToastUtils.showToast("暂无支付渠道")
                } else {
                    // The branch follows the button's label. payOrRedeem sets the pickup label,
                    // and the shop-payment path leaves the label as it is.
                    if (mBinding.tvPayImmediately.text == "立即支付") {

                        // A shop payment adds goodId and the shop-order type. The backpack
                        // checkout below omits goodId and sends the backpack-order type.
                        if (type == "商城支付") {
                            val intent = Intent(this, CheckstandActivity::class.java)
                            intent.putExtra("address", address)//具体地址
                            intent.putExtra("area", area)//区
                            intent.putExtra("city", city)//市
                            intent.putExtra("name", name)//姓名
                            intent.putExtra("phone", phone)//电话号码
                            intent.putExtra("province", province)//省
                            intent.putExtra("goodId", goodId)//商品ID，
                            intent.putExtra("type", "商城订单")
                            // Puts a new ArrayList holding the current snow ids into the intent.
                            intent.putExtra("snowIdList", ArrayList(snowIdList))
                            intent.putExtra("price", totalPrice.toString())
                            startActivity(intent)
                        } else {
                            val intent = Intent(this, CheckstandActivity::class.java)
                            intent.putExtra("address", address)//具体地址
                            intent.putExtra("area", area)//区
                            intent.putExtra("city", city)//市
                            intent.putExtra("name", name)//姓名
                            intent.putExtra("phone", phone)//电话号码
                            intent.putExtra("province", province)//省
                            intent.putExtra("type", "背包订单")
                            intent.putExtra("snowIdList", ArrayList(snowIdList))
                            intent.putExtra("price", totalPrice.toString())
                            startActivity(intent)
                        }

                    } else if (mBinding.tvPayImmediately.text == "立即提货") {
                        // Three or more items ship free, so the exchange is requested directly
                        // without checkout. Fewer items go to checkout with totalPrice equal to
                        // the fee; for example, 2 items with a fee of 10 send price "10".
                        if (orders.size >= 3) {//大于免运费的情况
                            showDialog()
                            viewModel.exchange(
                                address,
                                area,
                                city,
                                name,
                                phone,
                                province,
                                snowIdList
                            )
                        } else { //小于的情况

                            val intent =
                                Intent(
                                    this@ConfirmOrderActivity,
                                    CheckstandActivity::class.java
                                )
                            intent.putExtra("address", address)//具体地址
                            intent.putExtra("area", area)//区
                            intent.putExtra("city", city)//市
                            intent.putExtra("name", name)//姓名
                            intent.putExtra("phone", phone)//电话号码
                            intent.putExtra("province", province)//省
                            intent.putExtra("type", "背包订单")
                            intent.putExtra("snowIdList", ArrayList(snowIdList))
                            intent.putExtra("price", totalPrice.toString())
                            startActivity(intent)
                        }

                    }
                }
            }
        }

    }


    /**
     * Connects each LiveData result to the fields and views; the fee result is what drives
     * building the order views.
     */
    override fun observeViewModel() {
        //地址回显
        viewModel.getAddressListLiveData.observe(this, Observer {
            // Every entry overwrites the same fields, so the last address in the list wins.
            // Non-null data with an empty list leaves the fields unchanged but still sets
            // isNewAddress to false.
            if (it.data != null) {

                for (addressBean in viewModel.addressListBean) {
                    mBinding.tvFullAddress.visibility = View.VISIBLE
                    mBinding.textView6.text = addressBean.name + "  " + addressBean.phone
                    mBinding.tvFullAddress.text =
                        addressBean.province + addressBean.city + addressBean.area + addressBean.address
                    Log.d("TAG", "observeViewModel: $addressBean")
                    id = addressBean.id.toString()
                    province = addressBean.province
                    city = addressBean.city
                    area = addressBean.area
                    address = addressBean.address
                    name = addressBean.name
                    phone = addressBean.phone
                }
                isNewAddress = false

            } else {
                // With null data the address text is hidden, but the previous field values stay
                // and still count for the address checks.
                mBinding.tvFullAddress.visibility = View.GONE
                isNewAddress = true
            }

        })


        // A payment or exchange error only removes the progress dialog; the screen stays open.
        viewModel.errorPayLiveData.observe(this, Observer {
            hideDialog()
        })

        //背包兑换结果
        viewModel.exchangeLiveData.observe(this, Observer {
            // Hides the progress dialog started by the pay or exchange button before the success
            // dialog appears.
            hideDialog()

            theRedemptionWasSuccessful()
        })

        //商城兑换结果
        viewModel.mallToExchangeLiveData.observe(this, Observer {
            hideDialog()

            theRedemptionWasSuccessful()
        })

        //调整价格
        viewModel.priceUpdatesLiveData.observe(this, Observer {
            // After a price change, the marketplace is told to refresh, the shop-info screen to
            // close, and this screen finishes.
            LiveEventBus.get<Any>("refreshTheMarketplace").post("1")
            LiveEventBus.get<Any>("killShopInfo").post("1")
            finish()
        })


        // The fee is stored before dispatching, so payOrRedeem reads the new value. The fee
        // arrival is what builds the order views for every mode.
        viewModel.expressAmountLiveData.observe(this, Observer {
            shippingFee = it
            if (type == "商城兑换金币") {
                mallToExchangeForGoldCoin("商城兑换金币")
            } else if (type == "商城支付") {
                mallToExchangeForGoldCoin("商城支付")
            } else {
                backpackOrders()
            }

        })

        viewModel.getPayMentLiveData.observe(this, Observer {
            // True when the returned channel list has at least one entry.
            thePaymentChannelIsNotEmpty = it!!.isNotEmpty()
        })
    }

    /**
     * 背包多条兑换订单
     */
    fun backpackOrders() {
        // Re-reads the "selectedItems" parcelable list from the intent on every fee callback, so
        // the orders always come from the launching intent.
        orders = intent.getParcelableArrayListExtra("selectedItems")!!
        mBinding.tvQuantityPurchased.text = "x${orders.size}"

        // 每次运费回调都会重新调用，避免重复添加
        snowIdList.clear()
        for (item in orders) {
            snowIdList.add(item.snowId)
        }

        // 初始化总价格
        var price = BigDecimal.ZERO

        // 计算总价格
        for (item in orders) {
            price = price.add(item.price)
        }

        payOrRedeem(orders, price)
        // A new adapter replaces the previous one on each call, which avoids stacking items from
        // earlier fee callbacks.
        orderListAdapter =
            OrderListAdapter(orders, type.toString())
        mBinding.rcOrderList.layoutManager = LinearLayoutManager(this)
        mBinding.rcOrderList.adapter = orderListAdapter
    }

    /**
     * 背包页面支付/兑换
     */
    private fun payOrRedeem(orders: List<PacksackBean>, price: BigDecimal) {
        // Sets freight, total and button state for a backpack pickup from the item count and the
        // current shipping fee.
        Log.d("TAG", "payOrRedeem: " + orders.size)
        mBinding.tvPriceLift.text = "好运币"
        mBinding.tvPriceLift.setTextColor(Color.parseColor("#FFFFAD0F"))
        mBinding.tvSl.text = "共${orders.size}件"
        // Three is the free-shipping threshold. At that count or above, the total paid is zero.
        if (orders.size >= 3) {
            mBinding.tvFreight.text = "免运费"
            totalPrice = BigDecimal.ZERO
            mBinding.textView16.text = totalPrice.toEngineeringString()
        } else {
            mBinding.tvFreight.text = "${shippingFee.toPlainString()}元"
            // Below the threshold, the amount paid is just the fee. For example, 2 items with a
            // fee of 8.50 show "8.50元" and a total of 8.50.
            totalPrice = shippingFee
            mBinding.textView16.text = shippingFee.toEngineeringString()
        }
        // The backpack mode hides the coin-exchange button and shows the pay section labelled for
        // pickup.
        mBinding.tvConfirmTheRedemption.visibility = View.GONE
        mBinding.conPay.visibility = View.VISIBLE
        mBinding.tvPriceLift.text = "¥"
        mBinding.tvPriceLift.setTextColor(Color.parseColor("#FF212121"))
        mBinding.tvPrice.text = "0"
        mBinding.tvPrice.setTextColor(Color.parseColor("#FF212121"))
        mBinding.tvPayImmediately.text = "立即提货"
    }

    /**
     * 商城/兑换页面支付/兑换
     */
    private fun mallToExchangeForGoldCoin(type: String) {
        // Reads the shop item from the serializable "shopSelectedItems" extra and records its id
        // as goodId for the exchange or checkout.
        val commodity =
            intent.getSerializableExtra("shopSelectedItems") as? GoodListBean
        Log.d("TAG", "商城页: $commodity")
        goodId = commodity!!.id.toLong()
        Log.d("TAG", "mallToExchangeForGoldCoin: $goodId")
        val coin: BigDecimal =
            commodity.coin.toBigDecimal() //好运币
        val spotId =
            commodity.id  //商品ID
        val spotName =
            commodity.name  //商品名称
        val picture: String =
            HomeShopUtlis.matchFirst(commodity.mainPicture) //大图
        val price: BigDecimal =
            commodity.price  //现金价
        val goodSnowId =
            commodity.id.toLong() //商品goodId

        // Wraps the shop item in a PacksackBean so that the same adapter can show it. The
        // positional arguments are coin, id, name, picture, cash price and the id again as a Long.
        val packsackBean =
            PacksackBean(
                coin, spotId, spotName, picture, price, goodSnowId
            )
        mBinding.tvPriceLift.text = "好运币"
        mBinding.tvPriceLift.setTextColor(Color.parseColor("#FFFFAD0F"))
        // Shop orders always show free freight, whichever of the two shop modes is active.
        mBinding.tvFreight.text = "免运费"
        // Coin exchange shows the coin price and keeps it in the coin field for the request. Shop
        // payment shows the cash price and uses it as totalPrice for checkout.
        if (type == "商城兑换金币") {
            mBinding.tvPrice.text = commodity.coin.toString()
            this.coin = commodity.coin.toString()
            //商品兑换金币
            mBinding.tvConfirmTheRedemption.visibility = View.VISIBLE
            //商城支付
            mBinding.conPay.visibility = View.GONE
        } else if (type == "商城支付") {
            //商品兑换金币
            mBinding.tvConfirmTheRedemption.visibility = View.GONE
            //商城支付
            mBinding.conPay.visibility = View.VISIBLE
            mBinding.tvPriceLift.text = "¥"
            mBinding.tvPriceLift.setTypeface(null, Typeface.BOLD)
            mBinding.tvPriceLift.setTextColor(Color.parseColor("#FF212121"))
            mBinding.tvPrice.text = commodity.price.toEngineeringString()
            mBinding.tvPrice.setTextColor(Color.parseColor("#FF212121"))
            totalPrice = commodity.price
            mBinding.textView16.text = commodity.price.toEngineeringString()
        }

        // A one-item list, so the adapter shows exactly one row in shop modes.
        val orders = arrayListOf(packsackBean)

        orderListAdapter =
            OrderListAdapter(orders, type)
        mBinding.rcOrderList.layoutManager = LinearLayoutManager(this)
        mBinding.rcOrderList.adapter = orderListAdapter

    }

    /**
     * 兑换成功
     */
    private fun theRedemptionWasSuccessful() {
        // Shows a dialog that cannot be dismissed by touching outside or by the back key, so the
        // user must pick one of its two buttons.
        BaseDialog.Builder(this)
            // 设置内容控件
            .setContentView(R.layout.successful_exchange_dialog)
            // 设置动画
            .setAnimStyle(AnimAction.ANIM_SCALE)
            // 设置触摸外部是否可取消
            .setCanceledOnTouchOutside(false)
            // 设置 cancel 是否可以取消
            .setCancelable(false)
            .setOnClickListener(R.id.btn_dialog_custom_ok,
                object : BaseDialog.OnClickListener<TextView> {

                    // Both branches open the order list with type 0 and post jump and close
                    // events. The backpack branch also closes the knapsack screen, and posting
                    // "killConfirmOrder" reaches this activity's own observer as well.
                    override fun onClick(dialog: BaseDialog?, view: TextView) {
                        if (type == "商城兑换金币") {
                            val intent = Intent(
                                this@ConfirmOrderActivity,
                                MyOrderActivity::class.java
                            )
                            intent.putExtra("type", 0)
                            startActivity(intent)
                            LiveEventBus.get<Any>("jumpMine").post("1")
                            LiveEventBus.get<Any>("killShopInfo").post("1")
                            LiveEventBus.get<Any>("killConfirmOrder").post("1")
                            finish()
                        } else {
                            val intent = Intent(
                                this@ConfirmOrderActivity,
                                MyOrderActivity::class.java
                            )
                            intent.putExtra("type", 0)
                            startActivity(intent)
                            LiveEventBus.get<Any>("jumpMine").post("1")
                            LiveEventBus.get<Any>("killShopInfo").post("1")
                            LiveEventBus.get<Any>("killKnapsack").post("1")
                            LiveEventBus.get<Any>("killConfirmOrder").post("1")

                            finish()
                        }

                        dialog?.dismiss()
                    }
                })
            .setOnClickListener(R.id.btn_dialog_custom_no_ok,
                object : BaseDialog.OnClickListener<TextView> {

                    // After a coin exchange, this button closes the knapsack and shop-info
                    // screens. Otherwise it asks the pickup page to refresh, and in both cases
                    // this screen finishes.
                    override fun onClick(dialog: BaseDialog?, view: TextView) {
                        if (type == "商城兑换金币") {
                            LiveEventBus
                                .get<Any>("killKnapsack")
                                .post("1")

                            LiveEventBus
                                .get<Any>("killShopInfo")
                                .post("1")
                            finish()

                            dialog?.dismiss()
                        } else {
                            LiveEventBus
                                .get<Any>("refreshForPickup").post("1") //刷新提货页面
                            finish()
                            dialog?.dismiss()
                        }
                    }
                }).show()
    }

    /**
     * Gives the base activity the view-model class to create.
     */
    override fun getViewModelClass(): Class<ConfirmOrderViewModel> =
        ConfirmOrderViewModel::class.java

    /**
     * Only an OK result from the address editor triggers a reload; a cancel keeps the current
     * address.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_EDIT_ADDRESS && resultCode == RESULT_OK) {
            viewModel.getAddressList()
        }
    }

    //适配器开始

    class OrderListAdapter(
        private val orders: List<PacksackBean>,
        private val type: String
    ) : RecyclerView.Adapter<OrderListAdapter.OrderViewHolder>() {

        /**
         * Inflates without attaching, because RecyclerView adds the row view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
            val binding = ItemOrderListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return OrderViewHolder(binding)
        }

        /**
         * Rows map one-to-one onto the list given to the constructor.
         */
        override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
            holder.bind(orders[position])
        }

        override fun getItemCount() = orders.size

        /**
         * Inner, so bind can read the adapter's type to choose how the price is labelled.
         */
        inner class OrderViewHolder(val binding: ItemOrderListBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Name and image are the same in every mode, and the type string picks which amount is
             * shown and how it is labelled.
             */
            fun bind(order: PacksackBean) {
                binding.tvSpot.text = order.goodName
                binding.ivCommodity.loadImage(order.picture)

                // 根据不同的 type 做不同的处理
                when (type) {
                    "商城兑换金币" -> {
                        // 商城页面需要显示好运币
                        binding.textView13.text = "好运币"
                        binding.textView13.setTypeface(null, Typeface.NORMAL)
                        // The coin amount goes through removeDecimalPlaces before being turned
                        // into text.
                        binding.tvGoodLuckCoins.text =
                            order.coin.removeDecimalPlaces().toEngineeringString()
                    }

                    "商城支付" -> {
                        // 商城页面需要显示实付价格
                        binding.textView13.text = "￥"
                        // Loads the font through the application context, so the holder needs no
                        // activity context. The invalidate below redraws the view with the new
                        // typeface.
                        binding.textView13.typeface =
                            ResourcesCompat.getFont(
                                MyApplication.context, R.font.din_bold
                            ) // 设置特殊字体
                        binding.textView13.invalidate() // 确保新的字体设置被应用
                        binding.tvGoodLuckCoins.text = "${order.price}"
                    }

                    else -> {
                        // 背包页面需要显示现金价
                        binding.textView13.text = "￥"
                        // Covers the backpack mode and any other type, including the text "null"
                        // that type.toString() yields when the extra is absent.
                        binding.textView13.setTypeface(null, Typeface.BOLD)
                        binding.tvGoodLuckCoins.text = "${order.price}"
                    }
                }
            }
        }
    }

}
