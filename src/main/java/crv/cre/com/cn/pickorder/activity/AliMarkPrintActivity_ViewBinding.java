/*
 * Binds AliMarkPrintActivity's annotated fields to views in its layout and routes clicks on six
 * views to onViewClicked. The one-argument constructor searches the window's decor view. Each
 * lookup throws if its id is missing or has the wrong type. unbind clears the activity's view
 * fields and detaches every listener, and a second call throws because target is already null.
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

public class AliMarkPrintActivity_ViewBinding implements Unbinder {
  private AliMarkPrintActivity target;

  /**
   * Click-target views are held only so that unbind can remove their listeners.
   */
  private View viewTitleBack;

  private View viewCorrectCode;

  private View viewSearchCode;

  private View viewBottomRight;

  private View viewScanCode;

  private View viewBottomLeft;

  @UiThread
  public AliMarkPrintActivity_ViewBinding(AliMarkPrintActivity target) {
    // Uses the decor view as the search root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliMarkPrintActivity_ViewBinding(final AliMarkPrintActivity target, View source) {
    this.target = target;

    View view;
    target.tvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tvUserCode'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvBoxCode = Utils.findRequiredViewAsType(source, R.id.tv_box_code, "field 'tvBoxCode'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    target.tvTemperatureLevel = Utils.findRequiredViewAsType(source, R.id.tv_temperature_level, "field 'tvTemperatureLevel'", TextView.class);
    target.etPackageNum = Utils.findRequiredViewAsType(source, R.id.et_package_num, "field 'etPackageNum'", EditText.class);
    target.llPackageContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_package_content_container, "field 'llPackageContentContainer'", LinearLayout.class);
    target.llPackageContainer = Utils.findRequiredViewAsType(source, R.id.ll_package_container, "field 'llPackageContainer'", LinearLayout.class);
    // tv_bottom_right is both a field and a click target, so it is found once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onViewClicked'");
    target.tvBottomRight = Utils.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
    viewBottomRight = view;
    // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself after
    // the previous one, which suppresses double taps on top of the activity's own fast-click
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are click targets only, so no activity field is set for them; a missing
    // id still throws.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onViewClicked'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_code, "method 'onViewClicked'");
    viewSearchCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_correct_code, "method 'onViewClicked'");
    viewCorrectCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "method 'onViewClicked'");
    viewScanCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_left, "method 'onViewClicked'");
    viewBottomLeft = view;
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
    AliMarkPrintActivity target = this.target;
    // A second unbind fails fast instead of clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once it is unbound.
    target.tvUserCode = null;
    target.tvShop = null;
    target.tvBoxCode = null;
    target.tvStationName = null;
    target.tvBatch = null;
    target.tvTemperatureLevel = null;
    target.etPackageNum = null;
    target.llPackageContentContainer = null;
    target.llPackageContainer = null;
    target.tvBottomRight = null;

    // Removing each listener drops the views' references back to the activity through the
    // anonymous listeners.
    viewBottomRight.setOnClickListener(null);
    viewBottomRight = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewSearchCode.setOnClickListener(null);
    viewSearchCode = null;
    viewCorrectCode.setOnClickListener(null);
    viewCorrectCode = null;
    viewScanCode.setOnClickListener(null);
    viewScanCode = null;
    viewBottomLeft.setOnClickListener(null);
    viewBottomLeft = null;
  }
}
