/*
 * Binds CommentOrderListActivity's views with Butter Knife. The constructor looks up twenty fields
 * by id and attaches a debouncing click listener to nineteen views, each forwarding the tapped
 * view to target.onClick. Fifteen of those clickable views are also fields; title_back_layout,
 * image_iv_1, reset_tv and sqlitquery_tv are click sources only. Each clickable view is kept in a
 * private field so that unbind can detach its listener, and unbind also nulls the target's fields.
 * Bind after the content view is set, because every lookup is required. Unbind only once, since a
 * second call throws.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;

/**
 * Wires the comment list, its search box and the filter drawer (channel, star and time options).
 * All clickable views share target.onClick, which tells them apart by view id.
 */
public class CommentOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private CommentOrderListActivity target;

  /**
   * Each of these holds a view that received a listener and is kept only so unbind can remove that
   * listener.
   */
  private View deleteTvView;
  private View queryRightDrawerLayoutView;
  private View allchannelTvView;
  private View jdchannelTvView;
  private View mtchannelTvView;
  private View elmchannelTvView;
  private View wjchannelTvView;
  private View allcommentTvView;
  private View onestarTvView;
  private View twostarTvView;
  private View threestarTvView;
  private View fourstarTvView;
  private View fivestarTvView;
  private View starttimeTvView;
  private View endtimeTvView;
  private View titleBackLayoutView;
  private View imageIv1View;
  private View resetTvView;
  private View sqlitqueryTvView;

  @UiThread
  public CommentOrderListActivity_ViewBinding(CommentOrderListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set and
    // ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentOrderListActivity_ViewBinding(final CommentOrderListActivity target, View source) {
    this.target = target;

    View view;
    // The refresh layout and the list are plain fields with no listener attached here.
    target.orderlist_refresh_layout = Utils.findRequiredViewAsType(source, R.id.orderlist_refresh_layout, "field 'orderlist_refresh_layout'", PullToRefreshLayout.class);
    target.orderlist_lv = Utils.findRequiredViewAsType(source, R.id.orderlist_lv, "field 'orderlist_lv'", ListView.class);
    // The description names both the field and the method, so the error thrown for a missing or
    // mistyped view says what needed it.
    view = Utils.findRequiredView(source, R.id.delete_tv, "field 'delete_tv' and method 'onClick'");
    target.delete_tv = Utils.castView(view, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    // The field is named drawerLayout while the id is query_drawer_layout; the lookup uses the id,
    // so renaming the field does not affect it.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.query_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The drawer panel is itself a click source, so a tap on the panel reaches onClick with the
    // panel's own view.
    view = Utils.findRequiredView(source, R.id.query_right_drawer_layout, "field 'query_right_drawer_layout' and method 'onClick'");
    target.query_right_drawer_layout = Utils.castView(view, R.id.query_right_drawer_layout, "field 'query_right_drawer_layout'", LinearLayout.class);
    queryRightDrawerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The channel options from here through wjchannel_tv follow one pattern: fetch the view, cast
    // it to TextView for the field, keep it for unbind, and forward clicks.
    view = Utils.findRequiredView(source, R.id.allchannel_tv, "field 'allchannel_tv' and method 'onClick'");
    target.allchannel_tv = Utils.castView(view, R.id.allchannel_tv, "field 'allchannel_tv'", TextView.class);
    allchannelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jdchannel_tv, "field 'jdchannel_tv' and method 'onClick'");
    target.jdchannel_tv = Utils.castView(view, R.id.jdchannel_tv, "field 'jdchannel_tv'", TextView.class);
    jdchannelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtchannel_tv, "field 'mtchannel_tv' and method 'onClick'");
    target.mtchannel_tv = Utils.castView(view, R.id.mtchannel_tv, "field 'mtchannel_tv'", TextView.class);
    mtchannelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.elmchannel_tv, "field 'elmchannel_tv' and method 'onClick'");
    target.elmchannel_tv = Utils.castView(view, R.id.elmchannel_tv, "field 'elmchannel_tv'", TextView.class);
    elmchannelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wjchannel_tv, "field 'wjchannel_tv' and method 'onClick'");
    target.wjchannel_tv = Utils.castView(view, R.id.wjchannel_tv, "field 'wjchannel_tv'", TextView.class);
    wjchannelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // allcomment_tv and the five star views are bound in the same way, and onClick receives
    // whichever view was tapped.
    view = Utils.findRequiredView(source, R.id.allcomment_tv, "field 'allcomment_tv' and method 'onClick'");
    target.allcomment_tv = Utils.castView(view, R.id.allcomment_tv, "field 'allcomment_tv'", TextView.class);
    allcommentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onestar_tv, "field 'onestar_tv' and method 'onClick'");
    target.onestar_tv = Utils.castView(view, R.id.onestar_tv, "field 'onestar_tv'", TextView.class);
    onestarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twostar_tv, "field 'twostar_tv' and method 'onClick'");
    target.twostar_tv = Utils.castView(view, R.id.twostar_tv, "field 'twostar_tv'", TextView.class);
    twostarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.threestar_tv, "field 'threestar_tv' and method 'onClick'");
    target.threestar_tv = Utils.castView(view, R.id.threestar_tv, "field 'threestar_tv'", TextView.class);
    threestarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourstar_tv, "field 'fourstar_tv' and method 'onClick'");
    target.fourstar_tv = Utils.castView(view, R.id.fourstar_tv, "field 'fourstar_tv'", TextView.class);
    fourstarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fivestar_tv, "field 'fivestar_tv' and method 'onClick'");
    target.fivestar_tv = Utils.castView(view, R.id.fivestar_tv, "field 'fivestar_tv'", TextView.class);
    fivestarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start and end time views are clickable fields as well.
    view = Utils.findRequiredView(source, R.id.starttime_tv, "field 'starttime_tv' and method 'onClick'");
    target.starttime_tv = Utils.castView(view, R.id.starttime_tv, "field 'starttime_tv'", TextView.class);
    starttimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endtime_tv, "field 'endtime_tv' and method 'onClick'");
    target.endtime_tv = Utils.castView(view, R.id.endtime_tv, "field 'endtime_tv'", TextView.class);
    endtimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // timetip_ll is bound without a listener.
    target.timetip_ll = Utils.findRequiredViewAsType(source, R.id.timetip_ll, "field 'timetip_ll'", LinearLayout.class);
    // The last four views get no field on the target; they exist here only as click sources held
    // for unbind.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onClick'");
    titleBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_iv_1, "method 'onClick'");
    imageIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tv, "method 'onClick'");
    resetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sqlitquery_tv, "method 'onClick'");
    sqlitqueryTvView = view;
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
    CommentOrderListActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, so the activity cannot reach a view
    // after unbinding.
    target.orderlist_refresh_layout = null;
    target.orderlist_lv = null;
    target.delete_tv = null;
    target.search_et = null;
    target.drawerLayout = null;
    target.query_right_drawer_layout = null;
    target.allchannel_tv = null;
    target.jdchannel_tv = null;
    target.mtchannel_tv = null;
    target.elmchannel_tv = null;
    target.wjchannel_tv = null;
    target.allcomment_tv = null;
    target.onestar_tv = null;
    target.twostar_tv = null;
    target.threestar_tv = null;
    target.fourstar_tv = null;
    target.fivestar_tv = null;
    target.starttime_tv = null;
    target.endtime_tv = null;
    target.timetip_ll = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // target through the anonymous listeners.
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
    queryRightDrawerLayoutView.setOnClickListener(null);
    queryRightDrawerLayoutView = null;
    allchannelTvView.setOnClickListener(null);
    allchannelTvView = null;
    jdchannelTvView.setOnClickListener(null);
    jdchannelTvView = null;
    mtchannelTvView.setOnClickListener(null);
    mtchannelTvView = null;
    elmchannelTvView.setOnClickListener(null);
    elmchannelTvView = null;
    wjchannelTvView.setOnClickListener(null);
    wjchannelTvView = null;
    allcommentTvView.setOnClickListener(null);
    allcommentTvView = null;
    onestarTvView.setOnClickListener(null);
    onestarTvView = null;
    twostarTvView.setOnClickListener(null);
    twostarTvView = null;
    threestarTvView.setOnClickListener(null);
    threestarTvView = null;
    fourstarTvView.setOnClickListener(null);
    fourstarTvView = null;
    fivestarTvView.setOnClickListener(null);
    fivestarTvView = null;
    starttimeTvView.setOnClickListener(null);
    starttimeTvView = null;
    endtimeTvView.setOnClickListener(null);
    endtimeTvView = null;
    titleBackLayoutView.setOnClickListener(null);
    titleBackLayoutView = null;
    imageIv1View.setOnClickListener(null);
    imageIv1View = null;
    resetTvView.setOnClickListener(null);
    resetTvView = null;
    sqlitqueryTvView.setOnClickListener(null);
    sqlitqueryTvView = null;
  }
}
