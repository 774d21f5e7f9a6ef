/*
 * Keeps the paging state of one list. refresh and the swipe gesture load page 1; the scroll
 * listener loads page+1 when the user scrolls down to the end, the last reply was full, and no
 * load is running. Each load rebuilds the shared params and asks the caller for the request. On
 * success it updates page and hasMore before calling back, and the refresh counter drops replies
 * that a newer refresh has overtaken.
 */
package com.cyreto.compass.renren.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 列表分页，BaseAppListActivity和BaseAppListFragment共用：下拉或resetRefresh取第1页，滑到底部且上一页
 * 是满的就取下一页。每次请求前params清空后放入page和limit（默认10），子类的请求方法再放入自己的条件。
 */
class ListPaging {
    static final String LIMIT = "10";

    private final SwipeRefreshLayout swipe;
    private final BaseModel model;
    private final Map<String, String> params;
    private final List dataList;
    private final Func1<Integer, Observable<ResponseBody>> request;
    private final Action1<String> onSuccess;
    private final Action1<String> onFail;
    private int page = 1;
    private boolean loading;
    /**
     * Starts false, so no next page is loaded until a first reply has arrived.
     */
    private boolean hasMore;
    /** Counts the refreshes: the reply to a load that a later refresh has replaced is dropped. */
    private int refreshes;

    /**
     * request gets the action (1 = 刷新，2 = 加载更多) when params already holds page and limit;
     * onSuccess gets the reply's object after dataList was cleared on a refresh.
     */
    ListPaging(RecyclerView rv, SwipeRefreshLayout swipe, BaseModel model, Map<String, String> params, List dataList,
               Func1<Integer, Observable<ResponseBody>> request, Action1<String> onSuccess, Action1<String> onFail) {
        this.swipe = swipe;
        this.model = model;
        this.params = params;
        this.dataList = dataList;
        this.request = request;
        this.onSuccess = onSuccess;
        this.onFail = onFail;
        if (swipe != null) {
            swipe.setOnRefreshListener(this::refresh);
        }
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the end of the list is showing.
                if (dy > 0 && !loading && hasMore && !recyclerView.canScrollVertically(1)) {
                    load(2);
                }
            }
        });
    }

    void refresh() {
        load(1);
    }

    private void load(int action) {
        // Example: after page 3 succeeded, a load-more asks for 4, while a refresh always asks for
        // 1. page changes only on success, so a failed page 4 is asked for again next time.
        final int loadPage = action == 1 ? 1 : page + 1;
        params.clear();
        params.put("page", String.valueOf(loadPage));
        params.put("limit", LIMIT);
        Observable<ResponseBody> observable = request.call(action);
        // Read back after request.call, so a caller that puts its own limit into params also sets
        // the threshold for hasMore. The value must still parse as an int.
        final int limit = Integer.parseInt(params.get("limit"));
        // Example: refresh A gets 1, and a second pull gets 2. When A's reply arrives it sees 1 !=
        // 2 and is dropped, while a load-more started after the second pull carries 2 and is kept.
        final int refresh = action == 1 ? ++refreshes : refreshes;
        loading = true;
        model.request(observable, new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                if (refresh != refreshes) {
                    return;
                }
                loading = false;
                page = loadPage;
                Object object = responseOriginal.get("object");
                // Example with limit 10: a reply with ten or more items means another page may
                // exist. Seven items, an empty array, or an object that is not a JSONArray ends
                // paging until the next refresh.
                hasMore = object instanceof JSONArray && ((JSONArray) object).size() >= limit;
                stopRefreshing();
                if (action == 1) {
                    dataList.clear();
                }
                onSuccess.call(responseOriginal.getString("object"));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                // A failure always clears loading and stops the spinner, even for a refresh that a
                // newer one has replaced. It leaves page, hasMore and dataList as they were.
                loading = false;
                stopRefreshing();
                onFail.call(error);
            }
        });
    }

    private void stopRefreshing() {
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }
}
