/*
 * Shows the products of an order passed in as a serialized OrderBean and submits the selected ones
 * through requestOrderTui. The bean comes from the intent's "bean" extra, its product list feeds a
 * TuiProductAdapter, and the submit button opens a confirmation dialog. On confirm, each checked
 * product becomes an OrderBean line carrying the order code, SKU id and t_num. The lines go out as
 * a JSON array, and a successful reply posts an EventRefresh and closes the screen.
 */
package com.cyreto.compass.renren.ui.mine.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.TuiProductAdapter;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.OrderBean;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderTuiAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvShopName)
    TextView tvShopName;
    @Bind(R.id.llShop)
    LinearLayout llShop;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.tvSubmitTui)
    TextView tvSubmitTui;
    /**
     * Set only when the intent carries a "bean" extra; initializeView and the submit handler both
     * dereference it.
     */
    private OrderBean bean;
    private TuiProductAdapter adapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_order_tui, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("bean")) {
            bean = (OrderBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("申请退货");
    }

    @Override
    protected void initializeView() {
        mDataManager.setViewVisibility(llShop, true);
        mDataManager.setValueToView(tvShopName, bean.getBusiness_name());
        // Before the adapter gets the list, each product's t_num starts equal to its num; a line
        // with num 3 starts with t_num 3, and the submit handler later sends whatever t_num holds
        // at that point.
        for (ProductBean productBean :bean.getSku_order_detail_list()) {
            productBean.setT_num(productBean.getNum());
        }
        adapter = new TuiProductAdapter(bean.getSku_order_detail_list());
        rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rvRecycler.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, so the @Bind fields are filled only from that
        // point on.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvSubmitTui)
    public void onViewClicked() {
        new UIAlertDialog(activity).builder()
                .setMsg("是否确定申请退货？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both the order code and the serialized detail list are sent as string
                        // parameters.
                        Map<String,String> params =new HashMap<>();
                        params.put("order_code", bean.getOrder_code());
                        List<OrderBean> subList =new ArrayList<>();
                        // Only products whose isChecked is true become request lines; with three
                        // products of which two are checked, subList holds two OrderBeans.
                        for (ProductBean productBean : bean.getSku_order_detail_list()) {
                            if(productBean.isChecked()) {
                                OrderBean returnLine =new OrderBean();
                                returnLine.setOrder_code(bean.getOrder_code());
                                returnLine.setSku_id(productBean.getSku_id());
                                returnLine.setT_num(productBean.getT_num());
                                subList.add(returnLine);
                            }
                        }
                        // With nothing checked, only a toast is shown and no request goes out.
                        if(subList.isEmpty()) {
                            mDataManager.showToast("请先选择要退货的商品");
                        } else {
                            // fastjson turns the list into a JSON array string with one object per
                            // checked product, holding its order code, SKU id and t_num.
                            params.put("order_detail_list", JSON.toJSONString(subList));
                            mModel.request(apiService.requestOrderTui(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    mDataManager.showToast("退款申请成功");
                                    // Subscribers to EventRefresh get REFRESH_ORDER_TUIHUO before
                                    // this screen closes.
                                    EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_ORDER_TUIHUO));
                                    // finish runs only on success; on failure onFail just defers
                                    // to the base listener and the screen stays open.
                                    finish();
                                }

                                @Override
                                public void onFail(String errorMsg) {
                                    super.onFail(errorMsg);
                                }
                            }, 2);
                        }
                    }
                })
                .show();
    }
}
