/*
 * Draws each TypeBean as one app_item_type tag that shows its classify_name, with the color
 * depending on whether the tag is checked.
 */
package com.cyreto.compass.renren.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.TypeBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 横向分类标签，选中的显示红色。点击由使用方设置的监听处理，这里不设置监听。
 */
public class TypeAdapter extends BaseAppAdapter<TypeBean, BaseViewHolder> {
    @Bind(R.id.tvType)
    TextView tvType;

    public TypeAdapter(@Nullable List<TypeBean> data) {
        super(R.layout.app_item_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item) {
        mDataManager.setValueToView(tvType, item.getClassify_name());
        // Checked tags get R.color.red and all others get R.color.text_color. A tag that has been
        // unchecked therefore goes back to the normal color the next time it is drawn.
        tvType.setTextColor(mDataManager.getColor(item.isChecked() ? R.color.red : R.color.text_color));
    }
}
