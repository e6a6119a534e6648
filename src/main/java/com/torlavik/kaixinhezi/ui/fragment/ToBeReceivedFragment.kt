/*
 * Shows a paged list of orders awaiting receipt, each with its goods in a nested list, and lets
 * the user open an order's details or confirm its receipt. Requests go through requestOrders with
 * currentPage, and observeViewModel handles each response: it replaces the list on page 1, appends
 * on later pages, and marks the last page when fewer than pageSize rows arrive. isLoading is set
 * before a refresh or load-more request and cleared when the response arrives. Confirming receipt
 * posts a "flushed" event on LiveEventBus, and the fragment listens for it from its first resume
 * to reload from page 1.
 */
package com.torlavik.kaixinhezi.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torlavik.kaixinhezi.base.BaseFragment
import com.torlavik.kaixinhezi.databinding.FragmentOrderGeneralBinding
import com.torlavik.kaixinhezi.databinding.ItemOrderGeneralBinding
import com.torlavik.kaixinhezi.databinding.ItemOrderGeneralZiBinding
import com.torlavik.kaixinhezi.ui.activity.OrderDetailsActivity
import com.torlavik.kaixinhezi.ui.model.OrderGeneralViewModel
import com.torlavik.kaixinhezi.utlis.BigDecimal.removeDecimalPlaces
import com.torlavik.kaixinhezi.utlis.OrderDiffCallback
import com.torlavik.kaixinhezi.utlis.OrderGoodsDiffCallback
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calvodor.live_library.ext.loadImage

import com.torlavik.kaixinhezi.utlis.ToastUtils

import java.math.BigDecimal

import unnamed.OrderGeneralBean

/**
 * getViewModelClass tells BaseFragment which view model type backs this fragment; mBinding,
 * viewModel and mContext come from that base class.
 */
class ToBeReceivedFragment : BaseFragment<FragmentOrderGeneralBinding, OrderGeneralViewModel>() {

