/*
 * Lists express numbers one per row, each shown with a copy label appended; tapping a row copies
 * that number to the clipboard and shows a toast.
 */
package com.cyreto.compass.renren.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class WuliuThreeAdapter extends BaseAppAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.tvNo)
    TextView tvNo;

    public WuliuThreeAdapter(@Nullable List<String> datas) {
        super(R.layout.item_lv_wuliu_three, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        setOnItemClickListener(this);
        // The suffix is display only: onItemClick reads the item from the adapter's data, so the
        // copied text is the bare number.
        mDataManager.setValueToView(tvNo,item+"  [复制]");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String item = (String) adapter.getItem(position);
        mDataManager.copyToClipboard(item);
        mDataManager.showToast("物流单号已复制");
    }
}
