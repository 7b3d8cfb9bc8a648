/*
 * Sets up the built-in scanner on I6200S and I9000S devices, matching the model
 * case-insensitively. onCreate creates a ScanManager and, if its output mode is not 1, opens the
 * scanner and switches it to mode 1. onDestroy stops decoding on the same models, and other models
 * skip both steps.
 */
package crv.cre.com.cn.pickorder.activity;

import android.device.ScanManager;
import android.os.Build;
import android.os.Bundle;

public abstract class BaseInitScanActivity extends BaseActivity {

    private ScanManager mScanManager;

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        initScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String model = Build.MODEL;
        // Exceptions from the scanner are printed and not rethrown, so teardown is not
        // interrupted.
        if ("I6200S".equals(model.toUpperCase()) || "I9000S".equals(model.toUpperCase())) {
            try {
                if (mScanManager != null) {
                    mScanManager.stopDecode();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    private void initScan() {
        String model = Build.MODEL;
        if ("I6200S".equals(model.toUpperCase()) || "I9000S".equals(model.toUpperCase())) {
            try {
                if (mScanManager == null) {
                    mScanManager = new ScanManager();
                }
                int mode = mScanManager.getOutputMode();
                // The scanner is reopened and switched only when the mode differs, so an activity
                // created while mode 1 is already set changes nothing.
                if (mode != 1) {
                    mScanManager.openScanner();
                    mScanManager.switchOutputMode(1);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
