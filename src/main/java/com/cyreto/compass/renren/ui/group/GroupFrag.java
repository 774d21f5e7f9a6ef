/*
 * Shows a refreshable product list and opens the common search screen from its search bar. The
 * list base class fetches data through requestCustomeRefreshObservable and passes the response
 * text to onRefreshSuccess. That method parses it into ProductBean items, appends them to dataList
 * and starts a one-second timer that keeps redrawing the list. The timer is cancelled before each
 * new one starts and again in onDestroy.
 */
package com.cyreto.compass.renren.ui.group;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.GroupAdapter;
import com.cyreto.compass.renren.base.BaseAppListFragment;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.ui.common.search.SearchCommonAct;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import okhttp3.ResponseBody;

import rx.Observable;

public class GroupFrag extends BaseAppListFragment {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.llSearchTuan)
    LinearLayout llSearchTuan;
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;
    @Bind(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Holds at most one running countdown, which redraws the adapter every tick.
     */
    private CountDownTimer timer;
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_group, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("众多秒杀");
        // The page has a title but no left navigation button.
        setNavLeftGone();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The adapter shares dataList, so later appends appear after notifyDataSetChanged.
        adapter = new GroupAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        // A tap on the search bar opens SearchCommonAct without extras, so its type stays null.
        llSearchTuan.setOnClickListener(view -> {
            gotoActivity(SearchCommonAct.class);
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Sends the base class's current params to the group-list endpoint on each refresh.
        return apiService.requestGroupList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Parsed items are appended to dataList, which is not cleared first.
        dataList.addAll(JSON.parseArray(response, ProductBean.class));
        adapter.notifyDataSetChanged();
        // Cancelling the previous timer keeps only one timer ticking after repeated refreshes.
        if (timer!=null){
            timer.cancel();
        }
        // Refresh the list every second for a day so countdowns stay current
        timer = new CountDownTimer(86400000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Checks the adapter on every tick before redrawing.
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
            }
        };
        // A full day at 1000 ms steps is 86,400 ticks unless the timer is cancelled first.
        timer.start();
    }

    @Override
    protected void onRefreshFail(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks once the fragment is destroyed, so they no longer redraw its adapter.
        if (timer!=null){
            timer.cancel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are bound to the view returned by the base class, so they are only valid after
        // this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views along with the fragment's view.
        ButterKnife.unbind(this);
    }

}
