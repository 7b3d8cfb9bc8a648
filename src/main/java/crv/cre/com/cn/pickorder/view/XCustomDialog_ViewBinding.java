/*
 * Links XCustomDialog's annotated fields to views found under a source view. Clicks on the cancel
 * and confirm views reach onViewClicked through debouncing listeners. unbind reverses this by
 * clearing the fields and detaching both listeners. The one-argument constructor searches the
 * dialog window's decor view; the two-argument form takes an explicit root such as the inflated
 * layout.
 */
package crv.cre.com.cn.pickorder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class XCustomDialog_ViewBinding implements Unbinder {
  private XCustomDialog target;

  private View cancelView;
  private View confirmView;

  @UiThread
  public XCustomDialog_ViewBinding(XCustomDialog target) {
    // The decor view holds the dialog's views only after content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XCustomDialog_ViewBinding(final XCustomDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type, so layout
    // and fields must stay in sync.
    target.tipTittle = Utils.findRequiredViewAsType(source, R.id.tip_tittle, "field 'tipTittle'", TextView.class);
    target.tipContent = Utils.findRequiredViewAsType(source, R.id.tip_content, "field 'tipContent'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Kept so unbind can detach the listener later.
    cancelView = view;
    // The debouncing listener drops a second click that arrives right after the first, so a double
    // tap cannot fire the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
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
    XCustomDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTittle = null;
    target.tipContent = null;
    target.llContent = null;
    target.tvCancel = null;
    target.viewLine = null;
    target.tvConfirm = null;

    // Detaching the listeners stops the views from holding the dialog through the click callbacks.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
