package crv.cre.com.cn.pickorder.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 盘点/验收/拣货 tab 页的 ViewPager 适配器: one page per fragment of the list, in list order.
 */
public class TackStockPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public TackStockPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
