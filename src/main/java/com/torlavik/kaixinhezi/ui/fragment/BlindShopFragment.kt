/*
 * Shows a paged, pull-to-refresh list of boxes of one type, and opens BlindBoxActivity for a
 * tapped row. Page 1 is requested from onResume and from pull-to-refresh, while load-more first
 * raises pageNum, and every request goes through viewModel.getBoxList. The observer on
 * getBoxListLiveData reads pageNum when the answer arrives, replaces or extends shopList, and ends
 * both refresh indicators. Each row shows either a special-event chart image alone, or the box
 * picture, name, description, price and a nested list.
 */
package com.torlavik.kaixinhezi.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseFragment
import com.torlavik.kaixinhezi.bean.BoxBean
import com.torlavik.kaixinhezi.databinding.FragmentBlindShopBinding
import com.torlavik.kaixinhezi.ui.activity.BlindBoxActivity
import com.torlavik.kaixinhezi.ui.model.ToolViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.calvodor.live_library.ext.gone
import com.calvodor.live_library.ext.loadImage
import com.calvodor.live_library.ext.visible

/**
 * type is passed unchanged to every getBoxList call, so each instance of this fragment always
 * loads one list kind. It is kept in the arguments too, so a page the system recreates loads its
 * own kind again.
 */
class BlindShopFragment(var type: Int = 0) : BaseFragment<FragmentBlindShopBinding, ToolViewModel>() {
    init {
        arguments = Bundle().apply { putInt("type", type) }
    }

    /**
     * The key "type" must match the one written in init, or the recreated page reads 0.
     */
    override fun initArgs(arguments: Bundle) {
        type = arguments.getInt("type")
    }

    override fun getViewModelClass(): Class<ToolViewModel> =
        ToolViewModel::class.java

    /**
     * Page to ask for next. The refresh listener, onResume and the observer all share it, so a
     * response is matched to whatever page number is current when it arrives.
     */
    var pageNum = 1
    var shopList: MutableList<BoxBean> = ArrayList()

    override fun clickListener() {

    }

    @SuppressLint("SetTextI18n")
    override fun startOperate() {
        // shopList is handed to the adapter once here. The observer later changes that same list
        // in place and calls notifyDataSetChanged instead of submitting a new list.
        mBinding.rcvList.adapter = boxAdapter
        boxAdapter.submitList(shopList)

        // The tapped position i indexes boxAdapter.items, and that box's id goes to
        // BlindBoxActivity as the "shopId" extra.
        boxAdapter.setOnItemClickListener { _, _, i ->
            val intent = Intent(requireActivity(), BlindBoxActivity::class.java)
            intent.putExtra("shopId", boxAdapter.items[i].id)
            startActivity(intent)
        }
        mBinding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                viewModel.getBoxList(type, pageNum)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                viewModel.getBoxList(type, pageNum)
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Every resume, including a return from BlindBoxActivity, reloads from page 1, so the
        // observer clears shopList before adding the fresh page.
        pageNum = 1
        viewModel.getBoxList(type, pageNum)
    }

    override fun observeViewModel() {
        viewModel.getBoxListLiveData.observe(this) {
            // 处理返回的商品列表数据
            if (it.data!!.isEmpty()) {
                mBinding.refresh.finishRefresh()
                mBinding.refresh.finishLoadMore()
                return@observe
            }
            // A first-page response replaces shopList; a later page is appended to it.
            if (pageNum == 1) {
                shopList.clear()
            }
            shopList.addAll(it.data!!)
            boxAdapter.notifyDataSetChanged()
            mBinding.refresh.finishRefresh()
            mBinding.refresh.finishLoadMore()
        }
    }


    /**
     * boxCoxiAdapter is read only at bind time, and by then both adapter properties have been
     * initialised.
     */
    private val boxAdapter = object : BaseQuickAdapter<BoxBean, QuickViewHolder>() {
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BoxBean?) {
            item?.apply {
                // When there is a special-event chart, only that image is loaded and made visible,
                // and the other views in the row are not set.
                if (!TextUtils.isEmpty(item.specialEventsChart)) {
                    holder.getView<ImageView>(R.id.imSpecialEventsChart).loadImage(item.specialEventsChart)
                    holder.getView<ImageView>(R.id.imSpecialEventsChart).visible()
                } else {
                    holder.getView<ImageView>(R.id.imSpecialEventsChart).gone()
                    holder.getView<ImageView>(R.id.imShopPic).loadImage(item.homePageImg)
                    holder.setText(R.id.tvShopName, item.boxName)
                    holder.setText(R.id.tvDesc, item.boxDesc)
                    // When realPrice is empty, tvMoney is cleared, so a recycled row shows no other
                    // box's price.
                    if (!TextUtils.isEmpty(item.realPrice)) {
                        holder.setText(R.id.tvMoney, item.realPrice.toString())
                    } else {
                        holder.setText(R.id.tvMoney, "")
                    }
                    // Every row's inner list is given the same boxCoxiAdapter instance.
                    holder.getView<RecyclerView>(R.id.rcvList).adapter = boxCoxiAdapter
                }

            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_blind_shop, parent)
        }
    }


    private val boxCoxiAdapter = object : BaseQuickAdapter<BoxBean, QuickViewHolder>() {
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: BoxBean?) {
            item?.apply {
                holder.getView<ImageView>(R.id.imIcon).loadImage(item.homePageImg)
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(R.layout.item_shop_type, parent)
        }
    }
}
