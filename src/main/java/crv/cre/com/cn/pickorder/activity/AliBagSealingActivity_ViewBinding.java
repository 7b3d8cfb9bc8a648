/*
 * Looks up the views of the bag sealing screen in a given root view, stores them in the activity's
 * fields, and makes nine views send their clicks to the activity's single onViewClicked handler.
 * The one-argument constructor searches the activity's whole window. Every lookup throws if its id
 * is missing, so the layout must define all of them. unbind undoes the work: it nulls the
 * activity's fields and detaches each click listener. It may be called only once, because a second
 * call finds target already null and throws.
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

public class AliBagSealingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already released.
   */
  private AliBagSealingActivity target;

  /**
   * Each clicked view is kept here, not in the activity, only so unbind can remove its listener;
   * the same holds for the eight fields below.
   */
  private View titleBackBtn;

  private View tvSearchCode;

  private View ivScanCode;

  private View tvOrderMark;

  private View tvBagSealing;

  private View tvPackagedBag;

  private View tvCheckout;

  private View tvCancel;

  private View tvConfirm;

  @UiThread
  public AliBagSealingActivity_ViewBinding(AliBagSealingActivity target) {
    // Searching from the decor view covers the whole activity window, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliBagSealingActivity_ViewBinding(final AliBagSealingActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.tvBatchCode = Utils.findRequiredViewAsType(source, R.id.tv_batch_code, "field 'tvBatchCode'", TextView.class);
    target.etPackageNum = Utils.findRequiredViewAsType(source, R.id.et_package_num, "field 'etPackageNum'", EditText.class);
    target.llPackageContainer = Utils.findRequiredViewAsType(source, R.id.ll_package_container, "field 'llPackageContainer'", LinearLayout.class);
    target.llPackageContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_package_content_container, "field 'llPackageContentContainer'", LinearLayout.class);
    target.tvBatchQty = Utils.findRequiredViewAsType(source, R.id.tv_batch_qty, "field 'tvBatchQty'", TextView.class);
    target.tvPickQty = Utils.findRequiredViewAsType(source, R.id.tv_pick_qty, "field 'tvPickQty'", TextView.class);
    target.tvPackageQty = Utils.findRequiredViewAsType(source, R.id.tv_package_qty, "field 'tvPackageQty'", TextView.class);
    target.tvUnPackageQty = Utils.findRequiredViewAsType(source, R.id.tv_unpackage_qty, "field 'tvUnPackageQty'", TextView.class);
    target.tvPackageCount = Utils.findRequiredViewAsType(source, R.id.tv_package_count, "field 'tvPackageCount'", TextView.class);
    target.tvGoodsId = Utils.findRequiredViewAsType(source, R.id.tv_goods_id, "field 'tvGoodsId'", TextView.class);
    target.tvOrderQty = Utils.findRequiredViewAsType(source, R.id.tv_order_qty, "field 'tvOrderQty'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsActQty = Utils.findRequiredViewAsType(source, R.id.tv_goods_actQty, "field 'tvGoodsActQty'", TextView.class);
    // These two are bound as plain View with no class check, so any view type in the layout is
    // accepted.
    target.rlContentContainer = Utils.findRequiredView(source, R.id.rl_content_container, "field 'rlContentContainer'");
    target.rlErrorContainer = Utils.findRequiredView(source, R.id.rl_error_container, "field 'rlErrorContainer'");
    target.tvBatchStrategyBame = Utils.findRequiredViewAsType(source, R.id.tv_batch_strategy_name, "field 'tvBatchStrategyBame'", TextView.class);
    // Reused as scratch for each click target in turn, then copied into that target's own field.
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onViewClicked'");
    titleBackBtn = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // handling the previous one, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine views call the same handler, which has to branch on the view's id to tell them
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_code, "method 'onViewClicked'");
    tvSearchCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "method 'onViewClicked'");
    ivScanCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_mark, "method 'onViewClicked'");
    tvOrderMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bag_sealing, "method 'onViewClicked'");
    tvBagSealing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_packaged_bag, "method 'onViewClicked'");
    tvPackagedBag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkout, "method 'onViewClicked'");
    tvCheckout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirm = view;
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
    // Copying to a local and nulling the field before anything else means any later unbind call
    // fails with IllegalStateException instead of touching released views.
    AliBagSealingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so activity code that reads them after
    // unbind would fail with a NullPointerException.
    target.tvBatchCode = null;
    target.etPackageNum = null;
    target.llPackageContainer = null;
    target.llPackageContentContainer = null;
    target.tvBatchQty = null;
    target.tvPickQty = null;
    target.tvPackageQty = null;
    target.tvUnPackageQty = null;
    target.tvPackageCount = null;
    target.tvGoodsId = null;
    target.tvOrderQty = null;
    target.tvGoodsName = null;
    target.tvGoodsActQty = null;
    target.rlContentContainer = null;
    target.rlErrorContainer = null;
    target.tvBatchStrategyBame = null;

    // Removing each listener cuts the link from the view back to the activity, which the anonymous
    // listener holds, before the field itself is released.
    titleBackBtn.setOnClickListener(null);
    titleBackBtn = null;
    tvSearchCode.setOnClickListener(null);
    tvSearchCode = null;
    ivScanCode.setOnClickListener(null);
    ivScanCode = null;
    tvOrderMark.setOnClickListener(null);
    tvOrderMark = null;
    tvBagSealing.setOnClickListener(null);
    tvBagSealing = null;
    tvPackagedBag.setOnClickListener(null);
    tvPackagedBag = null;
    tvCheckout.setOnClickListener(null);
    tvCheckout = null;
    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
  }
}
