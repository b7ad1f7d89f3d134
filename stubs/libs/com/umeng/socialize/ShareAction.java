// Stand-in for Umeng social's ShareAction (com.umeng.socialize), written from the app's callers:
// open() shows a share board of the display list; picking a platform starts the share, which
// reports a result only when UMShareAPI.setTestShareSucceeds(true) was called, else a cancel.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity mActivity;
    private UMWeb mWeb;
    private SHARE_MEDIA[] mPlatforms = new SHARE_MEDIA[0];
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        mPlatforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void open() {
        String[] labels = new String[mPlatforms.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = mPlatforms[i].getShowWord();
        }
        new AlertDialog.Builder(mActivity)
                .setTitle(mWeb == null ? "分享" : mWeb.getTitle())
                .setItems(labels, (dialog, which) -> share(mPlatforms[which]))
                .show();
    }

    private void share(SHARE_MEDIA platform) {
        if (mListener == null) {
            return;
        }
        mListener.onStart(platform);
        if (UMShareAPI.sTestShareSucceeds) {
            mListener.onResult(platform);
        } else {
            mListener.onCancel(platform);
        }
    }
}
