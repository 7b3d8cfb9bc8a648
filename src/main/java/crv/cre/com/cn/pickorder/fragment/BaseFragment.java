package crv.cre.com.cn.pickorder.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments. It keeps the hosting activity in mContext and offers onReset()
 * for pages that are reset when their tab is selected again. It does not register with
 * EventBus: the subclasses that subscribe register themselves.
 */
public class BaseFragment extends Fragment {
    /**
     * The hosting activity, set in onAttach.
     */
    protected Activity mContext;

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    /**
     * 重置页面(切换到该页时调用),默认不做处理
     */
    public void onReset() {
    }
}
