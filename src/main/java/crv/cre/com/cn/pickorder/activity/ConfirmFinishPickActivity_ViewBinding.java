/*
 * Connects ConfirmFinishPickActivity's view fields to views found by resource id under a root
 * view. It also routes clicks on the continue, back and finish views to target.onClick through
 * DebouncingOnClickListener. The clickable views are kept in fields so that unbind can detach
 * their listeners. unbind also nulls the target's fields and can run only once per instance.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class ConfirmFinishPickActivity_ViewBinding implements Unbinder {
  private ConfirmFinishPickActivity target;

  /**
   * The three view fields hold the click-wired views (continue, back, finish, in that order of
   * assignment), so unbind can clear their listeners.
   */
  private View view2131296371;

  private View view2131296883;

  private View view2131296470;

  @UiThread
  public ConfirmFinishPickActivity_ViewBinding(ConfirmFinishPickActivity target) {
    // Uses the window's decor view as the root that all views are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmFinishPickActivity_ViewBinding(final ConfirmFinishPickActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups: ButterKnife throws if the id is absent from the layout or the view has
    // another type.
    target.pickorderno_tv = Utils.findRequiredViewAsType(source, R.id.pickorderno_tv, "field 'pickorderno_tv'", TextView.class);
    target.goodstotal_tv = Utils.findRequiredViewAsType(source, R.id.goodstotal_tv, "field 'goodstotal_tv'", TextView.class);
    // The continue view is both a field and a click source, so it is found once, cast for the
    // field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.continue_pickorder_tv, "field 'continue_pickorder_tv' and method 'onClick'");
    target.continue_pickorder_tv = Utils.castView(view, R.id.continue_pickorder_tv, "field 'continue_pickorder_tv'", TextView.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.confirmfinishpick_lv = Utils.findRequiredViewAsType(source, R.id.confirmfinishpick_lv, "field 'confirmfinishpick_lv'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onClick'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finishpickorder_tv, "method 'onClick'");
    view2131296470 = view;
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
    ConfirmFinishPickActivity target = this.target;
    // A second unbind call throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickorderno_tv = null;
    target.goodstotal_tv = null;
    target.continue_pickorder_tv = null;
    target.confirmfinishpick_lv = null;

    // Removing the listeners stops them from calling onClick on an activity whose bindings are
    // already cleared.
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
  }
}
