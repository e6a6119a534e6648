/*
 * Shows a bottom dialog listing ranking entries for one shop id, loaded through OrderViewModel.
 * onCreateView requests page pageNum, binds rankAdapter to the shared mutable rankList, and
 * observes dataRankLiveData. Each non-empty result replaces or extends rankList before the adapter
 * redraws. onStart styles the window once the dialog exists. The pull-to-refresh callbacks only
 * stop the indicators.
 */
package com.torlavik.kaixinhezi.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torlavik.kaixinhezi.MyApplication
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.base.BaseDialogFragment
import com.torlavik.kaixinhezi.bean.RankBean
import com.torlavik.kaixinhezi.databinding.DialogRewardListBinding
import com.torlavik.kaixinhezi.ui.main.OrderViewModel
import com.torlavik.kaixinhezi.ui.webview.WebViewActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.calvodor.live_library.ext.loadImage
import com.calvodor.live_library.ext.setOnFastClickListener

/**
 * 中奖名单
 */
class RewardListDialog(var shopId: Int = 0) : BaseDialogFragment() {
    private lateinit var binding: DialogRewardListBinding
    /**
     * This is the same list instance handed to the adapter, so in-place changes show up after a
     * notify call.
     */
    var rankList = mutableListOf<RankBean>()
    /**
     * Used both as the page sent to getRank and as the observer's switch between replacing and
     * appending.
     */
    var pageNum = 1

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has been created, so styling happens here rather
        // than in onCreateView; with no dialog the block is skipped.
        dialog?.window?.apply {
            attributes.windowAnimations = R.style.DialogAnimation
            attributes.gravity = Gravity.BOTTOM
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isCancelable = true
        // Inflated with no parent, so the window size is set in onStart instead of coming from a
        // container.
        binding = DialogRewardListBinding.inflate(LayoutInflater.from(requireActivity()), null, false)

        // Scoped to this dialog fragment, so each dialog instance gets its own OrderViewModel.
        val orderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]

        // The request goes out before the observer is registered below; LiveData hands the latest
        // value to an observer once it becomes active, so an early result is still delivered.
        orderViewModel.getRank(shopId, pageNum)
        // rankAdapter is a property initialised during construction, so it is ready before
        // onCreateView runs.
        binding.rcvList.adapter = rankAdapter
        // The observer changes rankList in place and then calls notifyDataSetChanged, instead of
        // submitting a new list.
        rankAdapter.submitList(rankList)
        // Neither callback issues a new request; pulling down or up only stops the spinner.
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                binding.refresh.finishRefresh()
                binding.refresh.finishLoadMore()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                binding.refresh.finishRefresh()
                binding.refresh.finishLoadMore()
            }
        })
        /**
         * 玩法介绍
         */
        binding.tvGl.setOnFastClickListener {
            val bundle = Bundle().apply {
                putString("url", MyApplication.gameplay_guide)
            }
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("title", "玩法介绍")
                // putExtras copies the bundle's entries into the intent, so "url" and "title" both
                // end up as top-level extras.
                putExtras(bundle)
            }
            requireActivity().startActivity(intent)
        }

        /**
         * 关闭
         */
        binding.imGb.setOnFastClickListener {
            dismiss()
        }

        orderViewModel.dataRankLiveData.observe(this) {
            // A null value posted to the LiveData throws here.
            Log.e("rank", it!!.size.toString())
            // An empty page leaves rankList and the adapter untouched.
            if (it.isEmpty()) {
                return@observe
            }
            // A pageNum of 1 means the first page and replaces the list. Any other value appends
            // to it.
            if (pageNum == 1) {
                rankList.clear()
                rankList.addAll(it)
            } else {
                rankList.addAll(it)
            }
            rankAdapter.notifyDataSetChanged()
            binding.refresh.finishRefresh()
            binding.refresh.finishLoadMore()
        }
        return binding.root
    }

    private val rankAdapter = object : BaseQuickAdapter<RankBean, QuickViewHolder>() {
        override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: RankBean?) {
            // A null item throws here.
            holder.setText(R.id.tvName, item!!.nickName)
            holder.setText(R.id.tvContent, "抽中" + item.goodName)
            holder.getView<ImageView>(R.id.imIcon).loadImage(item.goodImg)
            val imBq = holder.getView<ImageView>(R.id.imShopBq)
            // Levels 0 to 4 each pick a badge image, and any other level leaves the image view as
            // it was.
            when (item.level) {
                0 -> {
                    imBq.setImageResource(R.mipmap.icon_cg)
                }

                1 -> {
                    imBq.setImageResource(R.mipmap.icon_gj)
                }

                2 -> {
                    imBq.setImageResource(R.mipmap.icon_xy)
                }

                3 -> {
                    imBq.setImageResource(R.mipmap.icon_ss)
                }

                4 -> {
                    imBq.setImageResource(R.mipmap.icon_cs)
                }
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
            // Every view type inflates the same item_reward row layout.
            return QuickViewHolder(R.layout.item_reward, parent)
        }
    }
}
