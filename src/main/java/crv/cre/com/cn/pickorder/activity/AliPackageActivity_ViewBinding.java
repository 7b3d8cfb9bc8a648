/*
 * Connects AliPackageActivity to its views. The constructor looks up each required view, casts it
 * into the activity's fields, and sends clicks on the filter row, back button, scan icon and
 * search text to onViewClicked through debouncing listeners. The clicked views are kept in fields
 * so unbind can detach their listeners and null every reference afterwards. unbind works only once
 * per binding.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;

public class AliPackageActivity_ViewBinding implements Unbinder {
    private AliPackageActivity target;
    /**
     * Views that carry click listeners, held only so unbind can remove those listeners again.
     */
    private View view2131296595;
    private View view2131296882;
    private View view2131296547;
    private View view2131297068;

    @UiThread
    public AliPackageActivity_ViewBinding(AliPackageActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AliPackageActivity_ViewBinding(final AliPackageActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field, when the id is missing or has the wrong
        // type, instead of leaving the field null.
        target.etPackageNum = Utils.findRequiredViewAsType(source, R.id.et_package_num, "field 'etPackageNum'", EditText.class);
        target.tvFiltrate = Utils.findRequiredViewAsType(source, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
        target.ivIndicate = Utils.findRequiredViewAsType(source, R.id.iv_indicate, "field 'ivIndicate'", ImageView.class);
        // ll_filrate is both a field and a click target, so it is found once, cast into the field
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.ll_filrate, "field 'llFilrate' and method 'onViewClicked'");
        target.llFilrate = Utils.castView(view, R.id.ll_filrate, "field 'llFilrate'", LinearLayout.class);
        view2131296595 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not start two
        // queries or two scans.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onViewClicked'");
        view2131296882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan_code, "method 'onViewClicked'");
        view2131296547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_code, "method 'onViewClicked'");
        view2131297068 = view;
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
        AliPackageActivity target = this.target;
        // A second call finds target already null and throws, so the bindings cannot be cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPackageNum = null;
        target.tvFiltrate = null;
        target.ivIndicate = null;
        target.llFilrate = null;
        target.listView = null;
        target.refreshLayout = null;

        // Detaching the listeners removes the references to the activity that the anonymous
        // listener classes hold.
        view2131296595.setOnClickListener(null);
        view2131296595 = null;
        view2131296882.setOnClickListener(null);
        view2131296882 = null;
        view2131296547.setOnClickListener(null);
        view2131296547 = null;
        view2131297068.setOnClickListener(null);
        view2131297068 = null;
    }
}
