/*
 * Connects RepositoryTakeStockConfirmActivity to its layout. It looks up the ViewPager and three
 * clickable views under a root view, stores the pager in the activity's field, and sends clicks on
 * all three to onViewClicked through debouncing listeners. unbind reverses this only once: it
 * clears the pager reference and detaches each listener.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class RepositoryTakeStockConfirmActivity_ViewBinding implements Unbinder {
  private RepositoryTakeStockConfirmActivity target;

  private View view2131296883;
  private View view2131296909;
  private View view2131297064;

  @UiThread
  public RepositoryTakeStockConfirmActivity_ViewBinding(
      RepositoryTakeStockConfirmActivity target) {
    // With only the activity given, the window's decor view is the lookup root, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepositoryTakeStockConfirmActivity_ViewBinding(
      final RepositoryTakeStockConfirmActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is not in the layout, so a missing view_pager fails at
    // bind time instead of later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    view2131296883 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one from any bound
    // view is still being handled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    RepositoryTakeStockConfirmActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    // Listeners are removed through the stored views, so these fields must stay set until this
    // point.
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
  }
}
