/*
 * Stand-in for the popup library BasePopup (razerdp.basepopup), written for this project from the
 * way its popups use it; not the library's own code.
 */
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A full-window popup over the activity: a dimmed backdrop with the subclass's content view placed
 * at the popup gravity (centre unless set). A tap on the backdrop or the back key dismisses it.
 * The content view is made in the constructor, so a subclass can look up its views right after
 * {@code super(context)}.
 */
public abstract class BasePopupWindow extends PopupWindow {

    private static final int DIM_COLOR = 0x80000000;

    private final Context mContext;
    private final FrameLayout mRootView;
    private final View mContentView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mPopupGravity = Gravity.CENTER;
    private boolean mDismissing;

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        mRootView = new FrameLayout(context);
        mRootView.setBackgroundColor(DIM_COLOR);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mContentView = onCreateContentView();
        if (mContentView != null) {
            // Taps on the content must not fall through to the backdrop.
            mContentView.setClickable(true);
            mRootView.addView(mContentView, contentParams(mContentView.getLayoutParams()));
        }

        setContentView(mRootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(0);
    }

    /**
     * Makes the popup's content view, usually with {@link #createPopupById(int)}. Called from the
     * constructor, before the subclass's own fields are set.
     */
    public abstract View onCreateContentView();

    /**
     * Animation run on the content when the popup shows; none by default.
     */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /**
     * Animation run on the content before the popup goes away; none by default.
     */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /**
     * Inflates a layout for the content; its root keeps the size given in the layout.
     */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mRootView, false);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : (T) mContentView.findViewById(id);
    }

    /**
     * Where the content sits in the window, a {@link Gravity} value such as Gravity.BOTTOM.
     */
    public BasePopupWindow setPopupGravity(int gravity) {
        mPopupGravity = gravity;
        if (mContentView != null) {
            mContentView.setLayoutParams(contentParams(mContentView.getLayoutParams()));
        }
        return this;
    }

    /**
     * Shows the popup over the activity it was made with, then runs the show animation.
     */
    public void showPopupWindow() {
        Activity activity = findActivity(mContext);
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        mDismissing = false;
        View anchor = activity.getWindow().getDecorView();
        showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
        Animation show = onCreateShowAnimation();
        if (show != null && mContentView != null) {
            mContentView.startAnimation(show);
        }
    }

    /**
     * Runs the dismiss animation, then takes the popup away when it has had its time.
     */
    @Override
    public void dismiss() {
        if (!isShowing() || mDismissing) {
            return;
        }
        Animation hide = onCreateDismissAnimation();
        if (hide == null || mContentView == null) {
            super.dismiss();
            return;
        }
        mDismissing = true;
        hide.setFillAfter(true);
        mContentView.startAnimation(hide);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDismissing = false;
                if (mContentView != null) {
                    mContentView.clearAnimation();
                }
                BasePopupWindow.super.dismiss();
            }
        }, hide.getDuration());
    }

    private FrameLayout.LayoutParams contentParams(ViewGroup.LayoutParams from) {
        int width = from != null ? from.width : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = from != null ? from.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height, mPopupGravity);
        if (from instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) from;
            lp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
        return lp;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
