/*
 * Shows one order per row: product image, SKU name and express organisation, plus a nested list of
 * the order's express numbers. convert splits the comma-separated express_no into a list and gives
 * it to a new WuliuThreeAdapter on the row's inner RecyclerView. The views come from the adapter's
 * own @Bind fields, not from the holder passed in.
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
import com.cyreto.compass.renren.bean.OrderBean;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WuliuChildAdapter extends BaseAppAdapter<OrderBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    public WuliuChildAdapter(@Nullable List<OrderBean> datas) {
        super(R.layout.item_lv_wuliu_child, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean item) {
        // Registers this adapter as its own click listener on every bind; its onItemClick does
        // nothing.
        setOnItemClickListener(this);
        ivImage.loadSquareImage(item.getImg_path());
//        设置内容
        mDataManager.setValueToView(tvTitle,item.getSku_name());
        mDataManager.setValueToView(tvName,item.getExpress_org());

        List<String> expressNoList = new ArrayList<>();
        String nos = item.getExpress_no();
        // split drops trailing empty strings, so "A,B," gives [A, B]; an empty express_no gives
        // one empty entry, and a null one throws.
        String[] noStr = nos.split(",");

        for (String string : noStr) {
            expressNoList.add(string);
        }
        // A new inner adapter and layout manager are made on each convert call, replacing those
        // set for the row's previous item.
        WuliuThreeAdapter adapter = new WuliuThreeAdapter(expressNoList);
        // Scrolling is turned off in both directions, so the inner list does not scroll on its own
        // inside the row.
        rvRecycler.setLayoutManager(new LinearLayoutManager(mContext) {
            //禁止滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rvRecycler.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
