/*
 * Order detail screen that shows one order and lets the merchant confirm its redemption.
 * loadDataFromServer requests the order, stores it in bean, and fills the product list and shop
 * name. It also hides the submit button for orders in state "5" and builds the label and value
 * rows for the row group. Clicking submit asks for confirmation, then sends the redemption request
 * with the first product line's dh_code. On success it posts a refresh event and closes the
 * screen. The click path depends on bean having been set by a successful load.
 */
package com.cyreto.compass.renren.ui.mine_shop.scan;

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
import com.cyreto.compass.renren.adapter.ProductCommonAdapter;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.OrderBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ScanDetailAct extends BaseAppActivity {

    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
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
    /**
     * Rows for commonRowGroup, appended in display order by the detail success callback.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();
    /**
     * Order from the last successful detail request; onViewClicked reads it when the merchant
     * confirms.
     */
    private OrderBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_scan_detail, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("订单详情");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // id is not declared in this class; ScanAct puts the scanned order code into the bundle
        // under the key "id".
        params.put("order_code", id);
        mModel.request(apiService.requestOrderDetail(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The order is parsed from the response's "object" field and kept in the field so
                // the click handler can reuse it.
                bean = JSON.parseObject(responseOriginal.getString("object"), OrderBean.class);
                // State "5" is the state shown below as 已核销, so the submit button is hidden; any
                // other state, blank included, shows it.
                if (!ZStringUtil.isBlank(bean.getOrder_state()) && bean.getOrder_state().equals("5")) {
                    mDataManager.setViewVisibility(tvSubmit, false);
                } else {
                    mDataManager.setViewVisibility(tvSubmit, true);
                }
                ProductCommonAdapter adapter = new ProductCommonAdapter(bean
                        .getSku_order_detail_list());
                rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
                rvRecycler.setAdapter(adapter);
                mDataManager.setValueToView(tvShopName, bean.getBusiness_name());
                String fee;
                // A freight of zero or less is shown as the 包邮 label; otherwise the raw freight
                // string is shown with a ¥ prefix.
                if (ZStringUtil.stringToDouble(bean.getFreight_price()) <= 0) {
                    fee = "包邮";
                } else {
                    fee = "¥" + bean.getFreight_price();
                }
                // The goods amount is pay price minus freight; for example, pay_price "30" and
                // freight_price "5" give 25, which decimalsTwoString then formats.
                String goodsPrice = ZStringUtil.decimalsTwoString(ZStringUtil.stringToDouble(bean
                        .getPay_price())
                        - ZStringUtil.stringToDouble(bean.getFreight_price()));
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("商品金额")
                        .withValue("¥" + goodsPrice)
                        .withValueColor(mDataManager.getColor(R.color.red))
                        .build());
                // The freight row is left out for order types "3" and "9"; getOrder_type is called
                // without a blank check, so it has to be non-null here.
                if (!bean.getOrder_type().equals("3") && !bean.getOrder_type().equals("9")) {
                    rowDescriptionList.add(new ZnzRowDescription.Builder()
                            .withTitle("运费金额")
                            .withValue(fee)
                            .withValueColor(mDataManager.getColor(R.color.red))
                            .build());
                }
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("付款金额")
                        .withValue("¥" + bean.getPay_price())
                        .withValueColor(mDataManager.getColor(R.color.red))
                        .build());
                String payWay;
                // Only pay_type "1" is labelled as Alipay; any other value, blank included, is
                // labelled as WeChat.
                if (!ZStringUtil.isBlank(bean.getPay_type()) && bean.getPay_type()
                        .equals("1")) {
                    payWay = "支付宝支付";
                } else {
                    payWay = "微信支付";
                }
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("支付方式")
                        .withValue(payWay)
                        .build());
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("创建时间")
                        .withValue(bean.getCreate_time())
                        .build());
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("支付时间")
                        .withValue(bean.getPay_time())
                        .build());
                // States "3" and "5" each add a status row, as pending and as redeemed; any other
                // state adds no status row.
                if (!ZStringUtil.isBlank(bean.getOrder_state()) && bean.getOrder_state()
                        .equals("3")) {
                    rowDescriptionList.add(new ZnzRowDescription.Builder()
                            .withTitle("核销状态")
                            .withValue("待核销")
                            .withValueColor(mDataManager.getColor(R.color.orange))
                            .build());
                }
                if (!ZStringUtil.isBlank(bean.getOrder_state()) && bean.getOrder_state()
                        .equals("5")) {
                    rowDescriptionList.add(new ZnzRowDescription.Builder()
                            .withTitle("核销状态")
                            .withValue("已核销")
                            .withValueColor(mDataManager.getColor(R.color.orange))
                            .build());
                }
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("订单编号")
                        .withValue(bean.getOrder_code())
                        .build());
                // A blank remark is shown with the 未填写 placeholder so the remark row is always
                // present.
                if (!ZStringUtil.isBlank(bean.getRemark())) {
                    rowDescriptionList.add(new ZnzRowDescription.Builder()
                            .withTitle("订单备注")
                            .withValue(bean.getRemark())
                            .build());
                } else {
                    rowDescriptionList.add(new ZnzRowDescription.Builder()
                            .withTitle("订单备注")
                            .withValue("未填写")
                            .build());
                }
                // Hands the accumulated rows to the row group in the order they were added.
                commonRowGroup.notifyDataChanged(rowDescriptionList);
            }

            @Override
            public void onFail(String error) {
                // On failure only the base listener runs; no rows are built and the submit
                // button's visibility is not changed.
                super.onFail(error);

            }
        }, 3);
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        new UIAlertDialog(activity).builder()
                .setMsg("是否核销该订单？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", v-> {
                    Map<String, String> params = new HashMap<>();
                    // Only the first product line's dh_code is sent, so bean must be loaded and
                    // its product list non-empty.
                    params.put("dh_code", bean.getSku_order_detail_list().get(0).getDh_code());
                    mModel.request(apiService.requestHexiao(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("核销成功");
                            // Posting EventRefresh with REFRESH_ORDER_HEXIAO tells subscribers
                            // with that tag that this order was redeemed before the screen closes.
                            EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_ORDER_HEXIAO));
                            finish();
                        }

                        @Override
                        public void onFail(String error) {
                            // On failure the screen stays open; no toast or event is posted here,
                            // and any message comes only from the base listener.
                            super.onFail(error);

                        }
                    });

                }).show();
    }
}
