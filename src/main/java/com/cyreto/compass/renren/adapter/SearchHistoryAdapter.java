/*
 * Shows SearchHistoryBean entries as rows of item_lv_history, each with a saved name and a delete
 * icon. Unlike the shop adapters, it extends BaseQuickAdapter directly. It also never registers
 * itself as item-click listener, so taps are handled by listeners set on the adapter from outside.
 */
package com.cyreto.compass.renren.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.bean.SearchHistoryBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvValue)
    TextView tvValue;
    @Bind(R.id.ivDelete)
    ImageView ivDelete;

    public SearchHistoryAdapter(@Nullable List<SearchHistoryBean> data) {
        super(R.layout.item_lv_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean bean) {
        mDataManager.setValueToView(tvValue, bean.getName());
        // Registers ivDelete for child-click handling, which keeps delete taps apart from taps on
        // the row itself.
        helper.addOnClickListener(R.id.ivDelete);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
