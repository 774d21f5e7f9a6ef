/*
 * Points the inherited protocol screen at dictionary type "6" with the label "会员权益"; loading and
 * display come from ProtocolCommonAct.
 */
package com.cyreto.compass.renren.ui.login;

import com.cyreto.compass.renren.ui.common.ProtocolCommonAct;

/**
 * 会员权益：字典类型6的内容
 */
public class QuanyiAct extends ProtocolCommonAct {

    @Override
    protected void initializeVariate() {
        from = "会员权益";
        dictType = "6";
    }
}
