/*
 * Keeps two ViewPager2 pagers on the same page. Constructing it registers itself on selfViewPager,
 * so each selection there is copied to linkViewPager. The reverse direction exists only after
 * linkViewPager() is called. Both directions share the isSelfPageChange flag, which each selection
 * resets to false.
 */
package com.torlavik.kaixinhezi.view

import androidx.viewpager2.widget.ViewPager2

class BaseLinkPageChangeListener(
    private val selfViewPager: ViewPager2,
    private val linkViewPager: ViewPager2
) : ViewPager2.OnPageChangeCallback() {

    private var isSelfPageChange = false

    init {
        selfViewPager.registerOnPageChangeCallback(this)
    }

    override fun onPageSelected(position: Int) {
        if (!isSelfPageChange) {
            linkViewPager.setCurrentItem(position)
        }
        isSelfPageChange = false
    }

    /**
     * Call once after construction; each further call registers another callback on linkViewPager.
     */
    fun linkViewPager() {
        linkViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (!isSelfPageChange) {
                    selfViewPager.setCurrentItem(position)
                }
                isSelfPageChange = false
            }
        })
    }
}
