/*
 * Binds the five text views of a TackStackDetailAdapter.ViewHolder to views found by id in a row,
 * in the form ButterKnife's Unbinder expects. The constructor looks up and assigns each field, and
 * unbind clears them again. Utils.findRequiredViewAsType throws an exception naming the field when
 * a view is absent or of another type.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class TackStackDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TackStackDetailAdapter.ViewHolder target;

    @UiThread
    public TackStackDetailAdapter$ViewHolder_ViewBinding(TackStackDetailAdapter.ViewHolder target, View source) {
        // Kept so unbind can reach the same holder later.
        this.target = target;

        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsBarCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_bar_code, "field 'tvGoodsBarCode'", TextView.class);
        target.tvTackStockCount = Utils.findRequiredViewAsType(source, R.id.tv_tack_stock_count, "field 'tvTackStockCount'", TextView.class);
        target.tvGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_code, "field 'tvGoodsCode'", TextView.class);
        target.tvGoodsCounterCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_counter_code, "field 'tvGoodsCounterCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TackStackDetailAdapter.ViewHolder target = this.target;
        // Unbinding works once; a second call finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoodsName = null;
        target.tvGoodsBarCode = null;
        target.tvTackStockCount = null;
        target.tvGoodsCode = null;
        target.tvGoodsCounterCode = null;
    }
}
