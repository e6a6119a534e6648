/*
 * Shows the prop cards in three tabs, for unused, used and expired cards, inside a ViewPager2 with
 * a titled indicator. The unused tab's title carries the count passed in the "cardNum" extra. The
 * terms-of-use link opens RepeatCardInfoDialog.
 */
package com.torlavik.kaixinhezi.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torlavik.kaixinhezi.base.BaseMvvmActivity
import com.torlavik.kaixinhezi.base.BaseViewModel
import com.torlavik.kaixinhezi.databinding.ActivityMyPropCardBinding
import com.torlavik.kaixinhezi.dialog.RepeatCardInfoDialog
import com.torlavik.kaixinhezi.ui.fragment.MyPropCardFragment

//道具卡
class PropCardActivity : BaseMvvmActivity<ActivityMyPropCardBinding, BaseViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives 0, so the first title reads "未使用(0)".
        val cardNum = intent.getIntExtra("cardNum",0)
        mBinding.ivBack.setOnClickListener { finish() }
        setTitleHeight(mBinding.statusBar)
        val titles = listOf("未使用($cardNum)","已使用","已过期")
        // Factories and titles share one index order, so tab i in the indicator shows page i.
        // Adding a tab means extending both lists.
        val fragments = listOf({ MyPropCardFragment.newInstance("未使用") }, { MyPropCardFragment.newInstance("已使用") },{ MyPropCardFragment.newInstance("已过期") })
        mBinding.vp2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // Each call builds a new fragment for the position, as FragmentStateAdapter requires.
                return fragments[position]()
            }

        }
        mBinding.indicatior.attachViewPager(mBinding.vp2, titles)

        mBinding.tvTermsOfUse.setOnClickListener {
            RepeatCardInfoDialog(false).show(supportFragmentManager,"RepeatCardInfoDialog")
        }

    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * The activity reads nothing from its view model, so there is nothing to observe.
     */
    override fun observeViewModel() {
    }
}
