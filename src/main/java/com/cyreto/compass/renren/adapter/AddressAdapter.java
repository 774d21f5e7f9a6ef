/*
 * Renders each AddressBean as a row with name, phone, the full address built from its parts, and a
 * selected or unselected marker for the default address. Taps on delete, edit and the default
 * toggle are registered as child clicks on the holder, for whichever child-click listener the
 * adapter has. onItemClick is an empty implementation.
 */
package com.cyreto.compass.renren.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.AddressBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class AddressAdapter extends BaseAppAdapter<AddressBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.ivImage)
    ImageView ivImage;
    @Bind(R.id.tvEdit)
    TextView tvEdit;
    @Bind(R.id.tvDelete)
    TextView tvDelete;
    @Bind(R.id.llDefault)
    LinearLayout llDefault;

    @SuppressWarnings("unchecked")
    public AddressAdapter(@Nullable List data) {
        super(R.layout.item_lv_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        mDataManager.setValueToView(tvName,item.getName());
        mDataManager.setValueToView(tvPhone,item.getPhone());
        // The four parts are joined with no separator, so province "A", city "B", area "C" and
        // address "12 D" display as "ABC12 D".
        mDataManager.setValueToView(tvAddress,item.getProvince()+item.getCity()+item.getArea()+item.getAddress());
        // Only the exact value "1" counts as the default address; any other def value shows the
        // off icon.
        if (item.getDef().equals("1")) {
            ivImage.setImageResource(R.mipmap.xuanzhong_on);
        }else {
            ivImage.setImageResource(R.mipmap.xuanzhong_off);
        }
        // These three ids are reported as child clicks with the row position, which lets a
        // listener tell delete, edit and set-default apart.
        helper.addOnClickListener(R.id.tvDelete);
        helper.addOnClickListener(R.id.tvEdit);
        helper.addOnClickListener(R.id.llDefault);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
