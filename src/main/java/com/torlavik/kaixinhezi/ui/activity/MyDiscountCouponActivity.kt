/*
 * Shows the user's coupons in three swipeable tabs: unused, used and expired. Each tab is a
 * MyDiscountCouponFragment built with its status label, and the first tab's title carries the
 * coupon count passed in the intent.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.databinding.ActivityMyDiscountCouponBinding
import com.torlavik.kaixinhezi.ui.fragment.MyDiscountCouponFragment

class MyDiscountCouponActivity : BaseMvvmActivity<ActivityMyDiscountCouponBinding, BaseViewModel>() {
    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to 0 when the caller sends no couponNum, so the first title then reads
        // 未使用(0).
        val couponNum = intent.getIntExtra("couponNum", 0)
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        val statusBar: View = mBinding.statusBar
        setTitleHeight(statusBar)
        val titles = listOf("未使用($couponNum)", "已使用", "已过期")

        // Keep this order aligned with titles, because both lists are indexed by tab position.
        val fragments = listOf(
            { MyDiscountCouponFragment.newInstance("未使用") },
            { MyDiscountCouponFragment.newInstance("已使用") },
            { MyDiscountCouponFragment.newInstance("已过期") }
        )
        // Builds a new fragment on each call, as FragmentStateAdapter requires.
        mBinding.vp2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]()
        }
        mBinding.indicatior.attachViewPager(mBinding.vp2, titles)
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun observeViewModel() {

    }
}
