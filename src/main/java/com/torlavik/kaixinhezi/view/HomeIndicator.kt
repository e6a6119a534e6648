/*
 * Turns a MagicIndicator into a row of ItemHomeBinding title views driven by a ViewPager2.
 * attachViewPager stores the pager and labels, installs a CommonNavigator through init, then uses
 * bind to register a callback that forwards every pager scroll, selection and scroll-state event
 * to this indicator. As selection moves, each title's listener sets its own vBack alpha, and
 * onPageSelected also logs the position. Each further attachViewPager call installs a new
 * navigator and adds another callback.
 */
package com.torlavik.kaixinhezi.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import com.torlavik.kaixinhezi.databinding.ItemHomeBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class HomeIndicator: MagicIndicator {
    private var mViewPager: ViewPager2? = null
    private var labels: List<String>? = null

    /**
     * init runs before bind so the navigator is in place before the first forwarded pager event
     * reaches it.
     */
    fun attachViewPager(viewPager: ViewPager2, label: List<String>) {
        this.mViewPager = viewPager
        this.labels = label
        init(viewPager.context)
        bind(mViewPager)
    }



    /**
     * This is a member extension, so this@bind is the receiving MagicIndicator. Called from
     * attachViewPager, that receiver is this HomeIndicator, so selections go through the logging
     * override below. A null pager registers nothing.
     */
    fun MagicIndicator.bind(viewPager: ViewPager2?) {
        if (viewPager == null) return
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                this@bind.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                this@bind.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                this@bind.onPageScrollStateChanged(state)
            }
        })
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Each selection is logged at error level under the tag "tag".
        Log.e("tag", "positon=$position")
    }


    private fun init(context: Context) {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The count is a constant 1000 rather than labels.size or the pager's item count, so
            // title indices run from 0 to 999.
            override fun getCount(): Int {
                return 1000
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val commonPagerTitleView = CommonPagerTitleView(context)
                // Each index inflates its own layout, and the listener below captures that
                // binding, so only this title's vBack changes.
                val binding = ItemHomeBinding.inflate(LayoutInflater.from(context), null, false)
                commonPagerTitleView.addView(binding.root)

                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        // The selected title shows vBack fully opaque and deselected ones drop to
                        // half alpha. For example, moving from page 2 to page 3 sets title 2 to
                        // 0.5 and title 3 to 1.
                        override fun onSelected(index: Int, totalCount: Int) {
                            binding.vBack.alpha = 1f

                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            binding.vBack.alpha = .5f
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {

                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {

                        }
                    }
                return commonPagerTitleView
            }

            // Returning null means no underline or other indicator is drawn under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        navigator = commonNavigator
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

}
