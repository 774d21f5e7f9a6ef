// Stand-in for the social share SDK's ShareAction (com.umeng.socialize), a service not reachable
// here: share() takes the share (platform, title, text, link, picture), logs it and reports it done
// (onResult).
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private SHARE_MEDIA platform;
    private String text;
    private String title;
    private String url;
    private String imageUrl;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withUrl(String url) {
        this.url = url;
        return this;
    }

    public ShareAction withImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Log.i("ShareAction", platform + " title=" + title + " text=" + text + " url=" + url + " image=" + imageUrl);
        if (callback != null) {
            callback.onResult(platform);
        }
    }
}
