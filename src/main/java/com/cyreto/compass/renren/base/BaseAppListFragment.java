/*
 * Fragment version of the list page. onCreateView finds the list views in the inflated root and
 * sets the layout manager, and onActivityCreated builds ListPaging over params and dataList and
 * loads page one. It has no event-bus refresh, but it records in currentAction whether the request
 * being built is for page one or for the next page.
 */
package com.cyreto.compass.renren.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 下拉刷新、上拉加载的列表碎片，同BaseAppListActivity。布局里要有rvCommonRefresh和mSwipeRefreshLayout。
 */
public abstract class BaseAppListFragment extends BaseAppFragment {
    protected RecyclerView rvRefresh;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected BaseQuickAdapter adapter;
    protected List dataList = new ArrayList();
    protected Map<String, String> params = new HashMap<>();
    /**
     * 1 = 刷新（第一页），2 = 加载更多
     */
    protected int currentAction = 1;
    private ListPaging paging;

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
     * Finds the list views in the root, so they are set before the hooks run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The root must contain rvCommonRefresh, because it is used two lines down.
        // mSwipeRefreshLayout may be absent; ListPaging then skips the swipe.
        rvRefresh = (RecyclerView) view.findViewById(R.id.rvCommonRefresh);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.mSwipeRefreshLayout);
        RecyclerView.LayoutManager manager = getLayoutManager();
        rvRefresh.setLayoutManager(manager == null ? new LinearLayoutManager(getActivity()) : manager);
        return view;
    }

    /**
     * The hooks have run by now; the first page loads after them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        paging = new ListPaging(rvRefresh, mSwipeRefreshLayout, mModel, params, dataList, action -> {
            // Set before the request is built, so requestCustomeRefreshObservable can tell a first
            // page (1) from a next page (2).
            currentAction = action;
            return requestCustomeRefreshObservable();
        }, this::onRefreshSuccess, this::onRefreshFail);
        resetRefresh();
    }

    /**
     * 回到第一页重新加载
     */
    protected void resetRefresh() {
        // paging is null before onActivityCreated, so calls from earlier hooks are ignored.
        if (paging != null) {
            paging.refresh();
        }
    }
}
