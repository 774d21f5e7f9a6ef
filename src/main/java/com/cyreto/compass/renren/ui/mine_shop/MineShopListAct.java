/*
 * Shows the current merchant's own entries of one kind, chosen by the "from" extra: special offers
 * (特价活动), job ads (招聘), or company posts for any other value. The same "from" test is repeated in
 * three places: to pick the add screen behind the 新增 button, the adapter, and the request. Those
 * three branches must stay in step. The base list class drives loading by calling
 * requestCustomeRefreshObservable, then passing the raw reply to onRefreshSuccess, which fills the
 * shared dataList that the chosen adapter displays.
 */
package com.cyreto.compass.renren.ui.mine_shop;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.ActivityShopAdapter;
import com.cyreto.compass.renren.adapter.JobShopAdapter;
import com.cyreto.compass.renren.adapter.PublishShopAdapter;
import com.cyreto.compass.renren.base.BaseAppListActivity;
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.renren.ui.mine_shop.publish.PublishAddAct;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 商家自己的特价活动、招聘或企业发布列表（from），含审核状态；右上角新增
 */
public class MineShopListAct extends BaseAppListActivity {
    // REFRESH_ACT: activity saved or deleted, REFRESH_JOB: job or post saved or deleted
    {
        // Assigned in an instance initializer, so the two tags are in place before onCreate starts
        // any of the base class setup.
        refreshFlags = new int[]{EventTags.REFRESH_ACT, EventTags.REFRESH_JOB};
    }

    @Override
    protected int[] getLayoutResource() {
        // The trailing 1 marks, per the base class contract, that this layout carries the
        // znzToolBar that initializeNavigation looks up by id.
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        // The "from" string doubles as the screen title, for example 招聘.
        setTitleName(from);
        ZnzToolBar znzToolBar = findViewById(R.id.znzToolBar);
        znzToolBar.setNavRightText("新增");
        znzToolBar.setOnNavRightClickListener(v -> {
            // Any "from" other than the two literals, including null, falls through to the company
            // post screen.
            if ("特价活动".equals(from)) {
                gotoActivity(ActivityAddAct.class);
            } else if ("招聘".equals(from)) {
                gotoActivity(JobAddAct.class);
            } else {
                gotoActivity(PublishAddAct.class);
            }
        });
    }

    @Override
    protected void initializeView() {
        if ("特价活动".equals(from)) {
            // Every adapter wraps the same dataList, so the rows that onRefreshSuccess appends
            // show in whichever adapter was picked here.
            adapter = new ActivityShopAdapter(dataList);
        } else if ("招聘".equals(from)) {
            adapter = new JobShopAdapter(dataList);
        } else {
            adapter = new PublishShopAdapter(dataList);
        }
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // The owner sees its own rows in every review state.
        params.put("business_id", mDataManager.readTempData("BUSINESS_ID"));
        // readTempData returns "" for a key never saved, so business_id is then sent as an empty
        // value rather than left out.
        if ("特价活动".equals(from)) {
            return apiService.requestActShopList(params);
        }
        // type 1 = 招聘 (with wages), 2 = 企业发布 (with pictures)
        params.put("type", "招聘".equals(from) ? "1" : "2");
        // Jobs and company posts share this endpoint and differ only in the type value set above.
        return apiService.requestJobShopList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // The reply is parsed as a JSON array of ShopBean and appended after the existing rows,
        // not in their place; then the adapter redraws the whole list.
        dataList.addAll(JSON.parseArray(response, ShopBean.class));
        adapter.notifyDataSetChanged();
    }
}
