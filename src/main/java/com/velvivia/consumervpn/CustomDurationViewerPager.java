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
        try {
            Field    mScroller;
            mScroller = ViewPager.class.     getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            Field sInterpolator =  ViewPager.class.
                    getDeclaredField("sInterpolator");
            sInterpolator.setAccessible(true);

            scroller = new DurationScroller(getContext(),
                    (Interpolator) sInterpolator.get(null));
            mScroller.set(this, scroller);
        } catch (final Exception e) {
        }

    }

    /**
     * Set the factor by which the duration will change
     */
    public void setScrollDurationFactor(double scrollFactor) {
        scroller.setScrollFactor(scrollFactor);
    }
}
