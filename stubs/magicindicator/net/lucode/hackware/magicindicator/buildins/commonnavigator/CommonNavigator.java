/*
 * Stand-in for the MagicIndicator library's CommonNavigator: lays out the adapter's title views in a
 * row with its indicator below, and marks the selected one.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends LinearLayout {
    private final LinearLayout mTitles;
    private boolean mAdjustMode;
    private IPagerIndicator mIndicator;

    public CommonNavigator(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mTitles = new LinearLayout(context);
        addView(mTitles, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Titles are appended on each call and never scroll; the library's navigator clears and
        // rebuilds its views for a new adapter and scrolls titles that do not fit.
        for (int i = 0; i < adapter.getCount(); i++) {
            mTitles.addView((View) adapter.getTitleView(getContext(), i),
                    new LayoutParams(mAdjustMode ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, mAdjustMode ? 1 : 0));
        }
        mIndicator = adapter.getIndicator(getContext());
        addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, 6));
        onPageSelected(0);
    }

    public void onPageSelected(int position) {
        int count = mTitles.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position, count);
        }
    }
}
