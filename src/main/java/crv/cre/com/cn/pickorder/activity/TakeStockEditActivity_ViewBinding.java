/*
 * Connects the TakeStockEditActivity layout to the activity. The constructor looks up each
 * required view under the given root by id and casts it into the matching field of the activity.
 * It gives eight clickable views a debouncing listener, and each of those listeners forwards the
 * click to the single target.onViewClicked handler. The private View fields keep those eight views
 * so that unbind can detach their listeners later. Construction must happen on the UI thread after
 * the layout is in place, and unbind may run only once.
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

public class TakeStockEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private TakeStockEditActivity target;

  /**
   * Holds the search-goods-code view so unbind can remove its click listener; each View field
   * below does the same for its own clickable view.
   */
  private View view2131298389;

  private View view2131298387;

  private View view2131298407;

  private View view2131298393;

  private View view2131298399;

  private View view2131298395;

  private View view2131297552;

  private View view2131296909;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public TakeStockEditActivity_ViewBinding(TakeStockEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeStockEditActivity_ViewBinding(final TakeStockEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the description text, if the id is absent under source, so a
    // layout missing this view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_search_goods_code, "field 'tvSearchGoodsCode' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws with the field description
    // otherwise.
    target.tvSearchGoodsCode = Utils.castView(view, R.id.tv_search_goods_code, "field 'tvSearchGoodsCode'", TextView.class);
    view2131298389 = view;
    // Every listener in this constructor forwards to the same onViewClicked, which must tell the
    // views apart by id; the debouncing base class drops a rapid repeated click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and type check for views that need a field but no
    // click listener.
    target.ivCorrectGoodsCode = Utils.findRequiredViewAsType(source, R.id.iv_correct_goods_code, "field 'ivCorrectGoodsCode'", ImageView.class);
    target.etGoodsCode = Utils.findRequiredViewAsType(source, R.id.et_goods_code, "field 'etGoodsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_bar_code, "field 'tvSearchBarCode' and method 'onViewClicked'");
    target.tvSearchBarCode = Utils.castView(view, R.id.tv_search_bar_code, "field 'tvSearchBarCode'", TextView.class);
    view2131298387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCorrectBarCode = Utils.findRequiredViewAsType(source, R.id.iv_correct_bar_code, "field 'ivCorrectBarCode'", ImageView.class);
    target.etGoodsBarCode = Utils.findRequiredViewAsType(source, R.id.et_goods_bar_code, "field 'etGoodsBarCode'", EditText.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.etGoodsCounterCode = Utils.findRequiredViewAsType(source, R.id.et_goods_counter_code, "field 'etGoodsCounterCode'", EditText.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131298407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTakeStockCode = Utils.findRequiredViewAsType(source, R.id.tv_take_stock_code, "field 'tvTakeStockCode'", TextView.class);
    // Views from here on get a click listener but no field in the activity, so only the local View
    // field remembers them.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_bar_code, "method 'onViewClicked'");
    view2131298393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sub_count, "method 'onViewClicked'");
    view2131298399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_count, "method 'onViewClicked'");
    view2131298395 = view;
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
  }

  /**
   * Clears the activity's fields, then detaches and forgets each stored click view; a second call
   * throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TakeStockEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the other steps makes any later unbind call fail at the check above.
    this.target = null;

    target.tvSearchGoodsCode = null;
    target.ivCorrectGoodsCode = null;
    target.etGoodsCode = null;
    target.tvSearchBarCode = null;
    target.ivCorrectBarCode = null;
    target.etGoodsBarCode = null;
    target.etGoodsName = null;
    target.etGoodsCounterCode = null;
    target.etCount = null;
    target.tvSave = null;
    target.tvTakeStockCode = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps the activity reachable.
    view2131298389.setOnClickListener(null);
    view2131298389 = null;
    view2131298387.setOnClickListener(null);
    view2131298387 = null;
    view2131298407.setOnClickListener(null);
    view2131298407 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131298393.setOnClickListener(null);
    view2131298393 = null;
    view2131298399.setOnClickListener(null);
    view2131298399 = null;
    view2131298395.setOnClickListener(null);
    view2131298395 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
  }
}
