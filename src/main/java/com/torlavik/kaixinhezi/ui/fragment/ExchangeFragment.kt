/*
 * Shows a paged list of goods from viewModel.getShopGoodList("1", page, pageSize), with
 * swipe-to-refresh, load-more when the list is scrolled to its end, and an empty state.
 * currentPage is shared state: refreshItems and the "refreshTheRedemption" event set it to 1,
 * loadMoreItems raises it, and the observer reads it when a response arrives. That reading decides
 * whether the adapter's rows are replaced or appended to. isLoading is set only by load-more and
 * cleared by every response, which keeps the scroll listener from sending a second request while
 * one is pending.
 */
package com.torlavik.kaixinhezi.ui.fragment

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlavik.kaixinhezi.base.BaseFragment
import com.torlavik.kaixinhezi.bean.PacksackBean
import com.torlavik.kaixinhezi.databinding.FragmentExchangeBinding
import com.torlavik.kaixinhezi.databinding.ItemExchangeBinding
import com.torlavik.kaixinhezi.ui.model.PacksackViewModel
import com.torlavik.kaixinhezi.utlis.BigDecimal.removeDecimalPlaces
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calvodor.live_library.ext.loadImage

class ExchangeFragment : BaseFragment<FragmentExchangeBinding, PacksackViewModel>() {
    override fun getViewModelClass(): Class<PacksackViewModel> = PacksackViewModel::class.java

    private lateinit var adapter: ToPickedUpAdapter
    private var isLoading = false
    private var isSelect = false
    private var isObservingEvents = false
    private var currentPage = 1
    private val pageSize = 10

    val list: MutableList<String> by lazy { ArrayList<String>() }

    @SuppressLint("SetTextI18n")
    override fun startOperate() {
        setupRecyclerView()
        setupSwipeRefresh()
        viewModel.getShopGoodList("1",currentPage, pageSize) // 获取初始数据
    }

    private fun setupRecyclerView() {
        adapter = ToPickedUpAdapter(mutableListOf())
        mBinding.rcvList.layoutManager = LinearLayoutManager(mContext)
        mBinding.rcvList.adapter = adapter
        // Load-more fires when the last adapter position is on screen. With 10 items, first
        // visible position 4 and 6 children, 4 + 6 >= 10 holds. An empty list gives -1 + 0 >= 0,
        // which is false, so nothing loads.
        mBinding.rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast holds because setupRecyclerView installs a LinearLayoutManager just
                // above.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                if (!isLoading && firstVisibleItemPosition + visibleItemCount >= totalItemCount) {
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
     * isLoading is not touched here, so a refresh can run while a load-more is pending, and both
     * responses land in the same observer.
     */
    private fun refreshItems() {
        currentPage = 1
        viewModel.getShopGoodList("1",currentPage, pageSize) // 获取最新商品
    }

    private fun loadMoreItems() {
        isLoading = true
        // The page is raised before the request, so the observer treats the reply as a later page
        // and appends it.
        currentPage++
        viewModel.getShopGoodList("1",currentPage, pageSize) // 获取更多商品
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModel() {
        viewModel.getShopGoodLiveData.observe(this) {
            // Any response, with data or without, ends the swipe spinner and re-enables load-more.
            mBinding.swipeRefreshLayout.isRefreshing = false
            isLoading = false
            val items = it.data
            if (items == null){
                // Null data shows the empty state only on page 1. On later pages the rows already
                // shown stay in place, and the page number steps back so the next scroll asks for
                // the same page again.
                if (currentPage == 1) {
                    mBinding.rcvList.visibility = View.GONE
                    mBinding.emptyStateLayout.visibility = View.VISIBLE // 全局显示空状态
                } else {
                    currentPage--
                }
            }else{
                Log.d("TAG", "observeViewModel: $items")
                // Only page 1 switches between the list and the empty state. Later pages append
                // and leave visibility as page 1 set it, and an empty later page appends nothing
                // while currentPage stays raised.
                if (currentPage == 1) {
                    if (items.isEmpty()) {
                        mBinding.rcvList.visibility = View.GONE
                        mBinding.emptyStateLayout.visibility = View.VISIBLE // 全局显示空状态
                    } else {
                        mBinding.rcvList.visibility = View.VISIBLE
                        mBinding.emptyStateLayout.visibility = View.GONE // 隐藏空状态
                        // 更新数据
                        adapter.updateGoods(items)
                    }
                } else {
                    // 加载更多
                    adapter.addGoods(items)
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer is bound to this fragment's lifecycle and stays until it is destroyed, so it
        // is added on the first resume only. Each "refreshTheRedemption" event reloads from page 1.
        if (isObservingEvents) return
        isObservingEvents = true
        LiveEventBus.get<Any>("refreshTheRedemption").observe(this) {
            refreshItems()
        }
    }

    override fun clickListener() {
    }


    /**
     * The adapter owns the list it is given. updateGoods replaces its contents and
     * addGoods appends to them.
     */
    class ToPickedUpAdapter(private val goods: MutableList<PacksackBean>) :
        RecyclerView.Adapter<ToPickedUpAdapter.ToPickedUpViewHolder>() {

        /**
         * attachToRoot is false because RecyclerView adds the row view itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToPickedUpViewHolder {
            val binding =
                ItemExchangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ToPickedUpViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ToPickedUpViewHolder, position: Int) {
            val good = goods[position]
            holder.bind(good)
        }

        override fun getItemCount(): Int = goods.size


        // 更新数据的方法
        fun updateGoods(newGoods: List<PacksackBean>) {
            goods.clear() // 清空旧数据
            goods.addAll(newGoods) // 添加新数据
            notifyDataSetChanged() // 通知适配器更新
        }

        @SuppressLint("NotifyDataSetChanged")
        fun addGoods(newGoods: List<PacksackBean>) {
            goods.addAll(newGoods) // 添加新数据
            notifyDataSetChanged() // 通知适配器更新
        }

        /**
         * Holds the row binding, so bind writes straight into its views without lookups.
         */
        inner class ToPickedUpViewHolder(private val binding: ItemExchangeBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * coin goes through removeDecimalPlaces before toEngineeringString. price is formatted
             * with toEngineeringString and prefixed with the value label and yuan sign.
             */
            fun bind(good: PacksackBean) {
                binding.textView25.text = good.goodName
                binding.tvGold.text = good.coin.removeDecimalPlaces().toEngineeringString()
                binding.tvValue.text = "价值: ¥" + good.price.toEngineeringString()
                binding.ivCommodity.loadImage(good.picture)
            }
        }
    }

}
