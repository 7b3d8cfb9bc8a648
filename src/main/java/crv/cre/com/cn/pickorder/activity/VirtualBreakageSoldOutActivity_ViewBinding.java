/*
 * Connects VirtualBreakageSoldOutActivity's view fields and click handling to a view tree, and
 * later undoes that. The constructor looks up each required view by id under the given root. It
 * casts each view to the field's declared widget type and assigns it into the activity. For nine
 * clickable views it also installs a debouncing listener that forwards to the activity's single
 * onViewClicked(View). Those nine views are kept in this object's own fields because unbind needs
 * them to detach the listeners. unbind may run once: it drops the activity reference, nulls every
 * bound field and removes each listener.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

/**
 * Implements ButterKnife's Unbinder; an instance serves one activity and cannot be used again
 * after unbind.
 */
public class VirtualBreakageSoldOutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign it has already run.
   */
  private VirtualBreakageSoldOutActivity target;

  /**
   * Views that received click listeners, held only so unbind can clear those listeners; the widget
   * fields on target are nulled separately.
   */
  private View searchBarCodeView;
  private View titleBackLayoutView;
  private View tvBackView;
  private View tvSaveView;
  private View scanBarCodeView;
  private View breakageReasonView;
  private View disposeSuggestView;
  private View checkCancelView;
  private View checkAcceptView;

  @UiThread
  public VirtualBreakageSoldOutActivity_ViewBinding(VirtualBreakageSoldOutActivity target) {
    // Uses the window's decor view as root, so every id below must already be in the activity's
    // content; call only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VirtualBreakageSoldOutActivity_ViewBinding(final VirtualBreakageSoldOutActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_search_bar_code is both a field and a click source, so it is fetched once as a plain View
    // and then cast. If the id is missing or is not a TextView, the thrown error names the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.tv_search_bar_code, "field 'tvSearchBarCode' and method 'onViewClicked'");
    target.tvSearchBarCode = Utils.castView(view, R.id.tv_search_bar_code, "field 'tvSearchBarCode'", TextView.class);
    searchBarCodeView = view;
    // Every listener here forwards to the same target.onViewClicked, which has to tell sources
    // apart by view id. The debouncing base class drops a repeat click that arrives in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only views: each lookup finds and casts in one step. A missing id or a wrong widget
    // type therefore fails here during construction, not later on first use.
    target.ivCorrectBarCode = Utils.findRequiredViewAsType(source, R.id.iv_correct_bar_code, "field 'ivCorrectBarCode'", ImageView.class);
    target.etGoodsBarCode = Utils.findRequiredViewAsType(source, R.id.et_goods_bar_code, "field 'etGoodsBarCode'", EditText.class);
    target.etActualCount = Utils.findRequiredViewAsType(source, R.id.et_actual_count, "field 'etActualCount'", EditText.class);
    // etBreakageReason and etDisposeSuggest are bound as TextView, not EditText. Their clicks come
    // from the surrounding ll_breakage_reason and ll_dispose_suggest rows bound further down.
    target.etBreakageReason = Utils.findRequiredViewAsType(source, R.id.et_breakage_reason, "field 'etBreakageReason'", TextView.class);
    target.etDisposeSuggest = Utils.findRequiredViewAsType(source, R.id.et_dispose_suggest, "field 'etDisposeSuggest'", TextView.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbPortion = Utils.findRequiredViewAsType(source, R.id.rb_portion, "field 'rbPortion'", RadioButton.class);
    target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvProductionPlace = Utils.findRequiredViewAsType(source, R.id.tv_production_place, "field 'tvProductionPlace'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.tvGoodsStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_status, "field 'tvGoodsStatus'", TextView.class);
    target.tvDms = Utils.findRequiredViewAsType(source, R.id.tv_dms, "field 'tvDms'", TextView.class);
    target.tvStockCount = Utils.findRequiredViewAsType(source, R.id.tv_stock_count, "field 'tvStockCount'", TextView.class);
    target.tvOutStockCount = Utils.findRequiredViewAsType(source, R.id.tv_out_stock_count, "field 'tvOutStockCount'", TextView.class);
    target.tvInStockCount = Utils.findRequiredViewAsType(source, R.id.tv_in_stock_count, "field 'tvInStockCount'", TextView.class);
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tvDayCount'", TextView.class);
    target.tvThreeDayCount = Utils.findRequiredViewAsType(source, R.id.tv_three_day_count, "field 'tvThreeDayCount'", TextView.class);
    target.tvWeekCount = Utils.findRequiredViewAsType(source, R.id.tv_week_count, "field 'tvWeekCount'", TextView.class);
    target.tvMonthCount = Utils.findRequiredViewAsType(source, R.id.tv_month_count, "field 'tvMonthCount'", TextView.class);
    target.tvGoodsAllocation = Utils.findRequiredViewAsType(source, R.id.tv_goods_allocation, "field 'tvGoodsAllocation'", TextView.class);
    target.llGoodsCheckMessage = Utils.findRequiredViewAsType(source, R.id.ll_goods_check_message, "field 'llGoodsCheckMessage'", LinearLayout.class);
    target.rgTypeSelect = Utils.findRequiredViewAsType(source, R.id.rg_type_select, "field 'rgTypeSelect'", RadioGroup.class);
    // From here on the views are click sources only: they are not assigned into the activity, just
    // kept in this object for unbind.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    titleBackLayoutView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_scan_bar_code, "method 'onViewClicked'");
    scanBarCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_breakage_reason, "method 'onViewClicked'");
    breakageReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dispose_suggest, "method 'onViewClicked'");
    disposeSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_cancel, "method 'onViewClicked'");
    checkCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_accept, "method 'onViewClicked'");
    checkAcceptView = view;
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
    // Copies target to a local so the guard and the clearing work on one reference. Nulling
    // this.target before the rest means a second call throws IllegalStateException instead of
    // touching state that is already cleared.
    VirtualBreakageSoldOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's hold on its widgets. Any activity code that reads
    // these fields after unbind gets null.
    target.tvSearchBarCode = null;
    target.ivCorrectBarCode = null;
    target.etGoodsBarCode = null;
    target.etActualCount = null;
    target.etBreakageReason = null;
    target.etDisposeSuggest = null;
    target.rbAll = null;
    target.rbPortion = null;
    target.tvGoodsCode = null;
    target.tvBarCode = null;
    target.tvGoodsName = null;
    target.tvProductionPlace = null;
    target.tvSpecification = null;
    target.tvGoodsStatus = null;
    target.tvDms = null;
    target.tvStockCount = null;
    target.tvOutStockCount = null;
    target.tvInStockCount = null;
    target.tvDayCount = null;
    target.tvThreeDayCount = null;
    target.tvWeekCount = null;
    target.tvMonthCount = null;
    target.tvGoodsAllocation = null;
    target.llGoodsCheckMessage = null;
    target.rgTypeSelect = null;

    // Clearing each listener removes the view's reference back to the activity. Nulling the view
    // field then leaves this binding holding nothing.
    searchBarCodeView.setOnClickListener(null);
    searchBarCodeView = null;
    titleBackLayoutView.setOnClickListener(null);
    titleBackLayoutView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    scanBarCodeView.setOnClickListener(null);
    scanBarCodeView = null;
    breakageReasonView.setOnClickListener(null);
    breakageReasonView = null;
    disposeSuggestView.setOnClickListener(null);
    disposeSuggestView = null;
    checkCancelView.setOnClickListener(null);
    checkCancelView = null;
    checkAcceptView.setOnClickListener(null);
    checkAcceptView = null;
  }
}
