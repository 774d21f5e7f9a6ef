/*
 * Loads one order by the id extra, which is its order_code, and drives the detail screen around
 * it. loadDataFromServer hands the response to OrderDetailListener. For order types 3 and 9 it
 * then draws a 180 dp QR code of "order_code,business_id" and shows the first line's dh_code. The
 * shop, logistics and refund buttons open ShopStoreDetailAct, WuliuListAct and OrderTuiAct from
 * the loaded bean. tvSubmit either confirms receipt (state "4") or reorders and goes to
 * OrderPayAct. The activity is registered with EventManager from onCreate to onDestroy and reloads
 * on three order events.
 */
package com.cyreto.compass.renren.ui.mine.order;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.OrderBean;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.renren.ui.common.OrderPayAct;
import com.cyreto.compass.renren.ui.common.ShopStoreDetailAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/**
 * 订单详情（id = order_code）。OrderDetailListener填写页面；虚拟订单另显示“订单号,商家id”的核销二维码
 */
public class OrderDetailAct extends BaseAppActivity {
    /**
     * The loaded order; the click handlers read it at click time, so they always act on the latest
     * loaded order.
     */
    OrderBean bean;
    RecyclerView rvRecycler;
    ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();
    ZnzRowGroupView commonRowGroup;
    View llShop, llAddress, llTimeLimit, llCode, tvWuliu;
    TextView tvShopName, tvName, tvPhone, tvAddress, tvState, tvSubmit, tvSubmitTui;
    ImageView ivState;
    private TextView tvTimeLimit, tvCode;
    private ImageView ivCode;
    /**
     * At most one countdown runs: doTimeLimit cancels the previous one, and onDestroy cancels the
     * last.
     */
    private CountDownTimer timer;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_order_detail, 1};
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
        rvRecycler = findViewById(R.id.rvRecycler);
        commonRowGroup = findViewById(R.id.commonRowGroup);
        llShop = findViewById(R.id.llShop);
        llAddress = findViewById(R.id.llAddress);
        llTimeLimit = findViewById(R.id.llTimeLimit);
        llCode = findViewById(R.id.llCode);
        tvWuliu = findViewById(R.id.tvWuliu);
        tvShopName = findViewById(R.id.tvShopName);
        tvName = findViewById(R.id.tvName);
        tvPhone = findViewById(R.id.tvPhone);
        tvAddress = findViewById(R.id.tvAddress);
        tvState = findViewById(R.id.tvState);
        tvSubmit = findViewById(R.id.tvSubmit);
        tvSubmitTui = findViewById(R.id.tvSubmitTui);
        ivState = findViewById(R.id.ivState);
        tvTimeLimit = findViewById(R.id.tvTimeLimit);
        tvCode = findViewById(R.id.tvCode);
        ivCode = findViewById(R.id.ivCode);
        llShop.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getBusiness_id());
            gotoActivity(ShopStoreDetailAct.class, bundle);
        });
        tvWuliu.setOnClickListener(v -> setToWuliu(bean.getOrder_code(), 0, bean));
        // 申请退款 / 申请退货: the lines to return are picked on OrderTuiAct
        tvSubmitTui.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            gotoActivity(OrderTuiAct.class, bundle);
        });
        tvSubmit.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("order_code", bean.getOrder_code());
            // Order state "4" turns the button into receipt confirmation behind a dialog; every
            // other state takes the reorder branch.
            if ("4".equals(bean.getOrder_state())) {
                new UIAlertDialog(activity).builder().setMsg("是否确认收货").setNegativeButton("取消", null)
                        .setPositiveButton("确定", v1 -> mModel.request(apiService.requestOrderConfirm(map), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                mDataManager.showToast("确认成功");
                                // REFRESH_ORDER also reaches this activity's own onMessageEvent,
                                // so the detail reloads after confirming, and registered
                                // OrderListFrag pages reset.
                                EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_ORDER));
                            }
                        }, 2)).show();
            } else {
                // On success, the order_code for payment is read from the response's "object", not
                // from the current bean.
                mModel.request(apiService.requestOrderBuyAgain(map), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        Bundle bundle = new Bundle();
                        String type = bean.getOrder_type();
                        // Order type picks the payment mode: "4" gives 拼团支付, "3" or "9" gives
                        // 虚拟支付, anything else gives 混合支付. For example, type "9" with is_ht "1"
                        // opens 虚拟支付 with isHaitao false.
                        bundle.putString("from", "4".equals(type) ? "拼团支付" : "3".equals(type) || "9".equals(type) ? "虚拟支付" : "混合支付");
                        bundle.putString("order_code", responseOriginal.getString("object"));
                        bundle.putBoolean("isHaitao", "2".equals(bean.getIs_ht()));
                        gotoActivity(OrderPayAct.class, bundle);
                    }
                }, 2);
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("order_code", id);
        // OrderDetailListener handles the response first through super.onSuccess; the extra steps
        // below read bean after that call.
        mModel.request(apiService.requestOrderDetail(params), new OrderDetailListener(this) {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Only types 3 and 9 get the QR code. The payload joins order code and business id
                // with a comma, e.g. order "A100" of business "7" encodes "A100,7".
                if ("3".equals(bean.getOrder_type()) || "9".equals(bean.getOrder_type())) {
                    ivCode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(bean.getOrder_code() + "," + bean.getBusiness_id(), DipUtil.dip2px(180), Color.BLACK, null));
                    // dh_code is taken from the first line only, so an order of these types is
                    // expected to carry at least one line.
                    mDataManager.setValueToView(tvCode, bean.getSku_order_detail_list().get(0).getDh_code());
                }
            }
        }, 3);
    }

    /**
     * True when every line has a refund (is_td set and not "1").
     */
    boolean doJudgeAll(OrderBean bean) {
        // An empty line list returns true because the loop never runs. is_td values "2","3" give
        // true; "2","" or "2","1" give false.
        for (ProductBean productBean : bean.getSku_order_detail_list()) {
            if (ZStringUtil.isBlank(productBean.getIs_td()) || productBean.getIs_td().equals("1")) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when date_time lies within the sign window [start, end]; false when any is blank.
     */
    Boolean doJudgeTg(String date_time, String tg_sign_start_date, String tg_sign_end_date) {
        if (ZStringUtil.isBlank(date_time) || ZStringUtil.isBlank(tg_sign_start_date) || ZStringUtil.isBlank(tg_sign_end_date)) {
            return false;
        }
        // Both bounds are inclusive: a date_time equal to the start or end date counts as inside.
        long time = TimeUtils.string2Millis(date_time);
        return time >= TimeUtils.string2Millis(tg_sign_start_date) && time <= TimeUtils.string2Millis(tg_sign_end_date);
    }

    /**
     * Counts down to last_pay_time as hh:mm:ss.
     */
    void doTimeLimit() {
        if (timer != null) {
            timer.cancel();
        }
        // The remaining time turns negative once last_pay_time has passed. It is clamped to 0, and
        // a CountDownTimer started with 0 goes straight to onFinish.
        long mill = TimeUtils.string2Millis(bean.getLast_pay_time()) - TimeUtils.getNowTimeMills();
        timer = new CountDownTimer(Math.max(mill, 0), 1000) {
            @Override
            public void onTick(long l) {
                long s = l / 1000;
                // Hours do not wrap at 24: 3725 s left shows 01:02:05, and 90000 s shows 25:00:00.
                tvTimeLimit.setText(String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60));
            }

            @Override
            public void onFinish() {
                tvTimeLimit.setText("00:00:00");
            }
        }.start();
    }

    void setToWuliu(String orderCode, int position, OrderBean bean) {
        Bundle bundle = new Bundle();
        // The order code is passed as WuliuListAct's id.
        bundle.putString("id", orderCode);
        gotoActivity(WuliuListAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events only
        // while the activity exists.
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        // Stops the countdown so it no longer writes to tvTimeLimit after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // REFRESH_ORDER: order changed, REFRESH_ORDER_PAY: payment finished, REFRESH_ORDER_TUIHUO: refund applied
        if (event.getFlag() == EventTags.REFRESH_ORDER || event.getFlag() == EventTags.REFRESH_ORDER_PAY || event.getFlag() == EventTags.REFRESH_ORDER_TUIHUO) {
            // Each of these events re-requests the detail with the same id, which reruns the
            // listener and the QR step.
            loadDataFromServer();
        }
    }
}
