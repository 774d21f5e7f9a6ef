/*
 * Connects a list screen to ListPaging. initializeAppBusiness finds the RecyclerView and
 * SwipeRefreshLayout and sets the layout manager; onCreate then builds the pager over the shared
 * params and dataList and loads the first page. A screen with refreshFlags is also on the event
 * bus from onCreate to onDestroy, and it reloads from page one when a matching EventRefresh
 * arrives.
 */
package com.cyreto.compass.renren.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 下拉刷新、上拉加载的列表页，布局里要有rvCommonRefresh和mSwipeRefreshLayout。
 * 子类在initializeView里用dataList建adapter，在requestCustomeRefreshObservable里往params放条件并返回请求，
 * 在onRefreshSuccess里把object数组追加到dataList；刷新时基类先清空dataList。
 */
public abstract class BaseAppListActivity extends BaseAppActivity {
    protected RecyclerView rvRefresh;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter adapter;
    /**
     * ListPaging keeps this exact list and clears it before it hands a first-page reply to
     * onRefreshSuccess. Subclasses must add to this list and never assign a new one.
     */
    protected List dataList = new ArrayList();
    /**
     * ListPaging clears this map and puts in page and limit before each request, so conditions
     * stored here at any other time are lost. Assigning a new map would leave ListPaging writing
     * into the old one.
     */
    protected Map<String, String> params = new HashMap<>();
    private ListPaging paging;
    /**
     * EventRefresh flags that reload the list from its first page; a screen that names some listens on the event bus
     * while it lives.
     */
    protected int[] refreshFlags = {};

    /**
     * null = a vertical LinearLayoutManager
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    protected abstract Observable<ResponseBody> requestCustomeRefreshObservable();

    protected abstract void onRefreshSuccess(String response);

    protected void onRefreshFail(String error) {
    }

    /**
     * Finds the list views before initializeVariate, so initializeView can set the adapter.
     */
    @Override
    protected void initializeAppBusiness() {
        super.initializeAppBusiness();
        rvRefresh = (RecyclerView) findViewById(R.id.rvCommonRefresh);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout);
        RecyclerView.LayoutManager manager = getLayoutManager();
        rvRefresh.setLayoutManager(manager == null ? new LinearLayoutManager(activity) : manager);
    }

    /**
     * The hooks have run inside super.onCreate; the first page loads after them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action argument is ignored here, because the subclass builds its request only from
        // params. paging is null until this line, so a resetRefresh call from an earlier hook does
        // nothing.
        paging = new ListPaging(rvRefresh, mSwipeRefreshLayout, mModel, params, dataList,
                action -> requestCustomeRefreshObservable(), this::onRefreshSuccess, this::onRefreshFail);
        resetRefresh();
        // This is decided once. Flags set after onCreate do not register the screen, and onDestroy
        // checks the same array, so it must not change between empty and non-empty in between.
        if (refreshFlags.length > 0) {
            EventManager.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshFlags.length > 0) {
            EventManager.unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // A flag listed twice reloads the list twice for one event.
        for (int flag : refreshFlags) {
            if (event.getFlag() == flag) {
                resetRefresh();
            }
        }
    }

    /**
     * 回到第一页重新加载
     */
    protected void resetRefresh() {
        if (paging != null) {
            paging.refresh();
        }
    }
}
