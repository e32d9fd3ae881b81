/*
 * Pushes the index of each newly selected ViewPager page into a BehaviorSubject and ignores scroll
 * callbacks.
 */
package com.elrono.show.repository.util

import androidx.viewpager.widget.ViewPager
import io.reactivex.subjects.BehaviorSubject

class CurrentPageListener(private val pageSubject: BehaviorSubject<Int>) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // no op
    }

    override fun onPageSelected(position: Int) {
        // Because a BehaviorSubject replays its latest value, new subscribers get the current page
        // straight away.
        pageSubject.onNext(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // no op
    }
}
