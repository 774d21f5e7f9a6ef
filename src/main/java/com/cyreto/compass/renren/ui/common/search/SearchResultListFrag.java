/*
 * Product search results built on ProductListFrag. The keyword arrives as the argument "keyword"
 * and goes into each request as sku_name. A REFRESH_SEARCH_VALUE event replaces it, after which
 * the list reloads.
 */
package com.cyreto.compass.renren.ui.common.search;

import android.os.Bundle;

import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.renren.ui.store.ProductListFrag;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 商品搜索结果（sku_name）；新的搜索词由520送来
 */
public class SearchResultListFrag extends ProductListFrag {
    protected String keyword;

    public static SearchResultListFrag newInstance(String keyword, String type) {
        // Stored under "keyword", the key that initializeVariate reads back.
        return withArgument(new SearchResultListFrag(), "keyword", keyword);
    }

    @Override
    protected void initializeVariate() {
        keyword = getArguments().getString("keyword");
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // put replaces any earlier sku_name, so each refresh searches the current keyword.
        params.put("sku_name", keyword);
        return apiService.requestProductList(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's lifetime, so a term tapped in the history list reaches
        // this fragment.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == EventTags.REFRESH_SEARCH_VALUE) {
            // The new term replaces the current one before resetRefresh reloads, so the next
            // request carries it.
            keyword = event.getValue();
            resetRefresh();
        }
    }
}
