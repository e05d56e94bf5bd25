package com.velvivia.consumervpn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

public class CustomDurationViewerPager extends o.y.a.b {

    private DurationScroller scroller = null;

    public CustomDurationViewerPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }

    private void initScroller() {
        try {
            Field    mScroller;
            mScroller = o.y.a.b.class.     getDeclaredField("n");
            mScroller.setAccessible(true);
            Field sInterpolator =  o.y.a.b.class.
                    getDeclaredField("l0");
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
