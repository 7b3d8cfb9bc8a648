/*
 * Shows a paged list of confluence records awaiting packing, filters them by a status option
 * picked from a popup, and sends a package request for a chosen row. onCreate binds the views,
 * loads the options, then attaches the adapter and refresh listener and fetches the first page.
 * fetchOrder is the one path to the server: it sends the shared packageStatue and taskStatue
 * filters, replaces or extends mData, and hands the whole list to the adapter. Choosing an option
 * rewrites both filters before refetching, and a successful package request reloads from page one.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.adpter.PackageListAdapter;
import crv.cre.com.cn.pickorder.bean.BaseResponse;
import crv.cre.com.cn.pickorder.bean.ConfluenceData;
import crv.cre.com.cn.pickorder.bean.ConfluenceResultData;
import crv.cre.com.cn.pickorder.bean.OptionItemBean;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.PackageStatusOptionsManager;
import crv.cre.com.cn.pickorder.util.ScreenUtil;
import crv.cre.com.cn.pickorder.util.ToastUtil;

import java.util.List;

/**
 * 汇聚分包打包
 */
public class PackageActivity extends BaseActivity implements PackageListAdapter.PackageOperationCallBack {

	@BindView(R.id.tv_select_result)
	TextView tvSelectResult;
	@BindView(R.id.order_list)
	ListView orderList;
	@BindView(R.id.order_refresh_layout)
	PullToRefreshLayout orderRefreshLayout;
	@BindView(R.id.iv_indicate)
	ImageView ivIndicate;

	/**
	 * Holds every row loaded so far. It stays null until the first successful response, is
	 * replaced on refresh, and is extended on load-more.
	 */
	private List<ConfluenceData> mData;
	private PackageListAdapter adapter;
	private PopupWindow popupWindow;
	@BindView(R.id.ll_select_result_container)
	RelativeLayout llSelectResultContainer;
	private List<OptionItemBean> optionItemBeans;
	private OptionItemBean currentOptionItem;
	/**
	 * These filters go out with every search. Their starting values 0 and 100 match what option
	 * "1" sets in showSelectResult.
	 */
	private int packageStatue = 0;
	private int taskStatue = 100;

	@Override
	public int getLayoutId() {
		return R.layout.activity_package;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must precede initView, which uses orderList and orderRefreshLayout, and the
		// options must be loaded before showSelectPop iterates them.
		ButterKnife.bind(this);
		initVariables();
		initTitleViews();
		setBarTitle("打包");
		initView();
	}

	private void initVariables() {
		optionItemBeans = PackageStatusOptionsManager.fetchChanelBeanFromXml(this);
	}

	private void initView() {
		// mData is still null at this point, so the adapter starts empty and gets rows later
		// through addData.
		adapter = new PackageListAdapter(this,mData, this);
		orderList.setAdapter(adapter);
		orderRefreshLayout.setRefreshListener(new BaseRefreshListener() {

			@Override
			public void refresh() {
				fetchOrder(false);
			}

			@Override
			public void loadMore() {
				fetchOrder(true);
			}
		});
		fetchOrder(false);
	}

