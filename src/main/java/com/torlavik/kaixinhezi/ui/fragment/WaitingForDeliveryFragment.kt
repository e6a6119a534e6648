/*
 * Shows a paged list of orders awaiting delivery, each row holding a nested list of its goods.
 * startOperate sets up the list and pull-to-refresh, then requests page 1. Scrolling to the bottom
 * or refreshing moves currentPage and calls requestOrders, and the one LiveData observer uses
 * currentPage to choose whether a response replaces the list, is appended, or shows the empty
 * state. isLoading and isLastPage are shared by the scroll listener and that observer to hold back
 * repeated or pointless requests. A row's view button opens the detail screen with the order as an
 * extra; the cancel button only shows a toast.
 */
package com.torlavik.kaixinhezi.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlavik.kaixinhezi.base.BaseFragment
import com.torlavik.kaixinhezi.bean.GSBaseResponse
import com.torlavik.kaixinhezi.databinding.FragmentOrderGeneralBinding
import com.torlavik.kaixinhezi.databinding.ItemOrderGeneralBinding
import com.torlavik.kaixinhezi.databinding.ItemOrderGeneralZiBinding
import com.torlavik.kaixinhezi.ui.activity.OrderDetailsActivity
import com.torlavik.kaixinhezi.ui.model.OrderGeneralViewModel
import com.torlavik.kaixinhezi.utlis.BigDecimal.removeDecimalPlaces
import com.torlavik.kaixinhezi.utlis.OrderDiffCallback
import com.torlavik.kaixinhezi.utlis.OrderGoodsDiffCallback
import com.torlavik.kaixinhezi.utlis.ToastUtils
import com.google.gson.Gson
import com.calvodor.live_library.ext.loadImage
import java.math.BigDecimal
import unnamed.OrderGeneralBean

class WaitingForDeliveryFragment : BaseFragment<FragmentOrderGeneralBinding, OrderGeneralViewModel>() {
    private var status: String? = null
    private lateinit var adapter: OrderGeneralAdapter
    /**
     * 1-based number of the page last requested; the observer reads it to decide between replacing
     * and appending.
     */
    private var currentPage = 1
    private val pageSize = 10
    /**
     * Set before a refresh or load-more request and cleared by the observer when any response
     * arrives.
     */
    private var isLoading = false
    private var isLastPage = false // 标记是否到最后一页

