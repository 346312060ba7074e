// Small replacement for the expanding-collection library's pager adapter (the library is not
// served here): lays out each card, its main background behind a head and a list, and lets the
// app fill them in instantiateCard.
package com.ramotion.expandingcollection;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

/**
 * Each page is one vertical card with 24 dp padding, its head sized to content and its white list
 * taking the remaining height. The card view is also the page's key object, which is why
 * destroyItem can remove it directly.
 */
public abstract class ECPagerViewAdapter extends PagerAdapter {
    private final Context context;
    private final List<ECCardData> dataset;

    public ECPagerViewAdapter(Context context, List<ECCardData> dataset) {
        this.context = context;
        this.dataset = dataset;
    }

    public abstract void instantiateCard(LayoutInflater inflaterService, ViewGroup head, ListView list, ECCardData data);

    @Override
    public int getCount() {
        return dataset.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ECCardData data = dataset.get(position);
        int margin = (int) (24 * context.getResources().getDisplayMetrics().density);

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundResource(data.getMainBackgroundResource());
        card.setPadding(margin, margin, margin, margin);

        FrameLayout head = new FrameLayout(context);
        head.setBackgroundResource(data.getHeadBackgroundResource());
        head.setPadding(margin, margin, margin, margin);
        card.addView(head, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        card.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        instantiateCard(LayoutInflater.from(context), head, list, data);
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
