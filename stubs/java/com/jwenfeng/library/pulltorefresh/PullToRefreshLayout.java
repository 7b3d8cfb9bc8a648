/*
 * Stand-in for the pull-to-refresh library (com.jwenfeng.library.pulltorefresh), written for this
 * project from the way its screens call it; not the library's own code.
 */
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps one content child (the list). Pulling down while the list is at its top and releasing
 * past the header calls {@link BaseRefreshListener#refresh()}; pulling up at its end calls
 * {@link BaseRefreshListener#loadMore()} while load-more is on. {@link #showView(int)} switches
 * between the content and the loading, empty and error views.
 */
public class PullToRefreshLayout extends FrameLayout {

    /** Status values of {@link #showView(int)}. */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_LOADING = 1;
    private static final int VIEW_EMPTY = 2;
    private static final int VIEW_ERROR = 3;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_PULL_UP = 3;
    private static final int STATE_LOADING_MORE = 4;

    /** The pull is damped: the list moves half the finger's distance. */
    private static final float DRAG_RATE = 0.5f;

    private final int mBarHeight;
    private final int mTouchSlop;

    private final TextView mHeaderView;
    private final TextView mFooterView;
    private final View mLoadingView;
    private final TextView mEmptyView;
    private final TextView mErrorView;

    private BaseRefreshListener mListener;
    private boolean mCanLoadMore = true;
    private int mState = STATE_IDLE;
    private int mShownView = VIEW_CONTENT;

    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    /** How far the shown view is moved: above 0 pulled down, below 0 pulled up. */
    private float mOffset;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBarHeight = dp(60);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mHeaderView = makeText("下拉刷新");
        mFooterView = makeText("上拉加载更多");
        mEmptyView = makeText("暂无数据");
        mErrorView = makeText("加载失败，下拉重试");

        LinearLayout loading = new LinearLayout(context);
        loading.setOrientation(LinearLayout.VERTICAL);
        loading.setGravity(Gravity.CENTER);
        loading.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(40), dp(40)));
        loading.addView(makeText("加载中..."), new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mLoadingView = loading;

        addOwnViews();
        resetBars();
        applyShownView();
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        mListener = listener;
    }

    /**
     * Turns the pull-up gesture on or off. Turning it off also ends a running load-more.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
        if (!canLoadMore && (mState == STATE_LOADING_MORE || mState == STATE_PULL_UP)) {
            reset();
        }
    }

    /**
     * Ends the refresh and moves the list back. Does nothing when no refresh is running.
     */
    public void finishRefresh() {
        if (mState == STATE_REFRESHING) {
            reset();
        }
    }

    /**
     * Ends the load-more and moves the list back. Does nothing when no load-more is running.
     */
    public void finishLoadMore() {
        if (mState == STATE_LOADING_MORE) {
            reset();
        }
    }

    /**
     * Shows one of: 0 the content, 1 the loading view, 2 the empty view, 3 the error view.
     * Other values are ignored.
     */
    public void showView(int status) {
        if (status < VIEW_CONTENT || status > VIEW_ERROR) {
            return;
        }
        mShownView = status;
        applyShownView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children from the layout were added after ours; ours go back on top of them.
        View[] own = ownViews();
        for (View v : own) {
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            removeView(v);
            addView(v, lp);
        }
        applyShownView();
        applyOffset(mOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState == STATE_REFRESHING || mState == STATE_LOADING_MORE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState == STATE_REFRESHING || mState == STATE_LOADING_MORE) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch (for example the empty view).
                mDownY = mLastY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev.getY());
                    return true;
                }
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                float offset = mOffset + dy * DRAG_RATE;
                if (mState == STATE_PULL_DOWN) {
                    offset = Math.max(0, Math.min(offset, mBarHeight * 3));
                    mHeaderView.setText(offset >= mBarHeight ? "释放立即刷新" : "下拉刷新");
                } else {
                    offset = Math.min(0, Math.max(offset, -mBarHeight * 3));
                    mFooterView.setText(-offset >= mBarHeight ? "释放立即加载" : "上拉加载更多");
                }
                applyOffset(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mState == STATE_PULL_DOWN && mOffset >= mBarHeight) {
                        startRefresh();
                    } else if (mState == STATE_PULL_UP && -mOffset >= mBarHeight) {
                        startLoadMore();
                    } else {
                        reset();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a pull once the finger has moved past the touch slop in a direction the shown view
     * cannot scroll any further.
     */
    private void startDragIfPulled(float y) {
        if (mDragging || mListener == null) {
            return;
        }
        float dy = y - mDownY;
        View target = shownView();
        if (dy > mTouchSlop && (target == null || !target.canScrollVertically(-1))) {
            mState = STATE_PULL_DOWN;
        } else if (dy < -mTouchSlop && mCanLoadMore && (target == null || !target.canScrollVertically(1))) {
            mState = STATE_PULL_UP;
        } else {
            return;
        }
        mDragging = true;
        mLastY = y;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        mHeaderView.setText("正在刷新...");
        applyOffset(mBarHeight);
        if (mListener != null) {
            mListener.refresh();
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING_MORE;
        mFooterView.setText("正在加载...");
        applyOffset(-mBarHeight);
        if (mListener != null) {
            mListener.loadMore();
        }
    }

    private void reset() {
        mState = STATE_IDLE;
        mDragging = false;
        resetBars();
        applyOffset(0);
    }

    private void resetBars() {
        mHeaderView.setText("下拉刷新");
        mFooterView.setText("上拉加载更多");
    }

    /**
     * Moves the content and the status views by offset and brings the header (from above) or the
     * footer (from below) into the gap.
     */
    private void applyOffset(float offset) {
        mOffset = offset;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        mLoadingView.setTranslationY(offset);
        mEmptyView.setTranslationY(offset);
        mErrorView.setTranslationY(offset);
        mHeaderView.setTranslationY(offset - mBarHeight);
        mHeaderView.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        mFooterView.setTranslationY(offset + mBarHeight);
        mFooterView.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
    }

    private void applyShownView() {
        View content = getContentView();
        if (content != null) {
            content.setVisibility(mShownView == VIEW_CONTENT ? VISIBLE : GONE);
        }
        mLoadingView.setVisibility(mShownView == VIEW_LOADING ? VISIBLE : GONE);
        mEmptyView.setVisibility(mShownView == VIEW_EMPTY ? VISIBLE : GONE);
        mErrorView.setVisibility(mShownView == VIEW_ERROR ? VISIBLE : GONE);
    }

    private View shownView() {
        switch (mShownView) {
            case VIEW_LOADING:
                return mLoadingView;
            case VIEW_EMPTY:
                return mEmptyView;
            case VIEW_ERROR:
                return mErrorView;
            default:
                return getContentView();
        }
    }

    /**
     * The first child that is not one of the layout's own header, footer or status views.
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isOwnView(child)) {
                return child;
            }
        }
        return null;
    }

    private boolean isOwnView(View v) {
        for (View own : ownViews()) {
            if (own == v) {
                return true;
            }
        }
        return false;
    }

    private View[] ownViews() {
        return new View[]{mLoadingView, mEmptyView, mErrorView, mHeaderView, mFooterView};
    }

    private void addOwnViews() {
        addView(mLoadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, mBarHeight, Gravity.TOP));
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mBarHeight, Gravity.BOTTOM));
    }

    private TextView makeText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
