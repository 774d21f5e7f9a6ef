/*
 * Lists the merchants of one category. The inherited id is sent as classification_id to the shop
 * list endpoint, each page is parsed as ShopBean for ShopAdapter, and the title is the inherited
 * from.
 */
package com.cyreto.compass.renren.ui.home;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.ShopAdapter;
import com.cyreto.compass.renren.base.BaseAppListActivity;
import com.cyreto.compass.renren.bean.ShopBean;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 某一分类（id）的商家列表，标题为分类名（from）
 */
public class ShopListAct extends BaseAppListActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        // from is shown as the title; here it is the category name.
        setTitleName(from);
    }

    @Override
    protected void initializeView() {
        adapter = new ShopAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    /**
     * Left empty because the list loads through requestCustomeRefreshObservable.
     */
    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // put overwrites the key on each refresh, so the same category is requested every time.
        params.put("classification_id", id);
        return apiService.requestShopList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Parsed as ShopBean to match ShopAdapter; the items are appended to the shared dataList.
        dataList.addAll(JSON.parseArray(response, ShopBean.class));
        adapter.notifyDataSetChanged();
    }
}
