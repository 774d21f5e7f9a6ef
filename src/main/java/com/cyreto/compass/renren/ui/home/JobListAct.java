/*
 * Lists enterprise postings through the shared list activity. Requests go to the job list endpoint
 * with the inherited params and no extra filter, and each page is parsed as ShopBean and appended
 * to dataList for JobAdapter.
 */
package com.cyreto.compass.renren.ui.home;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.JobAdapter;
import com.cyreto.compass.renren.base.BaseAppListActivity;
import com.cyreto.compass.renren.bean.ShopBean;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 企业发布列表，点击进入详情
 */
public class JobListAct extends BaseAppListActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("企业发布");
    }

    @Override
    protected void initializeView() {
        adapter = new JobAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    /**
     * Empty because loading runs through the inherited refresh path via
     * requestCustomeRefreshObservable.
     */
    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        return apiService.requestJobList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Each parsed page is appended to dataList, which the adapter shares.
        dataList.addAll(JSON.parseArray(response, ShopBean.class));
        adapter.notifyDataSetChanged();
    }
}
