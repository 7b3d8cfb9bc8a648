/*
 * Binds FinishPickOderActivity's image, list and back-no-pick views from a root view and sends
 * clicks on the back-no-pick and finish-pick views to the activity's onViewClicked. The clicked
 * views are kept so unbind can detach their listeners, and unbind clears the activity's fields.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class FinishPickOderActivity_ViewBinding implements Unbinder {
  private FinishPickOderActivity target;

  private View view2131296310;

  private View view2131296470;

  @UiThread
  public FinishPickOderActivity_ViewBinding(FinishPickOderActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set, or
    // the required-view lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishPickOderActivity_ViewBinding(final FinishPickOderActivity target, View source) {
    this.target = target;

    View view;
    target.barcode_iv = Utils.findRequiredViewAsType(source, R.id.barcode_iv, "field 'barcode_iv'", ImageView.class);
    target.orderlist_ll = Utils.findRequiredViewAsType(source, R.id.orderlist_ll, "field 'orderlist_ll'", LinearLayout.class);
    // One lookup serves both the field and the click binding, so the held view and the activity's
    // field are the same object.
    view = Utils.findRequiredView(source, R.id.backnopick_tv, "field 'backnopick_tv' and method 'onViewClicked'");
    target.backnopick_tv = Utils.castView(view, R.id.backnopick_tv, "field 'backnopick_tv'", TextView.class);
    view2131296310 = view;
    // The debouncing listener drops a click that comes while an earlier debounced click is still
    // pending, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The finish-pick view gets no activity field; it is held here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.finishpickorder_tv, "method 'onViewClicked'");
    view2131296470 = view;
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
    FinishPickOderActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcode_iv = null;
    target.orderlist_ll = null;
    target.backnopick_tv = null;

    view2131296310.setOnClickListener(null);
    view2131296310 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
  }
}
