// Stand-in for Umeng social's SHARE_MEDIA (com.umeng.socialize.bean), written from the app's callers.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

/** The social platforms the app names, each with the label the share board shows. */
public enum SHARE_MEDIA {
    GENERIC("通用"), QQ("QQ"), WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈"), SINA("新浪微博");

    private final String mShowWord;

    SHARE_MEDIA(String showWord) {
        mShowWord = showWord;
    }

    public String getShowWord() {
        return mShowWord;
    }

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this);
    }
}
