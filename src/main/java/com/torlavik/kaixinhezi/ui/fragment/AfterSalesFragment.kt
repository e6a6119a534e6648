/*
 * Shows a paged, pull-to-refresh list of orders. Each row lists its goods, and its buttons open
 * either the order detail screen or a Unicorn customer service screen. Every request goes through
 * the view model with the fragment's currentPage, and the single LiveData observer uses that same
 * counter to decide whether to replace the list or append to it. The scroll listener, swipe
 * refresh and the "flushed" event only change currentPage, isLoading and isLastPage and then
 * request again, so those three fields must match the page whose response comes next.
 */
package com.torlavik.kaixinhezi.ui.fragment

import android.content.Intent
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
import com.torlavik.kaixinhezi.utlis.AppInfoUtils
import com.torlavik.kaixinhezi.utlis.BigDecimal.removeDecimalPlaces
import com.torlavik.kaixinhezi.utlis.OrderDiffCallback
import com.torlavik.kaixinhezi.utlis.OrderGoodsDiffCallback
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.calvodor.live_library.ext.loadImage
import java.math.BigDecimal
import unnamed.OrderGeneralBean

class AfterSalesFragment : BaseFragment<FragmentOrderGeneralBinding, OrderGeneralViewModel>() {

    override fun getViewModelClass(): Class<OrderGeneralViewModel> = OrderGeneralViewModel::class.java

    private lateinit var adapter: OrderGeneralAdapter

    val list: MutableList<String> by lazy { mutableListOf<String>() }

    private var status: String? = null
    private var currentPage = 1
    private val pageSize = 10
    private var isLoading = false
    private var isLastPage = false
    private var isObservingEvents = false

