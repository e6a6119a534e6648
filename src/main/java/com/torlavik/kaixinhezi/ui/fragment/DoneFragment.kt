/*
 * Lists orders page by page, each row a card with its own nested goods list and an after-sales
 * button. Swipe-to-refresh and reaching the bottom of the list both adjust the paging state and
 * call requestOrders, which asks the view model for status "4" at currentPage with pageSize 10.
 * The observer on the order list LiveData then either replaces or appends rows and decides whether
 * the last page has been reached. currentPage, isLoading and isLastPage are shared by the scroll
 * listener, the refresh path and that observer. onResume requests the current page each time and
 * registers once for the "flushed" event, which restarts from page 1; the after-sales result posts
 * that event.
 */
package com.torlavik.kaixinhezi.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlavik.common.action.AnimAction
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseDialog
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
import java.math.BigDecimal
import unnamed.OrderGeneralBean

class DoneFragment : BaseFragment<FragmentOrderGeneralBinding, OrderGeneralViewModel>() {

    private lateinit var adapter: OrderGeneralAdapter
    private var status: String? = null
    /**
     * Set before each refresh or load-more request and cleared only when the order list observer
     * fires, so the scroll listener cannot start a second page while one is pending.
     */
    private var isLoading = false
    /**
     * Set once a page comes back short and cleared only by refreshItems, so paging stops until the
     * next refresh.
     */
    private var isLastPage = false
    /**
     * Guards the one-time registration in onResume, which otherwise runs on every resume.
     */
    private var isObservingEvents = false
    /**
     * Starts at 1; the observer reads it to tell a refresh reply (1) from an appended page.
     */
    private var currentPage = 1
    private val pageSize = 10
    val list: List<String> by lazy { mutableListOf() }
    companion object {
        private const val ARG_STATUS = "status"

        /**
         * The status goes into the arguments Bundle, which Android restores with the fragment, and
         * startOperate reads it back.
         */
        fun newInstance(status: String): DoneFragment {
            val fragment = DoneFragment()
            val args = Bundle()
            args.putString(ARG_STATUS, status)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewModelClass() = OrderGeneralViewModel::class.java
    /**
     * The list and refresh listener are set up before status is read from the arguments.
     */
    override fun startOperate() {
        setupRecyclerView()
        setupSwipeRefresh()
        arguments?.let {
            status = it.getString(ARG_STATUS)
        }
    }

    private fun setupRecyclerView() {
        // The adapter starts empty and owns this mutable list. The first lambda opens the details
        // screen with the whole order as an extra. The second lambda gets only the orderId, from
        // the after-sales button.
        adapter = OrderGeneralAdapter(mutableListOf(), {
            Log.d("OrderClick", "Order clicked: ${Gson().toJson(it)}")
            startActivity(Intent(mContext, OrderDetailsActivity::class.java).apply {
                putExtra("order", it)
            })
        }, {
            applyForAfterSales(it)
        })
        mBinding.rcvList.layoutManager = LinearLayoutManager(mContext)
        mBinding.rcvList.adapter = adapter

        mBinding.rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false once the list cannot move further down. This
                // runs on every scroll state change, so the isLoading and isLastPage checks stop
                // repeated or pointless page requests.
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

    // 刷新数据
    private fun refreshItems() {
        // Resetting to page 1 makes the observer replace the list instead of appending to it.
        isLoading = true
        isLastPage = false
        currentPage = 1 // 重置为第一页
        requestOrders()
    }

    private fun loadMoreItems() {
        // The page is advanced before the request; if the reply carries null data, the observer
        // steps it back.
        currentPage++ // 切换到下一页
        isLoading = true
        requestOrders()
    }

    override fun observeViewModel() {
        viewModel.getOrderListLiveData().observe(this, Observer {
            // Any reply ends the spinner and the loading flag, whether or not it has data.
            mBinding.swipeRefreshLayout.isRefreshing = false
            isLoading = false
            it.data?.let {
                Log.d("TAG", "observeViewModel: $it")
                // An empty first page only hides the list; the adapter keeps its previous rows
                // behind the empty state.
                if (currentPage == 1) { // 刷新数据的情况下
                    if (it.isEmpty()) {
                        mBinding.rcvList.visibility = View.GONE
                        mBinding.emptyStateLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.rcvList.visibility = View.VISIBLE
                        mBinding.emptyStateLayout.visibility = View.GONE
                        adapter.updateOrders(it) // 更新为第一页数据
                    }
                } else { // 处理加载更多的情况
                    adapter.addOrders(it)
                }
                // With pageSize 10, a page of 10 keeps paging open, while a page of 7 or 0 marks
                // the last page.
                isLastPage = it.isEmpty() || it.size < pageSize
            } ?: run {
                // A null page past the first leaves the list and isLastPage as they were, and the
                // page number steps back so the next scroll asks for that page again.
                if (currentPage == 1) { // 如果是刷新操作且接收到空数据
                    mBinding.rcvList.visibility = View.GONE
                    mBinding.emptyStateLayout.visibility = View.VISIBLE
                } else {
                    currentPage--
                }
            }
        })

        // Any after-sales result, whatever its content, posts "flushed"; the observer added in
        // onResume turns that into a refresh.
        viewModel.getAfterSalesLiveData().observe(this, Observer {
            LiveEventBus.get<Any>("flushed").post("1")
        })
    }
    private fun applyForAfterSales(orderId: Long) {
        // The dialog ignores outside touches and the back key, so only its two buttons close it,
        // and only the OK button sends the request.
        BaseDialog.Builder(mContext)
            .setContentView(R.layout.after_sales_dialog)
            .setAnimStyle(AnimAction.ANIM_SCALE)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setOnClickListener(R.id.btn_dialog_custom_ok, object : BaseDialog.OnClickListener<TextView> {
                override fun onClick(dialog: BaseDialog?, view: TextView) {
                    viewModel.afterSales(orderId)
                    dialog?.dismiss()
                }
            })
            .setOnClickListener(R.id.btn_dialog_custom_no_ok, object : BaseDialog.OnClickListener<TextView> {
                override fun onClick(dialog: BaseDialog?, view: TextView) {
                    dialog?.dismiss()
                }
            })
            .show()
    }
    private fun requestOrders() {
        viewModel.orderList("4", currentPage, pageSize)
    }

    /**
     * Both click handlers index orders by adapterPosition, so the list must only change through
     * updateOrders or addOrders, which notify the RecyclerView.
     */
    class OrderGeneralAdapter(
        private val orders: MutableList<OrderGeneralBean>,
        private val onItemClick: (OrderGeneralBean) -> Unit,
        private val onConfirmReceiptClick: (Long) -> Unit
    ) : RecyclerView.Adapter<OrderGeneralAdapter.ToPickedUpViewHolder>() {

        /**
         * This is a field of the adapter, not of each holder, so the throttle is shared by every
         * row and by both buttons.
         */
        private var lastClickTime: Long = 0L // 上一次点击的时间
        private val clickInterval: Long = 800L // 点击间隔（毫秒）

        inner class ToPickedUpViewHolder(private val binding: ItemOrderGeneralBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                binding.tvViewTheOrder.setOnClickListener {
                    // NO_POSITION shows up while a row is being removed or laid out; indexing
                    // orders with it would throw.
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION && isClickAllowed()) {
                        onItemClick(orders[position])
                    }
                }
                binding.tvCancelTheOrder.setOnClickListener {
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION && isClickAllowed()) {
                        // 设置点击事件
                        onConfirmReceiptClick(orders[position].orderId)
                    }
                }
            }
            /**
             * For example, with clicks at 1000 ms and 1500 ms, the gap of 500 is not above 800, so
             * the second is dropped. A click at 1900 (gap 900) passes and becomes the new
             * reference. The first click always passes because lastClickTime starts at 0.
             */
            private fun isClickAllowed(): Boolean {
                val currentTime = System.currentTimeMillis()
                return if (currentTime - lastClickTime > clickInterval) {
                    lastClickTime = currentTime
                    true
                } else {
                    false
                }
            }

            fun bind(order: OrderGeneralBean) {
                binding.textView26.text = "订单编号：${order.orderId}"
               // compareTo ignores scale, so 0 and 0.00 both count as free shipping, whereas
               // BigDecimal.equals would treat them as different.
               if (order.expressFee.compareTo(BigDecimal.ZERO) == 0){
                    binding.tvFreight.text = "共${order.goodList.size}件 | 免运费"
                }else{
                    binding.tvFreight.text = "共${order.goodList.size}件 | 运费¥${order.expressFee}"
                }

                // When realPay is null, tvPrice is not written in this bind.
                order.realPay?.let {
                    binding.tvPrice.text = order.realPay.toEngineeringString()
                }

                binding.tvShipmentStatus.text = "已完成"
                binding.tvShipmentStatus.setTextColor(Color.parseColor("#999999"))

                binding.tvCancelTheOrder.text = "申请售后"
                // A new nested adapter and layout manager are built on every bind, from this
                // order's goods and payType.
                val adapter = OrderGoodsAdapter(order.goodList,order.payType)
                binding.rcOrder.layoutManager = LinearLayoutManager(binding.root.context)
                binding.rcOrder.adapter = adapter
            }
        }
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ToPickedUpViewHolder {
            val binding = ItemOrderGeneralBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ToPickedUpViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ToPickedUpViewHolder, position: Int) {
            holder.bind(orders[position])
        }

        override fun getItemCount(): Int = orders.size

        // 更新数据方法，使用 DiffUtil
        fun updateOrders(newOrders: List<OrderGeneralBean>) {
            // The diff must be computed before orders is cleared, because the callback reads
            // that same list.
            val diffResult = DiffUtil.calculateDiff(OrderDiffCallback(orders, newOrders))
            orders.clear()
            orders.addAll(newOrders)
            diffResult.dispatchUpdatesTo(this)
        }

        // 添加新数据的方法，avoid duplicates
        fun addOrders(newOrders: List<OrderGeneralBean>) {
            // A new item is kept only if no existing row has its orderId. Two entries with the
            // same id inside newOrders are not checked against each other.
            val uniqueItems = newOrders.filter { newItem ->
                orders.none { it.orderId == newItem.orderId }
            }
            // orders + uniqueItems builds a new list, so the diff compares the old contents with
            // the combined result before orders itself is changed.
            val diffResult = DiffUtil.calculateDiff(
                OrderDiffCallback(
                    orders,
                    orders + uniqueItems
                )
            )
            orders.addAll(uniqueItems)
            diffResult.dispatchUpdatesTo(this)
        }
    }
    /**
     * goods is a var so updateGoods can swap the whole list by reference.
     */
    class OrderGoodsAdapter(
        private var goods: List<OrderGeneralBean.Good>,
        private val payType: Any?

    ) : RecyclerView.Adapter<OrderGoodsAdapter.GoodsViewHolder>() {

        inner class GoodsViewHolder(
            private val binding: ItemOrderGeneralZiBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(good: OrderGeneralBean.Good) {
                binding.textView25.text = good.goodName
                binding.tvNum.text = "x${good.num}"
                binding.ivCommodity.loadImage(good.picture)

                // payType is Any?, so == falls back to equals, and an Integer 100 never equals a
                // Double 100.0. Both forms are therefore checked. For that value the coin amount
                // and its label are shown; otherwise goodPrice is shown.
                if (payType == 100 || payType == 100.0) {
                    binding.tvValue.text = good.coin.removeDecimalPlaces().toEngineeringString()
                    binding.llContent.text = "好运币"
                } else {
                    binding.tvValue.text = good.goodPrice.toString() // 默认情况
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
            val binding = ItemOrderGeneralZiBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return GoodsViewHolder(binding)
        }

        override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
            holder.bind(goods[position])
        }

        override fun getItemCount(): Int = goods.size

        // 更新数据方法，使用 DiffUtil
        fun updateGoods(newGoods: List<OrderGeneralBean.Good>) {
            // The diff compares the old list with the new one before goods is replaced.
            val diffResult = DiffUtil.calculateDiff(OrderGoodsDiffCallback(goods, newGoods))
            goods = newGoods
            diffResult.dispatchUpdatesTo(this)
        }
    }
    override fun clickListener() {

    }
    override fun onResume() {
        super.onResume()
        // This request leaves isLoading and currentPage unchanged. If currentPage is 3 when the
        // user comes back from the details screen, the reply goes through addOrders, whose orderId
        // filter drops rows already shown.
        requestOrders()
        // An after-sales request that succeeds posts to this channel, which restarts paging from
        // page 1. The observer lasts until the fragment is destroyed, so it is added once.
        if (isObservingEvents) return
        isObservingEvents = true
        LiveEventBus.get<Any>("flushed")
            .observe(this, Observer {
                refreshItems()
                // 数据变化的逻辑
            })
    }
}
