/*
 * Connects the confirm activity's list field and its three click targets to a view hierarchy and
 * undoes this on unbind. The one-argument constructor uses the activity's window decor view as the
 * source. Clicks on all three views go through DebouncingOnClickListener to the activity's
 * onViewClicked, which tells them apart by view id.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class VirtualBreakageSoldConfirmActivity_ViewBinding implements Unbinder {
  private VirtualBreakageSoldConfirmActivity target;

  private View titleBackLayoutView;

  private View tvBackView;

  private View tvSaveView;

  @UiThread
  public VirtualBreakageSoldConfirmActivity_ViewBinding(
      VirtualBreakageSoldConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VirtualBreakageSoldConfirmActivity_ViewBinding(
      final VirtualBreakageSoldConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the list view is absent from the source or is not a ListView, so the layout must
    // define lv_take_stock.
    target.lvTakeStock = Utils.findRequiredViewAsType(source, R.id.lv_take_stock, "field 'lvTakeStock'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    titleBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    // The save click reaches onViewClicked only through the debounced listener, which ignores
    // further clicks that come straight after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualBreakageSoldConfirmActivity target = this.target;
    // A second unbind fails fast because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTakeStock = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    titleBackLayoutView.setOnClickListener(null);
    titleBackLayoutView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
