/*
 * Binds AccessOperationActivity's views with Butter Knife. The constructor looks up twelve fields
 * by id and attaches a debouncing click listener to nine views, each forwarding to target.onClick;
 * unbind later undoes both steps. Views that only carry a listener are kept in private fields so
 * that unbind can detach them. Create the binding after the activity's content view is set, since
 * every lookup is required. Call unbind exactly once, because a second call throws.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;

/**
 * Wires the deposit screen's list, filter drawer and inputs, and routes every clickable view to
 * onClick. The drawer panel (main_right_drawer_layout) is both a field and a click source.
 */
public class AccessOperationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private AccessOperationActivity target;

  private View mainRightDrawerLayoutView;
  private View tvBackView;
  private View llFiltrateView;
  private View tvResetView;
  private View tvSearchView;
  private View tvConfirmView;
  private View titleBackLayoutView;
  private View tvSaveView;
  private View ivScanView;

  @UiThread
  public AccessOperationActivity_ViewBinding(AccessOperationActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccessOperationActivity_ViewBinding(final AccessOperationActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.tvCountSum = Utils.findRequiredViewAsType(source, R.id.tv_count_sum, "field 'tvCountSum'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
    target.mainDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawer_layout, "field 'mainDrawerLayout'", DrawerLayout.class);
    // Fetched once as a plain View so the same object serves as the RelativeLayout field and as a
    // click source kept for unbind.
    view = Utils.findRequiredView(source, R.id.main_right_drawer_layout, "field 'mainRightDrawerLayout' and method 'onClick'");
    target.mainRightDrawerLayout = Utils.castView(view, R.id.main_right_drawer_layout, "field 'mainRightDrawerLayout'", RelativeLayout.class);
    mainRightDrawerLayoutView = view;
    // DebouncingOnClickListener drops a repeat click that lands before the first one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFilterContainer = Utils.findRequiredViewAsType(source, R.id.rl_filter_container, "field 'rlFilterContainer'", RelativeLayout.class);
    target.gvChannel = Utils.findRequiredViewAsType(source, R.id.gv_channel, "field 'gvChannel'", GridView.class);
    target.gvStatue = Utils.findRequiredViewAsType(source, R.id.gv_statue, "field 'gvStatue'", GridView.class);
    target.gvSortType = Utils.findRequiredViewAsType(source, R.id.gv_sort_type, "field 'gvSortType'", GridView.class);
    target.etSaveNum = Utils.findRequiredViewAsType(source, R.id.et_save_num, "field 'etSaveNum'", EditText.class);
    target.etOrderId = Utils.findRequiredViewAsType(source, R.id.et_order_id, "field 'etOrderId'", EditText.class);
    // line is bound as a plain View, with no cast to a narrower type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // From here on the views are click sources only; the target gets no field for them, only this
    // binding keeps them.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filtrate, "method 'onClick'");
    llFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onClick'");
    titleBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    ivScanView = view;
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
    AccessOperationActivity target = this.target;
    // A second unbind fails here instead of nulling everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's fields so the activity no longer reaches the views after unbinding.
    target.listView = null;
    target.tvCountSum = null;
    target.refreshLayout = null;
    target.mainDrawerLayout = null;
    target.mainRightDrawerLayout = null;
    target.rlFilterContainer = null;
    target.gvChannel = null;
    target.gvStatue = null;
    target.gvSortType = null;
    target.etSaveNum = null;
    target.etOrderId = null;
    target.line = null;

    // Each listener is removed before its reference is dropped, since the anonymous listeners hold
    // the target and would keep it reachable from the views.
    mainRightDrawerLayoutView.setOnClickListener(null);
    mainRightDrawerLayoutView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llFiltrateView.setOnClickListener(null);
    llFiltrateView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    titleBackLayoutView.setOnClickListener(null);
    titleBackLayoutView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
