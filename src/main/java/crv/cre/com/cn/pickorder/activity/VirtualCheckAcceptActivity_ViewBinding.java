/*
 * Connects VirtualCheckAcceptActivity's etSendCode field and its four click handlers to a view
 * tree. The constructor finds and casts the EditText, then gives four clickable views a debouncing
 * listener that forwards to target.onViewClicked. Those views are kept so unbind can detach the
 * listeners. unbind works once: it drops the activity reference, nulls etSendCode and clears each
 * listener.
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

public class VirtualCheckAcceptActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the binding as already cleared.
   */
  private VirtualCheckAcceptActivity target;

  private View titleBackLayoutView;
  private View scanSendCodeView;
  private View tvBackView;
  private View tvSaveView;

  @UiThread
  public VirtualCheckAcceptActivity_ViewBinding(VirtualCheckAcceptActivity target) {
    // Uses the decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VirtualCheckAcceptActivity_ViewBinding(final VirtualCheckAcceptActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws during binding if et_send_code is missing or is not an EditText.
    target.etSendCode = Utils.findRequiredViewAsType(source, R.id.et_send_code, "field 'etSendCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    titleBackLayoutView = view;
    // All four views share one handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_send_code, "method 'onViewClicked'");
    scanSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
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
    VirtualCheckAcceptActivity target = this.target;
    // A second unbind hits this guard because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSendCode = null;

    titleBackLayoutView.setOnClickListener(null);
    titleBackLayoutView = null;
    scanSendCodeView.setOnClickListener(null);
    scanSendCodeView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
