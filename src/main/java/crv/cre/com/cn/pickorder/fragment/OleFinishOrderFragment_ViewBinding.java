/*
 * Connects the fragment's seven @BindView fields to views in the inflated layout and later clears
 * them. The constructor looks up each id with findRequiredViewAsType, which fails if the view is
 * missing or has another type. The quoted field name is used in that error. unbind nulls the same
 * seven fields and drops the target reference, so calling unbind twice throws
 * IllegalStateException. Binding has to happen before the fragment touches any of these views.
 */
package crv.cre.com.cn.pickorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;

public class OleFinishOrderFragment_ViewBinding implements Unbinder {
  private OleFinishOrderFragment target;

  @UiThread
  public OleFinishOrderFragment_ViewBinding(OleFinishOrderFragment target, View source) {
    this.target = target;

    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.finishlistView = Utils.findRequiredViewAsType(source, R.id.finish_order_list, "field 'finishlistView'", ExpandableListView.class);
    target.finish_order_refresh_layout = Utils.findRequiredViewAsType(source, R.id.finish_order_refresh_layout, "field 'finish_order_refresh_layout'", PullToRefreshLayout.class);
    target.search_reuslt_lv = Utils.findRequiredViewAsType(source, R.id.search_reuslt_lv, "field 'search_reuslt_lv'", ListView.class);
    target.empty_finish_ll = Utils.findRequiredViewAsType(source, R.id.empty_finish_ll, "field 'empty_finish_ll'", LinearLayout.class);
    target.empty_search_ll = Utils.findRequiredViewAsType(source, R.id.empty_search_ll, "field 'empty_search_ll'", LinearLayout.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OleFinishOrderFragment target = this.target;
    // target is set to null below, so this check is what makes a second unbind fail instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_et = null;
    target.finishlistView = null;
    target.finish_order_refresh_layout = null;
    target.search_reuslt_lv = null;
    target.empty_finish_ll = null;
    target.empty_search_ll = null;
    target.delete_tv = null;
  }
}
