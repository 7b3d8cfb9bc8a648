package crv.cre.com.cn.pickorder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;

/**
 * 圆形倒计时标签: a round badge in the order-list rows. setTime shows the minutes left (or the
 * minutes over time) on two lines, setTip shows a short status text.
 */
public class CircleTextView extends TextView {

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setCircleColor(getResources().getColor(R.color.circleGreen));
    }

    /**
     * 剩余时间
     *
     * @param minutes minutes left; a negative value means that many minutes over time
     */
    public void setTime(int minutes) {
        setTime(minutes, null);
    }

    /**
     * 剩余时间, with the step the time belongs to as a prefix (e.g. "审核" gives "审核剩余").
     */
    public void setTime(int minutes, String label) {
        String prefix = label == null ? "" : label;
        if (minutes >= 0) {
            setText(prefix + "剩余\n" + minutes + "分钟");
            // Five minutes or more left is green; the last minutes use the primary colour.
            setCircleColor(getResources().getColor(minutes >= 5 ? R.color.circleGreen : R.color.circlePrimary));
        } else {
            setText(prefix + "超时\n" + (-minutes) + "分钟");
            setCircleColor(getResources().getColor(R.color.circleWarning));
        }
    }

    /**
     * 状态提示, e.g. "等待审核"; a four-character text is split over two lines.
     */
    public void setTip(String tip) {
        String text = tip == null ? "" : tip;
        if (text.length() == 4) {
            text = text.substring(0, 2) + "\n" + text.substring(2);
        }
        setText(text);
        setCircleColor(getResources().getColor(R.color.circlePrimary));
    }

    private void setCircleColor(int color) {
        mCirclePaint.setColor(color);
        setTextColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square, so the circle is round whatever the text.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = (Math.min(getWidth(), getHeight()) - mCirclePaint.getStrokeWidth()) / 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mCirclePaint);
        super.onDraw(canvas);
    }
}
