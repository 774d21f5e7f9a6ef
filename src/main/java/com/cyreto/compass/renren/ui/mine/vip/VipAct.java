/*
 * Lists member users through the inherited list flow. requestCustomeRefreshObservable supplies
 * requestVipList with the base params, and onRefreshSuccess parses UserBean rows into dataList.
 * Unlike the other list screens here, it sets no refreshFlags.
 */
package com.cyreto.compass.renren.ui.mine.vip;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.VipAdapter;
import com.cyreto.compass.renren.base.BaseAppListActivity;
import com.cyreto.compass.renren.bean.UserBean;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 会员推广：用我的推荐码注册的用户
 */
public class VipAct extends BaseAppListActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("会员推广");
    }

    @Override
    protected void initializeView() {
        adapter = new VipAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        return apiService.requestVipList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Appends rather than replaces the rows already shown.
        dataList.addAll(JSON.parseArray(response, UserBean.class));
        adapter.notifyDataSetChanged();
    }
}
