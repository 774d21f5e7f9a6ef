/*
 * Shows the products passed in the intent extra "dataList" and totals their count and price. It
 * loads the user's default address and, when the first item's is_ht is "2", the first ID card on
 * file; on submit it sends one of three order requests and opens OrderPayAct with the returned
 * order code. The inherited "from" value picks the path: "虚拟商品" posts only the first item with no
 * address, "拼团" posts the first item with address and group fields, and anything else posts all
 * items as a mixed order. addressBean, isHaitao and user_idcard_id are shared by the loaders, the
 * click handler and onMessageEvent, and doIDCardInfo fetches nothing unless initializeView has
 * already set isHaitao. EventBus events swap in an address chosen on AddressListAct or close the
 * screen.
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
import com.cyreto.compass.renren.adapter.ConfirmAdapter;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.AddressBean;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.bean.UserBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.renren.ui.mine.address.AddressListAct;
import com.cyreto.compass.renren.utils.PopupWindowManager;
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
 * @description: 确认订单
 */
public class OrderConfirmAct extends BaseAppActivity {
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
    @Bind(R.id.tvAdd)
    TextView tvAdd;
    @Bind(R.id.llAdd)
    LinearLayout llAdd;
    @Bind(R.id.tvIdCard)
    TextView tvIdCard;

