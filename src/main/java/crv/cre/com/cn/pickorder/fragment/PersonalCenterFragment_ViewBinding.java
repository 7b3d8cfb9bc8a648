/*
 * Connects PersonalCenterFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each required view in the given root, assigns the seven fields, and gives
 * all eight clickable views a debounced listener that forwards to onViewClicked. It keeps those
 * views so unbind can detach their listeners and drop every reference, after which the fragment's
 * view fields are null.
 */
package crv.cre.com.cn.pickorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks bindings that were already released.
   */
  private PersonalCenterFragment target;

  /**
   * Each stored view is kept only so unbind can remove its click listener.
   */
  private View view2131296720;

  private View view2131296351;

  private View view2131297147;

  private View view2131296263;

  private View view2131296638;

  private View view2131296610;

  private View view2131296627;

  private View view2131296619;

  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'departmentTv'", TextView.class);
    target.printTv = Utils.findRequiredViewAsType(source, R.id.print_tv, "field 'printTv'", TextView.class);
    target.cacheTv = Utils.findRequiredViewAsType(source, R.id.cache_tv, "field 'cacheTv'", TextView.class);
    // The shop-switch row is both a field and a click target, so it is looked up once, cast to
    // LinearLayout, and then wired.
    view = Utils.findRequiredView(source, R.id.ll_switch_shop, "field 'llSwitchShop' and method 'onViewClicked'");
    target.llSwitchShop = Utils.castView(view, R.id.ll_switch_shop, "field 'llSwitchShop'", LinearLayout.class);
    view2131296627 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not open two
    // screens or start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View with no cast, matching the field type.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // This and the following lookups bind only click handling; no field of the fragment receives
    // these views.
    view = Utils.findRequiredView(source, R.id.print_ll, "method 'onViewClicked'");
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearcache_ll, "method 'onViewClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_ll, "method 'onViewClicked'");
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abouut_ll, "method 'onViewClicked'");
    view2131296263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_tv, "method 'onViewClicked'");
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pick_report, "method 'onViewClicked'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_out, "method 'onViewClicked'");
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings once; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of nulling fields twice.
    this.target = null;

    // Nulling the fields stops the fragment from touching views of a destroyed layout.
    target.nameTv = null;
    target.departmentTv = null;
    target.printTv = null;
    target.cacheTv = null;
    target.llSwitchShop = null;
    target.viewLine = null;
    target.tvCompanyName = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the fragment through the listener.
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131296263.setOnClickListener(null);
    view2131296263 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
  }
}
