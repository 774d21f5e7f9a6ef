/*
 * Keeps one shared instance that turns a ShareBean into a Umeng ShareAction for a single platform.
 * It fills in a picture from the app resources when no image URL is given, and shows a toast when
 * the SDK reports a result.
 */
package com.cyreto.compass.umeng.share;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Hands a ShareBean to the social share service for one platform and toasts the outcome.
 */
public class ShareManager {
    private static ShareManager instance;
    private final Context context;

    private ShareManager(Context context) {
        // Only the application context is kept, so the static instance does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The context passed by the first caller is the one kept; later arguments are ignored.
     */
    public static synchronized ShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShareManager(context);
        }
        return instance;
    }

    /** Shares bean as a web link (title, description, link, picture) to platform. */
    public void shareWeb(Activity activity, ShareBean bean, SHARE_MEDIA platform) {
        String image = bean.getImageUrl();
        if ((image == null || image.trim().isEmpty()) && bean.getIconUrl() != 0) {
            image = "android.resource://" + context.getPackageName() + "/" + bean.getIconUrl();
        }
        new ShareAction(activity)
                .setPlatform(platform)
                .withTitle(bean.getTitle())
                .withText(bean.getDescription())
                .withUrl(bean.getUrl())
                .withImageUrl(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        // Uses the stored application context, so the toast does not depend on the
                        // sharing activity still being alive.
                        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                    }
                })
                .share();
    }
}
