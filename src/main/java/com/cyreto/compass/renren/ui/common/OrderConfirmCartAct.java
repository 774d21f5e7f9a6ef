/*
 * Shows an order confirmation screen for cart groups passed in through the intent, then places the
 * order. initializeVariate reads the groups into dataList, and initializeView lists them and fills
 * the item count and price total. loadDataFromServer fetches the default address into addressBean,
 * which doSetAddress renders; an address-selection event can also replace it, and submit refuses
 * to run while it is null. A successful submit opens OrderPayAct with the new order code, asks the
 * cart to refresh and closes this screen.
 */
package com.cyreto.compass.renren.ui.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.ConfirmCartAdapter;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.AddressBean;
import com.cyreto.compass.renren.bean.CartBean;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.renren.ui.mine.address.AddressListAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：确认订单
 */
public class OrderConfirmCartAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.llAddress)
    LinearLayout llAddress;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.tvPriceTotal)
    TextView tvPriceTotal;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.llAddressYes)
    LinearLayout llAddressYes;
    @Bind(R.id.llAddressNo)
    LinearLayout llAddressNo;
    /**
     * Built over the same dataList instance, so the list shown and the list submitted are the same
     * objects.
     */
    private ConfirmCartAdapter adapter;
    /**
     * Left null when the intent has no "dataList" extra, while doTotalComputer and the submit
     * branch iterate it directly, so callers need to supply it.
     */
    private List<CartBean> dataList;
    /**
     * Null until the default-address request succeeds or an address-selection event arrives; while
     * null, the no-address panel shows and submit is blocked.
     */
    private AddressBean addressBean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_order_confirm, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("dataList")) {
            // The cast is unchecked, so an extra holding elements of another type only fails
            // later, when an element is read as a CartBean.
            dataList = (List<CartBean>) getIntent().getSerializableExtra("dataList");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("确认订单");
    }

    @Override
    protected void initializeView() {
        adapter = new ConfirmCartAdapter(dataList);
        rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rvRecycler.setAdapter(adapter);
        // The blank check runs first, so equals is never called on a null from; when from is the
        // virtual-goods marker, the address row is hidden.
        if (!ZStringUtil.isBlank(from) && from.equals("虚拟商品")) {
            mDataManager.setViewVisibility(llAddress, false);
        }
        doTotalComputer();
    }

    /**
     * Count and price are summed differently: the count adds num only for checked products, while
     * the price adds every group's buyTotalPrice whatever is checked. For example, one group with
     * a checked product of num "2", an unchecked one of num "3" and buyTotalPrice "15.5" shows a
     * count of 2 and a total of 15.5 formatted to two decimals.
     */
    private void doTotalComputer() {
        int totalSelctCount = 0;
        double totalSelectPrice = 0;
        for (CartBean cartBean : dataList) {
            for (ProductBean productBean : cartBean.getShopping_car_list()) {
                if (productBean.isChecked()) {
                    totalSelctCount += ZStringUtil.stringToInt(productBean.getNum());
                }
            }
            totalSelectPrice += ZStringUtil.stringToDouble(cartBean.getBuyTotalPrice());
        }
        mDataManager.setValueToView(tvPriceTotal, ZStringUtil.decimalsTwoString(totalSelectPrice));
        mDataManager.setValueToView(tvCount, "共" + totalSelctCount + "件");
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // The empty params map requests the default address; the response is rendered whether the
        // request succeeds or fails.
        mModel.request(apiService.requestAddressDefault(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The address sits under the response's "object" key.
                addressBean = JSON.parseObject(responseOriginal.getString("object"), AddressBean.class);
                doSetAddress();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                // A failed request still renders, so the no-address panel shows unless an address
                // was already set.
                doSetAddress();
            }
        }, 3);
    }

    /**
     * Afterwards exactly one of llAddressYes and llAddressNo is visible; the text fields are
     * filled only when an address exists.
     */
    private void doSetAddress() {
        if (addressBean != null) {
            mDataManager.setViewVisibility(llAddressYes, true);
            mDataManager.setViewVisibility(llAddressNo, false);
            mDataManager.setValueToView(tvName, addressBean.getName());
            mDataManager.setValueToView(tvPhone, addressBean.getPhone());
            // The four parts are concatenated with no separator between them.
            mDataManager.setValueToView(tvAddress, addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress());
        } else {
            mDataManager.setViewVisibility(llAddressYes, false);
            mDataManager.setViewVisibility(llAddressNo, true);
        }
    }


    @OnClick({R.id.tvSubmit, R.id.llAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the address list in selection mode; onMessageEvent applies an address
            // delivered by a REFRESH_ADDRESS_SELECT_BUY event.
            case R.id.llAddress:
                Bundle bundle = new Bundle();
                bundle.putString("from", "选择地址");
                gotoActivity(AddressListAct.class, bundle);
                break;
            case R.id.tvSubmit:
                // An order needs an address_id, so submit stops here with a prompt.
                if (addressBean == null) {
                    mDataManager.showToast("请选择地址");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                List<String> ids = new ArrayList<>();
                List<ProductBean> subList = new ArrayList<>();
                Map<String, String> remarkMap = new HashMap<>();
                // Every product of every group is sent, without the isChecked filter that
                // doTotalComputer applies to the count.
                for (CartBean cartBean : dataList) {
                    if (!ZStringUtil.isBlank(cartBean.getBuyRemark())) {
                        // Remarks are keyed by the group's business id. A blank remark is skipped,
                        // and a later group with the same business id overwrites an earlier
                        // remark.
                        remarkMap.put(cartBean.getBusiness_id(), cartBean.getBuyRemark());
                    }
                    for (ProductBean bean : cartBean.getShopping_car_list()) {
                        // Only sku_id, num, business_id and sku_type are copied, so the JSON for
                        // goods_order_detail_list carries just these fields.
                        ProductBean temp = new ProductBean();
                        temp.setSku_id(bean.getSku_id());
                        temp.setNum(bean.getNum());
                        temp.setBusiness_id(bean.getBusiness_id());
                        temp.setSku_type(bean.getSku_type());
                        subList.add(temp);

                        // ids follows the same order as subList and is passed to
                        // getValueBySeparator with "," to form shopping_car_ids.
                        ids.add(bean.getShopping_car_id());
                    }
                }
                // remarks_map is left out entirely when no group has a remark.
                if (!remarkMap.isEmpty()) {
                    params.put("remarks_map", JSON.toJSONString(remarkMap));
                }
                params.put("goods_order_detail_list", JSON.toJSONString(subList));
                params.put("address_id", addressBean.getAddress_id());
                params.put("shopping_car_ids", mDataManager.getValueBySeparator(ids, ","));
                mModel.request(apiService.requestBuyHunhe(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "混合支付");
                        // The response's "object" value is the new order code; the from marker
                        // "混合支付" makes OrderPayAct set order_res to "1".
                        bundle.putString("order_code", responseOriginal.getString("object"));
                        gotoActivity(OrderPayAct.class, bundle);
                        // The cart screen is told to refresh because its items have become an
                        // order, and this screen then closes.
                        EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_CART));
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; onMessageEvent receives events only between the
        // two calls.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Replaces whatever address was loaded with the chosen one and redraws the panel.
        if (event.getFlag() == EventTags.REFRESH_ADDRESS_SELECT_BUY) {
            addressBean = (AddressBean) event.getBean();
            doSetAddress();
        }
        // OrderPayAct posts REFRESH_ORDER_PAY after every success or failure result it handles.
        if (event.getFlag() == EventTags.REFRESH_ORDER_PAY) {
            // Closes this confirmation screen if it is still open when payment ends.
            finish();
        }
    }
}
