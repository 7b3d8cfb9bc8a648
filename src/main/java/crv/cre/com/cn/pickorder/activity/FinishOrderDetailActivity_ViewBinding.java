/*
 * Connects FinishOrderDetailActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each view by id under a root view, throwing if one is missing
 * or of the wrong type. It gives the three clickable views listeners that forward to
 * target.onClick. unbind undoes this once, nulling the fields and removing the listeners so the
 * views and activity no longer reference each other.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class FinishOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private FinishOrderDetailActivity target;

  private View view2131296883;

  private View view2131296371;

  private View view2131296470;

  @UiThread
  public FinishOrderDetailActivity_ViewBinding(FinishOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishOrderDetailActivity_ViewBinding(final FinishOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.pickorderno_tv = Utils.findRequiredViewAsType(source, R.id.pickorderno_tv, "field 'pickorderno_tv'", TextView.class);
    target.goodstotal_tv = Utils.findRequiredViewAsType(source, R.id.goodstotal_tv, "field 'goodstotal_tv'", TextView.class);
    target.confirmfinishpick_lv = Utils.findRequiredViewAsType(source, R.id.confirmfinishpick_lv, "field 'confirmfinishpick_lv'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onClick'");
    view2131296883 = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, then
    // passes the view to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_pickorder_tv, "method 'onClick'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finishpickorder_tv, "method 'onClick'");
    view2131296470 = view;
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
    FinishOrderDetailActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickorderno_tv = null;
    target.goodstotal_tv = null;
    target.confirmfinishpick_lv = null;

    // Each listener is removed before its view reference is dropped, so the view stops calling
    // into the activity.
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
  }
}
