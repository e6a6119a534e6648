/*
 * Lists goods from the view model page by page in a RecyclerView, with pull-to-refresh and
 * load-more on scroll, under a looping banner of GOODS_REP banners. Each request goes out through
 * getShopGoodList, and one observer on getShopGoodLiveData uses currentPage to decide whether a
 * response replaces the list, is appended, or shows the empty state. Tapping a good's replacement
 * button opens a confirmation dialog. Confirming calls expressCoin with that good's snowId, and
 * any expressCoinLiveData emission then opens a success dialog whose OK reloads page 1. The coin
 * text shown in both dialogs is shared through money, which is set when the first dialog opens.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torlavik.common.action.AnimAction
import com.torlavik.kaixinhezi.BannerEnums
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseDialog
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.bean.BannerBean
import com.torlavik.kaixinhezi.bean.PacksackBean
import com.torlavik.kaixinhezi.databinding.ActivityReplacementBinding
import com.torlavik.kaixinhezi.databinding.ItemRepBinding
import com.torlavik.kaixinhezi.ui.model.RepViewModel
import com.torlavik.kaixinhezi.utlis.BigDecimal.removeDecimalPlaces
import com.torlavik.kaixinhezi.utlis.ViewPager2AutoScroll
import com.torlavik.kaixinhezi.view.BannerClickHandler
import com.calvodor.live_library.ext.loadImage

class CommodityRepActivity: BaseMvvmActivity<ActivityReplacementBinding, RepViewModel>() {


    private lateinit var adapter: CommodityRepAdapter

    /**
     * True from a load-more request until the next getShopGoodLiveData response. While it is set,
     * the scroll listener asks for no further page, so a burst of scroll events sends one request.
     */
    private var isLoading = false
    /**
     * Coin text of the good in the last confirmation dialog, kept so replaceSuccessPopUp can show
     * the same amount.
     */
    private var money = ""
    /**
     * Page last requested. The observer treats 1 as a fresh list and anything higher as an append.
     */
    private var currentPage = 1
    private val pageSize = 10

    var bannerList: List<BannerBean> = ArrayList()
    /**
     * Reused for each replacement click and cleared first, so it holds only the snowId of the last
     * clicked good.
     */
    private val snowIdList = mutableListOf<Long>()
    /**
     * Runs on every resume, not only on first start, so the list gets a fresh empty adapter and
     * page 1 is requested again.
     */
    override fun onResume() {
        super.onResume()
        setupRecyclerView()
        setupSwipeRefresh()
        refreshItems() // 初始加载数据
    }


    override fun initView(savedInstanceState: Bundle?) {
        val statusBarView: View = mBinding.statusBar
        setTitleHeight(statusBarView)
        onClick()
        // Banners are requested once here, unlike the goods list, which reloads on each resume.
        viewModel.getBannerList()
    }

    private fun onClick() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    // 初始化适配器
    private fun setupRecyclerView() {
        adapter = CommodityRepAdapter(mutableListOf()) // 使用空的消息列表初始化
        val layoutManager = LinearLayoutManager(this)
        mBinding.rcMessage.layoutManager = layoutManager
        mBinding.rcMessage.adapter = adapter

        mBinding.rcMessage.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView, dx: Int, dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleCount = layoutManager.childCount
                val totalCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                if (!isLoading) {
                    // Fires once the last item is on screen. With 10 items, first visible position
                    // 4 and 6 visible children, 6 + 4 >= 10 holds. An empty list gives 0 + (-1) >=
                    // 0, which is false, so no load-more runs before the first page arrives.
                    if (visibleCount + pastVisibleItems >= totalCount) {
                        loadMoreItems() // 滑动到底部，加载更多数据
                    }
                }
            }
        })
        // 点击代替按钮
        adapter.setOnReplacementClickListener(object : CommodityRepAdapter.OnReplacementClickListener {
            override fun onReplacementClick(good: PacksackBean) {
                snowIdList.clear()
                snowIdList.add(good.snowId)
                Log.d("TAG", "onReplacementClick: ${good.coin.toEngineeringString()}")
                Log.d("TAG", "onReplacementClick222222: ${good.price}")
                // The dialog shows the coin with its decimals removed, formatted the same way as
                // tvGold in the list row.
                var coin =  good.coin.removeDecimalPlaces().toEngineeringString()
                replacePopUp(coin,snowIdList)
            }
        })
    }

    private fun setupSwipeRefresh() {
        mBinding.swipeRefreshLayout.setOnRefreshListener {
            refreshItems() // 刷新数据
        }
    }

    private fun refreshItems() {
        // Resetting the page makes the observer replace the list instead of appending to it.
        // isLoading is not touched here.
        currentPage = 1
        viewModel.getShopGoodList("0",currentPage,pageSize)
    }

    private fun loadMoreItems() {
        // Set before the request, so scroll events that arrive meanwhile do not ask for the next
        // page again.
        isLoading = true
        currentPage++
        viewModel.getShopGoodList("0",currentPage,pageSize)
    }


    override fun observeViewModel() {

        viewModel.getShopGoodLiveData.observe(this){
            // Every response, with or without data, ends the refresh spinner and clears isLoading,
            // so paging can continue.
            mBinding.swipeRefreshLayout.isRefreshing = false
            isLoading = false
            it?.data?.let {listPacksack ->
                Log.d("TAG", "observeViewModel: $listPacksack")

                if (currentPage == 1) {
                    // An empty first page hides the list and shows the empty state. The adapter
                    // keeps its old items, which stay hidden.
                    if (listPacksack.isEmpty()) {
                        mBinding.rcMessage.visibility = View.GONE
                        mBinding.emptyStateLayout.visibility = View.VISIBLE
                    } else {
                        mBinding.rcMessage.visibility = View.VISIBLE
                        mBinding.emptyStateLayout.visibility = View.GONE
                        adapter.updateGoods(listPacksack)
                    }
                }else{
                    // Later pages are appended even when they are empty, and currentPage keeps its
                    // increased value.
                    adapter.addGoods(listPacksack)
                }
            } ?: run {
                if (currentPage == 1) {
                    mBinding.rcMessage.visibility = View.GONE
                    mBinding.emptyStateLayout.visibility = View.VISIBLE
                } else currentPage-- // the failed page is asked for again on the next scroll
            }
        }

        viewModel.getBannerLiveData.observe(this){
            // A response without data leaves the banner as it is. Only banners of the GOODS_REP
            // type are kept.
            val filteredBanners = it?.data?.filter {it.bannerType == BannerEnums.GOODS_REP.bannerType} ?: return@observe
            // Each banner response reattaches the adapter and creates another ViewPager2AutoScroll
            // on the same pager.
            mBinding.banner.adapter = bannerAdapter
            bannerAdapter.submitList(filteredBanners.toMutableList())
            // onBindViewHolder reads bannerList, not the list given to submitList.
            bannerList = filteredBanners.toMutableList()
            ViewPager2AutoScroll(mBinding.banner).apply {
                setAutoScrollEnabled(true)
            }
        }

        // Any emission counts as success; the emitted value is not read.
        viewModel.expressCoinLiveData.observe(this){
            replaceSuccessPopUp()
        }
    }

    /**
     * The adapter mutates the list it is given. updateGoods replaces the contents and
     * addGoods appends.
     */
    class CommodityRepAdapter(private val goods: MutableList<PacksackBean>) : RecyclerView.Adapter<CommodityRepAdapter.GoodViewHolder>() {

        /**
         * Null until setOnReplacementClickListener is called, and clicks made before that are
         * ignored.
         */
        private var onReplacementClickListener: OnReplacementClickListener? = null

        interface OnReplacementClickListener {
            fun onReplacementClick(good: PacksackBean)
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodViewHolder {
            val binding = ItemRepBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GoodViewHolder(binding)
        }

        override fun onBindViewHolder(holder: GoodViewHolder, position: Int) {
            val good = goods[position]

            holder.bind(good)
        }

        override fun getItemCount() = goods.size

        fun updateGoods(newGoods: List<PacksackBean>) {
            goods.clear()
            goods.addAll(newGoods)
            notifyDataSetChanged()
        }

        fun addGoods(newGoods: List<PacksackBean>) {
            goods.addAll(newGoods)
            // Redraws every row, not only the appended range.
            notifyDataSetChanged()
        }

        inner class GoodViewHolder(private val binding: ItemRepBinding) : RecyclerView.ViewHolder(binding.root) {

            /**
             * The listener is set once per holder and reads adapterPosition at click time, so a
             * recycled holder reports the good it currently shows. NO_POSITION, returned while the
             * position is not known, makes the click do nothing.
             */
            init {
                binding.tvReplacement.setOnClickListener {
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        val good = goods[position]
                        onReplacementClickListener?.onReplacementClick(good)
                    }
                }
            }

            fun bind(good: PacksackBean) {
                binding.textView25.text = good.goodName
                binding.tvGold.text = good.coin.removeDecimalPlaces().toEngineeringString()
                // Price keeps its decimals, unlike the coin in tvGold.
                binding.tvValue.text = "价值: ¥${good.price.toEngineeringString()}"
                binding.ivCommodity.loadImage(good.picture)


            }
        }
        fun setOnReplacementClickListener(listener: OnReplacementClickListener) {
            onReplacementClickListener = listener
        }
    }

    // 轮播图适配器：条目数无限大，按位置取余循环展示
    private val bannerAdapter = object : BaseQuickAdapter<BannerBean, QuickViewHolder>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_banner, parent)

        }

        override fun getItemCount(data: List<BannerBean>) = Integer.MAX_VALUE

        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BannerBean?) {

            if (bannerList.size != 0) {
                // With 3 banners, position 7 maps to 7 % 3 = 1, the second banner. The item
                // argument is not used.
                val realPosition = holder.absoluteAdapterPosition % bannerList.size

                val banner = bannerList[realPosition]
                val imageView = holder.getView<ImageView>(R.id.imIcon)
                imageView.loadImage(banner.imgUrl)


                imageView.setOnClickListener {
                    BannerClickHandler(
                        this@CommodityRepActivity,
                        0
                    ).handleBannerClick(banner)
                }
            } else {
                // With no banners yet, the page is left blank and the case is only logged.
                Log.e("BannerAdapter", "Banner list is empty")
            }
        }

    }

    /**
     * snowIds is the activity's own snowIdList, handed to expressCoin when OK is pressed. The
     * dialog cannot be cancelled by back or by touching outside, so only its two buttons close it.
     */
    private fun replacePopUp(coinText: String, snowIds: MutableList<Long>) {
        money = coinText
        BaseDialog.Builder(this@CommodityRepActivity)
            .setContentView(R.layout.rep_dialog)
            .setText(R.id.tvMoney, coinText)
            .setAnimStyle(AnimAction.ANIM_SCALE)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setOnClickListener(R.id.btn_dialog_custom_ok,
                object : BaseDialog.OnClickListener<TextView> {
                    override fun onClick(dialog: BaseDialog?, view: TextView) {
                        // The request is sent before the dialog closes, and its result reaches
                        // observeViewModel through expressCoinLiveData.
                        viewModel.expressCoin(snowIds)
                        dialog?.dismiss()
                    }
                })
            .setOnClickListener(
                R.id.btn_dialog_custom_no_ok,
                object : BaseDialog.OnClickListener<TextView> {
                    override fun onClick(dialog: BaseDialog?, view: TextView) {
                        dialog?.dismiss()
                    }

                })
            .show()
    }

    /**
     * Shows money, the coin text stored by the last replacePopUp.
     */
    private fun replaceSuccessPopUp() {
        BaseDialog.Builder(this@CommodityRepActivity)
            .setContentView(R.layout.replace_success_dialog)
            .setText(R.id.tvMoney, money)
            .setAnimStyle(AnimAction.ANIM_SCALE)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setOnClickListener(R.id.btn_dialog_custom_ok,
                object : BaseDialog.OnClickListener<TextView> {
                    override fun onClick(dialog: BaseDialog?, view: TextView) {
                        // Reloads from page 1, so the whole list is replaced with fresh data.
                        refreshItems()
                        dialog?.dismiss()
                    }
                })
            .show()
    }

    /**
     * Names the ViewModel class that backs viewModel.
     */
    override fun getViewModelClass(): Class<RepViewModel> {
        return RepViewModel::class.java
    }
}
