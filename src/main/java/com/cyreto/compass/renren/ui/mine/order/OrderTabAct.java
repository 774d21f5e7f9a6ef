/*
 * Builds one OrderListFrag page per entry in states and shows them in a ViewPager, with tab titles
 * taken from tabNames. Both arrays and newPage are protected, so a subclass can change the tabs
 * and filters without touching initializeView.
 */
package com.cyreto.compass.renren.ui.mine.order;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.ViewPageAdapter;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单：按订单状态分页
 */
public class OrderTabAct extends BaseAppActivity {
    /**
     * The two arrays are parallel: tab i filters order_state by states[i]. The empty first state
     * is dropped by OrderListFrag, so 全部 sends no order_state.
     */
    protected String[] tabNames = {"全部", "待付款", "待发货", "待收货", "已完成"};
    protected String[] states = {"", "1", "3", "4", "5"};

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_order_tab, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我的订单");
    }

    protected Fragment newPage(String state) {
        return OrderListFrag.newInstance(null, "order_state", state);
    }

    @Override
    protected void initializeView() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (String state : states) {
            fragmentList.add(newPage(state));
        }
        ViewPager commonViewPager = findViewById(R.id.commonViewPager);
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), Arrays.asList(tabNames), fragmentList));
        // Setting the offscreen limit to the page count keeps every page in memory, so switching
        // tabs does not rebuild them.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        ZnzTabLayout commonTabLayout = findViewById(R.id.commonTabLayout);
        commonTabLayout.setupWithViewPager(commonViewPager);
    }

    @Override
    protected void loadDataFromServer() {
    }
}
