/*
 * Fills each cart row from a ProductBean and turns the row's controls into count and selection
 * changes. convert picks one of three prices, shows or hides the badges, joins the spec tags and
 * attaches click handlers that capture that row's bean and holder. The plus, minus and count-popup
 * handlers each write the new total count into the bean, send it with requestCartAdd, and on
 * success show the count and post EventRefresh(REFRESH_CART_SELECT) so listeners can recompute the
 * selection. A disabled bean blocks every action except selection in manage mode, and onItemClick
 * opens ProductDetailAct with an id and a "from" label.
 */
package com.cyreto.compass.renren.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.renren.ui.store.ProductDetailAct;
import com.cyreto.compass.renren.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for the cart list. Each row shows one ProductBean, and its select, plus, minus and count
 * controls change the bean and post EventRefresh(REFRESH_CART_SELECT).
 */
public class CartProductAdapter extends BaseAppAdapter<ProductBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Adapter-wide view fields, filled by the generated binder. convert reads and writes them
     * rather than looking views up through the holder.
     */
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvTag)
    TextView tvTag;
    @Bind(R.id.ivSelect)
    ImageView ivSelect;
    @Bind(R.id.llSelect)
    LinearLayout llSelect;
    @Bind(R.id.ivJian)
    ImageView ivJian;
    @Bind(R.id.ivAdd)
    ImageView ivAdd;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.llYing)
    LinearLayout llYing;
    @Bind(R.id.llPing)
    LinearLayout llPing;
    @Bind(R.id.llWuXiao)
    LinearLayout llWuXiao;

    /**
     * The raw List is handed on unchanged, and every row uses the item_lv_cart_product layout.
     */
    public CartProductAdapter(@Nullable List data) {
        super(R.layout.item_lv_cart_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean bean) {
        // Registers this adapter as its own item-click handler, so a tap on a row reaches
        // onItemClick. Each bind sets the same listener again.
        setOnItemClickListener(this);

        ivImage.loadRoundImage(bean.getImg_path());
        mDataManager.setValueToView(tvTitle, bean.getSku_name());
        // The llWuXiao badge shows exactly when the bean is not enabled.
        if (bean.isEnable()) {
            mDataManager.setViewVisibility(llWuXiao, false);
        } else {
            mDataManager.setViewVisibility(llWuXiao, true);
        }
        // For sku_type "2" or "9", llPing shows, llYing hides and buy_price is used. Any other
        // type, blank included, falls through to the is_yk check.
        if (!ZStringUtil.isBlank(bean.getSku_type()) && (bean.getSku_type().equals("2") || bean.getSku_type().equals("9"))) {
            mDataManager.setViewVisibility(llPing, true);
            mDataManager.setViewVisibility(llYing, false);

            mDataManager.setValueToView(tvPrice, bean.getBuy_price());
        } else {
            mDataManager.setViewVisibility(llPing, false);
            // If is_yk is "2", yk_price is shown with llYing visible; otherwise vip_price is shown
            // and llYing is hidden. For example, sku_type "1" with is_yk "2" shows yk_price.
            if (!ZStringUtil.isBlank(bean.getIs_yk()) && bean.getIs_yk().equals("2")) {
                mDataManager.setValueToView(tvPrice, bean.getYk_price());
                mDataManager.setViewVisibility(llYing, true);
            } else {
                mDataManager.setValueToView(tvPrice, bean.getVip_price());
                mDataManager.setViewVisibility(llYing, false);
            }

        }
        mDataManager.setValueToView(tvCount, bean.getNum());
        // A count of 1 or less shows the jian icon and a higher count shows jian2, matching the
        // minus handler, which refuses to go below 1.
        if (ZStringUtil.stringToInt(bean.getNum()) <= 1) {
            ivJian.setImageResource(R.mipmap.jian);
        } else {
            ivJian.setImageResource(R.mipmap.jian2);
        }
        if (bean.isChecked()) {
            ivSelect.setImageResource(R.mipmap.xuanzhong_on);
        } else {
            ivSelect.setImageResource(R.mipmap.xuanzhong_off);
        }
        if (!ZStringUtil.isBlank(bean.getGg_info())) {
            // For example, "red|XL" splits to two parts and becomes "red   XL   ", with three
            // spaces after each part including the last.
            String[] tags = bean.getGg_info().split("\\|");
            String tagTemp = "";
            for (String tag : tags) {
                tagTemp += tag + "   ";
            }
            mDataManager.setValueToView(tvTag, tagTemp);
            tvTag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the tag line's space in the row when there are no tags.
            tvTag.setVisibility(View.INVISIBLE);
        }
        llSelect.setOnClickListener(view -> {
            // In manage mode the checkbox toggles even for a disabled bean. Outside it, a disabled
            // bean only gets a toast. Both toggle paths redraw the whole list and post the refresh
            // event.
            if (bean.isManage()) {
                bean.setChecked(!bean.isChecked());
                CartProductAdapter.this.notifyDataSetChanged();
                EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_CART_SELECT));
            } else if (!bean.isEnable()) {
                mDataManager.showToast("该商品已失效");
            } else {
                bean.setChecked(!bean.isChecked());
                CartProductAdapter.this.notifyDataSetChanged();
                EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_CART_SELECT));
            }
        });
        ivAdd.setOnClickListener(view -> {
            if (!bean.isEnable()) {
                mDataManager.showToast("该商品已失效");
            } else {
                int cc = ZStringUtil.stringToInt(bean.getNum());
                // The new count is kept only while below stock. For example, num 4 with stock 5
                // becomes 5 and is sent, but num 5 with stock 5 gives the stock toast and no
                // request.
                if (cc < ZStringUtil.stringToInt(bean.getStock())) {
                    cc += 1;
                    // The bean is changed before the request, and "num" carries the new total
                    // rather than the step of one.
                    bean.setNum(cc + "");
                    Map<String, String> params = new HashMap<>();
                    params.put("type", bean.getSku_type());
                    params.put("sku_id", bean.getSku_id());
                    params.put("num", bean.getNum());
                    params.put("business_id", bean.getBusiness_id());
                    params.put("push_res", "2");
                    mModel.request(apiService.requestCartAdd(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // The count view is read through this row's captured holder, then the
                            // event lets listeners recompute totals. The list itself is not
                            // redrawn here.
                            mDataManager.setValueToView(helper.<TextView>getView(R.id.tvCount), bean.getNum());
                            EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_CART_SELECT));
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                            // The server kept the old count, so the bean goes back to it.
                            bean.setNum(ZStringUtil.stringToInt(bean.getNum()) - 1 + "");
                        }
                    }, 2);
                } else {
                    mDataManager.showToast("购买数量不能大于库存");
                }
            }
        });
        ivJian.setOnClickListener(view -> {
            if (!bean.isEnable()) {
                mDataManager.showToast("该商品已失效");
            } else {
                int cc = ZStringUtil.stringToInt(bean.getNum());
                // A count of 1 or less is never decremented. For example, num 3 becomes 2 and is
                // sent, while num 1 only shows the minimum-count toast.
                if (cc <= 1) {
                    mDataManager.showToast("购买数量不能小于1");
                } else {
                    cc -= 1;
                    bean.setNum(cc + "");
                    Map<String, String> params = new HashMap<>();
                    params.put("type", bean.getSku_type());
                    params.put("sku_id", bean.getSku_id());
                    params.put("num", bean.getNum());
                    params.put("business_id", bean.getBusiness_id());
                    params.put("push_res", "2");
                    mModel.request(apiService.requestCartAdd(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.setValueToView(helper.<TextView>getView(R.id.tvCount), bean.getNum());

                            EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_CART_SELECT));
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                            // Adds back the one taken off before the request. For example, 3 went
                            // to 2 and a failure sets it back to 3.
                            bean.setNum(ZStringUtil.stringToInt(bean.getNum()) + 1 + "");
                        }
                    }, 2);
                }
            }
        });
        tvCount.setOnClickListener(view -> {
            if (!bean.isEnable()) {
                mDataManager.showToast("该商品已失效");
            } else {
                // The popup is anchored to this row's count view, looked up through the holder,
                // and receives the bean.
                PopupWindowManager.getInstance(mContext).showPopCount(helper.<View>getView(R.id.tvCount), bean, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String type, String[] values) {
                        // values[0] from the popup is stored as the count as given. The popup
                        // hands on only a count from 1 to the stock.
                        bean.setNum(values[0]);
                        // The popup count is sent the same way as plus and minus, with the same
                        // type, sku_id, business_id and push_res.
                        Map<String, String> params = new HashMap<>();
                        params.put("type", bean.getSku_type());
                        params.put("sku_id", bean.getSku_id());
                        params.put("num", bean.getNum());
                        params.put("business_id", bean.getBusiness_id());
                        params.put("push_res", "2");
                        mModel.request(apiService.requestCartAdd(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                mDataManager.setValueToView(helper.<TextView>getView(R.id.tvCount), bean.getNum());
                                EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_CART_SELECT));
                            }

                            @Override
                            public void onFail(String error) {
                                // Failure only reaches the base listener; the bean keeps the count
                                // it was given in onPopupWindowClick.
                                super.onFail(error);
                            }
                        }, 2);
                    }
                });
            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast without a check, so every item in the list must be a ProductBean.
        ProductBean bean = (ProductBean) adapter.getItem(position);
        if (!bean.isEnable()) {
            mDataManager.showToast("该商品已失效");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getSku_id());
            // sku_type "2" wins over is_pt. For example, sku_type "9" with is_pt "2" gives "拼团",
            // and any other combination gives "直销".
            if (!ZStringUtil.isBlank(bean.getSku_type()) && bean.getSku_type().equals("2")) {
                bundle.putString("from", "团购");
            } else if (!ZStringUtil.isBlank(bean.getIs_pt()) && bean.getIs_pt().equals("2")) {
                bundle.putString("from", "拼团");
            } else {
                bundle.putString("from", "直销");
            }
            // ProductDetailAct receives the bundle with the keys "id" and "from".
            gotoActivity(ProductDetailAct.class, bundle);
        }
    }
}
