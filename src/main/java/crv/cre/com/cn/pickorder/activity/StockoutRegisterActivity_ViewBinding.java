/*
 * Connects the activity's annotated fields to views found under a root view, sends clicks on five
 * views to onViewClicked, and undoes all of it in unbind. Each clickable view is kept in its own
 * field so that unbind can remove its listener. The description strings name the field or method
 * involved and appear in the error raised when a required view is missing or has the wrong type.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class StockoutRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; setting it to null there marks the bindings as cleared.
     */
    private StockoutRegisterActivity target;

    private View view2131296883;
    private View view2131297075;
    private View view2131297076;
    private View view2131296909;
    private View view2131297064;

    @UiThread
    public StockoutRegisterActivity_ViewBinding(StockoutRegisterActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StockoutRegisterActivity_ViewBinding(final StockoutRegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found or the view is not of the given
        // class, so a layout change fails right away instead of leaving a null field.
        target.etSearchWanjia = Utils.findRequiredViewAsType(source, R.id.et_search_wanjia, "field 'etSearchWanjia'", EditText.class);
        target.etSearchSuguo = Utils.findRequiredViewAsType(source, R.id.et_search_suguo, "field 'etSearchSuguo'", EditText.class);
        target.etGoodsCount = Utils.findRequiredViewAsType(source, R.id.et_goods_count, "field 'etGoodsCount'", EditText.class);
        target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", TextView.class);
        // tvSave is both a field and a click source. It is looked up once, cast for the field, and
        // stored so that its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view2131297064 = view;
        // The debouncing listener lets a quick double tap deliver a single click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_wanjia, "field 'tvSelectWanjia' and method 'onViewClicked'");
        target.tvSelectWanjia = Utils.castView(view, R.id.tv_select_wanjia, "field 'tvSelectWanjia'", TextView.class);
        view2131297076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivCorrectWanjia = Utils.findRequiredViewAsType(source, R.id.iv_correct_wanjia, "field 'ivCorrectWanjia'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_suguo, "field 'tvSelectSuguo' and method 'onViewClicked'");
        target.tvSelectSuguo = Utils.castView(view, R.id.tv_select_suguo, "field 'tvSelectSuguo'", TextView.class);
        view2131297075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivCorrectSuguo = Utils.findRequiredViewAsType(source, R.id.iv_correct_suguo, "field 'ivCorrectSuguo'", ImageView.class);
        // These two views only take clicks and have no field, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
        view2131296883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131296909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StockoutRegisterActivity target = this.target;
        // Checking target first makes a repeated unbind fail loudly instead of nulling fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.etSearchWanjia = null;
        target.etSearchSuguo = null;
        target.etGoodsCount = null;
        target.etGoodsName = null;
        target.tvSave = null;
        target.tvSelectWanjia = null;
        target.ivCorrectWanjia = null;
        target.tvSelectSuguo = null;
        target.ivCorrectSuguo = null;

        // Removing each listener breaks the link from the view back to target through the
        // anonymous listener.
        view2131297064.setOnClickListener(null);
        view2131297064 = null;
        view2131297076.setOnClickListener(null);
        view2131297076 = null;
        view2131297075.setOnClickListener(null);
        view2131297075 = null;
        view2131296883.setOnClickListener(null);
        view2131296883 = null;
        view2131296909.setOnClickListener(null);
        view2131296909 = null;
    }
}
