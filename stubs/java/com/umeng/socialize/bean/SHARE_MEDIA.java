// Stand-in for the social share SDK's SHARE_MEDIA (com.umeng.socialize): the platforms the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA
}
