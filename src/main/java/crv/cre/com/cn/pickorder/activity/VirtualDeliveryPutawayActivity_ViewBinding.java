/*
 * Connects the putaway screen's views to VirtualDeliveryPutawayActivity. It looks up the
 * delivery-code field and attaches click listeners to four views, all routed to onViewClicked,
 * which branches on the view id. unbind reverses this, and it can be called only once.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class VirtualDeliveryPutawayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings have been released.
   */
  private VirtualDeliveryPutawayActivity target;

  /**
   * This and the next three view fields keep each clicked view so unbind can detach its listener.
   */
  private View view2131296883;

  private View view2131296549;

  private View view2131296909;

  private View view2131297064;

  @UiThread
  public VirtualDeliveryPutawayActivity_ViewBinding(VirtualDeliveryPutawayActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VirtualDeliveryPutawayActivity_ViewBinding(final VirtualDeliveryPutawayActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the id is absent, instead of leaving the field null.
    target.etDeliveryCode = Utils.findRequiredViewAsType(source, R.id.et_delivery_code, "field 'etDeliveryCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    view2131296883 = view;
    // The debouncing listener holds back rapid repeated clicks before they reach onViewClicked, on
    // top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_delivery_code, "method 'onViewClicked'");
    view2131296549 = view;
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
    VirtualDeliveryPutawayActivity target = this.target;
    // A second unbind throws, because the target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDeliveryCode = null;

    // Removing the listeners stops the views from holding a reference to the released activity.
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
  }
}
