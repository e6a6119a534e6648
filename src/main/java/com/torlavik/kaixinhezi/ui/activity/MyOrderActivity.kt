/*
 * Shows the user's orders in four tabs: awaiting shipment, awaiting receipt, completed and
 * after-sales. It opens on the tab chosen by the type intent extra. The pages are built once up
 * front, and the pager keeps all of them alive.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.databinding.ActivityMyOrderBinding
import com.torlavik.kaixinhezi.ui.fragment.AfterSalesFragment
import com.torlavik.kaixinhezi.ui.fragment.DoneFragment
import com.torlavik.kaixinhezi.ui.fragment.ToBeReceivedFragment
import com.torlavik.kaixinhezi.ui.fragment.WaitingForDeliveryFragment

class MyOrderActivity : BaseMvvmActivity<ActivityMyOrderBinding, BaseViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra defaults to 0, the awaiting-shipment tab.
        val type = intent.getIntExtra("type", 0)
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        val statusBar: View = mBinding.statusBar
        setTitleHeight(statusBar)
        val titles = listOf("待发货", "待收货", "已完成", "售后")

        val fragments = listOf(
            WaitingForDeliveryFragment.newInstance("待发货"),
            ToBeReceivedFragment.newInstance("待收货"),
            DoneFragment.newInstance("已完成"),
            AfterSalesFragment.newInstance("售后")
        )
        // With four pages and a limit of four on each side, every tab stays created instead of
        // being rebuilt on each swipe.
        mBinding.vp2.offscreenPageLimit = fragments.size
        mBinding.vp2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        mBinding.indicatior.attachViewPager(mBinding.vp2, titles)

        // Set after the adapter is attached so the pager has pages to move to. Values 0 to 2
        // select the same index, and any other value, such as 5 or -1, opens after-sales at index
        // 3.
        mBinding.vp2.currentItem =
            when (type) {
                0 -> 0
                1 -> 1
                2 -> 2
                else -> 3
            }
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun observeViewModel() {

    }
}
