/*
 * Turns ViewPager2 page events into indicator state and caller callbacks for a pager whose first
 * and last pages are wrap-around copies. Raw pager positions become zero-based indices by
 * subtracting one, except that position 0 is read as the last index and pageCount + 1 as the
 * first. Scroll events set the indicator's direction flags, last offset and drawer. Selection sets
 * its current index and redraws it. An idle scroll state moves the pager off a copy page without
 * animation. Each of the three listener arguments may be null and is then skipped.
 */
package com.nio.app.favoritecar.lg.view

import androidx.viewpager2.widget.ViewPager2

class CarLgViewPagerNumIndicatorPageCallback(
    private val indicator: CarLgViewPagerNumIndicator,
    private val onSelected: OnSelected?,
    private val onStroll: OnStroll?,
    private val onStrollStateChange: OnStrollStateChange?
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        when (state) {
            0 -> {
                // Pages 0 and pageCount + 1 are wrap-around copies; jump to the real page once idle
                val currentItem: Int? = indicator.viewPager?.currentItem
                if (currentItem == 0) {
                    indicator.viewPager?.setCurrentItem(indicator.pageCount, false)
                } else if (currentItem == indicator.pageCount + 1) {
                    indicator.viewPager?.setCurrentItem(1, false)
                }
                onStrollStateChange?.change(
                    0,
                    indicator.viewPager?.currentItem ?: 0
                )
            }
            // Dragging (state 1) reports the current pager position unchanged, or 0 when the
            // indicator has no pager.
            1 -> {
                val currentItem: Int? = indicator.viewPager?.currentItem
                onStrollStateChange?.change(
                    1,
                    currentItem ?: 0
                )
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // With pageCount 3 the pager has positions 0 to 4: position 0 gives index 2, position 4
        // gives index 0 and position 2 gives index 1.
        val index = when (position) {
            0 -> {
                indicator.pageCount - 1
            }
            indicator.pageCount + 1 -> {
                0
            }
            else -> {
                position - 1
            }
        }
        // Direction comes from comparing with the previous offset: going from 0.6 to 0.4 sets
        // scrolling right, 0.4 to 0.6 sets scrolling left, and an equal offset clears both.
        if (indicator.lastOffset > positionOffset) {
            indicator.setScrollingLeft(false)
            indicator.setScrollingRight(true)
        } else if (indicator.lastOffset < positionOffset) {
            indicator.setScrollingLeft(true)
            indicator.setScrollingRight(false)
        } else if (indicator.lastOffset == positionOffset) {
            indicator.setScrollingRight(false)
            indicator.setScrollingLeft(false)
        }
        indicator.lastOffset = positionOffset
        indicator.scrolling = true
        onStroll?.stroll(
            index, positionOffset, positionOffsetPixels,
            indicator.scrollingLeft, indicator.scrollingRight
        )
        indicator.indicatorDrawer.update(index, indicator.pageCount, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        val index = when (position) {
            0 -> {
                indicator.pageCount - 1
            }
            indicator.pageCount + 1 -> {
                0
            }
            else -> {
                position - 1
            }
        }
        onSelected?.select(index)
        indicator.setCurrentIndex(index, indicator.pageCount)
        indicator.indicatorDrawer.update(index, indicator.pageCount, 0f)
        indicator.invalidate()
    }
}