	private void fetchOrder(final boolean loadMore) {
		// Pages are 10 rows each, so load-more asks for page 1 + size/10. With 20 rows loaded it
		// requests page 3, and with 25 rows it also requests page 3 because of integer division.
		int page = 1;
		if (loadMore && mData != null) {
			page += mData.size() / 10;
		}
		ServiceApi.getInstace().confluenceSearch(page, 10, packageStatue, taskStatue, "", new RequestCallback<ConfluenceResultData>() {
			@Override
			public void onSuccess(ConfluenceResultData confluenceResultData) {
				dismissProgressDialog();
				if (confluenceResultData != null) {
					// A refresh, or a first load with nothing held yet, replaces the list; a
					// load-more appends the new page to it.
					if (!loadMore || mData == null) {
						mData = confluenceResultData.getPageData();
					} else {
						mData.addAll(confluenceResultData.getPageData());
					}
					if (adapter != null) {
						// The adapter is handed the whole accumulated list each time, not just the
						// page that arrived.
						adapter.addData(mData);
					}
					// A full page of 10 rows keeps load-more enabled, while a shorter page, such
					// as 7 rows, turns it off as the last page.
					if (confluenceResultData.getPageData().size() >= 10) {
						orderRefreshLayout.setCanLoadMore(true);
					} else {
						orderRefreshLayout.setCanLoadMore(false);
					}
				}
				// Both indicators are stopped whichever gesture started the request, and any
				// exception from the refresh layout is printed instead of escaping the callback.
				try {
					orderRefreshLayout.finishLoadMore();
					orderRefreshLayout.finishRefresh();
					orderRefreshLayout.showView(0);
				}catch (Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void onFail(String errorMsg) {
				// On failure mData and the adapter are left as they were, and only the dialog and
				// refresh indicators are reset.
				dismissProgressDialog();
				try {
					orderRefreshLayout.finishLoadMore();
					orderRefreshLayout.finishRefresh();
					orderRefreshLayout.showView(0);
				}catch (Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void onCancel() {
				dismissProgressDialog();
			}

			@Override
			public void finish() {
				dismissProgressDialog();
			}
		});

	}

	@OnClick({R.id.title_back_layout, R.id.tv_select, R.id.ll_select_result_container})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.title_back_layout:
				finish();
				break;
			// The select button refetches page one using whatever filters are currently set.
			case R.id.tv_select:
				fetchOrder(false);
				break;
			case R.id.ll_select_result_container:
				// The indicator icon changes while the popup is open, and the popup's dismiss
				// listener restores it.
				ivIndicate.setImageResource(R.drawable.icon_xs);
				showSelectPop();
				break;
			default:
				break;
		}
	}

	private void showSelectPop() {
		// The popup is built once, on the first click, and reused afterwards. Its rows reflect
		// optionItemBeans as it was at that moment.
		if (popupWindow == null) {
			popupWindow = new PopupWindow();
			LinearLayout popView = (LinearLayout) View.inflate(mContext, R.layout.ppw_chanel_selector, null);
			for (final OptionItemBean optionItem : optionItemBeans) {
				TextView textView = new TextView(mContext);
				// Each option row is set to 30dp tall, converted to pixels by ScreenUtil.
				textView.setHeight((int) ScreenUtil.dp2px(mContext, 30));
				textView.setGravity(Gravity.CENTER_VERTICAL);
				textView.setText(optionItem.getName());
				textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A tap stores the option, applies its filters, refetches, and then closes
						// the popup.
						currentOptionItem = optionItem;
						showSelectResult();
						fetchOrder(false);
						if (popupWindow != null) {
							popupWindow.dismiss();
						}
					}
				});
				popView.addView(textView);
			}
			popupWindow.setContentView(popView);
			popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			// A background drawable together with outside-touchable and focusable lets a tap
			// outside the popup, or the back key, dismiss it.
			popupWindow.setBackgroundDrawable(new ColorDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.setFocusable(true);
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					ivIndicate.setImageResource(R.drawable.icon_xx);
				}
			});
		}
		// The popup is anchored below the result container and shifted 20 pixels down.
		popupWindow.showAsDropDown(llSelectResultContainer, 0, 20);
	}

	private void showSelectResult() {
		// If no option has been chosen or the text view is gone, nothing changes and no fetch
		// happens.
		if (currentOptionItem != null && tvSelectResult != null) {
			tvSelectResult.setText(currentOptionItem.getName());
			// This maps the option's value string to a pair of filters; for example, "3" sets
			// packageStatue 0 and taskStatue 20. Any other value keeps the previous filters but
			// still updates the label and refetches.
			switch (currentOptionItem.getValue()) {
				case "1":
					packageStatue = 0;
					taskStatue = 100;
					break;
				case "2":
					packageStatue = 0;
					taskStatue = 0;
					break;
				case "3":
					packageStatue = 0;
					taskStatue = 20;
					break;
				case "4":
					packageStatue = 100;
					taskStatue = 100;
					break;
				case "5":
					packageStatue = -1;
					taskStatue = -1;
					break;
				default:
					break;
			}
			fetchOrder(false);
		}
	}

	/**
	 * 打包
	 *
	 * @param position
	 */
	@Override
	public void onPackage(int position) {
		// position indexes the adapter's rows, and the request sends that row's task id, its
		// confluence id as a string, and its type.
		ConfluenceData confluenceData = adapter.getItem(position);
		ServiceApi.getInstace().confluencePackage(confluenceData.getTaskid(), "" + confluenceData.getConfluenceID(), confluenceData.getType(), new RequestCallback<BaseResponse>() {
			@Override
			public void onSuccess(BaseResponse baseResponse) {
				ToastUtil.showToast("打包成功");
				// After a successful package the list is reloaded from page one so the row
				// reflects its new state.
				fetchOrder(false);
			}

			@Override
			public void onFail(String errorMsg) {
				ToastUtil.showToast("打包失败：" + errorMsg);
			}

			@Override
			public void onCancel() {

			}

			@Override
			public void finish() {

			}
		});
	}

	@Override
	public void showOrderDetail(int position) {
		if (adapter != null) {
			// Opens the order detail screen, passing the row's orderId as a string under the
			// "orderNo" extra.
			startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("orderNo", "" + adapter.getItem(position).getOrderId()));
		}
	}
}
