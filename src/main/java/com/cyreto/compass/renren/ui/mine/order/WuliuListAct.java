/*
 * Lists entries fetched through requestWuliuList for one order code. initializeView builds the
 * adapter over dataList. loadDataFromServer appends the parsed reply to that same list and then
 * tells the adapter to redraw, so both share one list instance.
 */
package com.cyreto.compass.renren.ui.mine.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.WuliuAdapter;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.OrderBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WuliuListAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    /**
     * Created with the activity and never replaced, so the adapter built in initializeView sees
     * every later addition.
     */
    private List<OrderBean> dataList =new ArrayList<>();
    private WuliuAdapter adapter;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_wuliu, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("查看物流");
    }

    @Override
    protected void initializeView() {
        adapter = new WuliuAdapter(dataList);
        rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rvRecycler.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String,String> params =new HashMap<>();
        // The order code is the inherited id value, sent as order_code.
        params.put("order_code", id);
        mModel.request(apiService.requestWuliuList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The reply's "object" member is read as a JSON string and parsed into OrderBeans,
                // which are appended after any entries already present rather than replacing them.
                dataList.addAll(JSON.parseArray(responseOriginal.getString("object"), OrderBean.class));
                // notifyDataSetChanged redraws every row, because the change is not reported per
                // item.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
            }
        }, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with @Bind are filled only after this call.
        ButterKnife.bind(this);
    }
}
