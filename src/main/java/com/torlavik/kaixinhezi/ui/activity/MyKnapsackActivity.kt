/*
 * Shows the user's knapsack as two swipeable tabs, goods waiting for pickup and goods already
 * exchanged, backed by ToPickedUpFragment and ExchangeFragment. The back arrow uses
 * setOnFastClickListener to close the screen.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.databinding.ActivityMyKnapsackBinding
import com.torlavik.kaixinhezi.ui.fragment.ExchangeFragment
import com.torlavik.kaixinhezi.ui.fragment.ToPickedUpFragment
import com.calvodor.live_library.ext.setOnFastClickListener

class MyKnapsackActivity : BaseMvvmActivity<ActivityMyKnapsackBinding, BaseViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivBack.setOnFastClickListener {
            finish()
        }
        val statusBar: View = mBinding.statusBar
        setTitleHeight(statusBar)
        // These are factories rather than instances, so each createFragment call yields a fresh
        // fragment. Position 0 is pickup and position 1 is exchanged, the same order as titles.
        val fragments = listOf<() -> Fragment>({ ToPickedUpFragment() }, { ExchangeFragment() })
        val titles = listOf("待提货", "已兑换")
        // createFragment builds a new page on each call, as FragmentStateAdapter requires.
        mBinding.vp2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]()
        }
        // The indicator receives the titles in the same positional order as the fragment
        // factories.
        mBinding.indicatior.attachViewPager(mBinding.vp2, titles)
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun observeViewModel() {

    }
}
