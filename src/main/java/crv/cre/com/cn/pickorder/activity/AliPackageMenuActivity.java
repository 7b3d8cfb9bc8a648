/*
 * Menu for the packing and boxing functions. onViewClicked maps each tapped entry to its own
 * screen (packing list, boxing, ticket and bill reprint, box change, mark print), and the back
 * button closes the menu.
 */
package crv.cre.com.cn.pickorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import crv.cre.com.cn.pickorder.R;

public class AliPackageMenuActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTitleViews();
        setBarTitle("打包装箱");
    }

    /**
     * Each id listed here needs a case in the switch below, and each id must exist in the layout,
     * because the binding class looks it up as required.
     */
    @OnClick({R.id.title_back_btn, R.id.ll_package, R.id.ll_box, R.id.ll_ticket_print, R.id.ll_box_change, R.id.ll_box_mark_print, R.id.ll_bills})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bills:
                startActivity(new Intent(mContext, AliBillsRePrintActivity.class));
                break;
            case R.id.ll_box_mark_print:
                startActivity(new Intent(mContext, AliMarkPrintActivity.class));
                break;
            case R.id.ll_box_change:
                startActivity(new Intent(mContext, AliBoxChangeActivity.class));
                break;
            case R.id.ll_ticket_print:
                startActivity(new Intent(mContext, AliTicketRePrintActivity.class));
                break;
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.ll_package:
                startActivity(new Intent(mContext, AliPackageActivity.class));
                break;
            case R.id.ll_box:
                startActivity(new Intent(mContext, AliBoxActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ali_menu_package;
    }
}
