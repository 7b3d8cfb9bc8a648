/*
 * Binds the views of a PickOrderDetailActivity layout to the activity's fields and undoes that
 * binding in unbind. It also sends clicks on five views to the activity's single onClick method.
 * The constructor finds each view under a root view and stores it in the target. It also keeps the
 * clickable views in its own fields so unbind can remove their listeners. Binding needs the layout
 * to be in place first, and unbind may run only once.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class PickOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PickOrderDetailActivity target;

  /**
   * These fields keep the clickable views apart from the target's fields. Two of them, image_iv_1
   * and title_back_layout, have no field on the activity, so these references are the only way
   * unbind can reach them.
   */
  private View view2131296371;

  private View view2131296470;

  private View view2131296776;

  private View view2131296519;

  private View view2131296883;

  @UiThread
  public PickOrderDetailActivity_ViewBinding(PickOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickOrderDetailActivity_ViewBinding(final PickOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has a different
    // type; the quoted text names the field in that error.
    target.timetip_ll = Utils.findRequiredViewAsType(source, R.id.timetip_ll, "field 'timetip_ll'", LinearLayout.class);
    target.timetip_tv = Utils.findRequiredViewAsType(source, R.id.timetip_tv, "field 'timetip_tv'", TextView.class);
    target.minute_tv = Utils.findRequiredViewAsType(source, R.id.minute_tv, "field 'minute_tv'", TextView.class);
    target.tv_down_count = Utils.findRequiredViewAsType(source, R.id.tv_down_count, "field 'tv_down_count'", TextView.class);
    target.second_tv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'second_tv'", TextView.class);
    // A clickable view is looked up once as a plain View, then cast for the field and also kept
    // for unbind. The description names both the field and the method, so a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.continue_pickorder_tv, "field 'continue_pickorder_tv' and method 'onClick'");
    target.continue_pickorder_tv = Utils.castView(view, R.id.continue_pickorder_tv, "field 'continue_pickorder_tv'", TextView.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view to the same target.onClick, so the activity
        // must tell the five sources apart by view id.
        target.onClick(p0);
      }
    });
    target.ordertype_lv = Utils.findRequiredViewAsType(source, R.id.ordertype_lv, "field 'ordertype_lv'", ListView.class);
    target.detailorder_lv = Utils.findRequiredViewAsType(source, R.id.detailorder_lv, "field 'detailorder_lv'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.finishpickorder_tv, "field 'finishpickorder_tv' and method 'onClick'");
    target.finishpickorder_tv = Utils.castView(view, R.id.finishpickorder_tv, "field 'finishpickorder_tv'", TextView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottomTabContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tab_container, "field 'llBottomTabContainer'", LinearLayout.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'tvLight'", TextView.class);
    target.llContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content_container, "field 'llContentContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_error_container, "field 'rlErrorContainer' and method 'onClick'");
    target.rlErrorContainer = Utils.castView(view, R.id.rl_error_container, "field 'rlErrorContainer'", LinearLayout.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.image_iv_1, "method 'onClick'");
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onClick'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared at once; a repeated call then
    // finds null and throws.
    PickOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timetip_ll = null;
    target.timetip_tv = null;
    target.minute_tv = null;
    target.tv_down_count = null;
    target.second_tv = null;
    target.continue_pickorder_tv = null;
    target.ordertype_lv = null;
    target.detailorder_lv = null;
    target.finishpickorder_tv = null;
    target.llBottomTabContainer = null;
    target.ivLight = null;
    target.tvLight = null;
    target.llContentContainer = null;
    target.rlErrorContainer = null;

    // Each anonymous listener captures target, so the listeners are removed to stop the views from
    // keeping the activity reachable.
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
