/*
 * Shows one shop category as a paged goods list. Each page for the category in type comes from
 * ShopViewModel.getGoodList, and the result is added to shopList, which backs the adapter.
 * Pull-to-refresh and the "refreshTheMarketplace" bus event reset pageNum to 1, and load-more
 * increments it. The LiveData observer uses pageNum to choose between replacing and appending.
 * Tapping an item opens ShopInfoActivity with that item.
 */
package com.torlavik.kaixinhezi.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseFragment
import com.torlavik.kaixinhezi.bean.GoodListBean
import com.torlavik.kaixinhezi.databinding.FragmentSonShopBinding
import com.torlavik.kaixinhezi.ui.activity.ShopInfoActivity
import com.torlavik.kaixinhezi.ui.model.ShopViewModel
import com.torlavik.kaixinhezi.utlis.HomeShopUtlis
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.calvodor.live_library.ext.loadImage

/**
 * type is kept in the arguments too, so a page the system recreates loads its own category again.
 */
class ShopSonFragment(var type: String = "") : BaseFragment<FragmentSonShopBinding, ShopViewModel>() {
    /**
     * Writes type into the arguments at construction, and initArgs reads it back from there.
     */
    init {
        arguments = Bundle().apply { putString("type", type) }
    }

    override fun initArgs(arguments: Bundle) {
        // Falls back to an empty type, which the parent screen uses for its "全部" page.
        type = arguments.getString("type", "")
    }

    /**
     * The 1-based page last requested, which the observer checks to decide between clearing and
     * appending.
     */
    var pageNum = 1
    /**
     * Holds every loaded item in display order, and item clicks index into it by adapter position.
     */
    var shopList = mutableListOf<GoodListBean>()

    private val sonShopAdapter = object : BaseQuickAdapter<GoodListBean, QuickViewHolder>() {

        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: GoodListBean?
        ) {
            val iv = holder.getView<ImageView>(R.id.imShopPic)
            iv.loadImage(HomeShopUtlis.matchFirst(item!!.mainPicture))
            holder.setText(R.id.tvShopName, item.name)
            holder.setText(R.id.tvCoin, item.coin.toString())
            // The price is shown with a ¥ prefix and struck through, next to the coin amount.
            holder.setText(R.id.tvPrice, "¥" + item.price)
            holder.getView<TextView>(R.id.tvPrice).paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_son_shop, parent)
        }
    }


    override fun startOperate() {
       // Requests the first page, whose items arrive later through observeViewModel.
       viewModel.getGoodList(type, pageNum)

        mBinding.rcvList.adapter = sonShopAdapter

        sonShopAdapter.submitList(shopList)
        mBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                viewModel.getGoodList(type, pageNum)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // After page 2 has loaded, load-more asks for page 3.
                pageNum += 1
                viewModel.getGoodList(type, pageNum)
            }
        })

        sonShopAdapter.setOnItemClickListener { adapter, view, position ->
            Log.d("TAG", "startOperate: ${shopList[position]}")
            val intent = Intent(requireActivity(), ShopInfoActivity::class.java)
            // The whole GoodListBean goes to ShopInfoActivity under the "clickedItem" extra.
            intent.putExtra("clickedItem", shopList[position])
            startActivity(intent)
        }

    }

    /** The refresh observer is bound to this fragment, so it is added on the first resume only. */
    private var observingRefresh = false

    override fun onResume() {
        super.onResume()

        // A refresh starts again from page 1, so the observer clears the old items before adding
        // the new ones.
        if (!observingRefresh) {
            observingRefresh = true
            // The observer is tied to this fragment's lifecycle, and each event reloads page 1 of
            // this category.
            LiveEventBus.get<Any>("refreshTheMarketplace").observe(this) {
                pageNum = 1
                viewModel.getGoodList(type, pageNum)
            }
        }
    }

    override fun clickListener() {

    }

    override fun observeViewModel() {
        // Refresh, load-more and bus reloads all arrive here: pageNum 1 replaces the list, and a
        // higher page appends, so two pages of 10 items give 20 rows.
        viewModel.getGoodLiveData.observe(this){
            // An empty page only stops the refresh and load-more indicators, leaving the list and
            // pageNum unchanged.
            if (it.data!!.isEmpty()) {
                mBinding.refresh.finishRefresh()
                mBinding.refresh.finishLoadMore()
                return@observe
            }

            if (pageNum == 1) shopList.clear()
            shopList.addAll(it.data!!)
            sonShopAdapter.notifyDataSetChanged()
            mBinding.refresh.finishRefresh()
            mBinding.refresh.finishLoadMore()
        }

    }

    /**
     * Shares the ShopViewModel type with the parent screen through BaseFragment.
     */
    override fun getViewModelClass(): Class<ShopViewModel> {
        return ShopViewModel::class.java
    }

}
