/*
 * Screen where the user views and edits the Alipay account and account-holder name used for
 * withdrawals. initializeView fetches the user profile and pre-fills both inputs from it. Tapping
 * submit checks that neither input is blank, sends both values to the server, broadcasts
 * REFRESH_TIXIAN and closes. ButterKnife binds the views in onCreate, and bean holds the most
 * recently fetched profile.
 */
package com.cyreto.compass.renren.ui.mine.money;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.UserBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MoneyAccountAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.etAccount)
    EditText etAccount;
    @Bind(R.id.etName)
    EditText etName;
    /**
     * Holds the profile parsed from the user-info response, and stays null until that request
     * succeeds.
     */
    private UserBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_money_account,1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("提现账户");
    }

    @Override
    protected void initializeView() {
        Map<String,String> params = new HashMap<>();
        mModel.request(apiService.requestUserInfo(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The profile sits under the response's "object" key and is parsed into UserBean
                // with fastjson.
                bean = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);

                // Each input is filled only when its stored value is non-blank, so a user with no
                // saved account keeps empty inputs. After filling, the cursor moves to the end so
                // further typing appends to the existing text.
                if(!ZStringUtil.isBlank(bean.getAlipay_name())) {
                    etName.setText(bean.getAlipay_name());
                    mDataManager.moveCursorEnd(etName);
                }
                if(!ZStringUtil.isBlank(bean.getAlipay_account())){
                    etAccount.setText(bean.getAlipay_account());
                    mDataManager.moveCursorEnd(etAccount);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        },3);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the submit click through the generated ViewBinder, and
        // the fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // The account is checked before the name, so with both blank only the account prompt
        // shows. Either failure returns before any request is built.
        if(ZStringUtil.isBlank(mDataManager.getValueFromView(etAccount))) {
            mDataManager.showToast("请输入支付宝账户");
            return;
        }
        if(ZStringUtil.isBlank(mDataManager.getValueFromView(etName))) {
            mDataManager.showToast("请输入支付宝账户姓名");
            return;
        }
        Map<String,String> params = new HashMap<>();
        // The server receives exactly two values, keyed alipay_account and alipay_name, taken from
        // the current text of the inputs.
        params.put("alipay_account",mDataManager.getValueFromView(etAccount));
        params.put("alipay_name",mDataManager.getValueFromView(etName));
        mModel.request(apiService.requestTixianAccout(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                mDataManager.showToast("已提交");
                // MoneyTixianAct reloads the profile on REFRESH_TIXIAN, so the withdrawal screen
                // picks up the new account after this one closes.
                EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_TIXIAN));
                // finish runs only on success. On failure the screen stays open with the entered
                // text, so the user can retry.
                finish();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        },2);
    }
}