    companion object {
        private const val ARG_STATUS = "status"

        /**
         * The status goes into the arguments bundle, which the framework keeps when it re-creates
         * the fragment, and startOperate reads it back.
         */
        fun newInstance(status: String): ToBeReceivedFragment {
            val fragment = ToBeReceivedFragment()
            val args = Bundle()
            args.putString(ARG_STATUS, status)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var adapter: OrderGeneralAdapter

    /**
     * Set once a page comes back shorter than pageSize, which stops the scroll listener from
     * loading more; refreshItems clears it.
     */
    private var isLastPage = false
    /**
     * True from the start of a refresh or load-more until the order list LiveData delivers, so
     * repeated scroll-state changes at the bottom don't start a second request.
     */
    private var isLoading = false
    private var isObservingEvents = false

    private var status: String? = null

    /**
     * Counts from 1. loadMoreItems raises it, refreshItems resets it, and a null response for a
     * later page lowers it again.
     */
    private var currentPage = 1
    /**
     * For example, a page of 7 rows is shorter than 10, so isLastPage becomes true.
     */
    private val pageSize = 10


    val list: MutableList<String> by lazy {
        mutableListOf()
    }

    /**
     * Builds the list and the refresh gesture, then reads status; status stays null when the
     * fragment was made without newInstance.
     */
    override fun startOperate() {

        setupRecyclerView()
        setupSwipeRefresh()

        // 获取传递的参数
        arguments?.let {
            status = it.getString(ARG_STATUS)
        }
    }

    override fun clickListener() {

    }

    override fun getViewModelClass()= OrderGeneralViewModel::class.java



    /**
     * The adapter starts empty and fills only from observeViewModel; its two callbacks keep
     * navigation and the confirm call in the fragment.
     */
    private fun setupRecyclerView() {
        adapter = OrderGeneralAdapter(mutableListOf(),
            onItemClick = { order ->
                // 处理点击事件
                Log.d("OrderClick", "Order clicked: ${Gson().toJson(order)}")

                // 启动 OrderDetailsActivity
                val intent = Intent(mContext, OrderDetailsActivity::class.java).apply {
                    putExtra("order", order) // 将 order 对象作为 Parcelable 传递
                }
                startActivity(intent)

            },
            onConfirmReceiptClick = { orderId ->
                // 处理确认收货事件
                viewModel.confirmReceipt(orderId)
            }
        )
        mBinding.rcvList.layoutManager = LinearLayoutManager(mContext)
        mBinding.rcvList.adapter = adapter

        // 滑动到达底部监听器
        mBinding.rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once nothing more can scroll into view below, so
                // this fires whenever a scroll state change happens at the bottom.
                if (!recyclerView.canScrollVertically(1) && !isLastPage && !isLoading) {
                    loadMoreItems()
                }
            }
        })


    }

    private fun setupSwipeRefresh() {
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            refreshItems()
        }
    }


    /**
     * Resetting currentPage to 1 makes the observer treat the response as a first page and replace
     * the list through updateOrders.
     */
    private fun refreshItems() {

        isLastPage = false
        currentPage = 1
        isLoading = true

        requestOrders()


    }

    /**
     * The page number goes up before the request, so requestOrders asks for the next page and the
     * observer, seeing currentPage above 1, appends.
     */
    private fun loadMoreItems() {

        currentPage++
        isLoading = true
        // 加载下一页订单数据
        requestOrders()

    }

    override fun observeViewModel() {

        // Both branches run after the refresh animation stops and isLoading is cleared, so a
        // failed or null page doesn't block later loads.
        viewModel.getOrderListLiveData().observe(this) { response ->
            mBinding.swipeRefreshLayout.isRefreshing = false // 停止刷新动画
            isLoading = false
            response.data?.let { orders ->
                Log.d("TAG", "observeViewModel: $orders")
                // The branch relies on currentPage still matching the page that produced this
                // response.
                if (currentPage == 1) {
                    // 第一页数据，检查是否为空
                    if (orders.isEmpty()) {
                        mBinding.rcvList.visibility = View.GONE
                        mBinding.emptyStateLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.rcvList.visibility = View.VISIBLE
                        mBinding.emptyStateLayout.visibility = View.GONE
                        // An empty first page only hides the list; the adapter keeps its earlier
                        // rows.
                        adapter.updateOrders(orders)
                    }
                } else {
                    adapter.addOrders(orders)
                }

                // With pageSize 10, 10 rows leave paging open. If that was the real end, the next
                // request returns an empty list, which appends nothing and then sets isLastPage.
                isLastPage = orders.size < pageSize
            } ?: run {
                // 如果服务器返回的 data 为 null，也要显示空的状态图（针对第一页）
                // On a later page the page number steps back, so the next scroll asks for it again.
                if (currentPage == 1) {
                    mBinding.rcvList.visibility = View.GONE
                    mBinding.emptyStateLayout.visibility = View.VISIBLE
                } else {
                    currentPage--
                }
            }
        }

        // 监听确认收货的结果
        viewModel.getConfirmReceiptLiveData().observe(this) { success ->
            LiveEventBus
                .get<Any>("flushed")
                .post("1")
            // The "flushed" post above reaches the observer added in onResume, which calls
            // refreshItems so the list reloads from page 1.
            ToastUtils.showToast("确认收货成功")
        }
    }


    /**
     * Callers set currentPage before calling; the first argument is always "2", whatever status
     * holds.
     */
    private fun requestOrders() {

        viewModel.orderList("2",currentPage, pageSize)

    }

    /**
     * This asks again for whatever currentPage holds, without resetting paging or setting
     * isLoading.
     */
    override fun onResume() {
        super.onResume()
        // 每次页面回到前台时请求订单列表
        requestOrders()

        // A "flushed" event, such as the one posted after confirming receipt, reloads from page 1.
        // The observer lasts until the fragment is destroyed, so it is added on the first resume
        // only.
        if (isObservingEvents) return
        isObservingEvents = true
        LiveEventBus
            .get<Any>("flushed")
            .observe(this) {
                refreshItems()
            }
    }


    /**
     * The adapter owns the orders list that its click handlers index into, so updateOrders and
     * addOrders are the only ways to change it.
     */
    class OrderGeneralAdapter(
        private val orders: MutableList<OrderGeneralBean>,
        private val onItemClick: (OrderGeneralBean) -> Unit,
        private val onConfirmReceiptClick: (Long) -> Unit
    ) : RecyclerView.Adapter<OrderGeneralAdapter.ToPickedUpViewHolder>() {

        /**
         * This is held by the adapter, not by each row, so the debounce covers every button on
         * every row: a tap anywhere within 800 ms of the last accepted tap is ignored.
         */
        private var lastClickTime: Long = 0
        private val clickInterval: Long = 800 // 800毫秒的防抖间隔



        /**
         * The listeners are set once, when the holder is created, so they look up the row's
         * current order at click time instead of keeping the order from a bind.
         */
        inner class ToPickedUpViewHolder(private val binding: ItemOrderGeneralBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.tvViewTheOrder.setOnClickListener {
                    // adapterPosition is NO_POSITION while the item is being removed or a layout
                    // is pending. Indexing orders then would fail.
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION && isClickAllowed()) {
                        onItemClick(orders[position])
                    }
                }

                binding.tvCancelTheOrder.setOnClickListener {
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION  && isClickAllowed()) {
                        // 调用确认收货的回调并传递订单ID
                        onConfirmReceiptClick(orders[position].orderId)
                    }
                }
            }



            // 防抖检查函数
            private fun isClickAllowed(): Boolean {
                // The gap must be strictly greater than 800: with an accepted tap at 1000 ms, a
                // tap at 1500 is rejected (500), one at 1800 is rejected (800), and one at 1900 is
                // accepted (900).
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > clickInterval) {
                    lastClickTime = currentTime
                    return true
                }
                return false
            }
            // 绑定数据到视图
            fun bind(order: OrderGeneralBean) {
                // 绑定数据到视图
                binding.textView26.text = "订单编号：${order.orderId}"

                // compareTo ignores scale, while BigDecimal.equals does not, so a fee of 0.00
                // still counts as free.
                if (order.expressFee.compareTo(BigDecimal.ZERO) == 0) {
                    binding.tvFreight.text = "共${order.goodList.size}件 | 免运费"
                } else {
                    binding.tvFreight.text = "共${order.goodList.size}件 | 运费¥${order.expressFee}"
                }

                order.realPay?.let {
                    binding.tvPrice.text = it.toEngineeringString()
                }


                binding.tvShipmentStatus.text = "待收货"
                binding.tvShipmentStatus.setTextColor(Color.parseColor("#999999"))

                binding.tvCancelTheOrder.text = "确认收货"

                // 设置商品列表
                val goodsAdapter = OrderGoodsAdapter(order.goodList, order.payType)
                // Each bind builds a new goods adapter and layout manager, so a recycled row never
                // shows the previous order's goods.
                binding.rcOrder.layoutManager = LinearLayoutManager(binding.root.context)
                binding.rcOrder.adapter = goodsAdapter

            }


        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToPickedUpViewHolder {
            val binding = ItemOrderGeneralBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ToPickedUpViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ToPickedUpViewHolder, position: Int) {
            holder.bind(orders[position])
        }

        override fun getItemCount() = orders.size

        fun updateOrders(newOrders: List<OrderGeneralBean>) {
            // calculateDiff runs at once against the current contents, so it must come before
            // orders is cleared.
            val diffResult = DiffUtil.calculateDiff(OrderDiffCallback(orders, newOrders))
            orders.clear()
            orders.addAll(newOrders)
            // The notifications go out after the swap, so the rows rebound by RecyclerView read
            // the new contents.
            diffResult.dispatchUpdatesTo(this)
        }

        /**
         * Only orders whose orderId isn't already shown are kept; for example, shown ids 1 and 2
         * with incoming ids 2 and 3 append only 3. Repeats inside newOrders itself are not
         * filtered.
         */
        fun addOrders(newOrders: List<OrderGeneralBean>) {
            // 获取新数据中不重复的订单
            val uniqueNewOrders = newOrders.filter { newOrder ->
                orders.none { it.orderId == newOrder.orderId }
            }

            // 更新 orders 列表
            val updatedList = orders.toMutableList().apply { addAll(uniqueNewOrders) }

            // 使用 DiffUtil 计算差异
            val diffResult = DiffUtil.calculateDiff(OrderDiffCallback(orders, updatedList))

            // 更新 orders 列表
            orders.addAll(uniqueNewOrders)
            // The diff compared the old rows with the extended copy before orders grew, so the
            // dispatched changes are just the insertions at the end.
            diffResult.dispatchUpdatesTo(this)
        }
    }


    class OrderGoodsAdapter(
        private var goods: List<OrderGeneralBean.Good>,
        private val payType: Any?
    ) : RecyclerView.Adapter<OrderGoodsAdapter.GoodsViewHolder>() {

        inner class GoodsViewHolder(private val binding: ItemOrderGeneralZiBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * payType is Any?, so == compares boxed values, and an Int 100 doesn't equal a Double
             * 100.0; both are checked so either form picks the coin price with its decimals
             * removed.
             */
            fun bind(good: OrderGeneralBean.Good) {
                binding.textView25.text = good.goodName
                binding.tvNum.text = "x${good.num}"

                // 使用 ImageView 的扩展函数加载图片
                binding.ivCommodity.loadImage(good.picture)

                // 根据支付方式设置价格显示
                if (payType == 100 || payType == 100.0) {
                    binding.tvValue.text = good.coin.removeDecimalPlaces().toEngineeringString()
                    binding.llContent.text = "好运币"
                } else {
                    binding.tvValue.text = good.goodPrice.toString()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
            val binding = ItemOrderGeneralZiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GoodsViewHolder(binding)
        }

        override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
            holder.bind(goods[position])
        }

        override fun getItemCount() = goods.size

        /**
         * The diff is computed against the old list before the reference is swapped; unlike
         * updateOrders, the list is replaced rather than changed in place.
         */
        fun updateGoods(newGoods: List<OrderGeneralBean.Good>) {
            val diffResult = DiffUtil.calculateDiff(OrderGoodsDiffCallback(goods, newGoods))
            this.goods = newGoods
            diffResult.dispatchUpdatesTo(this)
        }
    }
}
