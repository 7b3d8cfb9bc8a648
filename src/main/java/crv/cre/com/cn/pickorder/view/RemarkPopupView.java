/*
 * Bottom popup that lists orders through RemarkAdapter under a bold title, with two controls,
 * close and confirm, that both only dismiss it. The layout comes from onCreateContentView and the
 * constructor wires the list and buttons. The two animations slide the panel in from below and
 * back out, 200 ms each.
 */
package crv.cre.com.cn.pickorder.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.RemarkAdapter;
import crv.cre.com.cn.pickorder.bean.OrdeBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 订单备注弹窗: lists the orders of a pick list with their remark, receiver and channel details.
 */
public class RemarkPopupView extends BasePopupWindow {

    public RemarkPopupView(Context context, List<OrdeBean> orders) {
        super(context);

        // These lookups need the content view from onCreateContentView to exist once
        // super(context) returns; ppw_remark must hold list_view, tv_title, iv_close and
        // tv_confirm, or the constructor fails with a NullPointerException.
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new RemarkAdapter(context, orders, null));

        TextView textView = findViewById(R.id.tv_title);
        textView.getPaint().setFakeBoldText(true);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides up from one own-height below, like OrderCancelPopupView.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1F, Animation.RELATIVE_TO_SELF,
                0.0F);
        animation.setDuration(200);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Mirror of the show animation: from its place to one own-height down.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                1F);
        animation.setDuration(200);
        return animation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.ppw_remark);
    }
}
