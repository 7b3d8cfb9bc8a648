/*
 * Base for fragments that inflate the layout from getLayoutId, bind views with ButterKnife, hide
 * or show module views by the user's permissions, and then call the subclass's initView. String
 * EventBus messages are delivered on the main thread and forwarded to busEvent, which subclasses
 * override. The binding lives from onCreateView to onDestroyView, while the bus registration lives
 * from onCreate to onDestroy.
 */
package crv.cre.com.cn.pickorder.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.PickApplication;
import crv.cre.com.cn.pickorder.bean.ModuleBean;
import crv.cre.com.cn.pickorder.bean.UpmLoginResultData;
import crv.cre.com.cn.pickorder.util.CPResourceUtil;
import crv.cre.com.cn.pickorder.util.ModuleConfigManager;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class NewBaseFragment extends BaseFragment {

    private View mRootView;

    /**
     * Kept from onCreateView so onDestroyView can release the bound views.
     */
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, so busEvent can run when no view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds once and clears the field, so a second onDestroyView does nothing.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before moduleManage and initView, which both use the inflated root or
        // bound views. Module visibility is applied first, so initView runs on views already
        // hidden or shown.
        mUnbinder = ButterKnife.bind(this, mRootView);
        moduleManage();
        initView();
        return mRootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        busEvent(msg);
    }

    /**
     * No-op by default; subclasses override it to react to bus messages.
     */
    public void busEvent(String msg) {

    }

    // Hides each configured module view unless the logged-in user has its module code
    public void moduleManage(){
        // Login data is read as JSON. If nothing is stored, Gson returns null, so every configured
        // module view stays hidden.
        String upmData = PreferencesUtils.getInstance().getString("upm_login_data");
        Gson gson = new Gson();
        UpmLoginResultData upmLoginResultData = gson.fromJson(upmData, UpmLoginResultData.class);

        PickApplication pickApplication= PickApplication.getInstance();
        Map<String, List<ModuleBean>> moduleBeanMap= ModuleConfigManager.fetchChanelBeanFromXml(pickApplication);

        // Module configuration is keyed by the runtime subclass's simple name, not by this base
        // class.
        String currentFragment=this.getClass().getSimpleName();

        if (moduleBeanMap.containsKey(currentFragment)) {

            List<ModuleBean> moduleBeans = moduleBeanMap.get(currentFragment);
            if (moduleBeans != null && moduleBeans.size() > 0) {
                for (ModuleBean moduleBean : moduleBeans) {
                    View moduleView = null;
                    // The module's name is resolved to a view id. Entries with no matching view in
                    // this layout are skipped.
                    int resId = CPResourceUtil.getId(PickApplication.getInstance(), moduleBean.getName());
                    moduleView = mRootView.findViewById(resId);

                    if (moduleView != null) {
                        // Hidden first and shown only when one of the user's module codes equals
                        // this module's code.
                        moduleView.setVisibility(View.GONE);

                        if (upmLoginResultData != null && upmLoginResultData.getModules() != null) {
                            for (String code : upmLoginResultData.getModules()) {
                                if (code.equals(moduleBean.getCode())) {
                                    moduleView.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        }
    }

}
