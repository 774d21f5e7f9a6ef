/*
 * Registration screen that collects a username, a password and its confirmation, an optional code,
 * and agreement to the terms. On submit it checks the inputs in a fixed order, showing a toast for
 * the first failure, and only then sends a registration request. On success it passes the entered
 * values to InfoCompleteVipAct and closes itself. Two checkboxes switch each password field
 * between masked and plain text, and the terms link opens a protocol page. The base activity calls
 * the initialize and load hooks, and onCreate adds the ButterKnife binding.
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

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.ui.common.ProtocolCommonAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.Map;

public class RegisterVipAct extends BaseAppActivity {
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
    protected int[] getLayoutResource() {
        // The array holds the layout id followed by a second value that BaseAppActivity
        // interprets.
        return new int[]{R.layout.act_register, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("注册");
    }

    @Override
    protected void initializeView() {
        // setFlags replaces every paint flag with the underline flag alone, which also clears
        // anti-aliasing, so the next line turns anti-aliasing back on.
        tvTiaokuan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvTiaokuan.getPaint().setAntiAlias(true); //抗锯齿

        // When checked, HideReturnsTransformationMethod shows the password as plain text, and when
        // unchecked the text is masked again; this checkbox controls only etPsd.
        rbPsd1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // Same toggle for the confirmation field; each checkbox affects only its own field.
        rbPsd2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPsdSure.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPsdSure.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvTiaokuan, R.id.tvSubmit})
    public void onViewClicked(View view) {
        // The fast-click guard applies to both views, so a tap arriving too soon after another
        // does nothing.
        if (mDataManager.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvTiaokuan:
                // The "from" value tells ProtocolCommonAct which document to show.
                Bundle bundle = new Bundle();
                bundle.putString("from", "服务条款和隐私政策");
                gotoActivity(ProtocolCommonAct.class, bundle);
                break;
            case R.id.tvSubmit:
                // Each check shows a toast and breaks out of the switch, so only the first failing
                // rule is reported and no request is sent.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etUserName))) {
                    mDataManager.showToast("请输入用户名");
                    break;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPsd))) {
                    mDataManager.showToast("请输入密码");
                    break;
                }
                // The bound is inclusive: a 5-character password fails, 6 and 12 pass, and 13
                // fails. The blank check runs first, so an empty field never reaches this message.
                if (mDataManager.getValueFromView(etPsd).length() < 6 || mDataManager.getValueFromView(etPsd).length() > 12) {
                    mDataManager.showToast("请输入6-12位密码");
                    break;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPsdSure))) {
                    mDataManager.showToast("请确认密码");
                    break;
                }
                if (mDataManager.getValueFromView(etPsdSure).length() < 6 || mDataManager.getValueFromView(etPsdSure).length() > 12) {
                    mDataManager.showToast("请输入6-12位确认密码");
                    break;
                }
                // The comparison is exact and case-sensitive; both values have already passed the
                // same length rule.
                if (!mDataManager.getValueFromView(etPsd).equals(mDataManager.getValueFromView(etPsdSure))) {
                    mDataManager.showToast("两次密码输入不一致");
                    break;
                }
                // Registration is refused until the terms checkbox is ticked, even when every
                // field is valid.
                if (!rbTiaokuan.isChecked()) {
                    mDataManager.showToast("请阅读并同意服务条款和隐私政策");
                    break;
                }
                Map<String, String> params = new HashMap<>();
                params.put("username", mDataManager.getValueFromView(etUserName));
                params.put("password", mDataManager.getValueFromView(etPsd));
                // use_code is added only when non-blank, so the server sees no key at all rather
                // than an empty code.
                if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etCode))) {
                    params.put("use_code", mDataManager.getValueFromView(etCode));
                }
                // The third argument, 2, is passed through to mModel.request and has no meaning
                // within this file.
                mModel.request(apiService.requestRegisterJiaoyan(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // The fields are read again when the response arrives, so any edits made
                        // while the request was pending are what get passed on. use_code is always
                        // put here, even when blank, unlike in the request parameters.
                        Bundle bundle = new Bundle();
                        bundle.putString("username", mDataManager.getValueFromView(etUserName));
                        bundle.putString("password", mDataManager.getValueFromView(etPsd));
                        bundle.putString("use_code", mDataManager.getValueFromView(etCode));
                        gotoActivity(InfoCompleteVipAct.class, bundle);
                        // Finishing removes the registration screen, so Back from the next screen
                        // does not return to it.
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        // After a failure the screen stays open with its inputs kept so the user
                        // can correct them.
                        hidePd();
                    }
                }, 2);
                break;
        }
    }
}
