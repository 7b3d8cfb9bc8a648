/*
 * Connects GoodsDownSaleActivity's annotated fields and click handler to its layout views in the
 * ButterKnife manner. The constructor looks up each id in the source view, casts the view to the
 * field's type and assigns it. Six clickable views each get a DebouncingOnClickListener that
 * forwards to onViewClicked. References to those six views are kept so unbind can detach their
 * listeners after it nulls every view field.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class GoodsDownSaleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and uses that null to reject a second call.
   */
  private GoodsDownSaleActivity target;

  /**
   * Kept only so unbind can remove the click listeners. tv_back, iv_scan_bar_code and
   * title_back_layout have no field in the activity, so these are their only references.
   */
  private View tvSaveView;
  private View tvSearchGoodsCodeView;
  private View tvSearchBarCodeView;
  private View tvBackView;
  private View ivScanBarCodeView;
  private View titleBackLayoutView;

  @UiThread
  public GoodsDownSaleActivity_ViewBinding(GoodsDownSaleActivity target) {
    // Binding to an activity searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDownSaleActivity_ViewBinding(final GoodsDownSaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.etGoodsCode = Utils.findRequiredViewAsType(source, R.id.et_goods_code, "field 'etGoodsCode'", EditText.class);
    target.etGoodsBarCode = Utils.findRequiredViewAsType(source, R.id.et_goods_bar_code, "field 'etGoodsBarCode'", EditText.class);
    target.etDownScaleCount = Utils.findRequiredViewAsType(source, R.id.et_down_scale_count, "field 'etDownScaleCount'", EditText.class);
    target.rgTypeSelect = Utils.findRequiredViewAsType(source, R.id.rg_type_select, "field 'rgTypeSelect'", RadioGroup.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.etGoodsCounterCode = Utils.findRequiredViewAsType(source, R.id.et_goods_counter_code, "field 'etGoodsCounterCode'", EditText.class);
    target.etGoodsCount = Utils.findRequiredViewAsType(source, R.id.et_goods_count, "field 'etGoodsCount'", EditText.class);
    target.ivCorrectGoodsCode = Utils.findRequiredViewAsType(source, R.id.iv_correct_goods_code, "field 'ivCorrectGoodsCode'", ImageView.class);
    target.ivCorrectBarCode = Utils.findRequiredViewAsType(source, R.id.iv_correct_bar_code, "field 'ivCorrectBarCode'", ImageView.class);
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_goods_code, "field 'tvSearchGoodsCode' and method 'onViewClicked'");
    target.tvSearchGoodsCode = Utils.castView(view, R.id.tv_search_goods_code, "field 'tvSearchGoodsCode'", TextView.class);
    tvSearchGoodsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_bar_code, "field 'tvSearchBarCode' and method 'onViewClicked'");
    target.tvSearchBarCode = Utils.castView(view, R.id.tv_search_bar_code, "field 'tvSearchBarCode'", TextView.class);
    tvSearchBarCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbPortion = Utils.findRequiredViewAsType(source, R.id.rb_portion, "field 'rbPortion'", RadioButton.class);
    // These three views are click targets only; they are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_bar_code, "method 'onViewClicked'");
    ivScanBarCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    GoodsDownSaleActivity target = this.target;
    // A second call to unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity no longer holds the views after unbinding.
    target.etGoodsCode = null;
    target.etGoodsBarCode = null;
    target.etDownScaleCount = null;
    target.rgTypeSelect = null;
    target.etGoodsName = null;
    target.etGoodsCounterCode = null;
    target.etGoodsCount = null;
    target.ivCorrectGoodsCode = null;
    target.ivCorrectBarCode = null;
    target.tvSave = null;
    target.tvSearchGoodsCode = null;
    target.tvSearchBarCode = null;
    target.rbAll = null;
    target.rbPortion = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls into
    // the activity.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSearchGoodsCodeView.setOnClickListener(null);
    tvSearchGoodsCodeView = null;
    tvSearchBarCodeView.setOnClickListener(null);
    tvSearchBarCodeView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivScanBarCodeView.setOnClickListener(null);
    ivScanBarCodeView = null;
    titleBackLayoutView.setOnClickListener(null);
    titleBackLayoutView = null;
  }
}
