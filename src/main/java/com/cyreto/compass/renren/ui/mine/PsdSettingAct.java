/*
 * Screen for changing the current user's password. It validates three input fields and, when they
 * pass, sends the old and new password to one of two endpoints, chosen by account type. Views are
 * bound in onCreate after the base activity's setup. The submit click drives validation and the
 * request, and a successful response forces a logout through a dialog that cannot be cancelled.
 */
package com.cyreto.compass.renren.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.ui.login.LoginAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码设置界面
 */

public class PsdSettingAct extends BaseAppActivity {


    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etPsdOld)
    EditTextWithDel etPsdOld;
    @Bind(R.id.etPsdNew)
    EditTextWithDel etPsdNew;
    @Bind(R.id.etPsdSure)
    EditTextWithDel etPsdSure;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;

    @Override
    protected int[] getLayoutResource() {
        // The array pairs the layout resource with a second value that the base activity reads.
        return new int[]{R.layout.act_psd_setting, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("修改密码");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields stay null until this call, so nothing that runs inside super.onCreate
        // can use them.
        ButterKnife.bind(this);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        Map<String, String> params = new HashMap<>();
        // The checks run in order and stop at the first failure, which shows one toast and sends
        // nothing. For example, old "a", new "b" and confirm "c" pass all three blank checks and
        // reach the mismatch toast.
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPsdOld))) {
            mDataManager.showToast("请输入旧密码");
        } else if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPsdNew))) {
            mDataManager.showToast("请输入新密码");
        } else if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPsdSure))) {
            mDataManager.showToast("请再次输入新密码");
        } else if (!mDataManager.getValueFromView(etPsdNew).equals(mDataManager.getValueFromView(etPsdSure))) {
            mDataManager.showToast("两次密码输入不一致");
        } else {
            params.put("old_password", mDataManager.getValueFromView(etPsdOld));
            // The confirmation field is sent as the new password, and the equality check above
            // ensures it matches etPsdNew.
            params.put("new_password", mDataManager.getValueFromView(etPsdSure));
            // Shop accounts use a separate endpoint, but both branches send the same params and
            // handle the response the same way.
            if (mDataManager.isShoper()) {
                mModel.request(apiService.requestPsdSettingShop(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // The dialog cannot be dismissed by back or outside taps, so its only exit
                        // is the button, which logs out and opens LoginAct.
                        new UIAlertDialog(activity).builder().setCancelable(false)
                                .setMsg("密码修改成功，请重新登录")
                                .setPositiveButton("去登录",
                                        v -> mDataManager.logout(activity,
                                                LoginAct.class)).show();
                    }

                    @Override
                    public void onFail(String error) {
                        // Failures are left to the base listener, and the inputs are not cleared,
                        // so the user can correct them and submit again.
                        super.onFail(error);
                    }
                }, 2);
            } else {
                mModel.request(apiService.requestPsdSetting(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        new UIAlertDialog(activity).builder().setCancelable(false)
                                .setMsg("密码修改成功，请重新登录")
                                .setPositiveButton("去登录",
                                        v -> mDataManager.logout(activity,
                                                LoginAct.class)).show();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);
            }

        }
    }
}
