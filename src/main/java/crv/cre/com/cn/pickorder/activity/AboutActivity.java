package crv.cre.com.cn.pickorder.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import crv.cre.com.cn.pickorder.R;

/**
 * 关于: shows the app's name and the installed version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleViews();
        setBarTitle("关于");
        title_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tvAppName = (TextView) findViewById(R.id.tv_app_name);
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        tvAppName.setText(getString(R.string.app_name));
        PackageInfo packageInfo = getVersion();
        // getVersion gives null when the package lookup fails; the version line then stays empty.
        if (packageInfo != null) {
            tvVersion.setText("版本号：V" + packageInfo.versionName);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