    companion object {
        private const val ARG_STATUS = "status"

        /**
         * The status travels in the arguments Bundle, so it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(status: String): AfterSalesFragment {
            val fragment = AfterSalesFragment()
            val args = Bundle()
            args.putString(ARG_STATUS, status)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The list and swipe listener are wired before the status argument is read; requestOrders does
     * not read status.
     */
    override fun startOperate() {
        setupRecyclerView()
        setupSwipeRefresh()
        arguments?.let {
            status = it.getString(ARG_STATUS)
        }

    }

    private fun setupRecyclerView() {
        adapter = OrderGeneralAdapter(mutableListOf()) { order ->
            Log.d("OrderClick", "Order clicked: ${Gson().toJson(order)}")
            val intent = Intent(mContext, OrderDetailsActivity::class.java)
            intent.putExtra("order", order)
            startActivity(intent)
        }

        mBinding.rcvList.layoutManager = LinearLayoutManager(mContext)
        mBinding.rcvList.adapter = adapter


        // The scroll listener starts a load only when the list cannot scroll further down, more
        // pages may exist and no request is pending; isLoading keeps repeated scroll-state changes
        // from asking for the next page twice.
        mBinding.rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (!recyclerView.canScrollVertically(1)
                    && !isLastPage && !isLoading
                ) {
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
     * The page counter and isLastPage are reset before the request, so the observer sees page 1
     * and replaces the list.
     */
    private fun refreshItems() {
        isLastPage = false
        currentPage = 1
        isLoading = true
        requestOrders()
    }

    /**
     * The counter is increased before the request because the observer reads currentPage to choose
     * between replacing and appending.
     */
    private fun loadMoreItems() {
        currentPage++
        isLoading = true
        requestOrders()
    }


    /**
     * The observer is tied to the fragment's lifecycle and receives every response, whether from
     * refresh, load-more or resume.
     */
    override fun observeViewModel() {
        val orderListLiveData = viewModel.getOrderListLiveData()

        orderListLiveData.observe(this) { response ->
            mBinding.swipeRefreshLayout.setRefreshing(false)
            isLoading = false
            response.data?.let { data ->
                Log.d("TAG", "observeViewModel: $data")
                // When page 1 is empty, only visibility changes: the adapter keeps its previous
                // rows, which are hidden behind the empty state.
                if (currentPage == 1) {
                    if (data.isEmpty()) {
                        mBinding.rcvList.visibility = View.GONE
                        mBinding.emptyStateLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.rcvList.visibility = View.VISIBLE
                        mBinding.emptyStateLayout.visibility = View.GONE
                        adapter.updateOrders(data)
                    }
                } else {
                    adapter.addOrders(data)
                }
                // A short page ends paging; with pageSize 10, 7 rows set isLastPage, while exactly
                // 10 rows allow one more request, which returns fewer and then sets it.
                isLastPage = data.size < pageSize
            } ?: run {
                // When data is null on a later page, the rows already shown stay, isLastPage keeps
                // its old value and the page number steps back, so that page is asked for again.
                if (currentPage == 1) {
                    mBinding.rcvList.visibility = View.GONE
                    mBinding.emptyStateLayout.visibility = View.VISIBLE
                } else {
                    currentPage--
                }
            }
        }
    }


    override fun clickListener() {

    }

    class OrderGeneralAdapter(
        private val orders: MutableList<OrderGeneralBean>,
        private val onItemClick: (OrderGeneralBean) -> Unit
    ) : RecyclerView.Adapter<OrderGeneralAdapter.ToPickedUpViewHolder>() {

        /**
         * lastClickTime lives in the adapter, not the holder, so one 800 ms window covers both
         * buttons in every row; clicks at 1000, 1500 and 1801 ms give allowed, rejected, allowed.
         */
        private var lastClickTime: Long = 0
        private val clickInterval: Long = 800

        inner class ToPickedUpViewHolder(private val binding: ItemOrderGeneralBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                binding.tvViewTheOrder.setOnClickListener {
                    // The position is NO_POSITION while a row is being removed or rebound, and
                    // indexing orders with it would fail.
                    if (adapterPosition != RecyclerView.NO_POSITION && isClickAllowed()) {
                        onItemClick(orders[adapterPosition])
                    }
                }
                binding.tvCancelTheOrder.setOnClickListener {
                    if (isClickAllowed()) {
                        // This event is handled by the observer registered on the first onResume,
                        // which opens the customer service screen.
                        LiveEventBus.get<Any>("jumpCustomer").post("")
                    }
                }
            }

            /**
             * The first click always passes, because lastClickTime starts at 0.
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

            /**
             * Each bind builds a new goods adapter and layout manager for the nested list, so a
             * recycled row never shows the goods of its previous order.
             */
            fun bind(order: OrderGeneralBean) {
                binding.textView26.text = "订单编号：${order.orderId}"
                // compareTo is used instead of equals, so a fee of 0.00 also counts as free even
                // though its scale differs from BigDecimal.ZERO.
                binding.tvFreight.text =
                    if (order.expressFee.compareTo(BigDecimal.ZERO) == 0) {
                        "共${order.goodList.size}件 | 免运费"
                    } else {
                        "共${order.goodList.size}件 | 运费¥${order.expressFee}"
                    }
                // A null realPay shows an empty price rather than failing.
                binding.tvPrice.text = order.realPay?.toEngineeringString() ?: ""
                // The status text and button label are fixed and the same for every order in this
                // list.
                binding.tvShipmentStatus.text = "售后中"
                binding.tvCancelTheOrder.text = "联系客服"
                val adapter =
                    OrderGoodsAdapter(order.goodList, order.payType)

                binding.rcOrder.layoutManager = LinearLayoutManager(binding.root.context)
                binding.rcOrder.adapter = adapter
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToPickedUpViewHolder {
            val binding = ItemOrderGeneralBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ToPickedUpViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ToPickedUpViewHolder, position: Int) {
            holder.bind(orders[position])
        }

        override fun getItemCount(): Int = orders.size

        /**
         * The list is cleared and refilled only after calculateDiff has read it as the old list,
         * and the updates are dispatched after that, so the adapter already reports the new size
         * when it is notified.
         */
        fun updateOrders(newOrders: List<OrderGeneralBean>) {
            val diffResult = DiffUtil.calculateDiff(OrderDiffCallback(orders, newOrders))
            orders.clear()
            orders.addAll(newOrders)
            diffResult.dispatchUpdatesTo(this)
        }

        /**
         * Incoming rows are dropped if their orderId is already shown, so asking again for a page
         * that was already loaded adds nothing. The check covers only existing rows, not
         * duplicates within newOrders itself.
         */
        fun addOrders(newOrders: List<OrderGeneralBean>) {
            val uniqueItems = newOrders.filter { new ->
                orders.none { old -> new.orderId == old.orderId }
            }
            // updatedItems is a copy with the new rows appended and serves only as the new list
            // for the diff.
            val updatedItems = orders.toMutableList().apply { addAll(uniqueItems) }
            // The diff must be calculated before orders is changed, because the callback is
            // given orders itself as the old list.
            val diffResult = DiffUtil.calculateDiff(OrderDiffCallback(orders, updatedItems))
            orders.addAll(uniqueItems)
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * A goods list is bound once per order row, and payType is fixed for the adapter's lifetime,
     * so every row in one list takes the same price branch.
     */
    class OrderGoodsAdapter(
        private var goods: List<OrderGeneralBean.Good>,
        private val payType: Any?
    ) : RecyclerView.Adapter<OrderGoodsAdapter.GoodsViewHolder>() {

        inner class GoodsViewHolder(private val binding: ItemOrderGeneralZiBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(good: OrderGeneralBean.Good) {
                binding.textView25.text = good.goodName
                binding.tvNum.text = "x${good.num}"
                binding.ivCommodity.loadImage(good.picture)
                // payType is untyped, so both Int 100 and Double 100.0 are matched; any other
                // value, including null, shows goodPrice.
                if (payType == 100 || payType == 100.0) {
                    // llContent is set only in this branch; the other branch leaves its layout
                    // text as it is.
                    binding.tvValue.text = good.coin.removeDecimalPlaces().toEngineeringString()
                    binding.llContent.text = "好运币"
                } else {
                    binding.tvValue.text = good.goodPrice.toString()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
            val binding = ItemOrderGeneralZiBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return GoodsViewHolder(binding)
        }

        override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
            holder.bind(goods[position])
        }

        override fun getItemCount(): Int = goods.size

        /**
         * The diff is computed against the old list reference before goods is replaced.
         */
        fun updateGoods(newGoods: List<OrderGeneralBean.Good>) {
            val diffResult = DiffUtil.calculateDiff(OrderGoodsDiffCallback(goods, newGoods))
            goods = newGoods
            diffResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * The first argument is always the fixed value "3", and the page number is the current value
     * of currentPage.
     */
    private fun requestOrders() {
        viewModel.orderList("3", currentPage, pageSize)
    }

    /**
     * Every resume requests the current page without resetting it. After scrolling to page 3,
     * resuming asks for page 3 again, which goes through addOrders and is deduplicated by orderId.
     */
    override fun onResume() {
        super.onResume()
        requestOrders()
        // The observers below last until the fragment is destroyed, so they are added on the first
        // resume only.
        if (isObservingEvents) return
        isObservingEvents = true
        LiveEventBus.get<Any>("jumpCustomer").observe(this) {
            val source = ConsultSource(
                AppInfoUtils.getAppPackageName(mContext),
                AppInfoUtils.getAppName(mContext), "联系客服"
            )
            Unicorn.openServiceActivity(mContext, "在线客服", source)
        }

        // A "flushed" event reloads from page 1 just as a swipe refresh does.
        LiveEventBus.get<Any>("flushed").observe(this) {
            refreshItems()
        }
    }


}
