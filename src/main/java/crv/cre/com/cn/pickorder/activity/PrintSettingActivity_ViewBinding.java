/*
 * Looks up the print settings screen's views in a given root, stores them in the activity's fields
 * and attaches click handlers, then undoes all of it in unbind. Both constructors end in the
 * two-argument one. Nine clickable views share the activity's single onViewClicked, which receives
 * the clicked view. Only views with a listener are also kept here, so that unbind can detach them;
 * the six plain views are held by the activity alone. unbind may run once per binding object, and
 * afterwards the activity's bound fields are null.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

/**
 * Wires the print-mode checkboxes, the printer names and the template texts, and routes each
 * checkbox, its row and the printer rows to onViewClicked.
 */
public class PrintSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, where a null value marks the bindings as
   * already cleared.
   */
  private PrintSettingActivity target;

  /**
   * Kept only so unbind can remove each view's click listener; all nine fields are nulled there.
   */
  private View cbNetworkPrintView;
  private View cbLocatePrintView;
  private View cbQueuePrintView;
  private View llCheckNetworkPrintView;
  private View llCheckLocatePrintView;
  private View llCheckQueuePrintView;
  private View llPrinterSelectView;
  private View llBluePrinterSelectView;
  private View titleBackLayoutView;

  @UiThread
  public PrintSettingActivity_ViewBinding(PrintSettingActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in the
    // activity's window or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintSettingActivity_ViewBinding(final PrintSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_network_print, "field 'cbNetworkPrint' and method 'onViewClicked'");
    target.cbNetworkPrint = Utils.castView(view, R.id.cb_network_print, "field 'cbNetworkPrint'", CheckBox.class);
    cbNetworkPrintView = view;
    // The debouncing listener ignores clicks that arrive, on this or any other debouncing view,
    // before the main thread has run again after the first, so a quick double tap yields one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; since all nine listeners call the same method, its id is what
        // tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_locate_print, "field 'cbLocatePrint' and method 'onViewClicked'");
    target.cbLocatePrint = Utils.castView(view, R.id.cb_locate_print, "field 'cbLocatePrint'", CheckBox.class);
    cbLocatePrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_queue_print, "field 'cbQueuePrint' and method 'onViewClicked'");
    target.cbQueuePrint = Utils.castView(view, R.id.cb_queue_print, "field 'cbQueuePrint'", CheckBox.class);
    cbQueuePrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views get no listener, so only the activity holds them and unbind just nulls those
    // fields.
    target.tvPrinterName = Utils.findRequiredViewAsType(source, R.id.tv_printer_name, "field 'tvPrinterName'", TextView.class);
    target.tvPrintPickModel = Utils.findRequiredViewAsType(source, R.id.tv_print_pick_model, "field 'tvPrintPickModel'", TextView.class);
    target.tvPrintBusinessModel = Utils.findRequiredViewAsType(source, R.id.tv_print_business_model, "field 'tvPrintBusinessModel'", TextView.class);
    target.tvPrintClientModel = Utils.findRequiredViewAsType(source, R.id.tv_print_client_model, "field 'tvPrintClientModel'", TextView.class);
    target.llPrintModelContainer = Utils.findRequiredViewAsType(source, R.id.ll_print_model_container, "field 'llPrintModelContainer'", LinearLayout.class);
    target.tvBluePrinterName = Utils.findRequiredViewAsType(source, R.id.tv_blue_printer_name, "field 'tvBluePrinterName'", TextView.class);
    // The remaining views are bound for clicks only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_check_network_print, "method 'onViewClicked'");
    llCheckNetworkPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_locate_print, "method 'onViewClicked'");
    llCheckLocatePrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_queue_print, "method 'onViewClicked'");
    llCheckQueuePrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_printer_select, "method 'onViewClicked'");
    llPrinterSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blue_printer_select, "method 'onViewClicked'");
    llBluePrinterSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title back area also goes through onViewClicked; nothing here finishes the activity.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    titleBackLayoutView = view;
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
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // touching released views.
    PrintSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its hold on the views.
    target.cbNetworkPrint = null;
    target.cbLocatePrint = null;
    target.cbQueuePrint = null;
    target.tvPrinterName = null;
    target.tvPrintPickModel = null;
    target.tvPrintBusinessModel = null;
    target.tvPrintClientModel = null;
    target.llPrintModelContainer = null;
    target.tvBluePrinterName = null;

    // The listeners capture the activity, so removing them drops the views' references back to it.
    // Each listener is removed before its field is nulled, because afterwards this object can no
    // longer reach the view.
    cbNetworkPrintView.setOnClickListener(null);
    cbNetworkPrintView = null;
    cbLocatePrintView.setOnClickListener(null);
    cbLocatePrintView = null;
    cbQueuePrintView.setOnClickListener(null);
    cbQueuePrintView = null;
    llCheckNetworkPrintView.setOnClickListener(null);
    llCheckNetworkPrintView = null;
    llCheckLocatePrintView.setOnClickListener(null);
    llCheckLocatePrintView = null;
    llCheckQueuePrintView.setOnClickListener(null);
    llCheckQueuePrintView = null;
    llPrinterSelectView.setOnClickListener(null);
    llPrinterSelectView = null;
    llBluePrinterSelectView.setOnClickListener(null);
    llBluePrinterSelectView = null;
    titleBackLayoutView.setOnClickListener(null);
    titleBackLayoutView = null;
  }
}
