/*
 * Flash-sale list for one shop, built on ProductListFrag with a GroupAdapter. Each successful
 * refresh appends the page and replaces a CountDownTimer whose ticks redraw the adapter, and
 * onDestroy cancels that timer.
 */
package com.cyreto.compass.renren.ui.group;

import android.os.CountDownTimer;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.renren.adapter.GroupAdapter;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.ui.store.ProductListFrag;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 店铺的秒杀商品（business_id），每秒刷新倒计时
 */
public class GroupListFrag extends ProductListFrag {
    private CountDownTimer timer;

    public static Fragment newInstance(String businessId) {
        // The business id is passed as the argument "id".
        return withArgument(new GroupListFrag(), "id", businessId);
    }

    @Override
    protected void initializeView() {
        adapter = new GroupAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        params.put("business_id", businessId);
        return apiService.requestGroupList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSON.parseArray(response, ProductBean.class));
        adapter.notifyDataSetChanged();
        if (timer != null) {
            // The old timer is cancelled first, so only one keeps redrawing.
            timer.cancel();
        }
        // 86,400,000 ms is 24 hours and the tick is 1,000 ms, so up to 86,400 redraws; after that
        // the countdowns stop updating until the next refresh.
        timer = new CountDownTimer(86400000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            // Stops the ticks so they do not touch the adapter after the fragment is gone.
            timer.cancel();
        }
    }
}
