/*
 * Fills an AliBillsRePrintActivity's view fields from a root view and sends clicks on six views to
 * the activity's onViewClicked, then undoes both in unbind. The constructor looks up each view by
 * resource id and stores ten of them in the activity's fields. The clickable views are also kept
 * in private fields here so that unbind can detach their listeners. Clicks go through
 * DebouncingOnClickListener, so rapid repeat taps are dropped before they reach the activity.
 * unbind may run only once after construction, and a second call throws.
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

public class AliBillsRePrintActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind call is
   * detected.
   */
  private AliBillsRePrintActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners and drop the
   * references.
   */
  private View tvBottomRightView;
  private View titleBackBtnView;
  private View tvSearchCodeView;
  private View ivCorrectCodeView;
  private View ivScanCodeView;
  private View tvBottomLeftView;

  @UiThread
  public AliBillsRePrintActivity_ViewBinding(AliBillsRePrintActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliBillsRePrintActivity_ViewBinding(final AliBillsRePrintActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.tvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tvUserCode'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.etPackageNum = Utils.findRequiredViewAsType(source, R.id.et_package_num, "field 'etPackageNum'", EditText.class);
    target.llPackageContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_package_content_container, "field 'llPackageContentContainer'", LinearLayout.class);
    // tvBottomRight is both a field and a click target, so it is looked up once, cast for the
    // field, and remembered for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onViewClicked'");
    target.tvBottomRight = Utils.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
    tvBottomRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvBoxCode =
        Utils.findRequiredViewAsType(source, R.id.tv_box_code, "field 'tvBoxCode'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvBatch =
        Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    target.tvTemperatureLevel =
        Utils.findRequiredViewAsType(source, R.id.tv_temperature_level, "field 'tvTemperatureLevel'", TextView.class);
    // The remaining click targets are not stored on the activity; only the listener is attached
    // and the view kept here.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onViewClicked'");
    titleBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_code, "method 'onViewClicked'");
    tvSearchCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_correct_code, "method 'onViewClicked'");
    ivCorrectCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "method 'onViewClicked'");
    ivScanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_left, "method 'onViewClicked'");
    tvBottomLeftView = view;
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
    AliBillsRePrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above instead of dereferencing
    // views that were already cleared.
    this.target = null;

    target.tvUserCode = null;
    target.tvShop = null;
    target.etPackageNum = null;
    target.llPackageContentContainer = null;
    target.tvBottomRight = null;
    target.tvOrderId = null;
    target.tvBoxCode = null;
    target.tvStationName = null;
    target.tvBatch = null;
    target.tvTemperatureLevel = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable after unbinding.
    tvBottomRightView.setOnClickListener(null);
    tvBottomRightView = null;
    titleBackBtnView.setOnClickListener(null);
    titleBackBtnView = null;
    tvSearchCodeView.setOnClickListener(null);
    tvSearchCodeView = null;
    ivCorrectCodeView.setOnClickListener(null);
    ivCorrectCodeView = null;
    ivScanCodeView.setOnClickListener(null);
    ivScanCodeView = null;
    tvBottomLeftView.setOnClickListener(null);
    tvBottomLeftView = null;
  }
}
