/*
 * Connects NoPickOrderFragment's annotated view fields to the inflated layout and releases them
 * afterwards. The constructor looks up each view by id in source and assigns it to the fragment.
 * unbind sets those fields back to null.
 */
package crv.cre.com.cn.pickorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;

public class NoPickOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks bindings that are already
   * released.
   */
  private NoPickOrderFragment target;

  @UiThread
  public NoPickOrderFragment_ViewBinding(NoPickOrderFragment target, View source) {
    this.target = target;

    // A view id that is absent from the layout, or a view of another type, makes the lookup throw
    // instead of leaving the field null.
    target.messagetip_ll = Utils.findRequiredViewAsType(source, R.id.messagetip_ll, "field 'messagetip_ll'", LinearLayout.class);
    target.refresh_tv = Utils.findRequiredViewAsType(source, R.id.refresh_tv, "field 'refresh_tv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'listView'", ListView.class);
    target.empty_ll = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'empty_ll'", LinearLayout.class);
    target.order_refresh_layout = Utils.findRequiredViewAsType(source, R.id.order_refresh_layout, "field 'order_refresh_layout'", PullToRefreshLayout.class);
    target.tvSelectResult = Utils.findRequiredViewAsType(source, R.id.tv_select_result, "field 'tvSelectResult'", TextView.class);
    target.ivIndicate = Utils.findRequiredViewAsType(source, R.id.iv_indicate, "field 'ivIndicate'", ImageView.class);
    target.llSelectResultContainer = Utils.findRequiredViewAsType(source, R.id.ll_select_result_container, "field 'llSelectResultContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoPickOrderFragment target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment keeps no reference to the
    // released views.
    target.messagetip_ll = null;
    target.refresh_tv = null;
    target.listView = null;
    target.empty_ll = null;
    target.order_refresh_layout = null;
    target.tvSelectResult = null;
    target.ivIndicate = null;
    target.llSelectResultContainer = null;
  }
}
