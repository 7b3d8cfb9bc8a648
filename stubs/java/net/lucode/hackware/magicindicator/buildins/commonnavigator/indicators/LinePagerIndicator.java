/*
 * Stand-in for the tab indicator library MagicIndicator (net.lucode.hackware.magicindicator),
 * written for this project from the way its screens call it; not the library's own code.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line along the bottom edge under the selected title. It slides between two titles while the
 * user drags the pager.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    /** The line is as wide as the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line is as wide as the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private List<Integer> mColors;
    private List<Rect> mTitleBounds = new ArrayList<>();
    private List<Rect> mContentBounds = new ArrayList<>();
    private int mIndex;
    private float mFraction;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
    }

    /**
     * {@link #MODE_MATCH_EDGE} or {@link #MODE_WRAP_CONTENT}.
     */
    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    /**
     * One colour, or one per title (the line blends between them while sliding).
     */
    public void setColors(Integer... colors) {
        mColors = colors == null ? null : Arrays.asList(colors);
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    @Override
    public void onTitleBoundsChanged(List<Rect> titleBounds, List<Rect> contentBounds) {
        mTitleBounds = titleBounds;
        mContentBounds = contentBounds;
        invalidate();
    }

    @Override
    public void onSelectionMoved(int index, float fraction) {
        mIndex = index;
        mFraction = fraction;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<Rect> bounds = mMode == MODE_WRAP_CONTENT ? mContentBounds : mTitleBounds;
        if (bounds == null || bounds.isEmpty()) {
            return;
        }
        int from = Math.max(0, Math.min(mIndex, bounds.size() - 1));
        int to = Math.min(from + 1, bounds.size() - 1);
        Rect a = bounds.get(from);
        Rect b = bounds.get(to);
        float left = a.left + (b.left - a.left) * mFraction;
        float right = a.right + (b.right - a.right) * mFraction;
        if (mColors != null && !mColors.isEmpty()) {
            int colorA = mColors.get(from % mColors.size());
            int colorB = mColors.get(to % mColors.size());
            mPaint.setColor((Integer) mEvaluator.evaluate(mFraction, colorA, colorB));
        }
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }
}
