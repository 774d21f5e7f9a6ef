/*
 * Shared app-wide constants: banner size in pixels, string names used as lookup keys, small int
 * codes for edit input types, message kinds and tree screens, plus a few static fields that are
 * not final and so can change at run time. Everything is static, and the nested interfaces only
 * group related names, since interface fields are implicitly public static final.
 */
package com.cyreto.compass.renren.common;

public class Constants {
    /**
     * Width and height give a fixed aspect ratio, 690 / 280 ≈ 2.46 to 1, so a banner view that
     * keeps this ratio and is 345 wide should be about 140 high.
     */
    public static final int Banner_width = 690;
    public static final int Banner_hegiht = 280;
    public static final String PHONE_NUMBER = "000-0000000000";
    public static final String STATE_JSON = "STATE_JSON";
    public static final String Latitude = "Latitude";
    public static final String OTHER_CODE = "OTHER_CODE";
    public static final String ADDRESS_JOSN = "address_josn";
    public static final String Longitude = "Longitude";
    public static final int TAB_IN_WIDHT = 50;//底部tab左右图标边距

    /**
     * These two are not final, so any code can reassign them, and every reader in the process sees
     * the latest value.
     */
    public static String PUSH_TYPE = "android";
    public static String PUSH_TYPE_TEST = "android_test";

    /**
     * Mutable process-wide flags that start false; being plain statics, they are shared by every
     * screen and are not reset unless code sets them back.
     */
    public static boolean IS_SEND_PEOPLE = false;
    public static boolean IS_SEND_FILE = false;
    public static final String SHARE_APP_URL = "http://app.example/share/index.html";

    public interface AppInfo {
        String SPLASH_IMG_URL = "SPLASH_IMG_URL";
        String CACHE_SIZE = "CACHE_SIZE";
    }

    public interface User {
        String USER_ID = "USER_ID";
        String USER_TYPE = "USER_TYPE";
        String NICK_NAME = "NICK_NAME";
        String HEAD_IMAGE = "HEAD_IMAGE";
        String MOBILE = "MOBILE";
        String BUSINESS_USER_NAME = "BUSINESS_USER_NAME";
        String BUSINESS_ID = "BUSINESS_ID";
        String CODE = "CODE";
        String BIRTHDAY = "BIRTHDAY";
        String ACCESS_TOKEN = "ACCESS_TOKEN";
        String AUDIT = "AUDIT";
        String TYPE = "TYPE";
        String USERTAGS = "USERTAGS";
        String SCHOOLNAME = "SCHOOLNAME";
        String CITY_ID = "CITY_ID";
        String CITY_ID_SELECT = "CITY_ID_SELECT";
        String HOME_CITY_ID = "HOME_CITY_ID";
        String STATUS = "STATUS";
        String HEIGHT = "HEIGHT";
        String NUMBER = "NUMBER";
        String WECHAT = "WECHAT";
        String POINT = "POINT";
        String COUNTRY_ID = "COUNTRY_ID";
        String VOCATION_ID = "VOCATION_ID";
        /**
         * The values here are lowercase "latitude"/"longitude", unlike the top-level Latitude and
         * Longitude whose values are capitalized, so the two pairs are distinct keys and cannot be
         * swapped.
         */
        String LATITUDE = "latitude";
        String LONGITUDE = "longitude";
        String CITY_NAME = "CITY_NAME";
        String VIP_TYPE = "VIP_TYPE";
        String LOCALCITY = "LOCALCITY";
        String HOME_LOCALCITY = "HOME_LOCALCITY";
        String COUNTRY_NAME = "COUNTRY_NAME";
        String VOCATION_NAME = "VOCATION_NAME";
        String LAST_LOGIN_TIME = "LAST_LOGIN_TIME";
        String ISVIP = "ISVIP";
        String LEVEL = "LEVEL";
        String BREAST = "BREAST";
        String LAST_LOGIN_LON = "LAST_LOGIN_LON";
        String LAST_LOGIN_LAT = "LAST_LOGIN_LAT";
        String PUSH = "PUSH";
        String MEMBER_NAME = "MEMBER_NAME";
    }

    /**
     * Codes run 1 to 4 with no zero, so a default int of 0 matches none of them.
     */
    public interface EditInputType {
        int NORMAL = 1;
        int PHONE = 2;
        int MULTI = 3;
        int NUMBER = 4;
    }

    public interface MultiType {
        int MsgFocus = 1;
        int MsgState = 2;
        int MsgCircle = 3;
        int MsgApply = 4;
    }

    /**
     * Unlike the other code groups, these start at 0.
     */
    public interface TreeType {
        int TreeDetail = 0;
        int FeedbackList = 1;
    }

    public interface BooleanValue {
    }

    public interface SearchType {
        String SEARCHTYPE = "SearchType";
    }

    /**
     * Match on the string values, not the field names: ChatNickName holds "Nickname" and
     * ChatHeadImg holds "Avatar".
     */
    public interface ChatUser {
        String ChatType = "ChatType";
        String ChatId = "ChatId";
        String ChatNickName = "Nickname";
        String ChatHeadImg = "Avatar";

        String ChatGroupId = "ChatGroupId";
        String ChatGroupName = "ChatGroupName";
        String ChatGroupHeadimg = "ChatGroupHeadimg";

        String ChatShareIsState = "ChatShareIsState";
        String ChatShareIsCard = "ChatShareIsCard";
        String ChatShareIsCircle = "ChatShareIsCircle";
        String ChatShareJson = "ChatShareJson";
    }
}
