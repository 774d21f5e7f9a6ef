/*
 * Runs a login screen for two account kinds, a normal user and a shop account, chosen with the
 * llLogin1 and llLogin2 tabs. On load it fires independent requests for a user count, two
 * dictionary settings, a bottom banner and a top banner whose position depends on the current
 * kind. Their callbacks fill views and set isFeeOn and the banner lists. The shared flag isShoper
 * decides which username field is shown and read, which login endpoint is called and which top
 * banner is requested. A successful login stores the user data and token, then opens the matching
 * home screen and finishes this one.
 */
package com.cyreto.compass.renren.ui.login;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.BannerBean;
import com.cyreto.compass.renren.bean.DictBean;
import com.cyreto.compass.renren.bean.TjBean;
import com.cyreto.compass.renren.bean.UserBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.renren.ui.TabHomeShopActivity;
import com.cyreto.compass.renren.ui.common.KefuAct;
import com.cyreto.compass.renren.ui.common.ProtocolCommonAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens on EventManager between onCreate and onDestroy, so a REFRESH_USER_INFO event posted
 * elsewhere can close this screen.
 */
public class LoginAct extends BaseAppActivity {

    @Bind(R.id.banner)
    BGABanner banner;
    @Bind(R.id.etUserName)
    EditTextWithDel etUserName;
    @Bind(R.id.etPsd)
    EditTextWithDel etPsd;
    @Bind(R.id.tvRegister)
    TextView tvRegister;
    @Bind(R.id.tvForget)
    TextView tvForget;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.bannerBottom)
    BGABanner bannerBottom;
    @Bind(R.id.ivImage1)
    ImageView ivImage1;
    @Bind(R.id.ivImage2)
    ImageView ivImage2;
    @Bind(R.id.llLogin2)
    LinearLayout llLogin2;
    @Bind(R.id.llLogin1)
    LinearLayout llLogin1;
    @Bind(R.id.tvNumTitle)
    TextView tvNumTitle;
    @Bind(R.id.rbPsd1)
    CheckBox rbPsd1;
    @Bind(R.id.tvTiaokuan)
    TextView tvTiaokuan;
    @Bind(R.id.rbTiaokuan)
    CheckBox rbTiaokuan;
    @Bind(R.id.etUserNamePhone)
    EditTextWithDel etUserNamePhone;

    /**
     * Backing list for the top banner. Each requestBanner success clears and refills it, so
     * switching tabs replaces the items instead of appending to them.
     */
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    /**
     * Backing list for the bottom banner, filled from the USER_LOGIN_BOTTOM position in
     * loadDataFromServer.
     */
    private List<BannerBean> bannerBeanNewList = new ArrayList<>();
    /**
     * Statistics response from requestTj, assigned in its success callback.
     */
    private TjBean bean;

    /**
     * false means normal-user mode and true means shop mode. It starts false and only the llLogin1
     * and llLogin2 clicks change it.
     */
    private boolean isShoper;
    /**
     * Set true only when the type 15 dictionary's first value equals "1", and never set back. If
     * that request fails or has not yet returned, registration goes to RegisterAct.
     */
    private boolean isFeeOn;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_login};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        // Turns off swipe-back and makes the status bar transparent with dark icons.
        // keyboardEnable(true) lets the layout adjust when the soft keyboard opens.
        setSwipeBackEnable(false);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initializeView() {
        // An account saved by an earlier successful login pre-fills the username. isShoper is
        // false unless a tab click has already set it, so by default etUserName receives the
        // value.
        if (!ZStringUtil.isBlank(mDataManager.readTempData("account"))) {
            if (isShoper) {
                mDataManager.setValueToView(etUserNamePhone, mDataManager.readTempData("account"));
            } else {
                mDataManager.setValueToView(etUserName, mDataManager.readTempData("account"));
            }
        }
        // When checked, the password shows as plain text through HideReturnsTransformationMethod;
        // when unchecked, it is masked again. Only the display changes, not the text itself.
        rbPsd1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //否则隐藏密码
                etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        // setFlags replaces the paint's whole flag set with just UNDERLINE_TEXT_FLAG. That is why
        // anti-aliasing has to be switched back on right after.
        tvTiaokuan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvTiaokuan.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void loadDataFromServer() {
        // The four requests below and requestBanner are sent without waiting on each other, so
        // their callbacks may run in any order. None of them reads another's result.
        Map<String, String> params = new HashMap<>();
        mModel.request(apiService.requestTj(params), new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                bean = JSON.parseObject(responseOriginal.getString("object"), TjBean.class);
                // The shown total is the real count plus the xn count, each parsed to int and the
                // sum turned back into text. For example, user_count "120" and xn_user_count "30"
                // display as 150.
                String c = (ZStringUtil.stringToInt(bean.getUser_count())
                        + ZStringUtil.stringToInt(bean.getXn_user_count())) + "";
                mDataManager.setValueToView(tvNum, c);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
        Map<String, String> params2 = new HashMap<>();
        // For dictionary type 2, only the first entry's value is kept, under the fixed temp-data
        // key below. An empty list stores nothing and leaves any earlier value in place.
        params2.put("type", "2");
        mModel.request(apiService.requestDictList(params2), new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                List<DictBean> dictBeanList = JSONObject.parseArray(responseOriginal.getString("object"), DictBean.class);
                if (!dictBeanList.isEmpty()) {
                    mDataManager.saveTempData("025-1233343421", dictBeanList.get(0).getValue());
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
        Map<String, String> params3 = new HashMap<>();
        params3.put("page", "1");
        params3.put("limit", "100");
        // The bottom banner uses the same position for both account kinds. It is loaded only here
        // and not again on tab switches.
        params3.put("position", "USER_LOGIN_BOTTOM");
        mModel.request(apiService.requestBannerList(params3), new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                bannerBeanNewList.clear();
                bannerBeanNewList.addAll(JSON.parseArray(responseOriginal.getString("object"), BannerBean.class));
                bannerBottom.setData(R.layout.banner_login_bottom, bannerBeanNewList, null);
                bannerBottom.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, FrameLayout container, BannerBean model, int position) {
                        HttpImageView ivImage = (HttpImageView) container.findViewById(R.id.ivImage);
                        // Bottom items load through loadRoundImage with 50, whereas top-banner
                        // items use loadRectImage.
                        ivImage.loadRoundImage(model.getImg_path(), 50);
                    }
                });
                bannerBottom.setDelegate(new BGABanner.Delegate<FrameLayout, BannerBean>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, FrameLayout itemView, BannerBean model, int position) {
                        // A click on an item of either banner hands the tapped model to
                        // appUtils.doBannerClick.
                        appUtils.doBannerClick(activity,model);
                    }
                });
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
        Map<String, String> paramsV = new HashMap<>();
        // Dictionary type 15 drives isFeeOn. This call also passes the extra argument 3 to
        // mModel.request, unlike the other loaders here.
        paramsV.put("type", "15");
        mModel.request(apiService.requestDictList(paramsV), new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                List<DictBean> dictBeanList = JSONObject.parseArray(responseOriginal.getString("object"), DictBean.class);
                // getValue() is compared with "1". Any other value, or an empty list, leaves
                // isFeeOn as it was.
                if (!dictBeanList.isEmpty() && dictBeanList.get(0).getValue().equals("1")) {
                    isFeeOn = true;
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        },3);
        // The top banner is requested last, using the current isShoper to pick its position.
        requestBanner();
    }

    /**
     * Reloads the top banner for the active account kind. It is called on load and again on each
     * tab click.
     */
    private void requestBanner() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("limit", "100");
        // isShoper picks BUS_LOGIN_TOP for shop accounts and USER_LOGIN_TOP otherwise.
        if (isShoper) {
            params.put("position", "BUS_LOGIN_TOP");
        } else {
            params.put("position", "USER_LOGIN_TOP");
        }
        mModel.request(apiService.requestBannerList(params), new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                bannerBeanList.clear();
                bannerBeanList.addAll(JSON.parseArray(responseOriginal.getString("object"), BannerBean.class));
                // setData, setAdapter and setDelegate are applied again on every success,
                // replacing the adapter and delegate from the previous call.
                banner.setData(R.layout.banner_common, bannerBeanList, null);
                banner.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, FrameLayout container, BannerBean model, int position) {
                        HttpImageView ivImage = (HttpImageView) container.findViewById(R.id.ivImage);
                        ivImage.loadRectImage(model.getImg_path());
                    }
                });
                banner.setDelegate(new BGABanner.Delegate<FrameLayout, BannerBean>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, FrameLayout itemView, BannerBean model, int position) {
                        appUtils.doBannerClick(activity,model);
                    }
                });
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }


    @OnClick({R.id.tvSubmit, R.id.llLogin1, R.id.llLogin2, R.id.tvRegister, R.id.tvForget, R.id.tvTiaokuan})
    public void onViewClicked(View view) {
        // isFastClick gates every click once more, beyond the binder's debouncing. A click it
        // judges too fast does nothing at all.
        if (!mDataManager.isFastClick()) {
            // The terms checkbox gates every action, including tab switches, registration and
            // opening the terms page. While it is unchecked, each click only shows a toast asking
            // the user to accept the terms.
            if (!rbTiaokuan.isChecked()) {
                mDataManager.showToast("请阅读并同意服务条款和隐私政策");
            } else {
                switch (view.getId()) {
                    case R.id.llLogin1:
                        // Normal-user tab: shows ivImage1 and the register link, swaps input to
                        // etUserName and reloads the top banner from USER_LOGIN_TOP.
                        isShoper = false;
                        ivImage1.setVisibility(View.VISIBLE);
                        ivImage2.setVisibility(View.INVISIBLE);
                        tvRegister.setVisibility(View.VISIBLE);
                        mDataManager.setViewVisibility(etUserName, true);
                        mDataManager.setViewVisibility(etUserNamePhone, false);
                        requestBanner();
                        break;
                    case R.id.llLogin2:
                        // Shop tab: INVISIBLE hides the register link while keeping its space in
                        // the layout, and input moves to etUserNamePhone.
                        isShoper = true;
                        ivImage1.setVisibility(View.INVISIBLE);
                        ivImage2.setVisibility(View.VISIBLE);
                        tvRegister.setVisibility(View.INVISIBLE);
                        mDataManager.setViewVisibility(etUserName, false);
                        mDataManager.setViewVisibility(etUserNamePhone, true);
                        requestBanner();
                        break;
                    case R.id.tvRegister:
                        // isFeeOn reflects whatever the type 15 request had returned by the time
                        // of this click.
                        if (isFeeOn) {
                            gotoActivity(RegisterVipAct.class);
                        } else {
                            gotoActivity(RegisterAct.class);
                        }
                        break;
                    case R.id.tvForget:
                        // Asks for confirmation first. Only the positive button opens KefuAct.
                        new UIAlertDialog(activity).builder()
                                .setMsg("是否联系客服电话修改密码？")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("确定", v -> gotoActivity(KefuAct.class)).show();
                        break;
                    case R.id.tvSubmit:
                        // Both branches check the username and then the password, stopping at the
                        // first blank one. They differ in which field is read, the request key
                        // (phone or username) and the endpoint.
                        if (isShoper) {
                            if (ZStringUtil.isBlank(mDataManager.getValueFromView(etUserNamePhone))) {
                                mDataManager.showToast("请输入用户名");
                            } else if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPsd))) {
                                mDataManager.showToast("请输入密码");
                            } else {
                                Map<String, String> params = new HashMap<>();
                                params.put("phone", mDataManager.getValueFromView(etUserNamePhone));
                                params.put("password", mDataManager.getValueFromView(etPsd));
                                mModel.request(apiService.requestLoginShoper(params), new ZnzHttpListener() {

                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        UserBean bean = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);
                                        // All writes finish before gotoActivityWithClearStack, so
                                        // they are in place when TabHomeShopActivity starts. The
                                        // saved account is what initializeView pre-fills next
                                        // time.
                                        appUtils.saveUserData(bean);
                                        // Only the shop branch stores BUSINESS_ID, taken from the
                                        // login response.
                                        mDataManager.saveTempData("BUSINESS_ID", bean.getBusiness_id());
                                        mDataManager.saveTempData("token_znz", bean.getAccess_token());
                                        mDataManager.saveTempData("account", mDataManager.getValueFromView(etUserNamePhone));
                                        mDataManager.saveBooleanTempData("is_login", true);
                                        mDataManager.saveTempData("ACCOUNT_TYPE", "shoper");
                                        gotoActivityWithClearStack(TabHomeShopActivity.class);
                                        // finish() closes this screen after the home screen has
                                        // been launched.
                                        finish();
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                        // hidePd() is called only on failure. The success path
                                        // leaves this screen instead.
                                        hidePd();
                                    }
                                },2);
                            }
                        } else {
                            if (ZStringUtil.isBlank(mDataManager.getValueFromView(etUserName))) {
                                mDataManager.showToast("请输入用户名");
                            } else if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPsd))) {
                                mDataManager.showToast("请输入密码");
                            } else {
                                Map<String, String> params = new HashMap<>();
                                params.put("username", mDataManager.getValueFromView(etUserName));
                                params.put("password", mDataManager.getValueFromView(etPsd));
                                mModel.request(apiService.requestLogin(params), new ZnzHttpListener() {

                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        // Normal login stores the same keys as the shop branch
                                        // except BUSINESS_ID, with ACCOUNT_TYPE set to "normal".
                                        UserBean bean = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);
                                        appUtils.saveUserData(bean);
                                        mDataManager.saveTempData("token_znz", bean.getAccess_token());
                                        mDataManager.saveTempData("account", mDataManager.getValueFromView(etUserName));
                                        mDataManager.saveTempData("ACCOUNT_TYPE", "normal");
                                        mDataManager.saveBooleanTempData("is_login", true);
                                        gotoActivityWithClearStack(TabHomeActivity.class);
                                        finish();
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                        hidePd();
                                    }
                                },2);
                            }
                        }
                        break;
                    case R.id.tvTiaokuan: {
                        Bundle bundle = new Bundle();
                        // ProtocolCommonAct receives the terms title under the key "from".
                        bundle.putString("from", "服务条款和隐私政策");
                        gotoActivity(ProtocolCommonAct.class, bundle);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so the event bus stops holding
        // this activity once it is destroyed.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so finish() runs there whichever
     * thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only REFRESH_USER_INFO closes this screen; every other flag is ignored.
        if (event.getFlag() == EventTags.REFRESH_USER_INFO) {
            finish();
        }
    }
}
