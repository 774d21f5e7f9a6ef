/*
 * Lists the shops the user promoted through the inherited list flow.
 * requestCustomeRefreshObservable supplies the shop-list request, and onRefreshSuccess turns each
 * response into ShopBean rows. The 新增 toolbar action opens BusinessAddAct, and REFRESH_SHOP is
 * registered with the base list class through refreshFlags.
 */
package com.cyreto.compass.renren.ui.mine;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.BusinessAdapter;
import com.cyreto.compass.renren.base.BaseAppListActivity;
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 商家推广：我推荐入驻的商家，右上角新增
 */
public class BusinessListAct extends BaseAppListActivity {
    {
        // An instance initializer sets this during construction, before any lifecycle callback
        // runs, so the base class sees it from the start.
        refreshFlags = new int[]{EventTags.REFRESH_SHOP};
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("商家推广");
        ZnzToolBar znzToolBar = findViewById(R.id.znzToolBar);
        znzToolBar.setNavRightText("新增");
        znzToolBar.setOnNavRightClickListener(v -> gotoActivity(BusinessAddAct.class));
    }

    @Override
    protected void initializeView() {
        adapter = new BusinessAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // only the businesses I promoted, in every review state
        params.put("is_my", "1");
        // put overwrites the same key, so repeated refreshes send one is_my entry alongside
        // whatever the shared params map already holds.
        return apiService.requestShopList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Appends rather than replaces, so each successful response adds its ShopBean rows after
        // the ones already shown.
        dataList.addAll(JSON.parseArray(response, ShopBean.class));
        adapter.notifyDataSetChanged();
    }
}
