/*
 * Connects PickingOrderFragment's bound fields to the views under a given root. The constructor
 * looks up each id and assigns the typed view to the matching field; unbind sets those fields back
 * to null and drops the target, so each binding can be released only once.
 */
package crv.cre.com.cn.pickorder.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;

public class PickingOrderFragment_ViewBinding implements Unbinder {
  private PickingOrderFragment target;

  @UiThread
  public PickingOrderFragment_ViewBinding(PickingOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // it names the field in the message.
    target.messagetip_ll = Utils.findRequiredViewAsType(source, R.id.messagetip_ll, "field 'messagetip_ll'", LinearLayout.class);
    target.refresh_tv = Utils.findRequiredViewAsType(source, R.id.refresh_tv, "field 'refresh_tv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'listView'", ListView.class);
    target.empty_ll = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'empty_ll'", LinearLayout.class);
    target.order_refresh_layout = Utils.findRequiredViewAsType(source, R.id.order_refresh_layout, "field 'order_refresh_layout'", PullToRefreshLayout.class);
    target.rlChanelSelect = Utils.findRequiredViewAsType(source, R.id.rl_chanel_select, "field 'rlChanelSelect'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickingOrderFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment release its views after unbinding.
    target.messagetip_ll = null;
    target.refresh_tv = null;
    target.listView = null;
    target.empty_ll = null;
    target.order_refresh_layout = null;
    target.rlChanelSelect = null;
  }
}
