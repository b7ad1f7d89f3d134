// Stand-in for DCloud's WeChat login callback base (io.dcloud.feature.oauth.weixin), written from the
// app's callers. No WeChat reaches this machine, so it has nothing to handle and closes at once.
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
