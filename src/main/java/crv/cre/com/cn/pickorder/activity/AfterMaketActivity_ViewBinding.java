/*
 * Wires the views of an AfterMaketActivity screen to that activity and later detaches them. The
 * constructor looks up each required view under a root view, stores some of them in the activity's
 * LinearLayout fields, and attaches a debouncing click listener to 27 of them. Every listener
 * forwards to the activity's single onClick(View), so that method must tell the views apart by the
 * clicked view's id. unbind() reverses this: it clears the activity's view fields, removes every
 * listener and drops the stored references. It may run only once per binding.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

/**
 * Implements Unbinder so the owning activity can release its views through one unbind() call.
 * Tracks every view that received a listener.
 */
public class AfterMaketActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields and onClick this binding uses. unbind() sets it to null, and that null
   * is how a second unbind() is detected.
   */
  private AfterMaketActivity target;

  /**
   * Each field of this form keeps one view that got a click listener. unbind() needs it to remove
   * that listener, even for views the activity itself holds no field for.
   */
  private View view2131297167;

  private View view2131297165;

  private View view2131296299;

  private View view2131297164;

  private View view2131296468;

  private View view2131296296;

  private View view2131296671;

  private View view2131296418;

  private View view2131296373;

  private View view2131296863;

  private View view2131297160;

  private View view2131297159;

  private View view2131297162;

  private View view2131297161;

  private View view2131296883;

  private View view2131296741;

  private View view2131297168;

  private View view2131296396;

  private View view2131296334;

  private View view2131296678;

  private View view2131296736;

  private View view2131296298;

  private View view2131296742;

  private View view2131296709;

  private View view2131297153;

  private View view2131296763;

  private View view2131296692;

  /**
   * Binds against the activity's whole window, so every looked-up id must be in the content
   * already set on the activity. Call it after setContentView, or the required lookups throw.
   */
  @UiThread
  public AfterMaketActivity_ViewBinding(AfterMaketActivity target) {
    // The decor view is the root of the window, so ids anywhere in the activity's layout are found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main constructor. source is the root searched for each id, and target receives the views and
   * the clicks. Any absent view stops binding with an exception partway through.
   */
  @UiThread
  public AfterMaketActivity_ViewBinding(final AfterMaketActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not under source, using this
    // description in its message. The description names both the field and the click method that
    // depend on the view.
    view = Utils.findRequiredView(source, R.id.waitcheckorder_ll, "field 'waitcheckorderLl' and method 'onClick'");
    // castView checks that the found view is a LinearLayout and throws otherwise, so a layout
    // change to another widget type fails here and not at a later use.
    target.waitcheckorderLl = Utils.castView(view, R.id.waitcheckorder_ll, "field 'waitcheckorderLl'", LinearLayout.class);
    // The same local variable is reused for each lookup, so the view must be copied into its own
    // field before the next lookup overwrites it.
    view2131297167 = view;
    // DebouncingOnClickListener passes only one click through a quick burst of repeated clicks.
    // This protects onClick from running twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so target.onClick receives the view whose id it checks.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitbackorder_ll, "field 'waitbackorderLl' and method 'onClick'");
    target.waitbackorderLl = Utils.castView(view, R.id.waitbackorder_ll, "field 'waitbackorderLl'", LinearLayout.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allsaleorder_ll, "field 'allsaleorderLl' and method 'onClick'");
    target.allsaleorderLl = Utils.castView(view, R.id.allsaleorder_ll, "field 'allsaleorderLl'", LinearLayout.class);
    view2131296299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container is only stored, with no listener, so it has no view2131... field and unbind()
    // only nulls the activity's field for it.
    target.llAfterSaleContainer = Utils.findRequiredViewAsType(source, R.id.ll_after_sale_container, "field 'llAfterSaleContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.waitanswerorder_ll, "field 'waitanswerorderLl' and method 'onClick'");
    target.waitanswerorderLl = Utils.castView(view, R.id.waitanswerorder_ll, "field 'waitanswerorderLl'", LinearLayout.class);
    view2131297164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finishanswerorder_ll, "field 'finishanswerorderLl' and method 'onClick'");
    target.finishanswerorderLl = Utils.castView(view, R.id.finishanswerorder_ll, "field 'finishanswerorderLl'", LinearLayout.class);
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allcomment_ll, "field 'allcommentLl' and method 'onClick'");
    target.allcommentLl = Utils.castView(view, R.id.allcomment_ll, "field 'allcommentLl'", LinearLayout.class);
    view2131296296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the other containers, this one is looked up with the type check in a single call
    // because no click listener is needed.
    target.llReportMessageContainer = Utils.findRequiredViewAsType(source, R.id.ll_report_message_container, "field 'llReportMessageContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.onsale_ll, "field 'onsaleLl' and method 'onClick'");
    target.onsaleLl = Utils.castView(view, R.id.onsale_ll, "field 'onsaleLl'", LinearLayout.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.downsale_ll, "field 'downsaleLl' and method 'onClick'");
    target.downsaleLl = Utils.castView(view, R.id.downsale_ll, "field 'downsaleLl'", LinearLayout.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.counter_change_ll, "field 'counterChangeLl' and method 'onClick'");
    target.counterChangeLl = Utils.castView(view, R.id.counter_change_ll, "field 'counterChangeLl'", LinearLayout.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tack_stock_ll, "field 'tackStockLl' and method 'onClick'");
    target.tackStockLl = Utils.castView(view, R.id.tack_stock_ll, "field 'tackStockLl'", LinearLayout.class);
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stored on the activity with no click handling. It is required, so the layout must define it.
    target.llRepositoryManageContainer = Utils.findRequiredViewAsType(source, R.id.ll_repository_manage_container, "field 'llRepositoryManageContainer'", LinearLayout.class);
    // From here to the virtual container, four items are both stored on the activity and
    // clickable.
    view = Utils.findRequiredView(source, R.id.virtual_delivery_putaway, "field 'virtualDeliveryPutaway' and method 'onClick'");
    target.virtualDeliveryPutaway = Utils.castView(view, R.id.virtual_delivery_putaway, "field 'virtualDeliveryPutaway'", LinearLayout.class);
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.virtual_check_accept, "field 'virtualCheckAccept' and method 'onClick'");
    target.virtualCheckAccept = Utils.castView(view, R.id.virtual_check_accept, "field 'virtualCheckAccept'", LinearLayout.class);
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.virtual_take_stock, "field 'virtualTakeStock' and method 'onClick'");
    target.virtualTakeStock = Utils.castView(view, R.id.virtual_take_stock, "field 'virtualTakeStock'", LinearLayout.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.virtual_direct_sending_putaway, "field 'virtualDirectSendingPutaway' and method 'onClick'");
    target.virtualDirectSendingPutaway = Utils.castView(view, R.id.virtual_direct_sending_putaway, "field 'virtualDirectSendingPutaway'", LinearLayout.class);
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last view stored on the activity. Every view after it is clickable only, and the
    // activity keeps no field for it.
    target.llVirtualManageContainer = Utils.findRequiredViewAsType(source, R.id.ll_virtual_manage_container, "field 'llVirtualManageContainer'", LinearLayout.class);
    // The description names only the method because the activity has no field for this view. The
    // binding's own field is the only reference used to remove the listener.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onClick'");
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click-only binding, the same as the back layout. The view is found, kept for unbind(), and
    // routed to the shared onClick.
    view = Utils.findRequiredView(source, R.id.reduceorder_ll, "method 'onClick'");
    view2131296741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.waitleave_ll, "method 'onClick'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deliverorder_ll, "method 'onClick'");
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id is used exactly as the layout spells it. Renaming it in the layout without changing
    // it here would make this lookup throw.
    view = Utils.findRequiredView(source, R.id.cancleorder_ll, "method 'onClick'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderback_ll, "method 'onClick'");
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiveorder_ll, "method 'onClick'");
    view2131296736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allorder_ll, "method 'onClick'");
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reducerecord_ll, "method 'onClick'");
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pickloading_ll, "method 'onClick'");
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_ll, "method 'onClick'");
    view2131297153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id and tack_stock_ll both reach the same onClick, so onClick must compare ids to handle
    // them as separate actions.
    view = Utils.findRequiredView(source, R.id.repository_tack_stock, "method 'onClick'");
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last binding. Adding a clickable view needs three matching changes: a field, a
    // lookup here, and a listener reset in unbind().
    view = Utils.findRequiredView(source, R.id.package_ll, "method 'onClick'");
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first so the field can be cleared at once while the body
    // still reaches the activity.
    AfterMaketActivity target = this.target;
    // A second call finds the target already null and throws here instead of working on views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields in the activity so it no longer holds on to views after unbinding. The
    // order of these lines does not matter.
    target.waitcheckorderLl = null;
    target.waitbackorderLl = null;
    target.allsaleorderLl = null;
    target.llAfterSaleContainer = null;
    target.waitanswerorderLl = null;
    target.finishanswerorderLl = null;
    target.allcommentLl = null;
    target.llReportMessageContainer = null;
    target.onsaleLl = null;
    target.downsaleLl = null;
    target.counterChangeLl = null;
    target.tackStockLl = null;
    target.llRepositoryManageContainer = null;
    target.virtualDeliveryPutaway = null;
    target.virtualCheckAccept = null;
    target.virtualTakeStock = null;
    target.virtualDirectSendingPutaway = null;
    target.llVirtualManageContainer = null;

    // Removes each listener, since each anonymous listener holds target. Then the reference is
    // dropped. Each view here was set in the constructor, so none is null on the first unbind.
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131296299.setOnClickListener(null);
    view2131296299 = null;
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131297153.setOnClickListener(null);
    view2131297153 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    // This is the last clickable view. It must match the final binding in the constructor, or that
    // view's listener would keep the activity reachable.
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
  }
}
