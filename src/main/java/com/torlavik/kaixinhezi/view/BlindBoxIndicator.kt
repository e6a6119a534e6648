/*
 * Builds a MagicIndicator tab strip for a ViewPager2 in which each tab shows a category's icon and
 * name from a ClassInfoBean list. attachViewPager stores the pager and the list, builds a
 * CommonNavigator whose adapter reads that list, and then relays the pager's scroll and selection
 * events to this indicator. The adapter and the tab clicks read the labels and mViewPager fields
 * when they run, so the list should match the pager's page count. Tapping a tab moves the pager.
 * Selection turns the tab's name bold and dark, and deselection turns it normal and grey.
 */
package com.torlavik.kaixinhezi.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.torlavik.kaixinhezi.R
import com.torlavik.kaixinhezi.bean.ClassInfoBean
import com.calvodor.live_library.ext.loadImage
import com.weme.common.util.dp2px
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class BlindBoxIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MagicIndicator(context, attrs) {

    private var labels: MutableList<ClassInfoBean>? = null
    private var mViewPager: ViewPager2? = null

    /**
     * Nothing is built until this is called. Calling it again creates a fresh navigator and
     * registers a second page callback on the pager.
     */
    fun attachViewPager(viewPager: ViewPager2, label: MutableList<ClassInfoBean>) {
        mViewPager = viewPager
        labels = label
        val context = viewPager.context
        init(context)
        bind(this, mViewPager)
    }

    /**
     * The indicator and pager are parameters, so any MagicIndicator can be driven from any pager
     * this way. A null pager registers nothing.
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
     * Only defers to MagicIndicator. Events reach it through the callback registered in bind.
     */
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
    }

    private fun init(context: Context) {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // A null list yields zero tabs, so getTitleView is never asked for one.
            override fun getCount() = labels?.size ?: 0

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)

                val inflater = LayoutInflater.from(context)
                // The layout is inflated without a parent because it is added to the title view at
                // the end of this method.
                val layout = inflater.inflate(R.layout.item_preview, null)
                val tvName: TextView = layout.findViewById(R.id.tvName)
                val imIcon: ImageView = layout.findViewById(R.id.imIcon)
                tvName.setTextColor(Color.parseColor("#FF333333"))
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)

                // The name falls back to an empty string, but a null icon makes the !! on the next
                // line throw while the tab is built.
                tvName.text = labels?.get(index)?.name ?: ""
                imIcon.loadImage(labels?.get(index)?.icon!!)
                // Without a second argument, setCurrentItem scrolls smoothly to the tapped page.
                commonPagerTitleView.setOnClickListener {
                    mViewPager?.setCurrentItem(index)
                }
                // Only onSelected and onDeselected change the look. onLeave and onEnter are left
                // empty, so the style switches at once rather than fading during a swipe.
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            tvName.setTextColor(Color.parseColor("#FF333333"))
                            tvName.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            tvName.setTextColor(Color.parseColor("#FF666666"))
                            tvName.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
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
                commonPagerTitleView.addView(layout)
                return commonPagerTitleView
            }

            // 使用 init 传入的 context 创建指示器
            override fun getIndicator(navigatorContext: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.roundRadius = dp2px(context, 8).toFloat()
                indicator.setColors(Color.parseColor("#FF6664BF"))
                // MODE_EXACTLY draws a fixed 18dp by 2dp line under the selected tab whatever the
                // title width. The 8dp radius rounds its ends fully.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = dp2px(context, 2).toFloat()
                indicator.lineWidth = dp2px(context, 18).toFloat()
                return indicator
            }
        }
        // Assigning the navigator attaches it to this indicator, which builds the tabs from the
        // adapter.
        this.navigator = commonNavigator
    }

}
