/*
 * Wires the order-detail screen's views into fields of an OrderDetailActivity and sends clicks on
 * four of those views to its onClick method. The constructor finds each view by id under one root
 * view and stores it in the activity, and it keeps the four clickable views in its own fields.
 * unbind later reads those fields to detach the listeners, then clears the activity's view fields.
 * Construction must come first and unbind may run only once, because a second call throws.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Each of the four view2131… fields holds one clickable view found in the constructor, so unbind
   * can remove its listener. All of them are null once unbind has run.
   */
  private View view2131296894;

  private View view2131296883;

  private View view2131296700;

  private View view2131296686;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * window's view tree. The content view therefore has to be set before this runs, or the required
   * lookups fail.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with a message naming the field, when the id is absent under
    // source or the view is not the stated class. A layout that drops or retypes any of these ids
    // therefore fails here rather than later.
    target.channelname_tv = Utils.findRequiredViewAsType(source, R.id.channelname_tv, "field 'channelname_tv'", TextView.class);
    target.channelid_tv = Utils.findRequiredViewAsType(source, R.id.channelid_tv, "field 'channelid_tv'", TextView.class);
    target.orderno_tv = Utils.findRequiredViewAsType(source, R.id.orderno_tv, "field 'orderno_tv'", TextView.class);
    target.ordertype_tv = Utils.findRequiredViewAsType(source, R.id.ordertype_tv, "field 'ordertype_tv'", TextView.class);
    target.customname_tv = Utils.findRequiredViewAsType(source, R.id.customname_tv, "field 'customname_tv'", TextView.class);
    target.customphone_tv = Utils.findRequiredViewAsType(source, R.id.customphone_tv, "field 'customphone_tv'", TextView.class);
    target.endtime_tv = Utils.findRequiredViewAsType(source, R.id.endtime_tv, "field 'endtime_tv'", TextView.class);
    target.customeraddress_tv = Utils.findRequiredViewAsType(source, R.id.customeraddress_tv, "field 'customeraddress_tv'", TextView.class);
    target.customernote_tv = Utils.findRequiredViewAsType(source, R.id.customernote_tv, "field 'customernote_tv'", TextView.class);
    target.createtime_tv = Utils.findRequiredViewAsType(source, R.id.createtime_tv, "field 'createtime_tv'", TextView.class);
    // Despite its _tv suffix, this field is bound as a LinearLayout, and the cast fails if the
    // layout puts another view class under this id.
    target.goodslist_tv = Utils.findRequiredViewAsType(source, R.id.goodslist_tv, "field 'goodslist_tv'", LinearLayout.class);
    target.totalprice_tv = Utils.findRequiredViewAsType(source, R.id.totalprice_tv, "field 'totalprice_tv'", TextView.class);
    target.orderstatus_tv = Utils.findRequiredViewAsType(source, R.id.orderstatus_tv, "field 'orderstatus_tv'", TextView.class);
    target.express_no_tv = Utils.findRequiredViewAsType(source, R.id.express_no_tv, "field 'express_no_tv'", TextView.class);
    target.express_company_name_tv = Utils.findRequiredViewAsType(source, R.id.express_company_name_tv, "field 'express_company_name_tv'", TextView.class);
    // trace_tv is both a field and a click source, so it is found once, cast for the field, and
    // also kept in view2131296894 for listener removal.
    view = Utils.findRequiredView(source, R.id.trace_tv, "field 'trace_tv' and method 'onClick'");
    target.trace_tv = Utils.castView(view, R.id.trace_tv, "field 'trace_tv'", TextView.class);
    view2131296894 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been re-enabled on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view as p0, so the single onClick must tell the
        // views apart from that argument.
        target.onClick(p0);
      }
    });
    // title_back_layout gets only a listener and no activity field, so the stored view is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onClick'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payinfo_tv, "method 'onClick'");
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderrecord_tv, "method 'onClick'");
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind meets the
    // null check and throws instead of clearing again.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelname_tv = null;
    target.channelid_tv = null;
    target.orderno_tv = null;
    target.ordertype_tv = null;
    target.customname_tv = null;
    target.customphone_tv = null;
    target.endtime_tv = null;
    target.customeraddress_tv = null;
    target.customernote_tv = null;
    target.createtime_tv = null;
    target.goodslist_tv = null;
    target.totalprice_tv = null;
    target.orderstatus_tv = null;
    target.express_no_tv = null;
    target.express_company_name_tv = null;
    target.trace_tv = null;

    // Each anonymous listener captures the activity, so removing the listeners stops a view that
    // outlives the binding from calling into it.
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
  }
}
