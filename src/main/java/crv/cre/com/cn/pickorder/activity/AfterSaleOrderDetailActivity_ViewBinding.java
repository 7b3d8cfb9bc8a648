/*
 * Connects AfterSaleOrderDetailActivity's annotated fields and its onClick handler to views in a
 * layout; ButterKnife.bind finds this class by name. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the target. For the three photo views and
 * the back layout it also installs a DebouncingOnClickListener that forwards to target.onClick.
 * unbind nulls every field, detaches those four listeners and may run only once.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class AfterSaleOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private AfterSaleOrderDetailActivity target;

  /**
   * This field and the three below keep the clickable views so that unbind can remove their
   * listeners; their names are numbers and are used as they stand.
   */
  private View view2131296516;

  private View view2131296517;

  private View view2131296518;

  private View view2131296883;

  @UiThread
  public AfterSaleOrderDetailActivity_ViewBinding(AfterSaleOrderDetailActivity target) {
    // Searches the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleOrderDetailActivity_ViewBinding(final AfterSaleOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error message.
    target.channelname_tv = Utils.findRequiredViewAsType(source, R.id.channelname_tv, "field 'channelname_tv'", TextView.class);
    target.orderno_tv = Utils.findRequiredViewAsType(source, R.id.orderno_tv, "field 'orderno_tv'", TextView.class);
    target.afterorderno_tv = Utils.findRequiredViewAsType(source, R.id.afterorderno_tv, "field 'afterorderno_tv'", TextView.class);
    target.applyreason_tv = Utils.findRequiredViewAsType(source, R.id.applyreason_tv, "field 'applyreason_tv'", TextView.class);
    target.applytime_tv = Utils.findRequiredViewAsType(source, R.id.applytime_tv, "field 'applytime_tv'", TextView.class);
    target.customername_tv = Utils.findRequiredViewAsType(source, R.id.customername_tv, "field 'customername_tv'", TextView.class);
    target.customerphone = Utils.findRequiredViewAsType(source, R.id.customerphone, "field 'customerphone'", TextView.class);
    target.questiondec_tv = Utils.findRequiredViewAsType(source, R.id.questiondec_tv, "field 'questiondec_tv'", TextView.class);
    // Finding the view and casting it are separate steps, so the same View object both fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.image1_iv, "field 'image1_iv' and method 'onClick'");
    target.image1_iv = Utils.castView(view, R.id.image1_iv, "field 'image1_iv'", ImageView.class);
    view2131296516 = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image2_iv, "field 'image2_iv' and method 'onClick'");
    target.image2_iv = Utils.castView(view, R.id.image2_iv, "field 'image2_iv'", ImageView.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image3_iv, "field 'image3_iv' and method 'onClick'");
    target.image3_iv = Utils.castView(view, R.id.image3_iv, "field 'image3_iv'", ImageView.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.operationtype_tv = Utils.findRequiredViewAsType(source, R.id.operationtype_tv, "field 'operationtype_tv'", TextView.class);
    target.refundgoodsmoney_tv = Utils.findRequiredViewAsType(source, R.id.refundgoodsmoney_tv, "field 'refundgoodsmoney_tv'", TextView.class);
    target.refunddelivermoney_tv = Utils.findRequiredViewAsType(source, R.id.refunddelivermoney_tv, "field 'refunddelivermoney_tv'", TextView.class);
    target.refundpackagemoney_tv = Utils.findRequiredViewAsType(source, R.id.refundpackagemoney_tv, "field 'refundpackagemoney_tv'", TextView.class);
    target.refundtotalmoney_tv = Utils.findRequiredViewAsType(source, R.id.refundtotalmoney_tv, "field 'refundtotalmoney_tv'", TextView.class);
    target.goodslist_tv = Utils.findRequiredViewAsType(source, R.id.goodslist_tv, "field 'goodslist_tv'", LinearLayout.class);
    // The back layout has no field; it is found only so that its clicks reach onClick.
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
    AfterSaleOrderDetailActivity target = this.target;
    // A second unbind throws rather than running against already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.channelname_tv = null;
    target.orderno_tv = null;
    target.afterorderno_tv = null;
    target.applyreason_tv = null;
    target.applytime_tv = null;
    target.customername_tv = null;
    target.customerphone = null;
    target.questiondec_tv = null;
    target.image1_iv = null;
    target.image2_iv = null;
    target.image3_iv = null;
    target.operationtype_tv = null;
    target.refundgoodsmoney_tv = null;
    target.refunddelivermoney_tv = null;
    target.refundpackagemoney_tv = null;
    target.refundtotalmoney_tv = null;
    target.goodslist_tv = null;

    // Detaching the listeners breaks the path from each view back to the target through the
    // anonymous listener.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
  }
}
