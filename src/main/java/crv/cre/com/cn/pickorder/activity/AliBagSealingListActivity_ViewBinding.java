/*
 * Connects AliBagSealingListActivity to its layout by looking up the four bound views by id.
 * Clicks on the back button, the search text and the scan icon are routed to onViewClicked, and
 * unbind undoes all of it.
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

public class AliBagSealingListActivity_ViewBinding implements Unbinder {
  private AliBagSealingListActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View view2131296882;

  private View view2131296547;

  private View view2131297068;

  @UiThread
  public AliBagSealingListActivity_ViewBinding(AliBagSealingListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliBagSealingListActivity_ViewBinding(final AliBagSealingListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given type, naming the field in its message.
    target.tvBatchCode = Utils.findRequiredViewAsType(source, R.id.tv_batch_code, "field 'tvBatchCode'", TextView.class);
    target.etPackageNum = Utils.findRequiredViewAsType(source, R.id.et_package_num, "field 'etPackageNum'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.tvBatchStrategyName = Utils.findRequiredViewAsType(source, R.id.tv_batch_strategy_name, "field 'tvBatchStrategyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onViewClicked'");
    view2131296882 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing a click on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_code, "method 'onViewClicked'");
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "method 'onViewClicked'");
    view2131296547 = view;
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
    AliBagSealingListActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first so that the activity is no longer held.
    this.target = null;

    target.tvBatchCode = null;
    target.etPackageNum = null;
    target.listView = null;
    target.tvBatchStrategyName = null;

    // Listeners are removed before the view references are dropped.
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
  }
}
