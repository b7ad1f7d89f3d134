/*
 * Splash screen that waits about one second, then opens the main screen if the session is logged
 * in, or the login screen otherwise. Alongside the timer it starts the push agent and, when a user
 * id is stored, registers that user as a push alias. The timer thread only posts a message; the
 * handler does the navigation on the main thread and holds the activity weakly.
 */
package com.telravan.jzb.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.beldator.common.utils.IntentUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.user.R;

import java.lang.ref.WeakReference;

public class LauncherActivity extends AppCompatActivity {

    private static final int MSG_START_MAIN = 0x0001;

    /**
     * Created while the activity is constructed, so it is tied to the main thread's looper and
     * handleMessage runs there.
     */
    private final LauncherHandler handler = new LauncherHandler(this);

    private PushAgent pushAgent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        startSplashTimer();

        pushAgent = PushAgent.getInstance(this);
        pushAgent.onAppStart();
        if (UserSession.getUserId()!=0) {
            setPushAlias(UserSession.getUserId());
        }
    }

    private void startSplashTimer() {
        new Thread() {
            @Override
            public void run() {
                try {
                    //sleep one second for splash
                    sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupted sleep still falls through to sending the message, so
                    // navigation simply happens sooner.
                    e.printStackTrace();
                }
                handler.sendEmptyMessage(MSG_START_MAIN);
            }
        }.start();
    }

    private static class LauncherHandler extends Handler {
        /**
         * A weak reference, so the pending message does not keep a closed splash screen alive.
         */
        private final WeakReference<LauncherActivity> activityRef;

        LauncherHandler(LauncherActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LauncherActivity activity = activityRef.get();
            // The activity is already gone or finishing, so there is nothing to start.
            if (activity == null || activity.isFinishing()) return;
            if (msg.what == MSG_START_MAIN) {
                // Only state 1 counts as logged in; any other value leads to the login screen.
                if (UserSession.getLoginState() == 1) {
                    IntentUtils.startActivity(activity, MainActivity.class);
                    activity.finish();
                } else {
                    IntentUtils.startActivity(activity, LoginActivity.class);
                    activity.finish();
                }
            }
        }
    }

    private void setPushAlias(int ownerId){
        // For example, user id 42 gives alias "owner-42" of type "owner". The callback only logs
        // the result.
        pushAgent.setAlias("owner-"+ownerId, "owner", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if(isSuccess) {
                    Log.e("UM推送setAlias成功", "" + message);
                }else{
                    Log.e("UM推送setAlias失败", "" + message);
                }
            }
        });
    }
}
