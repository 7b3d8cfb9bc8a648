/*
 * Fills PickUpFragment's view fields from an inflated root by id and routes clicks on the filter
 * container, the date container and the search button to onViewClicked; unbind clears the fields
 * and listeners again. Each required lookup fails if the id is missing or the view has the wrong
 * type.
 */
package crv.cre.com.cn.pickorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PickUpFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PickUpFragment target;

  /**
   * Each clickable view is held here so unbind can remove its listener.
   */
  private View view7f090155;

  private View view7f090172;

  private View view7f09032a;

  @UiThread
  public PickUpFragment_ViewBinding(final PickUpFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    target.tvFiltrate = Utils.findRequiredViewAsType(source, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filtrate_container, "field 'llFiltrate' and method 'onViewClicked'");
    target.llFiltrate = view;
    view7f090155 = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so one tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch_date, "field 'llSwitchDate' and method 'onViewClicked'");
    target.llSwitchDate = view;
    view7f090172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_search has no field in the fragment, so this holder is the only reference kept for
    // clearing its listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    view7f09032a = view;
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
    PickUpFragment target = this.target;
    // A second call throws instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.search_et = null;
    target.deleteTv = null;
    target.tvFiltrate = null;
    target.tvDate = null;
    target.llFiltrate = null;
    target.llSwitchDate = null;

    // Removing the listeners stops these views from calling back into the fragment after
    // unbinding.
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f090172.setOnClickListener(null);
    view7f090172 = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
  }
}
