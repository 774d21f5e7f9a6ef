/*
 * Searches places by keyword and lets the user pick one address. The search button calls
 * loadDataFromServer, which sends the keyword to getGeoAddress on an IO thread and rebuilds
 * placeList from each result's address on the main thread. Tapping a row posts that address string
 * with REFRESH_ADDRESS_SELECT and closes the screen.
 */
package com.cyreto.compass.renren.ui.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.PoiResultAdapter;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.GeoLocationBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商家定位：按关键字查地点，点一个就发出（REFRESH_ADDRESS_SELECT）并关闭
 */
public class LoactionAct extends BaseAppActivity {
    /**
     * Holds only the address strings of the last search, in result order; the adapter and the row
     * click both index into it.
     */
    private List<String> placeList = new ArrayList<>();
    private PoiResultAdapter adapter;
    private EditText etSearch;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_loaction, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("商家定位");
    }

    @Override
    protected void initializeView() {
        etSearch = findViewById(R.id.etSearch);
        RecyclerView rvRecycler = findViewById(R.id.rvRecycler);
        rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PoiResultAdapter(placeList);
        rvRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_ADDRESS_SELECT, placeList.get(position)));
            finish();
        });
        findViewById(R.id.tvSearch).setOnClickListener(v -> loadDataFromServer());
    }

    @Override
    protected void loadDataFromServer() {
        String keyword = mDataManager.getValueFromView(etSearch);
        // Whitespace-only input such as "   " sends no request; otherwise the keyword goes out
        // untrimmed.
        if (keyword.trim().isEmpty()) {
            return;
        }
        mDataManager.toggleOffInputSoft(etSearch);
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        apiService.getGeoAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Each response replaces the previous results. Two hits A and B become
                    // [A.address, B.address], and a null getPois() leaves the list empty, clearing
                    // the earlier results.
                    placeList.clear();
                    if (bean.getPois() != null) {
                        for (GeoLocationBean poi : bean.getPois()) {
                            placeList.add(poi.getAddress());
                        }
                    }
                    adapter.notifyDataSetChanged();
                }, throwable -> mDataManager.showToast("查询失败"));
    }
}
