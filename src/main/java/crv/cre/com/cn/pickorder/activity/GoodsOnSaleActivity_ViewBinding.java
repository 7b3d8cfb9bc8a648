/*
 * Wires the views of a GoodsOnSaleActivity window into the activity's fields and sends clicks from
 * eight views to its one onViewClicked handler. The constructor looks up each view by id under a
 * source root. Where the activity keeps a field, it casts the view and assigns it. Each clickable
 * view is kept in a view… field and gets a debounced click listener. unbind reverses all of this:
 * it nulls the activity's fields and detaches each stored listener. It must follow the constructor
 * and can run only once per binding.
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

public class GoodsOnSaleActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and nulled by unbind, so null here means the
   * bindings were already cleared.
   */
  private GoodsOnSaleActivity target;

  /**
   * Each view… field keeps a clicked view so unbind can remove its listener later; four of these
   * views also back activity fields, and the last four stored are held only here.
   */
  private View view2131297070;

  private View view2131297067;

  private View view2131297069;

  private View view2131297064;

  private View view2131296546;

  private View view2131296548;

  private View view2131296909;

  private View view2131296883;

  @UiThread
  public GoodsOnSaleActivity_ViewBinding(GoodsOnSaleActivity target) {
    // Uses the window's decor view as the lookup root, so every required id must exist somewhere
    // in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOnSaleActivity_ViewBinding(final GoodsOnSaleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the description string only
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_search_goods_code, "field 'tvSearchGoodsCode' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws otherwise, so a layout change
    // to another widget type fails here at bind time.
    target.tvSearchGoodsCode = Utils.castView(view, R.id.tv_search_goods_code, "field 'tvSearchGoodsCode'", TextView.class);
    view2131297070 = view;
    // DebouncingOnClickListener drops clicks that arrive just after one it has passed on, so a
    // quick double tap reaches onViewClicked once; the handler tells views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept here, since
    // unbind only has to null the activity field.
    target.ivCorrectGoodsCode = Utils.findRequiredViewAsType(source, R.id.iv_correct_goods_code, "field 'ivCorrectGoodsCode'", ImageView.class);
    target.etGoodsCode = Utils.findRequiredViewAsType(source, R.id.et_goods_code, "field 'etGoodsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_bar_code, "field 'tvSearchBarCode' and method 'onViewClicked'");
    target.tvSearchBarCode = Utils.castView(view, R.id.tv_search_bar_code, "field 'tvSearchBarCode'", TextView.class);
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCorrectBarCode = Utils.findRequiredViewAsType(source, R.id.iv_correct_bar_code, "field 'ivCorrectBarCode'", ImageView.class);
    target.etGoodsBarCode = Utils.findRequiredViewAsType(source, R.id.et_goods_bar_code, "field 'etGoodsBarCode'", EditText.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_counter_code, "field 'tvSearchCounterCode' and method 'onViewClicked'");
    target.tvSearchCounterCode = Utils.castView(view, R.id.tv_search_counter_code, "field 'tvSearchCounterCode'", TextView.class);
    view2131297069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCorrectCounterCode = Utils.findRequiredViewAsType(source, R.id.iv_correct_counter_code, "field 'ivCorrectCounterCode'", ImageView.class);
    target.etGoodsCounterCode = Utils.findRequiredViewAsType(source, R.id.et_goods_counter_code, "field 'etGoodsCounterCode'", EditText.class);
    target.etGoodsCount = Utils.findRequiredViewAsType(source, R.id.et_goods_count, "field 'etGoodsCount'", EditText.class);
    target.etOnScaleCount = Utils.findRequiredViewAsType(source, R.id.et_on_scale_count, "field 'etOnScaleCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views only trigger onViewClicked and have no activity field, so the stored
    // reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.iv_scan_bar_code, "method 'onViewClicked'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_counter_code, "method 'onViewClicked'");
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    view2131296883 = view;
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
    // Copies target to a local so the instance field can be cleared first; a second unbind finds
    // null and throws.
    GoodsOnSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null instead of the old views.
    target.tvSearchGoodsCode = null;
    target.ivCorrectGoodsCode = null;
    target.etGoodsCode = null;
    target.tvSearchBarCode = null;
    target.ivCorrectBarCode = null;
    target.etGoodsBarCode = null;
    target.etGoodsName = null;
    target.tvSearchCounterCode = null;
    target.ivCorrectCounterCode = null;
    target.etGoodsCounterCode = null;
    target.etGoodsCount = null;
    target.etOnScaleCount = null;
    target.tvSave = null;

    // Detaching each listener also ends its hold on the activity, which every anonymous listener
    // captured as the final target.
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
