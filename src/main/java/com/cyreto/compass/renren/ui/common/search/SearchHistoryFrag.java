/*
 * History rows live in DbManagerSearch. This fragment keeps a copy in historyList for the adapter,
 * and loadDataFromServer is its single refresh path: it rereads the database whenever rows change.
 * The list and the header are built in initializeView, and the same adapter instance is notified
 * after each reread. Only a tap on an entry reaches beyond this fragment, as an event carrying the
 * term for SearchResultListFrag.
 */
package com.cyreto.compass.renren.ui.common.search;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.SearchHistoryAdapter;
import com.cyreto.compass.renren.base.BaseAppFragment;
import com.cyreto.compass.renren.bean.SearchHistoryBean;
import com.cyreto.compass.renren.db.DbManagerSearch;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史：点一条就搜它（REFRESH_SEARCH_VALUE），叉号删除一条，清空删除全部；有新搜索时（REFRESH_SEARCH_HISTORY）重读
 */
public class SearchHistoryFrag extends BaseAppFragment {
    /**
     * The adapter keeps this same list, so it is refilled in place rather than replaced.
     */
    private List<SearchHistoryBean> historyList = new ArrayList<>();
    private SearchHistoryAdapter adapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        SwipeRefreshLayout mSwipeRefreshLayout = getView().findViewById(R.id.mSwipeRefreshLayout);
        // Pull-to-refresh is off because the data is local and is reloaded explicitly.
        mSwipeRefreshLayout.setEnabled(false);
        RecyclerView rvCommonRefresh = getView().findViewById(R.id.rvCommonRefresh);
        rvCommonRefresh.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SearchHistoryAdapter(historyList);
        rvCommonRefresh.setAdapter(adapter);
        View header = View.inflate(activity, R.layout.header_search_history, null);
        adapter.addHeaderView(header);
        header.findViewById(R.id.tvClear).setOnClickListener(v -> {
            // Clears the whole table, then reloads so the list shows as empty.
            DbManagerSearch.getInstance(activity).deleteAll();
            loadDataFromServer();
        });
        adapter.setOnItemClickListener((a, view, position) ->
                EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_SEARCH_VALUE, historyList.get(position).getName())));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Deletes by name, which removes every row with that term, then reloads.
            DbManagerSearch.getInstance(activity).deleteSingle(historyList.get(position));
            loadDataFromServer();
        });
    }

    @Override
    protected void loadDataFromServer() {
        // Clearing and then adding keeps the list reference that the adapter holds valid.
        historyList.clear();
        // adapter is created in initializeView, so this must not run before that.
        historyList.addAll(DbManagerSearch.getInstance(activity).queryAllList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, so a history change posted while the fragment is
        // not visible still triggers a reload.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == EventTags.REFRESH_SEARCH_HISTORY) {
            loadDataFromServer();
        }
    }
}
