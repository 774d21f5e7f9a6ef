/*
 * Shows one filtered list of orders. newInstance stores a from label and a flat key/value filter
 * array in the arguments, and initializeVariate reads them back. Each refresh copies the non-blank
 * pairs into params before requesting the order list. The from label also goes to OrderAdapter.
 * Order change, payment and refund events reset the list while the fragment is registered, from
 * onCreate to onDestroy.
 */
package com.cyreto.compass.renren.ui.mine.order;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.OrderAdapter;
import com.cyreto.compass.renren.base.BaseAppListFragment;
import com.cyreto.compass.renren.bean.OrderBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 一页订单列表，条件为成对的键和值（空值不传）；from为“退款”时显示退款状态
 */
public class OrderListFrag extends BaseAppListFragment {
    private String[] filters;

    /**
     * filters is read as pairs, e.g. ("order_type", "4", "tg_group_state", "1"). from may be null,
     * as OrderTabAct passes it.
     */
    public static OrderListFrag newInstance(String from, String... filters) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putStringArray("filters", filters);
        OrderListFrag fragment = new OrderListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    protected void initializeVariate() {
        // Arguments exist only when the fragment was built through newInstance; setArguments keeps
        // them across fragment recreation.
        from = getArguments().getString("from");
        filters = getArguments().getStringArray("filters");
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        adapter = new OrderAdapter(dataList);
        adapter.setFrom(from);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // i is a key and i + 1 its value, so a trailing key with no value is skipped by the bound.
        // A blank value drops its pair, so ("order_state", "") adds no order_state key at all.
        for (int i = 0; i + 1 < filters.length; i += 2) {
            if (!ZStringUtil.isBlank(filters[i + 1])) {
                params.put(filters[i], filters[i + 1]);
            }
        }
        return apiService.requestOrderList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Appends the parsed OrderBean rows after those already in dataList.
        dataList.addAll(JSON.parseArray(response, OrderBean.class));
        adapter.notifyDataSetChanged();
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
        // REFRESH_ORDER: order changed, REFRESH_ORDER_PAY: payment finished, REFRESH_ORDER_TUIHUO: refund applied
        if (event.getFlag() == EventTags.REFRESH_ORDER || event.getFlag() == EventTags.REFRESH_ORDER_PAY || event.getFlag() == EventTags.REFRESH_ORDER_TUIHUO) {
            // Every registered page calls resetRefresh, so all open order tabs refresh together
            // after one event.
            resetRefresh();
        }
    }
}
