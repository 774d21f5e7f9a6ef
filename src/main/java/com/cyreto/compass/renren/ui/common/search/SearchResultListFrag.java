package com.cyreto.compass.renren.ui.common.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.ProductAdapter;
import com.cyreto.compass.renren.base.BaseAppListFragment;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 商品搜索结果（sku_name）；新的搜索词由520送来
 */
public class SearchResultListFrag extends BaseAppListFragment {
    protected String keyword;

    public static SearchResultListFrag newInstance(String keyword, String type) {
        return withKeyword(new SearchResultListFrag(), keyword);
    }

    protected static <T extends Fragment> T withKeyword(T fragment, String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    protected void initializeVariate() {
        keyword = getArguments().getString("keyword");
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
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
        params.put("sku_name", keyword);
        return apiService.requestProductList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSON.parseArray(response, ProductBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 520) {
            keyword = event.getValue();
            resetRefresh();
        }
    }
}
