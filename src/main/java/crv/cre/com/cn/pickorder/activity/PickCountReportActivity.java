/*
 * Shows the logged-in picker's picking statistics for today and for the month. onCreate binds the
 * views, reads the saved login JSON into userInfo and fills in the account and name labels. It
 * then requests the report for today's date and the stored "account" id. When a non-empty page
 * comes back, onSuccess keeps its first item in mSubReportData and calls refreshView again to fill
 * every count and duration label. Until that happens, refreshView does nothing, so the report
 * labels keep whatever the layout gives them.
 */
package crv.cre.com.cn.pickorder.activity;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;

import crv.cre.com.cn.pickorder.R;
import crv.cre.com.cn.pickorder.bean.SignInData;
import crv.cre.com.cn.pickorder.bean.SubReportData;
import crv.cre.com.cn.pickorder.bean.SubReportResultData;
import crv.cre.com.cn.pickorder.net.RequestCallback;
import crv.cre.com.cn.pickorder.net.ServiceApi;
import crv.cre.com.cn.pickorder.util.Arith;
import crv.cre.com.cn.pickorder.util.DateFormatUtils;
import crv.cre.com.cn.pickorder.util.PreferencesUtils;
import crv.cre.com.cn.pickorder.util.ToastUtil;

/**
 * 拣货作业统计
 */
