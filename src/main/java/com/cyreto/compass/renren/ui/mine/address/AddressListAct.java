/*
 * Shows the user's saved addresses in the inherited list and runs row actions on them. The from
 * extra picks the mode: with "选择地址" a row tap posts that AddressBean with
 * REFRESH_ADDRESS_SELECT_BUY and closes, otherwise a row tap does nothing. Edit opens
 * AddressAddAct with the bean, delete asks for confirmation first, and set-default resubmits the
 * address through the edit endpoint. Delete and set-default both go through request, which toasts
 * and resets the list on success.
 */
package com.cyreto.compass.renren.ui.mine.address;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.AddressAdapter;
import com.cyreto.compass.renren.base.BaseAppListActivity;
import com.cyreto.compass.renren.bean.AddressBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 收货地址：新增、编辑、删除、设为默认；from为“选择地址”时点一行就把该地址发出去（REFRESH_ADDRESS_SELECT_BUY）并关闭
 */
public class AddressListAct extends BaseAppListActivity {
    // REFRESH_ADDRESS: an address was added or edited
    {
        refreshFlags = new int[]{EventTags.REFRESH_ADDRESS};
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
        setTitleName("选择地址".equals(from) ? "选择地址" : "收货地址");
        ZnzToolBar znzToolBar = findViewById(R.id.znzToolBar);
        znzToolBar.setNavRightText("新增");
        // Opening AddressAddAct without a bundle is the add case; the edit branch below passes the
        // row under "bean".
        znzToolBar.setOnNavRightClickListener(v -> gotoActivity(AddressAddAct.class));
    }

    @Override
    protected void initializeView() {
        adapter = new AddressAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            if ("选择地址".equals(from)) {
                EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_ADDRESS_SELECT_BUY, dataList.get(position)));
                finish();
            }
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Rows are AddressBean objects, as onRefreshSuccess parses them, so the cast holds for
            // every position.
            AddressBean bean = (AddressBean) dataList.get(position);
            switch (view.getId()) {
                case R.id.tvEdit:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    gotoActivity(AddressAddAct.class, bundle);
                    break;
                case R.id.tvDelete:
                    // The delete request is sent only from 确定; 取消 is given no listener.
                    new UIAlertDialog(activity).builder().setMsg("是否删除该地址").setNegativeButton("取消", null)
                            .setPositiveButton("确定", v -> {
                                Map<String, String> map = new HashMap<>();
                                map.put("address_id", bean.getAddress_id());
                                request(apiService.requestAddressDelete(map), "删除成功");
                            }).show();
                    break;
                case R.id.llDefault:
                    // Set-default copies every field from the row and adds def as "1", sending the
                    // whole address through requestAddressEdit rather than a separate call.
                    Map<String, String> map = new HashMap<>();
                    map.put("address_id", bean.getAddress_id());
                    map.put("name", bean.getName());
                    map.put("phone", bean.getPhone());
                    map.put("address", bean.getAddress());
                    map.put("province", bean.getProvince());
                    map.put("city", bean.getCity());
                    map.put("area", bean.getArea());
                    map.put("def", "1");
                    request(apiService.requestAddressEdit(map), "设置成功");
                    break;
            }
        });
    }

    /**
     * Shared by delete and set-default: on success it shows the given toast, then calls
     * resetRefresh so the list reflects the change.
     */
    private void request(Observable<ResponseBody> observable, String toast) {
        mModel.request(observable, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast(toast);
                resetRefresh();
            }
        }, 2);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // No filter keys are added here; the request sends the params map held by the base class.
        return apiService.requestAddressList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Appends the parsed AddressBean rows after those already in dataList.
        dataList.addAll(JSON.parseArray(response, AddressBean.class));
        adapter.notifyDataSetChanged();
    }
}
