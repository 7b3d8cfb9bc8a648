/*
 * Wires the order-list screen's views into fields of an OrderListActivity and routes clicks on six
 * views to its onClick method. The constructor looks up every view under one root, stores it on
 * the activity, and keeps each clickable view in a private field. unbind uses those fields to drop
 * the listeners and then clears the activity's fields, and it throws if called a second time.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * The six view2131… fields are filled by the constructor and read only by unbind. They exist
   * only to detach the click listeners later.
   */
  private View view2131296388;

  private View view2131296618;

  private View view2131296883;

  private View view2131296819;

  private View view2131296744;

  private View view2131297136;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    // The target is kept so that unbind can clear its fields, and it doubles as the marker that
    // the bindings are still live.
    this.target = target;

    View view;
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    // delete_tv is both stored on the activity and made clickable, so it takes the find-then-cast
    // path instead of findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'delete_tv' and method 'onClick'");
    target.delete_tv = Utils.castView(view, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timetip_ll = Utils.findRequiredViewAsType(source, R.id.timetip_ll, "field 'timetip_ll'", LinearLayout.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    // The pull-to-refresh container comes from the com.jwenfeng library, and the cast fails unless
    // the layout uses that exact class for this id.
    target.orderlist_refresh_layout = Utils.findRequiredViewAsType(source, R.id.orderlist_refresh_layout, "field 'orderlist_refresh_layout'", PullToRefreshLayout.class);
    target.orderlist_lv = Utils.findRequiredViewAsType(source, R.id.orderlist_lv, "field 'orderlist_lv'", ListView.class);
    target.messagetipLl = Utils.findRequiredViewAsType(source, R.id.messagetip_ll, "field 'messagetipLl'", LinearLayout.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.tvSelectResult = Utils.findRequiredViewAsType(source, R.id.tv_select_result, "field 'tvSelectResult'", TextView.class);
    target.etPickCode = Utils.findRequiredViewAsType(source, R.id.et_pick_code, "field 'etPickCode'", EditText.class);
    target.rlVerification = Utils.findRequiredViewAsType(source, R.id.rl_verification, "field 'rlVerification'", RelativeLayout.class);
    // The drawer is a support-library DrawerLayout, so the layout must declare that class under
    // this id.
    target.queryDrawerLayout = Utils.findRequiredViewAsType(source, R.id.query_drawer_layout, "field 'queryDrawerLayout'", DrawerLayout.class);
    target.ivIndicate = Utils.findRequiredViewAsType(source, R.id.iv_indicate, "field 'ivIndicate'", ImageView.class);
    // llSelectResultContainer is bound as a RelativeLayout and also receives clicks, and the same
    // view object feeds both the field and view2131296618.
    view = Utils.findRequiredView(source, R.id.ll_select_result_container, "field 'llSelectResultContainer' and method 'onClick'");
    target.llSelectResultContainer = Utils.castView(view, R.id.ll_select_result_container, "field 'llSelectResultContainer'", RelativeLayout.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back_layout, selecttime_iv, refresh_tv and tv_verification only get listeners here, so
    // the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onClick'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selecttime_iv, "method 'onClick'");
    view2131296819 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_verification, "method 'onClick'");
    view2131297136 = view;
    // All six listeners call the same target.onClick with the tapped view, so that one method
    // handles every clickable view on this screen.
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
    // Clearing this.target before anything else means a repeated unbind throws at the null check
    // rather than nulling the fields twice.
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_et = null;
    target.delete_tv = null;
    target.timetip_ll = null;
    target.time_tv = null;
    target.orderlist_refresh_layout = null;
    target.orderlist_lv = null;
    target.messagetipLl = null;
    target.tvMessageContent = null;
    target.tvSelectResult = null;
    target.etPickCode = null;
    target.rlVerification = null;
    target.queryDrawerLayout = null;
    target.ivIndicate = null;
    target.llSelectResultContainer = null;

    // Listeners are removed because each one captures the activity, and the view2131… fields are
    // then nulled so this object holds no views.
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
  }
}
