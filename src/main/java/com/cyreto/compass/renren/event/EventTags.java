/*
 * Int tags that tell events apart; interface fields are implicitly public static final. Every
 * value is distinct: refresh tags sit at 0x101–0x119, search tags at 0x208–0x209 and payment
 * results at 0x1400–0x1402, so a receiver can switch on them without overlap.
 */
package com.cyreto.compass.renren.event;

public interface EventTags {
    int REFRESH_ACT = 0X101;
    int REFRESH_JOB = 0X102;
    int REFRESH_SHOP = 0X103;
    int REFRESH_USER_INFO = 0X104;
    int REFRESH_ADDRESS_SELECT = 0X105;
    int REFRESH_PAY_FINISH = 0X106;
    int REFRESH_ADDRESS = 0X107;
    int REFRESH_CART = 0X108;
    int REFRESH_ADDRESS_SELECT_BUY = 0X109;
    int REFRESH_SEARCH_VALUE = 0X208;
    int REFRESH_SEARCH_HISTORY = 0X209;

    /**
     * Hex numbering skips 0x10A–0x10F after REFRESH_ADDRESS_SELECT_BUY (0x109), so 0x110 is 272,
     * seven above 0x109 (265).
     */
    int REFRESH_ORDER = 0X110;
    int REFRESH_PRODUCT_TYPE = 0X112;
    int REFRESH_CART_SELECT = 0X113;
    int REFRESH_TIXIAN = 0X111;
    int REFRESH_GO_PING = 0X114;
    int REFRESH_YING_PAY = 0X115;
    int REFRESH_ORDER_PAY = 0X116;
    int REFRESH_ORDER_HEXIAO = 0X117;
    int REFRESH_ORDER_TUIHUO = 0X118;
    int REFRESH_PRODUCT_TYPE_SELECT_CANCEL = 0X119;

    /**
     * The three PAY_WX_ outcomes are consecutive, 0x1400 to 0x1402 (5120 to 5122), far from the
     * refresh range.
     */
    int PAY_WX_SUCCESS = 0X1400;
    int PAY_WX_FAIL = 0X1401;
    int PAY_WX_CANCEL = 0X1402;


}