public class PickCountReportActivity extends BaseActivity {
	@BindView(R.id.tv_account)
	TextView tvAccount;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_today_count)
	TextView tvTodayCount;
	@BindView(R.id.tv_total_sum)
	TextView tvTotalSum;
	@BindView(R.id.tv_total_sub_sum)
	TextView tvTotalSubSum;
	@BindView(R.id.tv_total_time_used)
	TextView tvTotalTimeUsed;
	@BindView(R.id.tv_average_time)
	TextView tvAverageTime;


	@BindView(R.id.tv_sub_average_time)
	TextView tvSubAverageTime;
	@BindView(R.id.tv_month_count)
	TextView tvMonthCount;
	@BindView(R.id.tv_month_sum)
	TextView tvMonthSum;
	@BindView(R.id.tv_month_sub_sum)
	TextView tvMonthSubSum;
	@BindView(R.id.tv_month_time_used)
	TextView tvMonthTimeUsed;

	@BindView(R.id.tv_month_average_time)
	TextView tvMonthAverageTime;
	@BindView(R.id.tv_month_sub_average_time)
	TextView tvMonthSubAverageTime;

	@BindView(R.id.tv_total_qty_num)
	TextView tvTotalQtyNum;
	@BindView(R.id.tv_average_qty_used)
	TextView tvAverageQtyUsed;
	@BindView(R.id.tv_month_total_qty_num)
	TextView tvMonthTotalQtyNum;
	@BindView(R.id.tv_month_average_qty_used)
	TextView tvMonthAverageQtyUsed;

	private SubReportData mSubReportData;
	private SignInData userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding has to come first because initView and refreshView write to the @BindView
		// fields, which stay null until the binding class assigns them.
		ButterKnife.bind(this);
		initTitleViews();
		// This must run before initView, because initView only fills the account and name labels
		// when userInfo is already non-null.
		iniVariables();
		initView();
		initData();
	}

	private void iniVariables() {
		// If the "login_info" entry is missing or empty, userInfo stays null and the account and
		// name labels are skipped. If the JSON is malformed, Gson throws here.
		String userJson = PreferencesUtils.getInstance().getString("login_info");
		if (!TextUtils.isEmpty(userJson)) {
			userInfo = new Gson().fromJson(userJson, SignInData.class);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_pick_count_report;
	}

	private void initView() {
		setBarTitle("拣货作业统计");
		if (userInfo != null) {
			// Appending "" turns the getter's value into text, so a null code is shown as the word
			// null.
			tvAccount.setText(getString(R.string.str_report_code, userInfo.getUser_code() + ""));
			tvName.setText(getString(R.string.str_report_name, userInfo.getUser_name() + ""));
		}

		refreshView();
	}

	private void refreshView() {
		// The field is null on the first call from initView and is only set in onSuccess, so the
		// first pass leaves the labels untouched.
		if (mSubReportData != null) {
			tvTodayCount.setText(getString(R.string.str_report_today));
			TextPaint tp = tvTodayCount.getPaint();
			// Setting fake bold on the view's own paint makes the heading bold without changing
			// the layout's typeface.
			tp.setFakeBoldText(true);

			tvTotalSum.setText(getString(R.string.str_report_total_task, mSubReportData.getTotalTaskNum() + ""));
			tvTotalSubSum.setText(getString(R.string.str_report_sku_sum, mSubReportData.getTotalSkuNum() + ""));
			tvTotalQtyNum.setText(getString(R.string.str_report_qty_sum, mSubReportData.getTotalQtyNum() + ""));
			// Each duration is treated as minutes and turned into milliseconds. For example, 2.5
			// becomes Arith.mul(2.5, 60000) = 150000, and the cast to long drops any fraction of a
			// millisecond. getFitTimeSpan(150000, 0, 4) then formats the span from zero with up to
			// four units, which here is 2 minutes 30 seconds.
			tvTotalTimeUsed.setText(getString(R.string.str_report_time_used, TimeUtils.getFitTimeSpan((long) Arith.mul(mSubReportData.getTotalPickupUsed(), 60 * 1000), 0, 4)));
			tvAverageTime.setText(getString(R.string.str_report_average_time, TimeUtils.getFitTimeSpan((long) Arith.mul(mSubReportData.getAveragePickupUsed(), 60 * 1000), 0, 4)));
			tvSubAverageTime.setText(getString(R.string.str_report_sub_average_time, TimeUtils.getFitTimeSpan((long) Arith.mul(mSubReportData.getAverageSkuUsed(), 60 * 1000), 0, 4)));
			tvAverageQtyUsed.setText(getString(R.string.str_report_qty_average_time, TimeUtils.getFitTimeSpan((long) Arith.mul(mSubReportData.getAverageQtyUsed(), 60 * 1000), 0, 4)));

			tvMonthCount.setText(getString(R.string.str_report_month));
			TextPaint tpMonth = tvMonthCount.getPaint();
			tpMonth.setFakeBoldText(true);

			// The month block mirrors today's block with the month getters, reusing the same
			// string resources and the same minute-to-millisecond conversion.
			tvMonthSum.setText(getString(R.string.str_report_total_task, mSubReportData.getMonthTotalTaskNum() + ""));
			tvMonthSubSum.setText(getString(R.string.str_report_sku_sum, mSubReportData.getMonthTotalSkuNum() + ""));
			tvMonthTotalQtyNum.setText(getString(R.string.str_report_qty_sum, mSubReportData.getMonthTotalQtyNum() + ""));
			tvMonthTimeUsed.setText(getString(R.string.str_report_time_used, TimeUtils.getFitTimeSpan((long) Arith.mul(mSubReportData.getMonthTotalPickupUsed(), 60 * 1000), 0, 4)));
			tvMonthAverageTime.setText(getString(R.string.str_report_average_time, TimeUtils.getFitTimeSpan((long) Arith.mul(mSubReportData.getMonthAveragePickupUsed(), 60 * 1000), 0, 4)));
			tvMonthSubAverageTime.setText(getString(R.string.str_report_sub_average_time, TimeUtils.getFitTimeSpan((long) Arith.mul(mSubReportData.getMonthAverageSkuUsed(), 60 * 1000), 0, 4)));
			tvMonthAverageQtyUsed.setText(getString(R.string.str_report_qty_average_time, TimeUtils.getFitTimeSpan((long) Arith.mul(mSubReportData.getMonthAverageQtyUsed(), 60 * 1000), 0, 4)));
		}
	}

	private void initData() {
		processSubLoginIdReport(true);
	}

	@OnClick(R.id.title_back_layout)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.title_back_layout:
				finish();
				break;
		}
	}

	private void processSubLoginIdReport(boolean isLoading) {
		// The report date is the device's current day as yyyy-MM-dd, so the data depends on the
		// device clock.
		String beginDate = DateFormatUtils.longToDate(System.currentTimeMillis(), "yyyy-MM-dd");
		// The request reads the "account" preference, which is a separate entry from the
		// "login_info" JSON used for the labels.
		String loginId = PreferencesUtils.getInstance().getString("account");
		ServiceApi.getInstace().taskSubLoginIdReport(beginDate, loginId, isLoading, new RequestCallback<SubReportResultData>() {
			@Override
			public void onSuccess(SubReportResultData subReportResultData) {
				// Only the first element of pageData is used. A null or empty page shows the
				// no-data toast and keeps any earlier mSubReportData on screen.
				if (subReportResultData != null && subReportResultData.getPageData()  != null && subReportResultData.getPageData().size() > 0) {
					mSubReportData = subReportResultData.getPageData().get(0);
					refreshView();
				} else {
					ToastUtil.showToast("暂无报表数据！");
				}
			}

			@Override
			public void onFail(String msg) {
				// On failure, the earlier labels stay as they are and only the message is shown.
				ToastUtil.showToast("获取数据失败：" + msg);
			}

			@Override
			public void onCancel() {

			}

			@Override
			public void finish() {

			}
		});
	}
}
