/*
 * Attaches the activity's annotated view fields to views found under a given root, and sends
 * clicks from seven views to onViewClicked through ButterKnife's debouncing listener. The
 * one-argument constructor uses the window's decor view as that root. Each clickable view is kept
 * in a field so unbind can detach its listener. unbind nulls every bound field on the activity and
 * can run only once; a second call throws.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.view.MyListView;

public class AfterSaleApplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in; unbind sets it to null to mark the bindings as cleared.
   */
  private AfterSaleApplyActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View view2131296602;

  private View view2131296909;

  private View view2131297064;

  private View view2131297066;

  private View view2131296571;

  private View view2131296948;

  private View view2131296883;

  @UiThread
  public AfterSaleApplyActivity_ViewBinding(AfterSaleApplyActivity target) {
    // Looks views up from the whole window content, so every bound id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleApplyActivity_ViewBinding(final AfterSaleApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the view is missing or has another type, and the message names the
    // field.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    target.tvChanelNum = Utils.findRequiredViewAsType(source, R.id.tv_chanel_num, "field 'tvChanelNum'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", MyListView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivIndication = Utils.findRequiredViewAsType(source, R.id.iv_indication, "field 'ivIndication'", ImageView.class);
    target.tvAfterSaleReason = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_reason, "field 'tvAfterSaleReason'", TextView.class);
    target.etCommentBody = Utils.findRequiredViewAsType(source, R.id.et_comment_body, "field 'etCommentBody'", EditText.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
    target.llBottomTabContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tab_container, "field 'llBottomTabContainer'", LinearLayout.class);
    target.rlAfterSaleReason = Utils.findRequiredViewAsType(source, R.id.rl_after_sale_reason, "field 'rlAfterSaleReason'", RelativeLayout.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    // ll_more is both a bound field and a click source, so it is found once, cast for the field
    // and kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    view2131296602 = view;
    // The debouncing listener holds back rapid duplicate clicks before forwarding to
    // onViewClicked, which picks the branch by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
    // Views that are only clicked have no field, so the error text names only the method binding.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_after_sale_reason, "method 'onViewClicked'");
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count_sum, "method 'onViewClicked'");
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleApplyActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.searchEt = null;
    target.deleteTv = null;
    target.tvChanelNum = null;
    target.tvOrderId = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.tvAddress = null;
    target.listView = null;
    target.tvMore = null;
    target.ivIndication = null;
    target.tvAfterSaleReason = null;
    target.etCommentBody = null;
    target.tvSum = null;
    target.slContent = null;
    target.llBottomTabContainer = null;
    target.rlAfterSaleReason = null;
    target.llOrderInfo = null;
    target.llMore = null;
    target.tvDescCount = null;

    // Removing each listener drops the view's reference to the click forwarder, and through it to
    // the activity.
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
