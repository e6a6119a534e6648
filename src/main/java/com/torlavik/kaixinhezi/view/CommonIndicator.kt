/*
 * Builds a MagicIndicator tab strip of plain text titles for a ViewPager2 from a list of strings.
 * attachViewPager stores the pager and the labels, builds a CommonNavigator whose adapter reads
 * them, and relays the pager's scroll and selection events to this indicator. The tabs share the
 * strip's width evenly. Tapping one jumps the pager to that page without animation. Selected
 * titles switch to a darker bold style and deselected ones to grey normal text.
 */
package com.torlavik.kaixinhezi.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import androidx.viewpager2.widget.ViewPager2
import com.calvodor.live_library.ext.setOnFastClickListener
import com.weme.common.util.dp2px
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class CommonIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MagicIndicator(context, attrs) {

    private var labels: List<String>? = null
    private var mViewPager: ViewPager2? = null

    /**
     * Nothing is built until this is called. A second call creates a new navigator and adds
     * another page callback to the pager.
     */
    fun attachViewPager(viewPager: ViewPager2, label: List<String>) {
        mViewPager = viewPager
        labels = label
        val context = viewPager.context
        init(context)
        bind(this, mViewPager)
    }

    /**
     * Works for any indicator and pager passed in. A null pager registers nothing.
     */
    fun bind(indicator: MagicIndicator, viewPager: ViewPager2?) {
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * Logs every selected position at error level after the base class handles it.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        Log.e("tag", "positon=${position}")
    }

    private fun init(context: Context) {
        val commonNavigator = CommonNavigator(context)
        // Adjust mode splits the available width evenly among all tabs instead of letting them
        // scroll, which fits a short label list.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // A null list gives zero tabs.
            override fun getCount() = labels?.size ?: 0

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val scaleTransitionPagerTitleView =
                    ScaleTransitionPagerTitleView(context)
                scaleTransitionPagerTitleView.normalColor = Color.parseColor("#FF666666")
                scaleTransitionPagerTitleView.text = labels?.get(index) ?: ""
                scaleTransitionPagerTitleView.selectedColor = Color.parseColor("#212121")
                scaleTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                // Passing false makes the pager jump straight to the tapped page instead of smooth
                // scrolling.
                scaleTransitionPagerTitleView.setOnFastClickListener {
                    mViewPager?.setCurrentItem(index, false)
                }
                // The listener sets the same colors as above and adds the bold or normal typeface,
                // so weight follows selection along with color.
                scaleTransitionPagerTitleView.titleSelectListener  =
                    object : ScaleTransitionPagerTitleView.OnTitleSelectListener {
                        override fun onTitleSelect(index: Int) {
                            scaleTransitionPagerTitleView.selectedColor = Color.parseColor("#212121")
                            scaleTransitionPagerTitleView.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                        }
                        override fun onTitleDeselect(index: Int) {
                            scaleTransitionPagerTitleView.normalColor = Color.parseColor("#FF666666")
                            scaleTransitionPagerTitleView.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                        }
                    }
                return scaleTransitionPagerTitleView
            }

            // 使用 init 传入的 context 创建指示器
            override fun getIndicator(navigatorContext: Context): IPagerIndicator {
                // MODE_EXACTLY keeps the underline at a fixed 18dp by 2dp under the selected tab.
                // The 8dp radius rounds its ends fully.
                val indicator = LinePagerIndicator(context)
                indicator.roundRadius = dp2px(context, 8).toFloat()
                indicator.setColors(Color.parseColor("#FF6664BF"))
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = dp2px(context, 2).toFloat()
                indicator.lineWidth = dp2px(context, 18).toFloat()
                return indicator
            }
        }
        // Assigning the navigator attaches it to this indicator, which then builds the tabs from
        // the adapter.
        this.navigator = commonNavigator
    }

}
