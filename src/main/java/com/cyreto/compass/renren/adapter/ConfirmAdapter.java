/*
 * Fills one order-confirmation row from a ProductBean: shop name, image, title, price, shipping
 * fee, quantity, totals and spec tags. It also wires a remark text box back into that bean.
 * convert reads adapter fields that ConfirmAdapter$$ViewBinder fills, so those fields must point
 * at the current row's views before it runs. Typed remarks go straight into the bean, so the list
 * data itself carries each item's remark.
 */
package com.cyreto.compass.renren.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 确认订单适配器
 */
public class ConfirmAdapter extends BaseAppAdapter<ProductBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{

    @Bind(R.id.tvShopName)
    TextView tvShopName;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTag)
    TextView tvTag;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.tvFee)
    TextView tvFee;
    @Bind(R.id.llFee)
    LinearLayout llFee;
    @Bind(R.id.tvCountTotal)
    TextView tvCountTotal;
    @Bind(R.id.tvPriceTotal)
    TextView tvPriceTotal;
    @Bind(R.id.etRemark)
    EditText etRemark;

    /**
     * Every row is built from the item_lv_confirm layout; the list, which may be null, is passed
     * to the base adapter.
     */
    public ConfirmAdapter(@Nullable List dataList) {
        super(R.layout.item_lv_confirm, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductBean bean) {
        // Registers this adapter's own empty onItemClick, so tapping a row does nothing; repeating
        // the call on every bind sets the same listener again.
        setOnItemClickListener(this);

        mDataManager.setValueToView(tvShopName,bean.getBusiness_name());
        ivImage.loadRoundImage(bean.getImg_path());
        mDataManager.setValueToView(tvTitle, bean.getSku_name());
        // The price comes from buy_price when sku_type is "2" or "9". Otherwise it comes from
        // yk_price when is_yk is "2", and from vip_price in every other case, including a blank
        // sku_type. For example, sku_type "1" with is_yk "2" shows yk_price. The blank check comes
        // first, so equals is reached only when isBlank is false.
        if(!ZStringUtil.isBlank(bean.getSku_type()) && (bean.getSku_type().equals("2") || bean.getSku_type().equals("9"))){
            mDataManager.setValueToView(tvPrice, bean.getBuy_price());
        }else {
            if(!ZStringUtil.isBlank(bean.getIs_yk()) && bean.getIs_yk().equals("2")){
                mDataManager.setValueToView(tvPrice, bean.getYk_price());
            }else {
                mDataManager.setValueToView(tvPrice, bean.getVip_price());
            }
        }
        // An is_free_shipping of "1" shows 包邮 (free shipping). Any other value shows 快递￥ followed
        // by buyFee, so a buyFee of "10" gives "快递￥10".
        if(!ZStringUtil.isBlank(bean.getIs_free_shipping()) && bean.getIs_free_shipping().equals("1")){
            mDataManager.setValueToView(tvFee, "包邮");
        }else {
            mDataManager.setValueToView(tvFee, "快递￥" + bean.getBuyFee());
        }
        // A buyNum of 2 shows "x2" here and "共2件" on the next line.
        mDataManager.setValueToView(tvCount, "x" + bean.getBuyNum());
        mDataManager.setValueToView(tvCountTotal, "共" + bean.getBuyNum() + "件");
        mDataManager.setValueToView(tvPriceTotal, bean.getBuyTotalPrice());
        // The fee row is hidden for sku_type "3" or "9" and shown otherwise. Both branches set
        // visibility, so a recycled row does not keep the previous item's state.
        if(!ZStringUtil.isBlank(bean.getSku_type()) && (bean.getSku_type().equals("3") || bean.getSku_type().equals("9"))){
            mDataManager.setViewVisibility(llFee, false);
        }else{
            mDataManager.setViewVisibility(llFee, true);
        }
        // gg_info is split on a literal pipe, escaped because split takes a regex, and three
        // spaces follow each part, so "red|XL" becomes "red   XL   ".
        if(!ZStringUtil.isBlank(bean.getGg_info())){
            String[] gg_infos = bean.getGg_info().split("\\|");
            String ggInfo = "";
            for (String str : gg_infos){
                ggInfo += str + "   ";
            }
            mDataManager.setValueToView(tvTag, ggInfo);
            tvTag.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the tag's space in the layout, unlike GONE; the VISIBLE in the other
            // branch is needed because a recycled row may arrive hidden.
            tvTag.setVisibility(View.INVISIBLE);
        }

        // Views are recycled, so drop the watcher bound to the previous item first
        if(etRemark.getTag() instanceof TextWatcher){
            etRemark.removeTextChangedListener((TextWatcher)etRemark.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bean holds what the box holds, so a cleared box clears the remark. Blank
                // remarks are left out when the order is sent.
                bean.setBuyRemark(s.toString());
            }
        };
        // The watcher is stored as the tag so the next bind of this EditText can find and remove
        // it; without the tag, each rebind would stack another watcher writing into an older bean.
        etRemark.addTextChangedListener(textWatcher);
        etRemark.setTag(textWatcher);
    }

    /**
     * Empty, so a row tap has no action.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

}
