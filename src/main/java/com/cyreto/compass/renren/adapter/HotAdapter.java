/*
 * Lists product categories, each row showing the category name above its own vertical list of
 * products. convert builds a fresh ProductAdapter from the row's sku list. It attaches that
 * adapter, with a new LinearLayoutManager, to the nested RecyclerView held in the adapter's bound
 * field.
 */
package com.cyreto.compass.renren.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.HotBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class HotAdapter extends BaseAppAdapter<HotBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;

    public HotAdapter(@Nullable List<HotBean> dataList) {
        super(R.layout.item_lv_hot, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBean item) {
        setOnItemClickListener(this);

        mDataManager.setValueToView(tvTitle, item.getClassify_name());
        // A new inner adapter and layout manager are made on every bind, so the nested list
        // reflects the current row's items rather than a reused row's.
        ProductAdapter adapter = new ProductAdapter(item.getSku_list());
        rvRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycler.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