    companion object {
        private const val ARG_STATUS = "status"
        /**
         * The status goes into the fragment arguments rather than a field, so it is restored when
         * the system recreates the fragment.
         */
        fun newInstance(status: String): WaitingForDeliveryFragment {
            val fragment = WaitingForDeliveryFragment()
            val bundle = Bundle()
            bundle.putString(ARG_STATUS, status)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewModelClass() = OrderGeneralViewModel::class.java

    /**
     * adapter is lateinit, so setupRecyclerView has to run before the first request whose response
     * the observer passes to it.
     */
    override fun startOperate() {
        setupRecyclerView()
        setupSwipeRefresh()
        status = arguments?.getString(ARG_STATUS)
        requestOrders()
    }

    private fun setupRecyclerView() {
        adapter = OrderGeneralAdapter(mutableListOf()) { order ->
            // 打印订单点击事件
            Log.d("OrderClick", "Order clicked: ${Gson().toJson(order)}")
            val intent = Intent(mContext, OrderDetailsActivity::class.java).apply {
                putExtra("order", order) // 将订单数据传递给详情页面
            }
            startActivity(intent)
        }

        mBinding.rcvList.layoutManager = LinearLayoutManager(mContext)
        mBinding.rcvList.adapter = adapter

        // 滚动监听器
        mBinding.rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This runs on every scroll state change while the list sits at its bottom, so
                // isLoading is what stops a second drag from requesting the same page again.
                if (!recyclerView.canScrollVertically(1)) { // 判断是否滑到底部
                    Log.d("TAG", "onScrollStateChanged: $isLoading")
                    // 滑到底部
                    if (!isLastPage && !isLoading) {
                        loadMoreItems()
                    }
                }
            }
        })
    }

    private fun setupSwipeRefresh() {
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            refreshItems() // 刷新数据时重置状态
        }
    }

    /**
     * Resetting to page 1 makes the observer take its replace branch instead of appending.
     */
    private fun refreshItems() {
        currentPage = 1
        isLastPage = false // 重置是否最后一页
        isLoading = true
        requestOrders()
    }

    private fun loadMoreItems() {
        // The page is raised before the request so the observer sees the number of the page it
        // receives.
        currentPage++
        isLoading = true
        requestOrders()
    }

    override fun observeViewModel() {
        viewModel.getOrderListLiveData().observe(this@WaitingForDeliveryFragment, Observer { baseResponse: GSBaseResponse<List<OrderGeneralBean>> ->
            mBinding.swipeRefreshLayout.isRefreshing = false
            // Cleared for data and null data alike, which lets the scroll listener request again.
            isLoading = false // 加载结束
            // A page shorter than pageSize ends paging: 7 rows with pageSize 10 sets isLastPage,
            // while exactly 10 rows leaves it false and allows one more request, which may return
            // fewer or no rows.
            baseResponse.data?.let {
                Log.d("TAG", "observeViewModel: $it")
                if (currentPage == 1) {
                    if (it.isEmpty()) {
                        mBinding.rcvList.visibility = View.GONE
                        mBinding.emptyStateLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.rcvList.visibility = View.VISIBLE
                        mBinding.emptyStateLayout.visibility = View.GONE
                        // Page 1 replaces the whole list, so a refresh drops every page loaded
                        // before it.
                        adapter.updateOrders(it)
                    }
                } else {
                    // Later pages are appended after the rows already shown.
                    adapter.addOrders(it)
                }
                // 更新是否到最后一页
                isLastPage = it.size < pageSize
            } ?: run {
                // Null data on a later page leaves the shown list and isLastPage untouched and
                // steps the page number back, so the next scroll asks for that page again; only
                // page 1 falls back to the empty state.
                if (currentPage == 1) {
                    mBinding.rcvList.visibility = View.GONE
                    mBinding.emptyStateLayout.visibility = View.VISIBLE
                } else {
                    currentPage--
                }
            }
        })
    }

    override fun clickListener() {
    }

    private fun requestOrders() {
        // Sends the current page and the fixed page size of 10, with the constant "1" as the first
        // argument.
        viewModel.orderList("1", currentPage, pageSize)
    }

    class OrderGeneralAdapter(
        private val orders: MutableList<OrderGeneralBean>,
        private val onItemClick: (OrderGeneralBean) -> Unit // 点击回调
    ) : RecyclerView.Adapter<OrderGeneralAdapter.ToPickedUpViewHolder>() {
        /**
         * This field belongs to the adapter and every inner holder reads and writes it, so one 800
         * ms window covers all rows and both buttons.
         */
        private var lastClickTime: Long = 0
        private val clickInterval: Long = 800

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToPickedUpViewHolder {
            val binding = ItemOrderGeneralBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ToPickedUpViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ToPickedUpViewHolder, position: Int) {
            holder.bind(orders[position])
        }

        override fun getItemCount() = orders.size

        fun updateOrders(newOrders: List<OrderGeneralBean>) {
            // The diff is computed while orders still holds the old rows; clearing first would
            // diff against an empty list.
            val diffCallback = OrderDiffCallback(orders, newOrders)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            orders.clear()
            orders.addAll(newOrders)
            diffResult.dispatchUpdatesTo(this)
        }

        fun addOrders(newOrders: List<OrderGeneralBean>) {
            // A copy is diffed so orders keeps the old rows during calculateDiff; since the new
            // list is old plus appended rows, the diff comes out as insertions at the end.
            val combinedList = ArrayList(orders).apply { addAll(newOrders) }
            val diffCallback = OrderDiffCallback(orders, combinedList)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            orders.addAll(newOrders)
            diffResult.dispatchUpdatesTo(this)
        }

        inner class ToPickedUpViewHolder(private val binding: ItemOrderGeneralBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.tvViewTheOrder.setOnClickListener {
                    // 检查防抖
                    val position = adapterPosition
                    // adapterPosition is NO_POSITION while a holder's item is being removed or
                    // laid out, and indexing orders with it would fail.
                    if (position != RecyclerView.NO_POSITION && isClickAllowed()) {
                        onItemClick(orders[position]) // 触发点击回调
                    }
                }

                binding.tvCancelTheOrder.setOnClickListener {
                    if (isClickAllowed()){
                        ToastUtils.showToast("请联系在线客服处理")
                    }
                }
            }

            private fun isClickAllowed(): Boolean {
                val currentTime = System.currentTimeMillis()
                // The gap has to exceed the interval: after an accepted click at 1000 ms, clicks
                // at 1500 and 1800 are rejected and one at 1801 is accepted.
                if (currentTime - lastClickTime > clickInterval) {
                    lastClickTime = currentTime
                    return true // 允许点击
                }
                return false // 防抖，不允许点击
            }

            fun bind(order: OrderGeneralBean) {
                binding.textView26.text = "订单编号：${order.orderId}"
                // compareTo ignores scale, so 0.00 also counts as free shipping. A null fee makes
                // the comparison null rather than 0, so it takes the second text.
                binding.tvFreight.text = if (order.expressFee?.compareTo(BigDecimal.ZERO) == 0) {
                    "共${order.goodList.size}件 | 免运费"
                } else {
                    "共${order.goodList.size}件 | 运费¥${order.expressFee}"
                }
                // toEngineeringString writes any exponent only as a multiple of three. A null
                // amount shows as empty text.
                binding.tvPrice.text = order.realPay?.toEngineeringString() ?: ""
                binding.tvShipmentStatus.text = "待发货"

                // Each bind builds a new goods adapter and layout manager, so a recycled holder
                // never keeps the goods of its previous order.
                val adapter = OrderGoodsAdapter(order.goodList,order.payType)
                binding.rcOrder.layoutManager = LinearLayoutManager(binding.root.context)
                binding.rcOrder.adapter = adapter
            }
        }
    }

    class OrderGoodsAdapter(
        private var goods: List<OrderGeneralBean.Good>,
        private val payType: Any? // 接收传过来的 payType
    ) : RecyclerView.Adapter<OrderGoodsAdapter.GoodsViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
            val binding = ItemOrderGeneralZiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GoodsViewHolder(binding)
        }

        override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
            holder.bind(goods[position])
        }

        override fun getItemCount() = goods.size

        fun updateGoods(newGoods: List<OrderGeneralBean.Good>) {
            // The diff runs against the old list before goods is reassigned, then the changes go
            // to the view.
            val diffCallback = OrderGoodsDiffCallback(goods, newGoods)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            goods = newGoods
            diffResult.dispatchUpdatesTo(this)
        }

        inner class GoodsViewHolder(private val binding: ItemOrderGeneralZiBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(good: OrderGeneralBean.Good) {
                binding.textView25.text = good.goodName
                binding.tvNum.text = "x${good.num}"
                binding.ivCommodity.loadImage(good.picture)

                // 根据 payType 显示不同内容
                when (payType) {
                    // when compares with equals, so both an Int 100 and a Double 100.0 match,
                    // which covers a number that Gson parsed into an untyped field as a Double.
                    // payType is fixed for each adapter, so every row of one order takes the same
                    // branch.
                    100, 100.0 -> {
                        // 当 payType 为 100 时显示 good.coin
                        binding.tvValue.text = good.coin.removeDecimalPlaces().toEngineeringString()
                        binding.llContent.text = "好运币"
                        binding.llContent.setTypeface(null, Typeface.NORMAL)
                    }
                    else -> {
                        // 其他情况显示 good.goodPrice
                        binding.tvValue.text = "${good.goodPrice}"
                        // This branch sets only the weight and leaves llContent with the text from
                        // the layout.
                        binding.llContent.setTypeface(null, Typeface.BOLD)
                    }
                }
            }
        }
    }
}
