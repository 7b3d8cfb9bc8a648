/*
 * Connects PickLoadingActivity's ListView and PullToRefreshLayout fields, and routes back-button
 * clicks through a DebouncingOnClickListener to onClick. Lookups start from the given root and
 * throw if an id is missing or the view has the wrong type. unbind nulls the fields, detaches the
 * listener, and throws if the bindings were already cleared.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;

public class PickLoadingActivity_ViewBinding implements Unbinder {
  private PickLoadingActivity target;

  /**
   * The back view is kept so unbind can remove its listener and drop its hold on the activity.
   */
  private View view2131296883;

  @UiThread
  public PickLoadingActivity_ViewBinding(PickLoadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickLoadingActivity_ViewBinding(final PickLoadingActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.orderlist_lv, "field 'listView'", ListView.class);
    target.order_refresh_layout = Utils.findRequiredViewAsType(source, R.id.orderlist_refresh_layout, "field 'order_refresh_layout'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onClick'");
    view2131296883 = view;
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
    PickLoadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so a repeated unbind fails at the check above.
    this.target = null;

    target.listView = null;
    target.order_refresh_layout = null;

    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