    @Bind(R.id.tvEdit)
    TextView tvEdit;
    /**
     * Filled only from the intent; initializeView and every submit path read item 0, so it must
     * hold at least one product.
     */
    private List<ProductBean> dataList;
    /**
     * Null means no address: the no-address panel shows and submit is refused outside the "虚拟商品"
     * path. Set by the default-address request or by a REFRESH_ADDRESS_SELECT_BUY event.
     */
    private AddressBean addressBean;
    private ConfirmAdapter adapter;
    /**
     * Id of the first card in idCardList; a blank value blocks submitting when isHaitao is true,
     * and the edit request sends it back to name the card being changed.
     */
    private String user_idcard_id;
    /**
     * Decided by the first product alone; when true the ID card list is fetched, llAdd is shown,
     * and the group-buy and mixed requests carry is_ht "2" and user_idcard_id.
     */
    private boolean isHaitao;
    /**
     * Cleared and refilled on every list response; whether it is empty decides between the add and
     * edit popups and the tvAdd/tvEdit toggle.
     */
    private List<UserBean> idCardList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_order_confirm,
                1
        };
    }

    @Override
    protected void initializeVariate() {
        // initializeView reads dataList without a null check, so this extra is needed in practice;
        // the cast is unchecked, so a serializable of another type fails only when its items are
        // read.
        if (getIntent().hasExtra("dataList")) {
            dataList = (List<ProductBean>) getIntent().getSerializableExtra("dataList");
        }

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("确认订单");
    }

    @Override
    protected void initializeView() {
        adapter = new ConfirmAdapter(dataList);
        rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rvRecycler.setAdapter(adapter);
        // The virtual-goods flow hides the address panel because its submit request carries no
        // address_id.
        if (!ZStringUtil.isBlank(from)) {
            if (from.equals("虚拟商品")) {
                mDataManager.setViewVisibility(llAddress, false);
            }

        }
        // Only the first product decides isHaitao, so a list mixing is_ht values is treated
        // according to its first item.
        ProductBean bean = dataList.get(0);
        if (!ZStringUtil.isBlank(bean.getIs_ht())) {
            if (bean.getIs_ht().equals("2")) {
                isHaitao = true;
                // For any other is_ht value llAdd keeps the visibility set in the layout.
                mDataManager.setViewVisibility(llAdd, true);
            }
        }
        doTotalComputer();
    }

    /**
     * Sums buyNum and buyTotalPrice over every item with the library's string converters; for
     * items ("2", "5.5") and ("1", "3") tvCount gets "共3件" and tvPriceTotal gets
     * decimalsTwoString(8.5).
     */
    private void doTotalComputer() {
        int totalCount = 0;
        double totalPrice = 0;
        for (ProductBean productBean : dataList) {
            totalCount += ZStringUtil.stringToInt(productBean.getBuyNum());
            totalPrice += ZStringUtil.stringToDouble(productBean.getBuyTotalPrice());
        }
        mDataManager.setValueToView(tvCount, "共" + totalCount + "件");
        mDataManager.setValueToView(tvPriceTotal, ZStringUtil.decimalsTwoString(totalPrice));
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // The default address is requested with no parameters. Both callbacks end in doSetAddress,
        // so one of the two address panels is always made visible, and on failure addressBean
        // keeps its previous value.
        mModel.request(apiService.requestAddressDefault(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                addressBean = JSON.parseObject(responseOriginal.getString("object"), AddressBean.class);
                doSetAddress();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                doSetAddress();
            }

        }, 3);


        // Started right after the address request without waiting for it; the two responses may
        // arrive in either order since they touch separate views.
        doIDCardInfo();
    }

    private void doIDCardInfo() {
        if (isHaitao) {
            Map<String, String> paramsID = new HashMap<>();
            // Only the first page of up to ten cards is requested, and only the first card is
            // used.
            paramsID.put("page", "1");
            paramsID.put("limit", "10");
            mModel.request(apiService.requestIDCardList(paramsID), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // Clearing first keeps a reload after add or edit from duplicating cards; a
                    // blank "object" leaves the list empty.
                    idCardList.clear();
                    if (!ZStringUtil.isBlank(responseOriginal.getString("object"))) {
                        idCardList.addAll(JSON.parseArray(responseOriginal.getString("object"), UserBean.class));
                    }

                    // An empty list shows tvAdd and hides tvEdit. Otherwise the first card fills
                    // tvIdCard as name, two spaces, then number, and becomes the card sent with
                    // orders.
                    if (idCardList.isEmpty()) {
                        mDataManager.setViewVisibility(tvAdd, true);
                        mDataManager.setViewVisibility(tvEdit, false);
                    } else {
                        mDataManager.setViewVisibility(tvAdd, false);
                        mDataManager.setViewVisibility(tvEdit, true);
                        UserBean bean = idCardList.get(0);
                        tvIdCard.setText(bean.getIdcard_name() + "  " + bean.getIdcard_no());
                        user_idcard_id = bean.getUser_idcard_id();
                    }
                }

                @Override
                public void onFail(String error) {
                    // On failure the list, the labels and user_idcard_id keep their previous
                    // values.
                    super.onFail(error);
                }

            });
        }
    }

    /**
     * Province, city, area and street are joined with no separator into tvAddress.
     */
    private void doSetAddress() {
        if (addressBean != null) {
            mDataManager.setViewVisibility(llAddressYes, true);
            mDataManager.setViewVisibility(llAddressNo, false);
            mDataManager.setValueToView(tvName, addressBean.getName());
            mDataManager.setValueToView(tvPhone, addressBean.getPhone());
            mDataManager.setValueToView(tvAddress, addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getAddress());
        } else {
            mDataManager.setViewVisibility(llAddressYes, false);
            mDataManager.setViewVisibility(llAddressNo, true);
        }
    }


    /**
     * The checks run in a fixed order. The "虚拟商品" path returns before the address and ID card
     * checks, so it needs neither. Every other path needs an address and, when isHaitao, an ID
     * card before "拼团" or the mixed order is chosen.
     */
    @OnClick({R.id.tvSubmit, R.id.llAddress, R.id.llAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                if (!ZStringUtil.isBlank(from)) {
                    if (from.equals("虚拟商品")) {
                        // Only the first product is bought here: its sku_id, buyNum and any
                        // nonblank remark.
                        ProductBean bean = dataList.get(0);
                        Map<String, String> params = new HashMap<>();
                        params.put("sku_id", bean.getSku_id());
                        params.put("num", bean.getBuyNum());
                        if (!ZStringUtil.isBlank(bean.getBuyRemark())) {
                            params.put("remark", bean.getBuyRemark());
                        }
                        mModel.request(apiService.requestBuyXuni(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "虚拟支付");
                                // The "object" of the response is taken as the order code that
                                // OrderPayAct receives.
                                bundle.putString("order_code", responseOriginal.getString("object"));
                                bundle.putBoolean("isHaitao", isHaitao);
                                gotoActivity(OrderPayAct.class, bundle);
                                finish();
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }

                        }, 2);
                        // Returning keeps the virtual order from falling through to the address
                        // check and a second request.
                        return;
                    }

                }


                if (addressBean == null) {
                    mDataManager.showToast("请选择地址");
                    return;
                }

                if (isHaitao) {
                    if (ZStringUtil.isBlank(user_idcard_id)) {
                        mDataManager.showToast("请先添加身份证信息");
                        return;
                    }
                }

                // 拼团

                if (!ZStringUtil.isBlank(from)) {
                    if (from.equals("拼团")) {
                        ProductBean bean = dataList.get(0);
                        Map<String, String> params = new HashMap<>();
                        params.put("sku_id", bean.getSku_id());
                        // is_pt_type is sent even when blank; tg_group_id is added only when it is
                        // "2".
                        params.put("is_pt_type", bean.getIs_pt_type());
                        if (!ZStringUtil.isBlank(bean.getIs_pt_type())) {
                            if (bean.getIs_pt_type().equals("2")) {
                                params.put("tg_group_id", bean.getTg_group_id());
                            }
                        }
                        params.put("address_id", addressBean.getAddress_id());
                        if (!ZStringUtil.isBlank(bean.getBuyRemark())) {
                            params.put("remark", bean.getBuyRemark());
                        }

                        // The ID card check above has already passed, so user_idcard_id is
                        // nonblank here.
                        if (isHaitao) {
                            params.put("is_ht", "2");
                            params.put("user_idcard_id", user_idcard_id);
                        }
                        mModel.request(apiService.requestBuyPing(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "拼团支付");
                                bundle.putString("order_code", responseOriginal.getString("object"));
                                bundle.putBoolean("isHaitao", isHaitao);
                                gotoActivity(OrderPayAct.class, bundle);
                                finish();
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }

                        }, 2);
                        return;
                    }
                }

                // 混合支付
                Map<String, String> params = new HashMap<>();
                // Each product is copied into a fresh ProductBean holding only sku_id, num,
                // business_id, sku_type and the haitao fields, and the list is sent as one JSON
                // string.
                List<ProductBean> subList = new ArrayList<>();
                Map<String, String> remarkMap = new HashMap<>();
                for (ProductBean bean : dataList) {
                    if (!ZStringUtil.isBlank(bean.getBuyRemark())) {
                        // Remarks are keyed by business_id, so when two products of one business
                        // both have a remark, the later one replaces the earlier.
                        remarkMap.put(bean.getBusiness_id(), bean.getBuyRemark());
                    }
                    ProductBean temp = new ProductBean();
                    temp.setSku_id(bean.getSku_id());
                    temp.setNum(bean.getBuyNum());
                    temp.setBusiness_id(bean.getBusiness_id());
                    temp.setSku_type(bean.getSku_type());
                    if (isHaitao) {
                        temp.setIs_ht("2");
                        temp.setUser_idcard_id(user_idcard_id);
                    }
                    subList.add(temp);
                }

                // remarks_map is left out entirely when no product has a remark.
                if (!remarkMap.isEmpty()) {
                    params.put("remarks_map", JSON.toJSONString(remarkMap));
                }

                params.put("goods_order_detail_list", JSON.toJSONString(subList));
                params.put("address_id", addressBean.getAddress_id());
                mModel.request(apiService.requestBuyHunhe(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "混合支付");
                        bundle.putString("order_code", responseOriginal.getString("object"));
                        bundle.putBoolean("isHaitao", isHaitao);
                        gotoActivity(OrderPayAct.class, bundle);
                        // Of the three submit paths, only the mixed one posts flag REFRESH_CART before
                        // closing.
                        EventBus.getDefault().post(new EventRefresh<Boolean>(EventTags.REFRESH_CART));
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }

                }, 2);
                break;
            case R.id.llAddress:
                Bundle bundle = new Bundle();
                bundle.putString("from", "选择地址");
                // The address chosen there is taken up by onMessageEvent through a REFRESH_ADDRESS_SELECT_BUY event.
                gotoActivity(AddressListAct.class, bundle);
                break;
            case R.id.llAdd:
                // With no card on file the popup opens empty and saves through the add request.
                // Otherwise it opens on the first card and saves through the edit request for
                // user_idcard_id. Both popups are anchored on llAddress.
                if (idCardList.isEmpty()) {
                    PopupWindowManager.getInstance(activity).showPopIDCard(llAddress, null, new PopupWindowManager.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowClick(String type, String[] values) {
                            Map<String, String> params = new HashMap<>();
                            // values[0] goes out as the name and values[1] as the number.
                            params.put("idcard_name", values[0]);
                            params.put("idcard_no", values[1]);

                            mModel.request(apiService.requestIDCardAdd(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    mDataManager.showToast("添加成功");
                                    // Reloading the list refreshes tvIdCard, the add/edit toggle
                                    // and user_idcard_id with the new card.
                                    doIDCardInfo();
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }

                            }, 2);
                        }
                    });
                } else {
                    PopupWindowManager.getInstance(activity).showPopIDCard(llAddress, idCardList.get(0), new PopupWindowManager.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowClick(String type, String[] values) {
                            Map<String, String> params = new HashMap<>();
                            params.put("idcard_name", values[0]);
                            params.put("idcard_no", values[1]);
                            params.put("user_idcard_id", user_idcard_id);

                            mModel.request(apiService.requestIDCardEdit(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    mDataManager.showToast("修改成功");
                                    // Same reload as after adding, so the edited card is shown and
                                    // used for orders.
                                    doIDCardInfo();
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }

                            }, 2);
                        }
                    });

                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy so onMessageEvent stops receiving once the
        // screen is gone.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Flag REFRESH_ADDRESS_SELECT_BUY replaces the address, which must be an AddressBean or the cast fails; flag REFRESH_ORDER_PAY
     * closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == EventTags.REFRESH_ADDRESS_SELECT_BUY) {
            // A null bean here clears the address and shows the no-address panel.
            addressBean = (AddressBean) event.getBean();
            doSetAddress();
        }
        if (event.getFlag() == EventTags.REFRESH_ORDER_PAY) {
            finish();
        }
    }
}
