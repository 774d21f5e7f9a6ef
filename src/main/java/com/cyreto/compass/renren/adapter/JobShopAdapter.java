/*
 * Lists ShopBean job rows with name, wages and a review-state badge whose text and background come
 * from sh_state. convert applies a shadow, fills the fields and registers the adapter as its own
 * click listener. Tapping a row passes the whole bean under "bean" to JobAddAct.
 */
package com.cyreto.compass.renren.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.renren.ui.mine_shop.JobAddAct;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class JobShopAdapter extends BaseAppAdapter<ShopBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.tvState)
    TextView tvState;
    @Bind(R.id.llState)
    LinearLayout llState;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.llEdit)
    LinearLayout llEdit;

    public JobShopAdapter(@Nullable List<ShopBean> dataList) {
        super(R.layout.item_lv_job_shop, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);

        // tvPrice shows the wages string as given, with no formatting.
        mDataManager.setValueToView(tvTitle, item.getRecruit_name());
        mDataManager.setValueToView(tvPrice, item.getWages());

        // States 1, 2 and 3 map to in review, passed and not passed. Any other non-blank value
        // hits default and changes neither tvState nor llState, so the row keeps whatever label it
        // already showed, including one left from a reused row.
        if (!ZStringUtil.isBlank(item.getSh_state())) {
            switch (item.getSh_state()) {
                case "1":
                    tvState.setText("审核中");
                    llState.setBackgroundResource(R.mipmap.shenhezhong);
                    break;
                case "2":
                    tvState.setText("已通过");
                    llState.setBackgroundResource(R.mipmap.tiruzhu);
                    break;
                case "3":
                    tvState.setText("未通过");
                    llState.setBackgroundResource(R.mipmap.weitongguo);
                    break;
                default:
                    break;
            }
        } else {
            // A blank state shows the in-review label and background.
            tvState.setText("审核中");
            llState.setBackgroundResource(R.mipmap.shenhezhong);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopBean item = (ShopBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // putSerializable takes the whole row, so the receiving screen gets every field of the
        // tapped ShopBean.
        bundle.putSerializable("bean", item);
        gotoActivity(JobAddAct.class, bundle);
    }
}
