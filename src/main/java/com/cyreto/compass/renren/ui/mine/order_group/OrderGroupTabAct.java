/*
 * Reuses OrderTabAct's pager with group-buy tabs. Each page filters order_type "4" plus
 * tg_group_state from states, and 全部's empty state is dropped.
 */
package com.cyreto.compass.renren.ui.mine.order_group;

import android.support.v4.app.Fragment;

import com.cyreto.compass.renren.ui.mine.order.OrderListFrag;
import com.cyreto.compass.renren.ui.mine.order.OrderTabAct;

/**
 * 我的惠购：拼团订单（order_type 4）按团状态分页
 */
public class OrderGroupTabAct extends OrderTabAct {

    {
        // This initializer runs during construction, after OrderTabAct's field initializers, so
        // these arrays replace the defaults before initializeView reads them.
        tabNames = new String[]{"全部", "待付款", "惠购中", "惠购成功", "惠购失败"};
        states = new String[]{"", "0", "1", "2", "3"};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我的惠购");
    }

    @Override
    protected Fragment newPage(String state) {
        return OrderListFrag.newInstance(null, "order_type", "4", "tg_group_state", state);
    }
}
