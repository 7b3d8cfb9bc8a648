/*
 * Binds FinishOrderFragment's seven view fields to views found by id in the inflated layout and
 * clears them again on unbind. Each lookup checks both presence and type, and the field name
 * string is used in the error message when a lookup fails.
 */
package crv.cre.com.cn.pickorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;

public class FinishOrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are bound; it is null once unbind has run.
   */
  private FinishOrderFragment target;

  @UiThread
  public FinishOrderFragment_ViewBinding(FinishOrderFragment target, View source) {
    this.target = target;

    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.finishlistView = Utils.findRequiredViewAsType(source, R.id.finish_order_list, "field 'finishlistView'", ListView.class);
    target.finish_order_refresh_layout = Utils.findRequiredViewAsType(source, R.id.finish_order_refresh_layout, "field 'finish_order_refresh_layout'", PullToRefreshLayout.class);
    target.search_reuslt_lv = Utils.findRequiredViewAsType(source, R.id.search_reuslt_lv, "field 'search_reuslt_lv'", ListView.class);
    target.empty_finish_ll = Utils.findRequiredViewAsType(source, R.id.empty_finish_ll, "field 'empty_finish_ll'", LinearLayout.class);
    target.empty_search_ll = Utils.findRequiredViewAsType(source, R.id.empty_search_ll, "field 'empty_search_ll'", LinearLayout.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishOrderFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the fragment.
    this.target = null;

    // Nulling every bound field releases the views. Any later use of them in the fragment will hit
    // null.
    target.search_et = null;
    target.finishlistView = null;
    target.finish_order_refresh_layout = null;
    target.search_reuslt_lv = null;
    target.empty_finish_ll = null;
    target.empty_search_ll = null;
    target.delete_tv = null;
  }
}
