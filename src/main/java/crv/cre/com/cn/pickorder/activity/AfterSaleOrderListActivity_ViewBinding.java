/*
 * Connects AfterSaleOrderListActivity's fields and its single onClick handler to views found under
 * a root view; ButterKnife.bind finds this class by name. The constructor fills fifteen target
 * fields by id and type. It installs a DebouncingOnClickListener on thirteen views, including the
 * drawer panel, the delete button, four filter tabs, the start and end time fields, back, refresh,
 * image_iv_1, reset and sqlitquery_tv, and each listener forwards to target.onClick. Those
 * thirteen views are kept in fields so unbind can detach their listeners after nulling the
 * target's fields. unbind may run only once.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;

public class AfterSaleOrderListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private AfterSaleOrderListActivity target;

  /**
   * This field and the twelve below keep the clickable views so unbind can remove their listeners;
   * their numeric names are used as they stand.
   */
  private View view2131296731;

  private View view2131296388;

  private View view2131296294;

  private View view2131296309;

  private View view2131296311;

  private View view2131296754;

  private View view2131296851;

  private View view2131296429;

  private View view2131296883;

  private View view2131296744;

  private View view2131296519;

  private View view2131296764;

  private View view2131296845;

  @UiThread
  public AfterSaleOrderListActivity_ViewBinding(AfterSaleOrderListActivity target) {
    // Uses the window's decor view as the search root, so every id is resolved across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleOrderListActivity_ViewBinding(final AfterSaleOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    // The drawer panel is both a field and a click target; the view is found once, cast into the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.query_right_drawer_layout, "field 'query_right_drawer_layout' and method 'onClick'");
    target.query_right_drawer_layout = Utils.castView(view, R.id.query_right_drawer_layout, "field 'query_right_drawer_layout'", LinearLayout.class);
    view2131296731 = view;
    // Every listener in this constructor forwards to the same target.onClick, so that method must
    // branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'delete_tv' and method 'onClick'");
    target.delete_tv = Utils.castView(view, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id: drawerLayout is bound to query_drawer_layout.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.query_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.timetip_ll = Utils.findRequiredViewAsType(source, R.id.timetip_ll, "field 'timetip_ll'", LinearLayout.class);
    // This field and the four after it are display-only and get no listener, so unbind only nulls
    // them.
    target.orderlist_refresh_layout = Utils.findRequiredViewAsType(source, R.id.orderlist_refresh_layout, "field 'orderlist_refresh_layout'", PullToRefreshLayout.class);
    target.orderlist_lv = Utils.findRequiredViewAsType(source, R.id.orderlist_lv, "field 'orderlist_lv'", ListView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.messagetipLl = Utils.findRequiredViewAsType(source, R.id.messagetip_ll, "field 'messagetipLl'", LinearLayout.class);
    // all_tv, backmoney_tv, backorder_tv and rejectapply_tv are each bound both as a field and as
    // a click target, in the same way as the drawer panel.
    view = Utils.findRequiredView(source, R.id.all_tv, "field 'all_tv' and method 'onClick'");
    target.all_tv = Utils.castView(view, R.id.all_tv, "field 'all_tv'", TextView.class);
    view2131296294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backmoney_tv, "field 'backmoney_tv' and method 'onClick'");
    target.backmoney_tv = Utils.castView(view, R.id.backmoney_tv, "field 'backmoney_tv'", TextView.class);
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backorder_tv, "field 'backorder_tv' and method 'onClick'");
    target.backorder_tv = Utils.castView(view, R.id.backorder_tv, "field 'backorder_tv'", TextView.class);
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rejectapply_tv, "field 'rejectapply_tv' and method 'onClick'");
    target.rejectapply_tv = Utils.castView(view, R.id.rejectapply_tv, "field 'rejectapply_tv'", TextView.class);
    view2131296754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start and end time views are clickable fields as well.
    view = Utils.findRequiredView(source, R.id.starttime_tv, "field 'starttime_tv' and method 'onClick'");
    target.starttime_tv = Utils.castView(view, R.id.starttime_tv, "field 'starttime_tv'", TextView.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endtime_tv, "field 'endtime_tv' and method 'onClick'");
    target.endtime_tv = Utils.castView(view, R.id.endtime_tv, "field 'endtime_tv'", TextView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the five views have no field on the activity; they are found only so that
    // their clicks reach onClick, and are kept only for unbind.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onClick'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_tv, "method 'onClick'");
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_iv_1, "method 'onClick'");
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tv, "method 'onClick'");
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sqlitquery_tv, "method 'onClick'");
    view2131296845 = view;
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
    AfterSaleOrderListActivity target = this.target;
    // A second unbind throws instead of running against already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields set in the constructor are nulled here, so the activity no longer refers
    // to the views.
    target.search_et = null;
    target.query_right_drawer_layout = null;
    target.delete_tv = null;
    target.drawerLayout = null;
    target.timetip_ll = null;
    target.orderlist_refresh_layout = null;
    target.orderlist_lv = null;
    target.tvMessageContent = null;
    target.messagetipLl = null;
    target.all_tv = null;
    target.backmoney_tv = null;
    target.backorder_tv = null;
    target.rejectapply_tv = null;
    target.starttime_tv = null;
    target.endtime_tv = null;

    // Listener removal covers the same thirteen views in constructor order, each field nulled
    // after its listener is detached.
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296754.setOnClickListener(null);
    view2131296754 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
  }
}
