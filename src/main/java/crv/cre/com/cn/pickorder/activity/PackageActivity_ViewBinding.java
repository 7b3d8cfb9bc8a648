/*
 * Wires PackageActivity's views and routes clicks on three views to its onViewClicked method.
 * ButterKnife.bind(this) in PackageActivity.onCreate builds this object, which fills the
 * activity's @BindView fields from its window. unbind later clears those fields and removes the
 * three listeners, and it can run only once.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;

public class PackageActivity_ViewBinding implements Unbinder {
  private PackageActivity target;

  private View view2131296618;

  private View view2131297071;

  private View view2131296883;

  /**
   * Searches the activity window's decor view, so it runs after the content view is set.
   */
  @UiThread
  public PackageActivity_ViewBinding(PackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageActivity_ViewBinding(final PackageActivity target, View source) {
    this.target = target;

    View view;
    target.tvSelectResult = Utils.findRequiredViewAsType(source, R.id.tv_select_result, "field 'tvSelectResult'", TextView.class);
    target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", ListView.class);
    target.orderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_refresh_layout, "field 'orderRefreshLayout'", PullToRefreshLayout.class);
    target.ivIndicate = Utils.findRequiredViewAsType(source, R.id.iv_indicate, "field 'ivIndicate'", ImageView.class);
    // The selector container is both a bound RelativeLayout field and a click source, so a single
    // lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.ll_select_result_container, "field 'llSelectResultContainer' and method 'onViewClicked'");
    target.llSelectResultContainer = Utils.castView(view, R.id.ll_select_result_container, "field 'llSelectResultContainer'", RelativeLayout.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_select and title_back_layout get only listeners, and both reach onViewClicked, which
    // switches on the view's id.
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onViewClicked'");
    view2131297071 = view;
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
    // Nulling target first makes a second unbind throw at the null check.
    PackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectResult = null;
    target.orderList = null;
    target.orderRefreshLayout = null;
    target.ivIndicate = null;
    target.llSelectResultContainer = null;

    // The listeners capture the activity, so they are detached before the stored views are
    // dropped.
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
