/*
 * Lists one shop's direct-sale products. newInstance stores the shop id under the argument key
 * "id", initializeVariate reads it back into businessId, and the refresh request sends it as
 * business_id. ProductVipListFrag subclasses this class and replaces only the request, reusing the
 * layout, adapter and parsing.
 */
package com.cyreto.compass.renren.ui.store;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.ProductAdapter;
import com.cyreto.compass.renren.base.BaseAppListFragment;
import com.cyreto.compass.renren.bean.ProductBean;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 店铺的直销商品（business_id）
 */
public class ProductListFrag extends BaseAppListFragment {
    /**
     * Protected so the subclass request can read it; it is null until initializeVariate has run.
     */
    protected String businessId;

    public static Fragment newInstance(String businessId) {
        return withArgument(new ProductListFrag(), "id", businessId);
    }

    /**
     * Generic, so each subclass gets its own type back; arguments set here are restored by the
     * system when it recreates the fragment.
     */
    protected static <T extends Fragment> T withArgument(T fragment, String key, String value) {
        Bundle args = new Bundle();
        args.putString(key, value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    protected void initializeVariate() {
        // Requires the fragment to be built through newInstance or withArgument; without
        // arguments, getArguments() is null and this line throws.
        businessId = getArguments().getString("id");
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        adapter = new ProductAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        params.put("business_id", businessId);
        // Endpoint for direct-sale products; ProductVipListFrag overrides this method to use a
        // different one.
        return apiService.requestProductList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Parses the reply as a ProductBean array and appends it to the rows already shown.
        dataList.addAll(JSON.parseArray(response, ProductBean.class));
        adapter.notifyDataSetChanged();
    }
}
