/*
 * Binds the ten container and text views of the checkout screen into the activity's fields and
 * sends clicks on the back button and both bottom buttons to its onViewClicked. The one-argument
 * constructor searches the activity's window. Each lookup throws if its id is missing or the view
 * has the wrong class. unbind nulls those fields and detaches the three listeners, and a second
 * call throws because target is already null.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class AliBagSealingCheckoutActivity_ViewBinding implements Unbinder {
  private AliBagSealingCheckoutActivity target;

  /**
   * Kept only so unbind can remove the click listener from each of these three views.
   */
  private View titleBackBtn;

  private View tvBottomLeft;

  private View tvBottomRight;

  @UiThread
  public AliBagSealingCheckoutActivity_ViewBinding(AliBagSealingCheckoutActivity target) {
    // Using the decor view means the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliBagSealingCheckoutActivity_ViewBinding(final AliBagSealingCheckoutActivity target,
      View source) {
    this.target = target;

    // Each field lookup is required: any id absent from the layout stops binding with an exception
    // that names the field.
    target.llStockoutOrder = Utils.findRequiredViewAsType(source, R.id.ll_stockout_order, "field 'llStockoutOrder'", LinearLayout.class);
    target.llMultiPickOrder = Utils.findRequiredViewAsType(source, R.id.ll_multi_pick_order, "field 'llMultiPickOrder'", LinearLayout.class);
    target.llSwitch = Utils.findRequiredViewAsType(source, R.id.ll_switch, "field 'llSwitch'", LinearLayout.class);
    target.llSwitchSurplus = Utils.findRequiredViewAsType(source, R.id.ll_switch_surplus, "field 'llSwitchSurplus'", LinearLayout.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.tvSwitchSurplus = Utils.findRequiredViewAsType(source, R.id.tv_switch_surplus, "field 'tvSwitchSurplus'", TextView.class);
    target.tvUnpackageTitle = Utils.findRequiredViewAsType(source, R.id.tv_unpackage_title, "field 'tvUnpackageTitle'", TextView.class);
    target.tvExceedTitle = Utils.findRequiredViewAsType(source, R.id.tv_exceed_title, "field 'tvExceedTitle'", TextView.class);
    target.llExceedList = Utils.findRequiredViewAsType(source, R.id.ll_exceed_list, "field 'llExceedList'", LinearLayout.class);
    target.llUnPackagedList = Utils.findRequiredViewAsType(source, R.id.ll_un_packaged_list, "field 'llUnPackagedList'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onViewClicked'");
    titleBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_left, "method 'onViewClicked'");
    tvBottomLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_right, "method 'onViewClicked'");
    tvBottomRight = view;
    // The right bottom button starts the seal request. The debouncing listener ignores a second
    // tap made before the main thread has handled the first, so a quick double tap does not call
    // onViewClicked twice.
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
    // The local copy and early null make unbind one-shot: a second call throws
    // IllegalStateException.
    AliBagSealingCheckoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStockoutOrder = null;
    target.llMultiPickOrder = null;
    target.llSwitch = null;
    target.llSwitchSurplus = null;
    target.tvSwitch = null;
    target.tvSwitchSurplus = null;
    target.tvUnpackageTitle = null;
    target.tvExceedTitle = null;
    target.llExceedList = null;
    target.llUnPackagedList = null;

    // Detaching the listeners drops the anonymous listener objects that hold a reference to the
    // activity.
    titleBackBtn.setOnClickListener(null);
    titleBackBtn = null;
    tvBottomLeft.setOnClickListener(null);
    tvBottomLeft = null;
    tvBottomRight.setOnClickListener(null);
    tvBottomRight = null;
  }
}
