/*
 * Binds GoodsCounterChangeActivity's views with Butter Knife. The constructor looks up thirteen
 * fields and attaches a debouncing listener to eight views that all forward to
 * target.onViewClicked, and unbind reverses both steps. Four of the clickable views are also
 * fields: the three search buttons and tvSave. title_back_layout, the two scan icons and tv_back
 * are held only so unbind can detach them. Call unbind once, since a second call throws
 * IllegalStateException.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

/**
 * Wires the counter-change form's fields and routes its clickable views to onViewClicked. The
 * findRequired calls throw if an id is missing from the layout or has the wrong view type.
 */
public class GoodsCounterChangeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value afterwards marks the binding as cleared.
   */
  private GoodsCounterChangeActivity target;

  private View tvSearchCounterCodeView;
  private View tvSearchBarCodeView;
  private View tvSearchGoodsCodeView;
  private View tvSaveView;
  private View titleBackLayoutView;
  private View ivScanCounterCodeView;
  private View ivScanBarCodeView;
  private View tvBackView;

  @UiThread
  public GoodsCounterChangeActivity_ViewBinding(GoodsCounterChangeActivity target) {
    // Binds against the window's decor view, so it must be called after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCounterChangeActivity_ViewBinding(final GoodsCounterChangeActivity target, View source) {
    this.target = target;

    View view;
    // The counter code, bar code and goods code rows are each bound as an EditText, then a search
    // TextView, then an ivCorrect ImageView.
    target.etGoodsCounterCode = Utils.findRequiredViewAsType(source, R.id.et_goods_counter_code, "field 'etGoodsCounterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_counter_code, "field 'tvSearchCounterCode' and method 'onViewClicked'");
    target.tvSearchCounterCode = Utils.castView(view, R.id.tv_search_counter_code, "field 'tvSearchCounterCode'", TextView.class);
    tvSearchCounterCodeView = view;
    // Debouncing drops a repeat click that lands before the first one has been handled, so one tap
    // triggers one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCorrectCounterCode = Utils.findRequiredViewAsType(source, R.id.iv_correct_counter_code, "field 'ivCorrectCounterCode'", ImageView.class);
    // etOldCounterCode has no search button and no listener.
    target.etOldCounterCode = Utils.findRequiredViewAsType(source, R.id.et_old_counter_code, "field 'etOldCounterCode'", EditText.class);
    target.etGoodsBarCode = Utils.findRequiredViewAsType(source, R.id.et_goods_bar_code, "field 'etGoodsBarCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_bar_code, "field 'tvSearchBarCode' and method 'onViewClicked'");
    target.tvSearchBarCode = Utils.castView(view, R.id.tv_search_bar_code, "field 'tvSearchBarCode'", TextView.class);
    tvSearchBarCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCorrectBarCode = Utils.findRequiredViewAsType(source, R.id.iv_correct_bar_code, "field 'ivCorrectBarCode'", ImageView.class);
    target.etGoodsCode = Utils.findRequiredViewAsType(source, R.id.et_goods_code, "field 'etGoodsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_goods_code, "field 'tvSearchGoodsCode' and method 'onViewClicked'");
    target.tvSearchGoodsCode = Utils.castView(view, R.id.tv_search_goods_code, "field 'tvSearchGoodsCode'", TextView.class);
    tvSearchGoodsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCorrectGoodsCode = Utils.findRequiredViewAsType(source, R.id.iv_correct_goods_code, "field 'ivCorrectGoodsCode'", ImageView.class);
    // Goods name and count are plain input fields with no listener.
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.etGoodsCount = Utils.findRequiredViewAsType(source, R.id.et_goods_count, "field 'etGoodsCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four views are click sources only, with no field on the target.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    titleBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the counter code and bar code rows have scan icons; the goods code row has none.
    view = Utils.findRequiredView(source, R.id.iv_scan_counter_code, "method 'onViewClicked'");
    ivScanCounterCodeView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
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
    GoodsCounterChangeActivity target = this.target;
    // Reading target into a local first lets the guard and the nulling share one reference after
    // this.target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from reaching its views after unbinding.
    target.etGoodsCounterCode = null;
    target.tvSearchCounterCode = null;
    target.ivCorrectCounterCode = null;
    target.etOldCounterCode = null;
    target.etGoodsBarCode = null;
    target.tvSearchBarCode = null;
    target.ivCorrectBarCode = null;
    target.etGoodsCode = null;
    target.tvSearchGoodsCode = null;
    target.ivCorrectGoodsCode = null;
    target.etGoodsName = null;
    target.etGoodsCount = null;
    target.tvSave = null;

    // Detaching each listener removes the views' link to the target before the references are
    // cleared.
    tvSearchCounterCodeView.setOnClickListener(null);
    tvSearchCounterCodeView = null;
    tvSearchBarCodeView.setOnClickListener(null);
    tvSearchBarCodeView = null;
    tvSearchGoodsCodeView.setOnClickListener(null);
    tvSearchGoodsCodeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    titleBackLayoutView.setOnClickListener(null);
    titleBackLayoutView = null;
    ivScanCounterCodeView.setOnClickListener(null);
    ivScanCounterCodeView = null;
    ivScanBarCodeView.setOnClickListener(null);
    ivScanBarCodeView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
