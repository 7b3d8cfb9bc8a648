/*
 * Wires the views of RepositoryTakeStockActivity's layout into its fields and routes clicks on
 * seven views to its onViewClicked, then undoes all of it in unbind. The two-argument constructor
 * does the work against a given root view, and the one-argument form uses the activity window's
 * decor view as that root. Each clickable view is kept in its own field only so unbind can remove
 * its listener later. Binding runs on the UI thread, and unbind may be called only once.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class RepositoryTakeStockActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private RepositoryTakeStockActivity target;

  /**
   * Holds the search view so its listener can be removed in unbind; each of the view fields below
   * does the same for one other clickable view.
   */
  private View view2131297067;

  private View view2131296883;

  private View view2131296938;

  private View view2131296546;

  private View view2131296909;

  private View view2131296936;

  private View view2131297064;

  @UiThread
  public RepositoryTakeStockActivity_ViewBinding(RepositoryTakeStockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepositoryTakeStockActivity_ViewBinding(final RepositoryTakeStockActivity target,
      View source) {
    this.target = target;

    View view;
    // tvSearchBarCode is both a field and a click target, so one lookup serves both;
    // findRequiredView throws if the layout lacks the id, with a message naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.tv_search_bar_code, "field 'tvSearchBarCode' and method 'onViewClicked'");
    target.tvSearchBarCode = Utils.castView(view, R.id.tv_search_bar_code, "field 'tvSearchBarCode'", TextView.class);
    view2131297067 = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread
    // re-enables them after the current one, so two taps in the same frame run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler and are only found, cast and assigned to the activity's
    // fields.
    target.ivCorrectBarCode = Utils.findRequiredViewAsType(source, R.id.iv_correct_bar_code, "field 'ivCorrectBarCode'", ImageView.class);
    target.etGoodsBarCode = Utils.findRequiredViewAsType(source, R.id.et_goods_bar_code, "field 'etGoodsBarCode'", EditText.class);
    target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.tvPlanCount = Utils.findRequiredViewAsType(source, R.id.tv_plan_count, "field 'tvPlanCount'", TextView.class);
    target.tvReceivedCount = Utils.findRequiredViewAsType(source, R.id.tv_received_count, "field 'tvReceivedCount'", TextView.class);
    target.llGoodsCheckMessage = Utils.findRequiredViewAsType(source, R.id.ll_goods_check_message, "field 'llGoodsCheckMessage'", LinearLayout.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    // The remaining views are not fields; they are looked up only to attach the shared handler,
    // which switches on the view id.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_bar_code, "method 'onViewClicked'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_cancel, "method 'onViewClicked'");
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_accept, "method 'onViewClicked'");
    view2131296936 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131297064 = view;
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
    // Reading and nulling target first makes a second call throw instead of clearing twice.
    RepositoryTakeStockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.tvSearchBarCode = null;
    target.ivCorrectBarCode = null;
    target.etGoodsBarCode = null;
    target.tvGoodsCode = null;
    target.tvBarCode = null;
    target.tvGoodsName = null;
    target.tvSpecification = null;
    target.tvPlanCount = null;
    target.tvReceivedCount = null;
    target.llGoodsCheckMessage = null;
    target.etCount = null;

    // Removing each listener stops later clicks from reaching the released activity, which the
    // listeners capture.
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
  }
}
