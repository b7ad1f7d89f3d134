/*
 * Builds a list of module lifecycle delegates by reflection from a fixed class-name list, sorts it
 * by priority with the highest first, and forwards each application and activity lifecycle
 * callback to every delegate in that order. The list is created in attachBaseContext, which runs
 * before onCreate, so all later forwarding sees it. onCreate also sets a click handler on
 * pushAgent. Its custom action decodes the message's custom JSON into MsgPushEntity and opens a
 * screen chosen by the push type, stacked above MainActivity when no task of this app is found.
 */
package com.telravan.jzb.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.gson.Gson;
import com.beldator.common.app.AppLike;
import com.beldator.common.app.BaseApplication;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.entity.MsgPushEntity;
import com.telravan.jzb.ui.build_details.BuildDetailsActivity;
import com.telravan.jzb.ui.cashier_desk.CashierDeskActivity;
import com.telravan.jzb.ui.check_info.CheckInfoActivity;
import com.telravan.jzb.ui.complaint_details.ComplaintDetailsActivity;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.ui.msg_list.MsgListActivity;
import com.telravan.jzb.ui.my_comment.MyCommentActivity;
import com.telravan.jzb.ui.my_diary.MyDiaryActivity;
import com.telravan.jzb.ui.my_quality_assurance.MyQualityAssuranceActivity;
import com.telravan.jzb.ui.my_question.MyQuestionActivity;
import com.telravan.jzb.ui.offer_details.main.QuoteDetailsActivity;
import com.telravan.jzb.ui.project_duration.ProjectDurationActivity;
import com.telravan.jzb.ui.work_daily.WorkDailyActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TelravanAplication extends BaseApplication {

    /**
     * Each name is loaded with Class.forName and built through its no-argument constructor. A name
     * that cannot be found or built is printed and skipped, so the list may end up shorter than
     * this array. Array order only matters for equal priorities, because the later sort is stable.
     */
    private static final String[] appLikeClasses = {
            "com.telravan.module_builders.app.BuildersAppLike",
            "com.telravan.module_gang_master.app.GangMasterAppLike",
            "com.telravan.module_head_inspector.app.HeadInspectorAppLike",
            "com.telravan.module_inspector.app.InspectorAppLike",
            "com.telravan.module_mall.app.MallAppLike",
            "com.telravan.module_user.app.UserAppLike"
    };

    /**
     * Null until initPush runs inside attachBaseContext; every forwarding method below iterates
     * it, so none of them may run before that.
     */
    private List<AppLike> appLikes;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must come before the loop, since the loop walks the list this call creates.
        initPush();
        for (AppLike appLike : appLikes) {
            appLike.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before the delegates' onCreate so activity callbacks reach them from the
        // first activity on; the callbacks object is a field initialized at construction, so it is
        // already set here.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        for (AppLike appLike : appLikes) {
            appLike.onCreate(getApplicationContext());
        }
        // The push click handler is installed only after every delegate has run onCreate.
        initX5();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLike appLike : appLikes) {
            appLike.onTerminate();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (AppLike appLike : appLikes) {
            appLike.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        for (AppLike appLike : appLikes) {
            appLike.onTrimMemory(level);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (AppLike appLike : appLikes) {
            appLike.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Relays each activity event to every delegate in priority order and holds no state of its
     * own.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            for (AppLike appLike : appLikes) {
                appLike.onActivityCreated(activity, savedInstanceState);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            for (AppLike appLike : appLikes) {
                appLike.onActivityStarted(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            for (AppLike appLike : appLikes) {
                appLike.onActivityResumed(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (AppLike appLike : appLikes) {
                appLike.onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            for (AppLike appLike : appLikes) {
                appLike.onActivityStopped(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            for (AppLike appLike : appLikes) {
                appLike.onActivitySaveInstanceState(activity, outState);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            for (AppLike appLike : appLikes) {
                appLike.onActivityDestroyed(activity);
            }
        }
    };

    /**
     * Instantiates every class named in appLikeClasses and keeps only objects that are AppLike
     * instances; a class that exists but is not an AppLike is dropped without a message. The
     * result replaces any earlier list and is sorted before the method returns.
     */
    private void initPush() {
        appLikes = new ArrayList<>();
        for (String appLikeName : appLikeClasses) {
            try {
                Class<?> clazz = Class.forName(appLikeName);
                Object obj = clazz.newInstance();
                if (obj instanceof AppLike) {
                    appLikes.add((AppLike) obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        sortAppLikes(appLikes);
    }

    private void initX5() {
        // The first three overrides only call the superclass, keeping its default handling; custom
        // actions alone are routed, by passing the message's custom string to launchPushTarget.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                super.openUrl(context, uMessage);
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                launchPushTarget(context, uMessage.custom);
            }

        };
        pushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * Sorts in place by getPriority, highest first. Integer.compare(priority2, priority1) reverses
     * the natural order, so for priorities 1 and 5 the call is compare(5, 1) = 1 and the
     * priority-5 delegate lands first. Collections.sort is stable, so equal priorities keep their
     * appLikeClasses order.
     */
    public void sortAppLikes(List<AppLike> appLikeList) {
        Collections.sort(appLikeList, new Comparator() {

            @SuppressLint("NewApi")
            @Override
            public int compare(Object o1, Object o2) {
                try {
                    int priority1 = ((AppLike) o1).getPriority();
                    int priority2 = ((AppLike) o2).getPriority();
                    return Integer.compare(priority2, priority1);
                } catch (Exception e) {
                    throw new RuntimeException();
                }
            }

        });
    }

    /**
     * @description 推送到具体的内容
     */
    private void launchPushTarget(Context context, String custom) {
        // Gson parses custom into the entity; for a null payload it returns null and the method
        // stops at the next check.
        Gson gson = new Gson();
        MsgPushEntity msgPushEntity = gson.fromJson(custom, MsgPushEntity.class);
        if (null == msgPushEntity) return;
        // A user id of 0 also ends the method, so nothing opens.
        if (UserSession.getUserId() == 0) return;
        Intent targetIntent = new Intent();
        // Needed because the context passed by the push handler need not be an Activity, and
        // starting an activity from a non-Activity context requires the new-task flag.
        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The message list is the default. Push types with empty branches (1, 3, 4, 6, 13, 15, 17)
        // and any value with no branch keep it. For example, pushType 2 with typeTargetId 42 opens
        // BuildDetailsActivity with extra pid = 42, while type 10 also adds gid from getGangerId.
        targetIntent.setClass(context, MsgListActivity.class);
        if (msgPushEntity.getPushType() == 1) {

        } else if (msgPushEntity.getPushType() == 2) {
            targetIntent.setClass(context, BuildDetailsActivity.class);
            targetIntent.putExtra("pid", msgPushEntity.getTypeTargetId());
        } else if (msgPushEntity.getPushType() == 3) {

        } else if (msgPushEntity.getPushType() == 4) {

        } else if (msgPushEntity.getPushType() == 5) {

            targetIntent.setClass(context, ComplaintDetailsActivity.class);
            targetIntent.putExtra("complaintId", msgPushEntity.getTypeTargetId());
        } else if (msgPushEntity.getPushType() == 6) {

        } else if (msgPushEntity.getPushType() == 7) {
            targetIntent.setClass(context, ProjectDurationActivity.class);
            targetIntent.putExtra("pid", msgPushEntity.getTypeTargetId());
        } else if (msgPushEntity.getPushType() == 8) {
            // Types 8, 11, 12, 14 and 18 switch screens without adding extras.
            targetIntent.setClass(context, MyQuestionActivity.class);
        } else if (msgPushEntity.getPushType() == 9) {
            targetIntent.setClass(context, CheckInfoActivity.class);
            targetIntent.putExtra("pid", msgPushEntity.getTypeTargetId());
        } else if (msgPushEntity.getPushType() == 10) {
            targetIntent.setClass(context, QuoteDetailsActivity.class);
            targetIntent.putExtra("pid", msgPushEntity.getTypeTargetId());
            targetIntent.putExtra("gid", msgPushEntity.getGangerId());
        } else if (msgPushEntity.getPushType() == 11) {
            targetIntent.setClass(context, MyCommentActivity.class);
        } else if (msgPushEntity.getPushType() == 12) {
            targetIntent.setClass(context, MyDiaryActivity.class);
        } else if (msgPushEntity.getPushType() == 13) {

        } else if (msgPushEntity.getPushType() == 14) {
            targetIntent.setClass(context, MyQualityAssuranceActivity.class);
        } else if (msgPushEntity.getPushType() == 15) {

        } else if (msgPushEntity.getPushType() == 16) {
            targetIntent.setClass(context, WorkDailyActivity.class);
            targetIntent.putExtra("pid", msgPushEntity.getTypeTargetId());
        } else if (msgPushEntity.getPushType() == 17) {

        } else if (msgPushEntity.getPushType() == 18) {
            targetIntent.setClass(context, CashierDeskActivity.class);
        }

        // When a task of this app exists, the target opens alone. Otherwise MainActivity and the
        // target start together with the target on top, so leaving it lands on MainActivity.
        boolean appIsInForeground = isAppInForeground(context);
        if (appIsInForeground) {
            context.startActivity(targetIntent);
        } else {
            Intent intentMain = new Intent(context, MainActivity.class);
            intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent[] intents = {intentMain, targetIntent};
            context.startActivities(intents);
        }
    }

    /**
     * 是否处于前台
     */
    private boolean isAppInForeground(Context context) {
        // Asks for up to 50 running tasks and returns true as soon as one has this package as its
        // base or top activity, whether or not that task is in front; returns false when none
        // match.
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo info : taskInfos) {
            if (info.baseActivity.getPackageName().equals(context.getPackageName()) || info.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

}
