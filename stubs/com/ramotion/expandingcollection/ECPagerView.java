// Small replacement for the expanding-collection library's pager view (the library is not served
// here): pages through the cards that its adapter builds.
package com.ramotion.expandingcollection;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ECPagerView extends ViewPager {
    public ECPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagerViewAdapter(ECPagerViewAdapter adapter) {
        setAdapter(adapter);
    }
}
