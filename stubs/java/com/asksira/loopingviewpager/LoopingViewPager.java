// Stand-in for com.asksira.loopingviewpager (not served here): a ViewPager that, with an infinite
// LoopingPagerAdapter, starts on the first real page and jumps from either copy page to the real
// page it copies, so that paging never ends.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {

    public LoopingViewPager(Context context, AttributeSet attrs) {
        // Reads no attributes, so it has no autoScroll, which in the library turns pages by
        // itself.
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != SCROLL_STATE_IDLE || !(getAdapter() instanceof LoopingPagerAdapter)) {
                    return;
                }
                LoopingPagerAdapter<?> adapter = (LoopingPagerAdapter<?>) getAdapter();
                if (adapter.loops() && (getCurrentItem() == 0 || getCurrentItem() == adapter.getCount() - 1)) {
                    setCurrentItem(adapter.getListPosition(getCurrentItem()) + 1, false);
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) adapter).loops()) {
            setCurrentItem(1, false);
        }
    }
}
