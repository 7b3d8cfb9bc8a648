/*
 * Connects AliBoxChangeActivity's annotated fields and its click handler to the layout. The
 * constructor finds each view by id under the source view (the window's decor view by default) and
 * fails if a required view is missing or has the wrong type. It routes clicks from six views to
 * onViewClicked through debouncing listeners. The clickable views are kept so that unbind can
 * detach their listeners and null every reference, and unbind may run only once.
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

public class AliBoxChangeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AliBoxChangeActivity target;

  /**
   * Clickable views are kept only so that unbind can later clear their listeners.
   */
  private View view2131165254;

  private View view2131165264;

  private View view2131165260;

  private View view2131165261;

  private View view2131165207;

  private View view2131165208;

  @UiThread
  public AliBoxChangeActivity_ViewBinding(AliBoxChangeActivity target) {
    // Uses the decor view as the source, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliBoxChangeActivity_ViewBinding(final AliBoxChangeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the description
    // string names the field in that error.
    target.tvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'tvUserCode'", TextView.class);
    target.etPackageNum = Utils.findRequiredViewAsType(source, R.id.et_package_num, "field 'etPackageNum'", EditText.class);
    target.tvWaitPackage = Utils.findRequiredViewAsType(source, R.id.tv_wait_package, "field 'tvWaitPackage'", TextView.class);
    target.tvBoxCode = Utils.findRequiredViewAsType(source, R.id.tv_box_code, "field 'tvBoxCode'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvBatch = Utils.findRequiredViewAsType(source, R.id.tv_batch, "field 'tvBatch'", TextView.class);
    target.tvTemperatureLevel = Utils.findRequiredViewAsType(source, R.id.tv_temperature_level, "field 'tvTemperatureLevel'", TextView.class);
    // tv_bottom_right is both a field and a click target, so it is found once, cast, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onViewClicked'");
    target.tvBottomRight = Utils.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
    view2131165264 = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps does not run
    // onViewClicked twice, for example opening two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPackageContainer = Utils.findRequiredViewAsType(source, R.id.ll_package_container, "field 'llPackageContainer'", LinearLayout.class);
    target.llPackageContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_package_content_container, "field 'llPackageContentContainer'", LinearLayout.class);
    // These click-only views have no field in the activity and are held here just for cleanup.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onViewClicked'");
    view2131165254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_code, "method 'onViewClicked'");
    view2131165260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_correct_code, "method 'onViewClicked'");
    view2131165261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "method 'onViewClicked'");
    view2131165207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_left, "method 'onViewClicked'");
    view2131165208 = view;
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
    AliBoxChangeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.tvUserCode = null;
    target.etPackageNum = null;
    target.tvWaitPackage = null;
    target.tvBoxCode = null;
    target.tvStationName = null;
    target.tvBatch = null;
    target.tvTemperatureLevel = null;
    target.tvBottomRight = null;
    target.llPackageContainer = null;
    target.llPackageContentContainer = null;

    // Each listener is detached before its view is dropped, so the view no longer reaches the
    // activity through its listener.
    view2131165264.setOnClickListener(null);
    view2131165264 = null;
    view2131165254.setOnClickListener(null);
    view2131165254 = null;
    view2131165260.setOnClickListener(null);
    view2131165260 = null;
    view2131165261.setOnClickListener(null);
    view2131165261 = null;
    view2131165207.setOnClickListener(null);
    view2131165207 = null;
    view2131165208.setOnClickListener(null);
    view2131165208 = null;
  }
}
