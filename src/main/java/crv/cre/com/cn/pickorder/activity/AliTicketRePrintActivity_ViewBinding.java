/*
 * Connects AliTicketRePrintActivity's annotated fields and its click handler to views;
 * ButterKnife.bind(this) in the activity's onCreate creates it. The constructor looks up six
 * required views into the activity's fields. It then attaches a debouncing listener to six
 * clickable views, each forwarding to onViewClicked, which switches on the view id. It keeps those
 * six views so that unbind can detach their listeners, and unbind may succeed only once.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class AliTicketRePrintActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private AliTicketRePrintActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131296882;

  private View view2131297068;

  private View view2131296534;

  private View view2131296547;

  private View view2131296923;

  private View view2131296922;

  @UiThread
  public AliTicketRePrintActivity_ViewBinding(AliTicketRePrintActivity target) {
    // The one-argument form searches the window's whole decor view, so every bound id may sit
    // anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliTicketRePrintActivity_ViewBinding(final AliTicketRePrintActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field so a layout mismatch is easy to trace.
    target.tvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tvUserCode'", TextView.class);
    target.etPackageNum = Utils.findRequiredViewAsType(source, R.id.et_package_num, "field 'etPackageNum'", EditText.class);
    target.llPackageContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_package_content_container, "field 'llPackageContentContainer'", LinearLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onViewClicked'");
    view2131296882 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_code, "method 'onViewClicked'");
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_correct_code, "method 'onViewClicked'");
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "method 'onViewClicked'");
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_right, "method 'onViewClicked'");
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_left, "method 'onViewClicked'");
    view2131296922 = view;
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
    AliTicketRePrintActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserCode = null;
    target.etPackageNum = null;
    target.llPackageContentContainer = null;
    target.tvOrderId = null;
    target.tvName = null;
    target.tvRemark = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
  }
}
