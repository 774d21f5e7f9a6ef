/*
 * Lists MoneyBean records in item_lv_money rows, each showing a title, a creation time, a signed
 * balance and a status text. convert turns the bean's type and state codes into a sign and a
 * label. The values are written through mDataManager into the @Bind fields.
 */
package com.cyreto.compass.renren.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.MoneyBean;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class MoneyAdapter extends BaseAppAdapter<MoneyBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvState)
    TextView tvState;

    public MoneyAdapter(@Nullable List data) {
        super(R.layout.item_lv_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyBean bean) {
        setOnItemClickListener(this);

        mDataManager.setValueToView(tvTitle, bean.getTitle());
        mDataManager.setValueToView(tvTime, bean.getCreate_time());
        // The blank check runs before equals. Type "2" prefixes a minus and any other or blank
        // type a plus. For example, balance "50" with type "2" shows "-50", and with type "1"
        // shows "+50".
        if (!ZStringUtil.isBlank(bean.getType()) && bean.getType().equals("2")) {
            mDataManager.setValueToView(tvPrice, "-" + bean.getBalance());
        } else {
            mDataManager.setValueToView(tvPrice, "+" + bean.getBalance());
        }
        // Only state "2" shows "提现成功". Every other value, blank included, shows "提现中".
        if (!ZStringUtil.isBlank(bean.getState()) && bean.getState().equals("2")) {
            mDataManager.setValueToView(tvState, "提现成功");
        } else {
            mDataManager.setValueToView(tvState, "提现中");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
