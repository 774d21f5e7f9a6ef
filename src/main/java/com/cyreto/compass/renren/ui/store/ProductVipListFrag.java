/*
 * Shows a shop's silver-card products by reusing ProductListFrag for the argument handling,
 * layout, adapter and parsing, and swapping only the endpoint.
 */
package com.cyreto.compass.renren.ui.store;

import android.support.v4.app.Fragment;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 店铺的银卡商品（business_id）
 */
public class ProductVipListFrag extends ProductListFrag {

    public static Fragment newInstance(String businessId) {
        // Static methods are hidden rather than overridden, so this version is needed to construct
        // the subclass and get its request.
        return withArgument(new ProductVipListFrag(), "id", businessId);
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        params.put("business_id", businessId);
        return apiService.requestProductVipList(params);
    }
}
