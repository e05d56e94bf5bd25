/*
 * A ViewPager whose page-change animation length can be scaled. At construction it swaps the
 * pager's private scroller for a DurationScroller through reflection, and setScrollDurationFactor
 * then adjusts that scroller's factor.
 */
package com.velvivia.consumervpn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class CustomDurationViewerPager extends ViewPager {

    private DurationScroller scroller = null;

    public CustomDurationViewerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    private void initScroller() {
        // Any reflection failure is dropped silently, leaving the stock scroller in place and the
        // scroller field null.
        try {
            Field scrollerField;
            scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.
                    getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            // sInterpolator is static, hence get(null); reusing it keeps the stock easing curve so
            // only the duration changes.
            scroller = new DurationScroller(getContext(),
                    (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (final Exception e) {
        }

    }

    /**
     * Set the factor by which the duration will change
     */
    public void setScrollDurationFactor(double scrollFactor) {
        // Needs initScroller to have succeeded, since scroller is otherwise null here.
        scroller.setScrollFactor(scrollFactor);
    }
}
