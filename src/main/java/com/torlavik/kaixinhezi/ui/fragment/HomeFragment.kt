/*
 * Builds the home screen from two ViewPager2 pagers that follow each other. startOperate fills
 * items with ten labels and then calls initViewPage, which reads items for the first pager's
 * pages, the indicator and the second pager's page limit, so it must run after the fill. viewpage2
 * shows one CommodityFragment per label, with a zoom-out transformer and wide side padding so that
 * neighbouring pages show at the edges. vp2 has an effectively unbounded page count and drives the
 * magical indicator. Each pager's selection callback moves the other to the same position.
 */
package com.torlavik.kaixinhezi.ui.fragment

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.torlavik.kaixinhezi.base.BaseFragment
import com.torlavik.kaixinhezi.databinding.HomeFragmentBinding
import com.torlavik.kaixinhezi.fragment.CommodityFragment
import com.torlavik.kaixinhezi.ui.model.HomeViewModel
import com.torlavik.kaixinhezi.view.ZoomOutPageTransformer
import com.weme.common.util.getDeviceSize

class HomeFragment : BaseFragment<HomeFragmentBinding, HomeViewModel>() {

    /**
     * Each startOperate call appends to this list, and the adapters, the indicator and vp2's page
     * limit all read it.
     */
    var items = mutableListOf<String>()
    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun startOperate() {
        // 1..10 is inclusive, so this adds "String 1" through "String 10".
        for (index in 1..10) {
            items.add("String $index")
        }
        initViewPage()
    }

    override fun clickListener() {

    }

    override fun observeViewModel() {

    }

    private fun initViewPage() {
        val list = mutableListOf<CommodityFragment>()
        for (i in items) {
            list.add(CommodityFragment(i))
        }
        mBinding.viewpage2.apply {
            adapter = object : FragmentStateAdapter(this@HomeFragment) {
                // list is built from items one-to-one, so this equals items.size.
                override fun getItemCount(): Int = list.size

                // a new page on each call, as FragmentStateAdapter requires
                override fun createFragment(position: Int): Fragment = CommodityFragment(items[position])
            }
            setPageTransformer(ZoomOutPageTransformer())
            clipToPadding = false
            offscreenPageLimit = 5
        }
        (mBinding.viewpage2.getChildAt(0) as RecyclerView).run {
            // On a screen 1080 px wide, width is 360 and padding is 410 on each side, which leaves
            // 260 px for the centred page.
            val width = requireContext().getDeviceSize().width.div(3)
            val padding = width + 50
            setPadding(padding, 0, padding, 0)
            clipToPadding = false
            Log.e("tag", width.toString())
        }
        // Keep both pagers on the same page
        mBinding.viewpage2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The check stops the two callbacks from setting each other again once both pagers
                // sit on the same position.
                if (mBinding.vp2.currentItem != position) {
                    mBinding.vp2.setCurrentItem(position, true)
                }
            }
        })

        mBinding.vp2.adapter = object : FragmentStateAdapter(this) {
            // Pages are created only when needed, so this large count costs nothing up front. Each
            // page is labelled with its position number.
            override fun getItemCount(): Int = Int.MAX_VALUE

            override fun createFragment(position: Int): Fragment {
                return CommodityFragment(position.toString())
            }
        }
        mBinding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (mBinding.viewpage2.currentItem != position) {
                    mBinding.viewpage2.setCurrentItem(position, true)
                }
            }
        })
        mBinding.magical.attachViewPager(mBinding.vp2, items)
        // With ten items this keeps 5 pages on each side of the current one.
        mBinding.vp2.offscreenPageLimit = items.size / 2
    }

}
