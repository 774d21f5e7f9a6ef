/*
 * Shows the account sign-up form, checks what the user typed and registers the account through two
 * server calls made one after the other. initializeView prepares the form: it underlines the terms
 * link, pre-fills the code field from stored temp data, and wires two checkboxes that reveal or
 * mask the password fields. onViewClicked either opens the terms page or runs the submit path:
 * local validation, then a first request with the credentials. Only if that request succeeds does
 * a second request run, and its reply is stored as the logged-in user before the home tab opens.
 */
package com.cyreto.compass.renren.ui.login;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.common.ProtocolCommonAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.Map;

public class RegisterAct extends BaseAppActivity {

    /**
     * Each bound field stays null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.rbPsd1)
    CheckBox rbPsd1;
    @Bind(R.id.rbPsd2)
    CheckBox rbPsd2;
    @Bind(R.id.rbTiaokuan)
    CheckBox rbTiaokuan;
    @Bind(R.id.tvTiaokuan)
    TextView tvTiaokuan;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.etUserName)
    EditTextWithDel etUserName;
    @Bind(R.id.etPsd)
    EditTextWithDel etPsd;
    @Bind(R.id.etPsdSure)
    EditTextWithDel etPsdSure;
    @Bind(R.id.etCode)
    EditTextWithDel etCode;

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("注册");
    }

    @Override
    protected void initializeView() {
        tvTiaokuan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTiaokuan.getPaint().setAntiAlias(true);

        // The stored value is copied in only when it is non-blank, so an empty or missing
        // OTHER_CODE entry leaves etCode as it is.
        if (!ZStringUtil.isBlank(mDataManager.readTempData("OTHER_CODE"))){
            // 填入推荐码
            mDataManager.setValueToView(etCode, mDataManager.readTempData("OTHER_CODE"));
        }

        // When checked, the password shows as plain text, and when unchecked it is masked again;
        // rbPsd2 does the same for the confirm field.
        rbPsd1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        rbPsd2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    etPsdSure.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    etPsdSure.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{ R.layout.act_register, 1,  };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the views must already exist by then, and a bound id
        // missing from the layout makes the bind fail.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvTiaokuan, R.id.tvSubmit})
    public void onViewClicked(View view) {
        // The handler returns before either branch when the data manager reports a fast repeat
        // click.
        if (mDataManager.isFastClick()) { return; } // 快速点击
        switch (view.getId()) {
            case R.id.tvTiaokuan:
                Bundle bundle = new Bundle();
                bundle.putString("from", "服务条款和隐私政策");
                gotoActivity(ProtocolCommonAct.class, bundle);
                break;
            case R.id.tvSubmit:
                // The checks run in this order, and the first one that fails shows its toast and
                // stops, so the user sees one problem at a time.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etUserName))){
                    mDataManager.showToast("请输入用户名");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPsd))){
                    mDataManager.showToast("请输入密码");
                    return;
                }
                // The length test is inclusive at both ends: 5 characters is rejected, 6 and 12
                // pass, and 13 is rejected.
                if (mDataManager.getValueFromView(etPsd).length() < 6 || mDataManager.getValueFromView(etPsd).length() > 12){
                    mDataManager.showToast("请输入6-12位密码");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPsdSure))){
                    mDataManager.showToast("请确认密码");
                    return;
                }
                if (mDataManager.getValueFromView(etPsdSure).length() < 6 || mDataManager.getValueFromView(etPsdSure).length() > 12){
                    mDataManager.showToast("请输入6-12位确认密码");
                    return;
                }
                // Equality is tested only after both fields pass their own checks, so a mismatch
                // message never hides an empty or wrong-length field.
                if (!mDataManager.getValueFromView(etPsd).equals(mDataManager.getValueFromView(etPsdSure))){
                    mDataManager.showToast("两次密码输入不一致");
                    return;
                }
                if (!rbTiaokuan.isChecked()){
                    mDataManager.showToast("请阅读并同意服务条款和隐私政策");
                    return;
                }
                Map<String, String> params1 = new HashMap<>();
                params1.put("username", mDataManager.getValueFromView(etUserName));
                params1.put("password", mDataManager.getValueFromView(etPsd));

                // use_code is added only when the code field is non-blank; otherwise the key is
                // left out of the map.
                if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etCode))){// 有使用码
                    params1.put("use_code", mDataManager.getValueFromView(etCode));
                }

                // The second register call is made only from this listener's success branch, so if
                // the first request fails, the flow ends with hidePd.
                mModel.request(apiService.requestRegisterJiaoyan(params1), new ZnzHttpListener(){
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // The fields are read again here instead of reusing params1, so the second
                        // request carries whatever the form holds when the first response arrives.
                        final String account = mDataManager.getValueFromView(etUserName);
                        final String password = mDataManager.getValueFromView(etPsd);
                        final String use_code = mDataManager.getValueFromView(etCode);

                        Map<String, String> params = new HashMap<>();
                        params.put("username", account);
                        params.put("password", password);

                        if (!ZStringUtil.isBlank(use_code)){// 有使用码
                            params.put("use_code", use_code);
                        }

                        mModel.request(apiService.requestRegisterNew(params), new ZnzHttpListener(){
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                // The user is parsed from the reply's object string, and the
                                // token, account name, normal account type and login flag are all
                                // saved before the home tab is opened.
                                UserBean bean = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);
                                appUtils.saveUserData(bean);
                                mDataManager.saveTempData("token_znz", bean.getAccess_token());
                                mDataManager.saveTempData("account", account);
                                mDataManager.saveTempData("ACCOUNT_TYPE", "normal"); // 普通登录
                                mDataManager.saveBooleanTempData("is_login", true);
                                gotoActivityWithClearStack(TabHomeActivity.class);
                                finish();
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                                // On failure only hidePd runs, and the form keeps its input so the
                                // user can submit again.
                                hidePd();
                            }
                        });
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        hidePd();
                    }
                }, 2);
                break;
        }
    }

}
