/*
 * Lets the user choose Alipay or WeChat Pay, creates a server order for the VIP product named by
 * the inherited from label, and hands the returned order code to the base pay activity. Tapping a
 * payment row updates payWay and the selection images. Tapping submit sends type and pay_type,
 * stores the order code in currentOrderCode and starts the matching payment flow. The base class
 * reports back through onPayResult, which opens PaySuccessAct with the same label or closes with a
 * toast, and a back press during registration asks before logging the user out.
 */
package com.cyreto.compass.renren.ui.mine.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppPayActivity;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.renren.ui.login.LoginAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayVipAct extends BaseAppPayActivity {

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
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    /**
     * Holds the chosen pay_type, where "1" starts Alipay and "2" WeChat Pay. It starts as "1", so
     * submitting without touching a row uses Alipay.
     */
    private String payWay = "1";
    /**
     * Taken from the price extra and only used to build the tvPrice text.
     */
    private String price;
    /**
     * Read from the isRegister extra. When it is true, a back press asks before abandoning payment
     * instead of just closing.
     */
    private boolean isRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_pay_way, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("price")) {
            price = getIntent().getStringExtra("price");
        }
        if (getIntent().hasExtra("isRegister")) {
            isRegister = getIntent().getBooleanExtra("isRegister", false);
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName(from);
    }

    @Override
    protected void initializeView() {
        // price is the raw extra string and is shown as-is, with no formatting.
        mDataManager.setValueToView(tvPrice, "您需要支付¥" + price + "元");
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onPayResult(int payResult) {
        Bundle bundle = new Bundle();
        switch (payResult) {
            case 1:
                bundle.putString("from", from);
                gotoActivity(PaySuccessAct.class, bundle);
                finish();
                break;
            case 2:
            case 4:
            case 8:
                hidePd();
                mDataManager.showToast("支付失败");
                finish();
                break;
            case 3:
                bundle.putString("from", from);
                gotoActivity(PaySuccessAct.class, bundle);
                EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_USER_INFO));
                EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_YING_PAY));
                finish();
                break;
        }
    }

    @OnClick({R.id.tvSubmit, R.id.llAli, R.id.llWeChat})
    public void onViewClicked(View view) {
        // The fast-click guard covers both submitting and switching rows, so rapid taps are
        // ignored entirely.
        if (!mDataManager.isFastClick()) {
            switch (view.getId()) {
                case R.id.tvSubmit:
                    Map<String, String> params = new HashMap<>();
                    // Maps the label to the order type: trial gives "0", formal activation and
                    // member renewal give "1", and silver opening and silver renewal give "2". An
                    // unknown label sends no type at all. For example, renewing a silver card
                    // after tapping llWeChat sends type "2" and pay_type "2".
                    switch (from) {
                        case "开通试用":
                            params.put("type", "0");
                            break;
                        case "开通正式":
                            params.put("type", "1");
                            break;
                        case "开通银卡":
                            params.put("type", "2");
                            break;
                        case "续费会员":
                            params.put("type", "1");
                            break;
                        case "续费银卡":
                            params.put("type", "2");
                            break;
                    }
                    params.put("pay_type", payWay);
                    mModel.request(apiService.requestOrder(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // The order code from the response's object field is saved in the
                            // inherited currentOrderCode before either pay handler is called. A
                            // payWay other than "1" or "2" would store the code but start no
                            // payment.
                            currentOrderCode = responseOriginal.getString("object");
                            switch (payWay) {
                                case "1":
                                    handleAliPay();
                                    break;
                                case "2":
                                    handleWeixinPay();
                                    break;
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    }, 2);
                    break;
                case R.id.llAli:
                    // Only the background images and payWay change here. The choice is not sent
                    // anywhere until submit.
                    rbAli.setBackgroundResource(R.mipmap.xuanzhong_on);
                    rbWechat.setBackgroundResource(R.mipmap.xuanzhong_off);
                    payWay = "1";
                    break;
                case R.id.llWeChat:
                    rbAli.setBackgroundResource(R.mipmap.xuanzhong_off);
                    rbWechat.setBackgroundResource(R.mipmap.xuanzhong_on);
                    payWay = "2";
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // During registration, giving up means logging out to LoginAct rather than returning to a
        // logged-in screen. The positive button is given no listener.
        if (isRegister) {
            new UIAlertDialog(activity).builder()
                    .setMsg("是否确定放弃支付？")
                    .setNegativeButton("狠心放弃", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDataManager.logout(activity, LoginAct.class);
                        }
                    })
                    .setPositiveButton("再想想", null)
                    .show();
        } else {
            finish();
        }
    }
}
