/*
 * Hosts a single OrderListFrag in the container, with the from label "退款" and the filter is_refund
 * = "1". The fragment loads the list and listens for order events itself.
 */
package com.cyreto.compass.renren.ui.mine.order;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.utils.FragmentUtil;

/**
 * 退款/售后：有退款的订单
 */
public class OrderListTuiAct extends BaseAppActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_activity_with_fragment, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("退款/售后");
    }

    @Override
    protected void initializeView() {
        FragmentUtil.addFragmentToActivity(getSupportFragmentManager(),
                OrderListFrag.newInstance("退款", "is_refund", "1"), R.id.container);
    }

    @Override
    protected void loadDataFromServer() {
    }
}
