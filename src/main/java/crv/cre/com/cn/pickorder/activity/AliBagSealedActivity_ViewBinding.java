/*
 * Connects the activity's views and click handlers, and undoes that connection. The constructor
 * finds each required view under the given root, assigns it to the activity's fields, and attaches
 * debounced click listeners that all forward to onViewClicked; unbind clears those fields and
 * listeners and may run only once.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class AliBagSealedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AliBagSealedActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View titleBackBtn;
  private View tvSearchCode;
  private View ivScanCode;

  @UiThread
  public AliBagSealedActivity_ViewBinding(AliBagSealedActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliBagSealedActivity_ViewBinding(final AliBagSealedActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type; the quoted text names the field
    // in the error.
    target.tvBatchCode = Utils.findRequiredViewAsType(source, R.id.tv_batch_code, "field 'tvBatchCode'", TextView.class);
    target.etPackageNum = Utils.findRequiredViewAsType(source, R.id.et_package_num, "field 'etPackageNum'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.tvBatchQty = Utils.findRequiredViewAsType(source, R.id.tv_batch_qty, "field 'tvBatchQty'", TextView.class);
    target.tvPickQty = Utils.findRequiredViewAsType(source, R.id.tv_pick_qty, "field 'tvPickQty'", TextView.class);
    target.tvPackageQty = Utils.findRequiredViewAsType(source, R.id.tv_package_qty, "field 'tvPackageQty'", TextView.class);
    target.tvUnPackageQty = Utils.findRequiredViewAsType(source, R.id.tv_unpackage_qty, "field 'tvUnPackageQty'", TextView.class);
    target.tvPackageCount = Utils.findRequiredViewAsType(source, R.id.tv_package_count, "field 'tvPackageCount'", TextView.class);
    target.tvBatchStrategyName = Utils.findRequiredViewAsType(source, R.id.tv_batch_strategy_name, "field 'tvBatchStrategyName'", TextView.class);
    target.llContentContainer = Utils.findRequiredView(source, R.id.ll_content_container, "field 'llContentContainer'");
    target.rlErrorContainer = Utils.findRequiredView(source, R.id.rl_error_container, "field 'rlErrorContainer'");
    // All three ids call the same method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onViewClicked'");
    titleBackBtn = view;
    // The debouncing listener drops rapid repeated clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_code, "method 'onViewClicked'");
    tvSearchCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "method 'onViewClicked'");
    ivScanCode = view;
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
    AliBagSealedActivity target = this.target;
    // Calling unbind twice throws instead of failing on null listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBatchCode = null;
    target.etPackageNum = null;
    target.listView = null;
    target.tvBatchQty = null;
    target.tvPickQty = null;
    target.tvPackageQty = null;
    target.tvUnPackageQty = null;
    target.tvPackageCount = null;
    target.tvBatchStrategyName = null;
    target.llContentContainer = null;
    target.rlErrorContainer = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    titleBackBtn.setOnClickListener(null);
    titleBackBtn = null;
    tvSearchCode.setOnClickListener(null);
    tvSearchCode = null;
    ivScanCode.setOnClickListener(null);
    ivScanCode = null;
  }
}
