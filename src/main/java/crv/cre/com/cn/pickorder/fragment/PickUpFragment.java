/*
 * Hosts three order-list pages in a ViewPager with a tab strip above it, plus a shared search box,
 * a filter control and a date label. The selected page index is kept in currentPosition: page
 * changes show or hide the filter and date controls and reset the newly selected page, and
 * searches are posted on EventBus as that page's constant, a comma and the keyword. Strings
 * arriving through busEvent update the filter colour, the filter visibility and the shown date.
 * initView reads every bound view field, so it depends on those fields being filled first.
 */
package crv.cre.com.cn.pickorder.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.TackStockPageAdapter;
import crv.cre.com.cn.pickorder.util.PickOrderConstants;
import crv.cre.com.cn.pickorder.util.ToastUtil;
import crv.cre.com.cn.pickorder.util.config.UserConfig;
import crv.cre.com.cn.pickorder.util.config.UserConfigManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class PickUpFragment extends NewBaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.search_et)
    EditText search_et;

    @BindView(R.id.delete_tv)
    TextView deleteTv;

    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.ll_filtrate_container)
    View llFiltrate;

    @BindView(R.id.ll_switch_date)
    View llSwitchDate;

    /**
     * Tab titles; title index i labels fragmentList index i, which is also the page position
     * stored in currentPosition.
     */
    private List<String> mTitleDataList;
    private List<Fragment> fragmentList;
    private CommonNavigatorAdapter navigatorAdapter;
    /**
     * Selected page, 0 to 2, matching the pager's default first item; the search watcher and
     * search button read it to choose which event constant to post.
     */
    private int currentPosition = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pick_up;
    }

    @Override
    public void initView() {
        mTitleDataList = new ArrayList<>();
        mTitleDataList.add("待拣货");
        mTitleDataList.add("拣货中");
        mTitleDataList.add("已完成");

        fragmentList = new ArrayList<>();
        fragmentList.add(new NoPickOrderFragment());
        fragmentList.add(new PickingOrderFragment());
        fragmentList.add(new FinishOrderFragment());

        // The child fragment manager makes the three pages children of this fragment rather than
        // of the activity.
        TackStockPageAdapter pageAdapter = new TackStockPageAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(pageAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Stores the position first so later searches target the page now shown, then sets the
            // controls: 0 shows the filter and hides the date, 1 hides both, 2 hides the filter
            // and shows the date. It then casts the page to BaseFragment and calls onReset, so
            // every entry in fragmentList must extend BaseFragment or the cast throws.
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                if (position == 0) {
                    showFiltrate();
                    hideSwitchDate();
                } else if (position == 1) {
                    hideFiltrate();
                    hideSwitchDate();
                } else {
                    hideFiltrate();
                    showSwitchDate();
                }
                ((BaseFragment) fragmentList.get(position)).onReset();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check yields zero tabs if the navigator asks before the title list
                // exists.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.c_ec3341));
                colorTransitionPagerTitleView.setText(mTitleDataList.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(getResources().getColor(R.color.c_ec3341));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                return indicator;
            }
        };

        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Lets swipes on the pager drive the indicator, while title clicks drive the pager through
        // the listener above.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setOffscreenPageLimit(4);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Only reacts when the trimmed text becomes blank: it posts the current page's
            // constant followed by a bare comma, an empty keyword, and hides the clear button.
            // Non-blank text only shows the clear button; a real search waits for the search
            // button.
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(search_et.getText().toString().trim())) {
                    if (currentPosition == 0) {
                        EventBus.getDefault().post(PickOrderConstants.EVENT_NO_PICK_SEARCH + ",");
                    } else if (currentPosition == 1) {
                        EventBus.getDefault().post(PickOrderConstants.EVENT_PICKING_SEARCH + ",");
                    } else if (currentPosition == 2) {
                        EventBus.getDefault().post(PickOrderConstants.EVENT_PICKED_SEARCH + ",");
                    }
                    deleteTv.setVisibility(View.INVISIBLE);
                } else {
                    deleteTv.setVisibility(View.VISIBLE);
                }
            }
        };


        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the field runs afterTextChanged, which posts the empty search and hides
                // this button.
                search_et.setText("");

            }
        });

        search_et.addTextChangedListener(textWatcher);

        // Sets the initial filter colour from the stored user config.
        tvFiltrateShow();

        // The date label starts at today's date in yyyy-MM-dd form until a switch-date event
        // replaces it.
        showDate(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")));
    }

    /**
     * Exact matches for the filter events, but a prefix match for EVENT_SWITCH_DATE: the message
     * is split on ":" and the second piece is shown, so a message with no colon, or nothing after
     * it, leaves the date unchanged.
     */
    @Override
    public void busEvent(String message) {
        if (message.equals(PickOrderConstants.EVENT_FILTRATE_CLOSE)) {
            tvFiltrateShow();
        } else if (message.equals(PickOrderConstants.EVENT_SHOW_FILTRATE)) {
            showFiltrate();
        } else if (message.equals(PickOrderConstants.EVENT_HIDE_FILTRATE)) {
            hideFiltrate();
        } else if (message.startsWith(PickOrderConstants.EVENT_SWITCH_DATE)) {
            String[] messages = message.split(":");
            if (messages.length > 1) {
                showDate(messages[1]);
            }
        }

    }

    /**
     * Returns the field itself, not a copy, so callers see the three page fragments in tab order.
     */
    public List<Fragment> getPickPages() {
        return fragmentList;
    }

    private void showDate(String nowDate) {
        tvDate.setText(nowDate);
    }

    /**
     * Uses c_ec3341 as soon as any one of pick area, pick channel or pick delivery is non-empty;
     * with none set, or no config at all, falls through to c_666666.
     */
    private void tvFiltrateShow() {
        UserConfig userConfig = UserConfigManager.getInstance().getConfig();
        if (userConfig != null) {
            if (!TextUtils.isEmpty(userConfig.getPickArea())) {
                tvFiltrate.setTextColor(getResources().getColor(R.color.c_ec3341));
                return;
            } else if (!TextUtils.isEmpty(userConfig.getPickChannel())) {
                tvFiltrate.setTextColor(getResources().getColor(R.color.c_ec3341));
                return;
            } else if (!TextUtils.isEmpty(userConfig.getPickDelivery())) {
                tvFiltrate.setTextColor(getResources().getColor(R.color.c_ec3341));
                return;
            }
        }
        tvFiltrate.setTextColor(getResources().getColor(R.color.c_666666));
    }


    /**
     * For the search button a blank trimmed keyword only shows a toast and posts nothing;
     * otherwise it posts the current page's constant, a comma and the keyword, e.g.
     * EVENT_PICKING_SEARCH + "," + keyword on page 1. The filter and date containers post the
     * plain strings "open_filtrate" and "open_date_switch" for whichever subscriber handles them.
     */
    @OnClick({R.id.tv_search, R.id.ll_filtrate_container, R.id.ll_switch_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                String keyword = search_et.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtil.showToast("请输入订单号/序号！");
                } else {
                    if (currentPosition == 0) {
                        EventBus.getDefault().post(PickOrderConstants.EVENT_NO_PICK_SEARCH + "," + keyword);
                    } else if (currentPosition == 1) {
                        EventBus.getDefault().post(PickOrderConstants.EVENT_PICKING_SEARCH + "," + keyword);
                    } else if (currentPosition == 2) {
                        EventBus.getDefault().post(PickOrderConstants.EVENT_PICKED_SEARCH + "," + keyword);
                    }
                }
                break;
            case R.id.ll_filtrate_container:
                EventBus.getDefault().post("open_filtrate");
                break;
            case R.id.ll_switch_date:
                EventBus.getDefault().post("open_date_switch");
                break;
        }
    }

    private void showFiltrate() {
        llFiltrate.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden control takes no space in the layout.
     */
    private void hideFiltrate() {
        llFiltrate.setVisibility(View.GONE);
    }

    private void showSwitchDate() {
        llSwitchDate.setVisibility(View.VISIBLE);
    }

    private void hideSwitchDate() {
        llSwitchDate.setVisibility(View.GONE);
    }
}
