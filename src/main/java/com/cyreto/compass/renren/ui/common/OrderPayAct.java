/*
 * Lets the user pick Alipay or WeChat for an existing order, starts the payment, and leaves once a
 * result comes back. initializeVariate copies the intent's order code into the inherited
 * currentOrderCode and maps the from marker to order_res. onViewClicked records the choice in
 * payWay and starts the matching payment. onPayResult opens the order list that fits from and
 * closes the screen, posting REFRESH_ORDER_PAY on both success and failure so an open confirmation
 * screen closes too.
 */
package com.cyreto.compass.renren.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppPayActivity;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.renren.ui.mine.order.OrderTabAct;
import com.cyreto.compass.renren.ui.mine.order_group.OrderGroupTabAct;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：订单付款
 */
public class OrderPayAct extends BaseAppPayActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.rbAli)
    TextView rbAli;
    @Bind(R.id.rbWechat)
    TextView rbWechat;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.llAli)
    LinearLayout llAli;
    @Bind(R.id.llWeChat)
    LinearLayout llWeChat;
    private String order_code;
    /**
     * Starts at "1", so submitting without tapping either row takes the Alipay branch.
     */
    private String payWay = "1";
    /**
     * When true, the WeChat row is hidden, leaving only Alipay to choose.
     */
    private boolean isHaitao;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_pay_way_order, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("order_code")) {
            order_code = getIntent().getStringExtra("order_code");
            currentOrderCode = order_code;
        }
        if (getIntent().hasExtra("isHaitao")) {
            isHaitao = getIntent().getBooleanExtra("isHaitao", false);
            if (isHaitao) {
                mDataManager.setViewVisibility(llWeChat, false);
            }
        }
        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
            // Each known marker maps to an order_res value; for example, "混合支付" from
            // OrderConfirmCartAct gives "1". Any other marker leaves order_res as it was.
            switch (from) {
                case "混合支付":
                    order_res = "1";
                    break;
                case "拼团支付":
                    order_res = "4";
                    break;
                case "虚拟支付":
                    order_res = "3";
                    break;
            }
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("支付");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPayResult(int result) {
        Bundle bundle = new Bundle();
        // Codes 1 and 3 take the success path, and 2, 4 and 8 take the failure path. Any other
        // code leaves the screen open without posting an event.
        switch (result) {
            case 1:
            case 3:
                // from chooses the list to open: the group-buy marker opens OrderGroupTabAct and
                // the other two open OrderTabAct. An unknown marker opens nothing, but the screen
                // still closes.
                switch (from) {
                    case "混合支付":
                        gotoActivity(OrderTabAct.class);
                        break;
                    case "拼团支付":
                        gotoActivity(OrderGroupTabAct.class);
                        break;
                    case "虚拟支付":
                        gotoActivity(OrderTabAct.class);
                        break;
                }
                EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_ORDER_PAY));
                finish();
                break;
            case 2:
            case 4:
            case 8:
                // Only the failure path calls hidePd, before showing the toast and closing.
                hidePd();
                mDataManager.showToast("支付失败");
                EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_ORDER_PAY));
                finish();
                break;
        }
    }

    @OnClick({R.id.tvSubmit, R.id.llAli, R.id.llWeChat})
    public void onViewClicked(View view) {
        // isFastClick is a second guard on top of the binder's debouncing listener, so a quick
        // repeat tap is ignored.
        if (mDataManager.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llAli:
                // Only the backgrounds show the selection; payWay holds the value used on submit.
                rbAli.setBackgroundResource(R.mipmap.xuanzhong_on);
                rbWechat.setBackgroundResource(R.mipmap.xuanzhong_off);
                payWay = "1";
                break;
            case R.id.llWeChat:
                rbAli.setBackgroundResource(R.mipmap.xuanzhong_off);
                rbWechat.setBackgroundResource(R.mipmap.xuanzhong_on);
                payWay = "2";
                break;
            case R.id.tvSubmit:
                // Any payWay other than "1" or "2" starts nothing; the two rows only ever set one
                // of these values.
                switch (payWay) {
                    case "1":// 支付宝支付
                        handleAliPay();
                        break;
                    case "2":// 微信支付
                        handleWeixinPay();
                        break;
                }
                break;
        }
    }
}
