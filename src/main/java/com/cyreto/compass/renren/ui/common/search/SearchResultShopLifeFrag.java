/*
 * Merchant search that inherits the keyword handling and the REFRESH_SEARCH_VALUE reload from
 * SearchResultListFrag but shows shops: it swaps in a ShopAdapter, queries the shop list by
 * business_name and parses ShopBean.
 */
package com.cyreto.compass.renren.ui.common.search;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.renren.adapter.ShopAdapter;
import com.cyreto.compass.renren.bean.ShopBean;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 本地生活商家搜索结果（business_name）
 */
public class SearchResultShopLifeFrag extends SearchResultListFrag {

    public static SearchResultShopLifeFrag newInstance(String keyword) {
        return withArgument(new SearchResultShopLifeFrag(), "keyword", keyword);
    }

    @Override
    protected void initializeView() {
        // Replaces the product adapter, so rows are drawn as shops.
        adapter = new ShopAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        params.put("business_name", keyword);
        return apiService.requestShopList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Each page is parsed as ShopBean, matching the adapter set above, and appended to the
        // shared dataList.
        dataList.addAll(JSON.parseArray(response, ShopBean.class));
        adapter.notifyDataSetChanged();
    }
}
