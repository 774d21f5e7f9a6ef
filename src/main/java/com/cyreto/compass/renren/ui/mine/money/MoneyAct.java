/*
 * Shows the commission screen from two requests. loadDataFromServer fetches the user info and
 * writes its balance into tvMoney. The inherited list flow loads commission entries through
 * requestYongjinList into MoneyBean rows. A REFRESH_TIXIAN event reaches both: the base handling
 * runs through super, and the onMessageEvent override reloads the balance.
 */
package com.cyreto.compass.renren.ui.mine.money;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.MoneyAdapter;
import com.cyreto.compass.renren.base.BaseAppListActivity;
import com.cyreto.compass.renren.bean.MoneyBean;
import com.cyreto.compass.renren.bean.UserBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.renren.ui.mine.vip.VipFeeAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 我的佣金：余额、提现入口、余额明细和提现记录（VipFeeAct）
 */
public class MoneyAct extends BaseAppListActivity {
    // REFRESH_TIXIAN: withdrawal applied or account changed
    {
        refreshFlags = new int[]{EventTags.REFRESH_TIXIAN};
    }

    private TextView tvMoney;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_money, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我的佣金");
        ZnzToolBar znzToolBar = findViewById(R.id.znzToolBar);
        znzToolBar.setNavRightText("提现记录");
        znzToolBar.setOnNavRightClickListener(v -> gotoActivity(VipFeeAct.class));
    }

    @Override
    protected void initializeView() {
        adapter = new MoneyAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        tvMoney = findViewById(R.id.tvMoney);
        // tvTixian only navigates to MoneyTixianAct; the new balance comes back here through the
        // REFRESH_TIXIAN event.
        findViewById(R.id.tvTixian).setOnClickListener(v -> gotoActivity(MoneyTixianAct.class));
    }

    @Override
    protected void loadDataFromServer() {
        mModel.request(apiService.requestUserInfo(new HashMap<>()), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The user record sits under the response's "object" key, and only its balance is
                // shown.
                UserBean userBean = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);
                mDataManager.setValueToView(tvMoney, userBean.getBalance());
            }
        }, 3);
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        return apiService.requestYongjinList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSON.parseArray(response, MoneyBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // super runs first so the inherited refreshFlags handling still reloads the list. The
        // balance is reloaded separately because it is not part of the list request.
        super.onMessageEvent(event);
        if (event.getFlag() == EventTags.REFRESH_TIXIAN) {
            loadDataFromServer();
        }
    }
}
