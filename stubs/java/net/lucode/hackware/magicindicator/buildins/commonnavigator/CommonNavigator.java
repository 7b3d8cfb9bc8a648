/*
 * Stand-in for the tab indicator library MagicIndicator (net.lucode.hackware.magicindicator),
 * written for this project from the way its screens call it; not the library's own code.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles of equal width, with the adapter's indicator drawn over it. The selected
 * title follows the pager: it moves with the finger while the user drags, and jumps to the page
 * the pager selects.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    /** ViewPager's scroll states. */
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;

    private final LinearLayout mTitleContainer;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private int mSelectedIndex;
    private int mScrollState = SCROLL_STATE_IDLE;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        rebuild();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mScrollState == SCROLL_STATE_DRAGGING) {
            showSelection(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mSelectedIndex = position;
        showSelection(position, 0f);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (state == SCROLL_STATE_IDLE) {
            showSelection(mSelectedIndex, 0f);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator == null) {
            return;
        }
        List<Rect> titleBounds = new ArrayList<>();
        List<Rect> contentBounds = new ArrayList<>();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View title = mTitleContainer.getChildAt(i);
            Rect bounds = new Rect(mTitleContainer.getLeft() + title.getLeft(), mTitleContainer.getTop() + title.getTop(),
                    mTitleContainer.getLeft() + title.getRight(), mTitleContainer.getTop() + title.getBottom());
            titleBounds.add(bounds);
            int contentWidth = bounds.width();
            if (title instanceof IPagerTitleView) {
                contentWidth = Math.min(contentWidth, ((IPagerTitleView) title).getContentWidth());
            }
            int contentLeft = bounds.left + (bounds.width() - contentWidth) / 2;
            contentBounds.add(new Rect(contentLeft, bounds.top, contentLeft + contentWidth, bounds.bottom));
        }
        mIndicator.onTitleBoundsChanged(titleBounds, contentBounds);
    }

    /**
     * Asks the adapter for every title and the indicator again, keeping the selected page.
     */
    private void rebuild() {
        mTitleContainer.removeAllViews();
        mTitles.clear();
        if (mIndicator instanceof View) {
            removeView((View) mIndicator);
        }
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            mTitles.add(title);
            if (title instanceof View) {
                // Every title gets an equal share of the row (weight 1, width 0), so the row never
                // scrolls; in the library's CommonNavigator that happens only after
                // setAdjustMode(true), and otherwise titles keep their own widths inside a
                // horizontally scrolling row.
                mTitleContainer.addView((View) title,
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mSelectedIndex >= count) {
            mSelectedIndex = Math.max(0, count - 1);
        }
        showSelection(mSelectedIndex, 0f);
        requestLayout();
    }

    /**
     * Title index gets (1 - fraction) of the selected look and title index + 1 gets fraction of
     * it; the indicator moves the same way.
     */
    private void showSelection(int index, float fraction) {
        for (int i = 0; i < mTitles.size(); i++) {
            IPagerTitleView title = mTitles.get(i);
            if (title == null) {
                continue;
            }
            if (i == index) {
                title.onSelectionFraction(1f - fraction);
            } else if (i == index + 1) {
                title.onSelectionFraction(fraction);
            } else {
                title.onSelectionFraction(0f);
            }
        }
        if (mIndicator != null) {
            mIndicator.onSelectionMoved(index, fraction);
        }
    }
}
