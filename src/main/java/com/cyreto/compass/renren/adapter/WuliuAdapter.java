/*
 * Draws each OrderBean as a row showing its order code, pay time, express_org, express_no and an
 * item count. It also shows a nested list of the order's detail entries, built by a new
 * WuliuChildAdapter on every bind. Tapping the code or the express number copies that value to the
 * clipboard and shows a toast saying it was copied.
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
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class WuliuAdapter extends BaseAppAdapter<OrderBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvCode)
    TextView tvCode;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvNo)
    TextView tvNo;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.tvCount)
    TextView tvCount;

    public WuliuAdapter(@Nullable List<OrderBean> data) {
        super(R.layout.item_lv_wuliu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderBean bean) {
        setOnItemClickListener(this);
        // The shown text adds "  [复制]" (copy) after the code and after the express number, while
        // the click handlers copy only the raw value.
        mDataManager.setValueToView(tvCode, bean.getOrder_code() + "  [复制]");
        mDataManager.setValueToView(tvTime, bean.getPay_time());
        mDataManager.setValueToView(tvName, bean.getExpress_org());
        mDataManager.setValueToView(tvNo, bean.getExpress_no() + "  [复制]");
        // The count is the size of the detail list, so three entries give "共3件商品". This call needs
        // the list to be non-null.
        mDataManager.setValueToView(tvCount, "共" + bean.getExpress_order_detail_list().size() + "件商品");

        tvCode.setOnClickListener(v -> {
            mDataManager.copyToClipboard(bean.getOrder_code());
            mDataManager.showToast("订单编号已复制");
        });
        tvNo.setOnClickListener(v -> {
            mDataManager.copyToClipboard(bean.getExpress_no());
            mDataManager.showToast("物流单号已复制");
        });

        final WuliuChildAdapter adapter = new WuliuChildAdapter(bean.getExpress_order_detail_list());
        // Both scroll directions are turned off, so the inner list never scrolls by itself and its
        // rows move with the outer list.
        rvRecycler.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {//重写该方法
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {//重写该方法
                return false;
            }
        });
        rvRecycler.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

}
