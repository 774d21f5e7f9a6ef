/*
 * Shows a list of service-fee items under a header that displays the user's balance.
 * initializeView builds the adapter over the inherited dataList and inserts the header.
 * loadDataFromServer fetches user info to fill that header, while the base list class drives the
 * fee list through requestCustomeRefreshObservable and the onRefresh callbacks.
 */
package com.cyreto.compass.renren.ui.mine.vip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.VipFeeAdapter;
import com.cyreto.compass.renren.base.BaseAppListActivity;
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.renren.bean.UserBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class VipFeeAct extends BaseAppListActivity {

    private View header;
    private TextView tvNum;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout_withnav, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("服务费");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new VipFeeAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        // The header is inflated with no parent and attached through the adapter. This is why
        // tvNum must be looked up inside header rather than in the activity layout.
        header = View.inflate(activity, R.layout.header_vip_fee, null);
        adapter.addHeaderView(header);
        tvNum = bindViewById(header, R.id.tvNum);
    }

    @Override
    protected void loadDataFromServer() {
        // This local, empty map shadows the inherited params that the fee-list request uses, so
        // the user-info call sends no parameters.
        Map<String, String> params = new HashMap<>();
        mModel.request(apiService.requestUserInfo(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The user record arrives as a JSON string under object, and only its balance is
                // shown.
                UserBean userBean = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);
                mDataManager.setValueToView(tvNum, userBean.getBalance());
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Supplies the request the base list class runs for each refresh, sending the inherited
        // params.
        return apiService.requestFeeList(params);
    }

    @Override
    protected void onRefreshSuccess(String data) {
        // Parsed items are appended to whatever dataList already holds, and notifyDataSetChanged
        // then redraws the list.
        dataList.addAll(JSON.parseArray(data, ShopBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }
}
