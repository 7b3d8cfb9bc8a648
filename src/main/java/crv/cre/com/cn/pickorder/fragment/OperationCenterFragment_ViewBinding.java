/*
 * Connects the clickable rows of OperationCenterFragment to its onClick method at runtime, and
 * disconnects them again. The constructor looks up each row by resource ID inside the source view,
 * stores it in its own field, and installs a debouncing listener that forwards the tapped view to
 * onClick, where the switch picks the activity. unbind reverses this: it drops the fragment
 * reference, clears every listener and nulls every stored view, and it may be called only once per
 * binding. The fields are the only state, and they let unbind reach the same views the constructor
 * wired.
 */
package crv.cre.com.cn.pickorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can hold this object and call unbind once the
 * fragment's views are no longer used.
 */
public class OperationCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives clicks. It is non-null from construction until unbind, and its
   * nullness is how unbind detects a second call.
   */
  private OperationCenterFragment target;

  private View view2131296741;

  private View view2131297168;

  private View view2131296396;

  private View view2131296334;

  private View view2131296678;

  private View view2131296736;

  private View view2131296298;

  private View view2131296742;

  private View view2131297167;

  private View view2131297165;

  private View view2131296299;

  private View view2131297164;

  private View view2131296468;

  private View view2131296296;

  private View view2131296709;

  private View view2131296671;

  private View view2131296418;

  private View view2131296373;

  private View view2131296863;

  private View view2131297160;

  private View view2131297159;

  private View view2131297162;

  private View view2131297161;

  private View view2131297153;

  private View view2131296763;

  private View view2131296692;

  private View view2131296264;

  private View view2131296287;

  private View view2131296288;

  private View view2131296292;

  /**
   * Must run on the main thread, as marked, since it looks up views and sets listeners.
   */
  @UiThread
  public OperationCenterFragment_ViewBinding(final OperationCenterFragment target, View source) {
    // The anonymous listeners below capture the final constructor parameter, not this field, so
    // they call the fragment directly. That is why unbind also removes the listeners rather than
    // only nulling this field.
    this.target = target;

    // One reused local holds each row while it is wired, before being copied into that row's
    // field.
    View view;
    // findRequiredView throws IllegalStateException if reduceorder_ll is absent from source, with
    // the description string naming the onClick method it was meant for. The same holds for each
    // lookup below, so a missing row stops binding at that point.
    view = Utils.findRequiredView(source, R.id.reduceorder_ll, "method 'onClick'");
    view2131296741 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a quick double tap does not start the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // doClick passes the tapped view itself, so onClick can switch on view.getId().
        target.onClick(v);
      }
    });
    // The same find, store and listen steps repeat for each row. The order here differs from the
    // @OnClick list, but that has no effect on dispatch, since every listener calls the same
    // method.
    view = Utils.findRequiredView(source, R.id.waitleave_ll, "method 'onClick'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deliverorder_ll, "method 'onClick'");
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancleorder_ll, "method 'onClick'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderback_ll, "method 'onClick'");
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiveorder_ll, "method 'onClick'");
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allorder_ll, "method 'onClick'");
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reducerecord_ll, "method 'onClick'");
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitcheckorder_ll, "method 'onClick'");
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitbackorder_ll, "method 'onClick'");
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allsaleorder_ll, "method 'onClick'");
    view2131296299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitanswerorder_ll, "method 'onClick'");
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finishanswerorder_ll, "method 'onClick'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allcomment_ll, "method 'onClick'");
    view2131296296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pickloading_ll, "method 'onClick'");
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.onsale_ll, "method 'onClick'");
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.downsale_ll, "method 'onClick'");
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.counter_change_ll, "method 'onClick'");
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tack_stock_ll, "method 'onClick'");
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // virtual_delivery_putaway comes before virtual_check_accept here, and verification_ll later
    // sits among the virtual rows. The order only decides which missing ID would be reported
    // first.
    view = Utils.findRequiredView(source, R.id.virtual_delivery_putaway, "method 'onClick'");
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.virtual_check_accept, "method 'onClick'");
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.virtual_take_stock, "method 'onClick'");
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.virtual_direct_sending_putaway, "method 'onClick'");
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_ll, "method 'onClick'");
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.repository_tack_stock, "method 'onClick'");
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.package_ll, "method 'onClick'");
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.access_ll, "method 'onClick'");
    view2131296264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sale_apply_ll, "method 'onClick'");
    view2131296287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_sale_waiting_confirm_ll, "method 'onClick'");
    view2131296288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last row wired, so every ID from the @OnClick list has now been bound. Any ID
    // added there needs a matching block here and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.ali_package_ll, "method 'onClick'");
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws, so unbind works only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast, even while the view fields are still
    // being released below.
    target = null;

    // Removing the listener matters as well as nulling the field. The listener captured the
    // fragment, so a view kept alive elsewhere would otherwise keep the fragment reachable and
    // could still forward taps to it.
    view2131296741.setOnClickListener(null);
    // Nulling the field stops this binding from referencing the view; the same two steps repeat
    // for every row.
    view2131296741 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296264.setOnClickListener(null);
    view2131296264 = null;
    view2131296287.setOnClickListener(null);
    view2131296287 = null;
    view2131296288.setOnClickListener(null);
    view2131296288 = null;
    view2131296292.setOnClickListener(null);
    // After this the binding holds no references. The rows remain in the layout but no longer
    // reach onClick when tapped.
    view2131296292 = null;
  }
}
