// Stand-in for the social share SDK's UMShareListener (com.umeng.socialize): how a share reports back.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onResult(SHARE_MEDIA platform);
}
