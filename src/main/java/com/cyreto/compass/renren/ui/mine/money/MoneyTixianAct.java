/*
 * Withdrawal screen that shows the current balance, takes an amount, and submits a withdrawal
 * request after the user confirms. loadDataFromServer fetches the profile into bean, and the
 * submit path checks bean for the balance and for a saved Alipay account. Without a saved account,
 * the user is sent to MoneyAccountAct. The activity registers for EventRefresh in onCreate and
 * unregisters in onDestroy, and a REFRESH_TIXIAN event reruns loadDataFromServer. A successful
 * withdrawal posts that same event and then closes the screen.
 */
package com.cyreto.compass.renren.ui.mine.money;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.UserBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoneyTixianAct extends BaseAppActivity{

    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvAccount)
    TextView tvAccount;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.etPrice)
    EditText etPrice;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Latest profile from the user-info request. It is null until the first response arrives, and
     * submit does nothing while it is null.
     */
    private UserBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_money_tixian,1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("提现");
    }

    @Override
    protected void initializeView() {
        appUtils.setShadow(llContainer);
    }

    @Override
    protected void loadDataFromServer() {
        // Runs on load and again for every REFRESH_TIXIAN event. Each run replaces bean with the
        // latest profile and refreshes the shown balance.
        Map<String,String> params = new HashMap<>();
        mModel.request(apiService.requestUserInfo(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The profile is read from the response's "object" key. The balance string shown
                // in tvPrice is the same value that submit later compares against the entered
                // amount.
                bean = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);

                mDataManager.setValueToView(tvPrice,bean.getBalance());
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        },3);
        // Switches the submit button between the white-on-bg_btn look and the gray look as the
        // trimmed amount becomes non-blank or blank. Only the look changes: the button stays
        // clickable, and the click handler repeats the blank check.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because the text is trimmed, an amount made only of spaces counts as blank and
                // keeps the gray look.
                String amount = s.toString().trim();
                if(!ZStringUtil.isBlank(amount)) {
                    tvSubmit.setTextColor(mDataManager.getColor(R.color.white));
                    tvSubmit.setBackgroundResource(R.drawable.bg_btn);
                }else {
                    tvSubmit.setTextColor(mDataManager.getColor(R.color.text_color));
                    tvSubmit.setBackgroundResource(R.drawable.bg_btn_gray);
                }
            }
        });
    }

    @OnClick({R.id.tvSubmit, R.id.tvAccount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // The checks run in order: blank amount, profile not yet loaded, amount over
                // balance, then missing account name. The first one that fails ends the click with
                // break.
                if(ZStringUtil.isBlank(mDataManager.getValueFromView(etPrice))){
                    mDataManager.showToast("请输入提现金额");
                    break;
                }
                // With no profile yet there is no balance to compare against, so the tap is
                // ignored without a message.
                if(bean == null){
                    break;
                }
                // The comparison is strictly greater-than, so an amount equal to the balance
                // passes this check.
                if(ZStringUtil.stringToDouble(mDataManager.getValueFromView(etPrice))
                        > ZStringUtil.stringToDouble(bean.getBalance())){
                    mDataManager.showToast("提现金额不能大于现有金额");
                    break;
                }
                // A blank Alipay name is taken to mean no account is saved. In that case the
                // dialog offers to open MoneyAccountAct instead of submitting.
                if(ZStringUtil.isBlank(bean.getAlipay_name())) {
                    new UIAlertDialog(activity).builder()
                            .setMsg("请先添加提现账号")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("去添加", (v) -> {
                                gotoActivity(MoneyAccountAct.class);
                            }).show();
                    break;
                }
                new UIAlertDialog(activity).builder()
                        .setMsg("是否确定提现")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (v) -> {
                            // The request is built inside the confirm callback, so the amount is
                            // read from etPrice when the user confirms, not when submit was
                            // tapped.
                            Map<String,String> params = new HashMap<>();
                            params.put("money",mDataManager.getValueFromView(etPrice));
                            mModel.request(apiService.requestTixianApply(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    mDataManager.showToast("已提交申请");
                                    // This activity also subscribes to REFRESH_TIXIAN until
                                    // onDestroy, so this post reaches it as well as other
                                    // listeners.
                                    EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_TIXIAN));
                                    // finish runs only on success, so a failed request leaves the
                                    // amount in place for another try.
                                    finish();
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            },2);
                        }).show();
                break;
            case R.id.tvAccount:
                // After a submit, the account screen posts REFRESH_TIXIAN, which reloads bean here.
                gotoActivity(MoneyAccountAct.class);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration must stay paired with the unregister in onDestroy. Otherwise the bus
        // keeps a reference to the destroyed activity and goes on delivering refresh events to it.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only REFRESH_TIXIAN triggers a reload. Other EventRefresh flags are ignored.
        if (event.getFlag() == EventTags.REFRESH_TIXIAN) {
            loadDataFromServer();
        }
    }
}
