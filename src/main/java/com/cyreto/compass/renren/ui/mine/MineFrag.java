/*
 * Shows the user's profile page: a header with avatar, name and code, a button whose label
 * reflects the user's role, and a list of menu rows that open other screens. initializeView fills
 * the header from cached temp data and builds the rows, while loadDataFromServer fetches fresh
 * user info and a dictionary entry for the share background. The responses fill two shared fields,
 * bean and shareBgUrl, which stay null until their requests succeed; onViewClicked relies on bean,
 * so the apply button and the code row do nothing before user info arrives. Views are bound in
 * onCreateView and released in onDestroyView, so the bound fields are usable only in between.
 */
package com.cyreto.compass.renren.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppFragment;
import com.cyreto.compass.renren.bean.DictBean;
import com.cyreto.compass.renren.bean.UserBean;
import com.cyreto.compass.renren.ui.common.KefuAct;
import com.cyreto.compass.renren.ui.login.LoginAct;
import com.cyreto.compass.renren.ui.mine.address.AddressListAct;
import com.cyreto.compass.renren.ui.mine.money.MoneyAct;
import com.cyreto.compass.renren.ui.mine.order.OrderListTuiAct;
import com.cyreto.compass.renren.ui.mine.order.OrderTabAct;
import com.cyreto.compass.renren.ui.mine.order_group.OrderGroupTabAct;
import com.cyreto.compass.renren.ui.mine.vip.VipAct;
import com.cyreto.compass.renren.utils.PopupWindowManager;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFrag extends BaseAppFragment {


    /**
     * Latest user info from the server; stays null when logged out or before the request in
     * loadDataFromServer succeeds, which is why onViewClicked checks it before use.
     */
    private UserBean bean;
    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.tvApply)
    TextView tvApply;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvCode)
    TextView tvCode;
    @Bind(R.id.llHeader)
    LinearLayout llHeader;
    @Bind(R.id.llCode)
    LinearLayout llCode;
    @Bind(R.id.llAccount)
    LinearLayout llAccount;
    @Bind(R.id.llLogin)
    LinearLayout llLogin;
    @Bind(R.id.ivYing)
    ImageView ivYing;

    @Override
    protected int[] getLayoutResource() {
        // A single-element array naming the layout the base fragment inflates for this screen.
        return new int[]{R.layout.frag_mine};
    }

    @Override
    protected void initializeVariate() {

    }

    /**
     * Menu rows in display order; initializeView appends every row to it and then hands the whole
     * list to commonRowGroup.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();

    @Override
    protected void initializeNavigation() {
        // Makes the status bar transparent with dark icons so the header shows behind it; the 0.2f
        // is the status bar alpha ImmersionBar uses on devices that cannot darken the status bar
        // font.
        ImmersionBar.with(this).transparentStatusBar().keyboardEnable(true).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initializeView() {
        // The header reads only cached temp data here, so it can show before any network call;
        // loadDataFromServer later overwrites tvCode with the server's value.
        if (mDataManager.isLogin()) {
            ivImage.loadHeaderImage(mDataManager.readTempData("HEAD_IMAGE"));
            // The third argument is fallback text passed along for when no nickname is cached.
            mDataManager.setValueToView(tvName, mDataManager.readTempData("NICK_NAME"), "未填写");
            // The appended marker invites a copy; tapping llCode is what copies the code, from
            // bean rather than from this cached value.
            mDataManager.setValueToView(tvCode, mDataManager.readTempData("CODE") + "  [复制]");
            String type = mDataManager.readTempData("VIP_TYPE");
            // The badge appears only when VIP_TYPE is exactly "2"; a blank value or any other
            // value hides it.
            if (!ZStringUtil.isBlank(type) && type.equals("2")) {
                mDataManager.setViewVisibility(ivYing, true);
            } else {
                mDataManager.setViewVisibility(ivYing, false);
            }
            // Logged in shows the account area and hides the login prompt; the else branch does
            // the reverse.
            mDataManager.setViewVisibility(llAccount, true);
            mDataManager.setViewVisibility(llLogin, false);
        } else {
            mDataManager.setViewVisibility(llAccount, false);
            mDataManager.setViewVisibility(llLogin, true);
        }
        // Every row below follows one pattern: title, icon, arrow, text colour and a click
        // listener that first calls doLoginJudge and acts only when it returns true.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("我的信息")
                .withIconResId(R.mipmap.wodexinxi)
                .withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> {
                    if (appUtils.doLoginJudge(activity)) {
                        gotoActivity(MineInfoAct.class);
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("我的订单")
                .withIconResId(R.mipmap.dingdan)
                .withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> {
                    if (appUtils.doLoginJudge(activity)) {
                        gotoActivity(OrderTabAct.class);
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("退款/售后")
                .withIconResId(R.mipmap.dingdan)
                .withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> {
                    if (appUtils.doLoginJudge(activity)) {
                        gotoActivity(OrderListTuiAct.class);
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("我的惠购")
                .withIconResId(R.mipmap.wodepintuan)
                .withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> {
                    if (appUtils.doLoginJudge(activity)) {
                        gotoActivity(OrderGroupTabAct.class);
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("我的收货地址")
                .withIconResId(R.mipmap.shouhuodizhi)
                .withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> {
                    if (appUtils.doLoginJudge(activity)) {
                        gotoActivity(AddressListAct.class);
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("我的佣金")
                .withIconResId(R.mipmap.wodeyongjin)
                .withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> {
                    if (appUtils.doLoginJudge(activity)) {
                        gotoActivity(MoneyAct.class);
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("会员推广")
                .withIconResId(R.mipmap.huiyuantuiguang)
                .withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> {
                    if (appUtils.doLoginJudge(activity)) {
                        gotoActivity(VipAct.class);
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("商家推广")
                .withIconResId(R.mipmap.shangjiatuiguang)
                .withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> {
                    if (appUtils.doLoginJudge(activity)) {
                        gotoActivity(BusinessListAct.class);
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("分享APP")
                .withIconResId(R.mipmap.fenxiang)
                .withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> {
                    if (appUtils.doLoginJudge(activity)) {
                        ShareBean shareBean = new ShareBean();
                        String url = "http://api.share.example/app/index.html";
                        // The cached code is added as a query parameter only when it is not blank;
                        // otherwise the plain link is shared.
                        if (!ZStringUtil.isBlank(mDataManager.readTempData("CODE"))) {
                            url += "?code=" + mDataManager.readTempData("CODE");
                        }
                        shareBean.setUrl(url);
                        shareBean.setTitle(activity.getString(R.string.app_name));
                        shareBean.setDescription("点击链接即可下载我为人人APP");
                        // tvApply serves only as the popup's anchor view, and the popup's click
                        // result is ignored; shareBgUrl is whatever the dictionary request has
                        // delivered, still null if it has not yet succeeded.
                        PopupWindowManager.getInstance(activity).showPopShareAPP(activity, tvApply, shareBgUrl, shareBean, new PopupWindowManager.OnPopupWindowClickListener() {
                            @Override
                            public void onPopupWindowClick(String type, String[] values) {

                            }
                        });
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("我的会员码")
                .withIconResId(R.mipmap.huiyuantuiguang)
                .withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> {
                    if (appUtils.doLoginJudge(activity)) {
                        // Passes the cached code with a fixed prefix to the popup, anchored at
                        // tvCode; no click callback is supplied.
                        PopupWindowManager.getInstance(activity).showPopVipCode(activity, tvCode, "woweirenren-" + mDataManager.readTempData("CODE"), null);
                    }
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("设置")
                .withIconResId(R.mipmap.shezhi)
                .withEnableArraw(true)
                .withEnableLongLine(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(v -> {
                    if (appUtils.doLoginJudge(activity)) {
                        gotoActivity(SettingAct.class);
                    }
                })
                .build());
        // Pushes the finished list to the row group in one call so all rows appear together.
        commonRowGroup.notifyDataChanged(rowDescriptionList);

    }

    @Override
    protected void loadDataFromServer() {
        // User info is requested only when logged in, but the dictionary request below runs either
        // way.
        if (mDataManager.isLogin()) {
            Map<String, String> params = new HashMap<>();
            mModel.request(apiService.requestUserInfo(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // The user record sits in the response's "object" field and replaces bean,
                    // which the click handlers then read.
                    bean = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);

                    // Replaces the cached code shown by initializeView with the server's value.
                    mDataManager.setValueToView(tvCode, bean.getMy_code() + "  [复制]");
                    // Hands the fresh record to appUtils.saveUserData before the role label is
                    // set.
                    appUtils.saveUserData(bean);
                    if (!ZStringUtil.isBlank(bean.getType())) {
                        // The role code picks tvApply's label: for example "2" gives the
                        // salesperson label and "3" the apply label, which onViewClicked treats as
                        // eligible to apply; any other value leaves the label unchanged.
                        switch (bean.getType()) {
                            case "1":
                                tvApply.setText("城市管理员");
                                break;
                            case "2":
                                tvApply.setText("业务员");
                                break;
                            case "3":
                                tvApply.setText("申请业务员");
                                break;
                        }
                    }
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }
        // Dictionary type "99" is queried; only the first entry's description is used, as the
        // share background URL.
        Map<String, String> params2 = new HashMap<>();
        params2.put("type", "99");
        mModel.request(apiService.requestDictList(params2), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                List<DictBean> dictBeanList = JSONObject.parseArray(responseOriginal.getString("object"), DictBean.class);
                // An empty list leaves shareBgUrl as it was, null on first load.
                if (!dictBeanList.isEmpty()) {
                    shareBgUrl = dictBeanList.get(0).getDepict();
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @OnClick({R.id.tvApply, R.id.ivImage, R.id.llLogin, R.id.llCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvApply:
                // The apply flow needs a logged-in user and loaded user info; without either the
                // tap is silently dropped.
                if (!appUtils.doLoginJudge(activity) || bean == null) {
                    break;
                }
                // Only role "3" can apply; every other role, blank included, gets the contact
                // dialog in the else branch below.
                if (!ZStringUtil.isBlank(bean.getType()) && bean.getType().equals("3")) {
                    if (!ZStringUtil.isBlank(bean.getSh_state())) {
                        // The review state selects the response: "1" shows the application form
                        // again, "2" a pending notice, "3" approved and "4" rejected dialogs that
                        // lead to KefuAct; any other value does nothing, and a blank state opens
                        // the form.
                        switch (bean.getSh_state()) {
                            case "1":
                                PopupWindowManager.getInstance(activity).showPopApply(tvApply, new PopupWindowManager.OnPopupWindowClickListener() {
                                    @Override
                                    public void onPopupWindowClick(String type, String[] values) {
                                        Map<String, String> params = new HashMap<>();
                                        // Reads values[0] as the phone and values[1] as the
                                        // address, so the popup must deliver at least two values.
                                        params.put("phone", values[0]);
                                        params.put("address", values[1]);
                                        mModel.request(apiService.requestApply(params), new ZnzHttpListener() {
                                            @Override
                                            public void onSuccess(JSONObject responseOriginal) {
                                                super.onSuccess(responseOriginal);
                                                mDataManager.showToast("申请成功");
                                                // Reloading refreshes bean and tvApply's label, so
                                                // the next tap sees the new review state.
                                                loadDataFromServer();
                                            }

                                            @Override
                                            public void onFail(String error) {
                                                super.onFail(error);
                                            }
                                        }, 2);
                                    }
                                });
                                break;
                            case "2":
                                // The positive button only closes the dialog; it does not
                                // navigate.
                                new UIAlertDialog(activity).builder()
                                        .setMsg("我们将在7个工作日内完成审核，如未审核通过请直接电话联系我们。")
                                        .setPositiveButton("审核中", v -> {

                                        })
                                        .show();
                                break;
                            case "3":
                                new UIAlertDialog(activity).builder()
                                        .setTitle("您的审核已通过，具体业务请联系我们。")
                                        .setMsg(mDataManager.readTempData("025-1233343421"))
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", v -> {
                                            gotoActivity(KefuAct.class);
                                        })
                                        .show();
                                break;
                            case "4":
                                new UIAlertDialog(activity).builder()
                                        .setTitle("您的审核未通过，请直接电话联系我们。")
                                        .setMsg(mDataManager.readTempData("025-1233343421"))
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("确定", v -> {
                                            gotoActivity(KefuAct.class);
                                        })
                                        .show();
                                break;
                        }
                    } else {
                        // With no review state yet, the form opens just as in state "1".
                        PopupWindowManager.getInstance(activity).showPopApply(tvApply, new PopupWindowManager.OnPopupWindowClickListener() {
                            @Override
                            public void onPopupWindowClick(String type, String[] values) {
                                Map<String, String> params = new HashMap<>();
                                params.put("phone", values[0]);
                                params.put("address", values[1]);
                                mModel.request(apiService.requestApply(params), new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        mDataManager.showToast("申请成功");
                                        loadDataFromServer();
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                }, 2);
                            }
                        });
                    }
                } else {
                    new UIAlertDialog(activity).builder()
                            .setTitle("请联系我们")
                            .setMsg(mDataManager.readTempData("025-1233343421"))
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", v -> {
                                gotoActivity(KefuAct.class);
                            })
                            .show();
                }

                break;
            case R.id.ivImage:
                // Avatar change is a chain: pick one photo, upload it, store the returned path on
                // the profile, then show and cache it; each step starts only when the previous one
                // succeeds.
                if (appUtils.doLoginJudge(activity)) {
                    mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(List<String> photoList, boolean isVideo) {
                            // An empty selection ends the chain without any request.
                            if (!photoList.isEmpty()) {
                                uploadImageSingle(photoList.get(0), new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        // The upload response's "object" field carries the stored
                                        // path that the profile update sends.
                                        String headImg = responseOriginal.getString("object");
                                        Map<String, String> params = new HashMap<>();
                                        params.put("head_img_path", headImg);
                                        mModel.request(apiService.requestUpdateUserInfo(params), new ZnzHttpListener() {
                                            @Override
                                            public void onSuccess(JSONObject responseOriginal) {
                                                super.onSuccess(responseOriginal);
                                                // The new avatar is shown only after the profile
                                                // update succeeds, so a failed update keeps the old
                                                // image.
                                                ivImage.loadHeaderImage(headImg);
                                                // Caching the path lets initializeView show the new
                                                // avatar from temp data next time.
                                                mDataManager.saveTempData("HEAD_IMAGE", headImg);
                                            }

                                            @Override
                                            public void onFail(String error) {
                                                super.onFail(error);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onError() {

                        }
                    }, true);
                }
                break;
            case R.id.llCode:
                // Copies the code from the server-loaded bean, so before user info arrives the tap
                // does nothing.
                if (bean == null) {
                    break;
                }
                mDataManager.copyToClipboard(bean.getMy_code());
                mDataManager.showToast("推广码已复制");
                break;
            case R.id.llLogin:
                // No login check here, since this row is the way to log in.
                gotoActivity(LoginAct.class);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the root view, and binding must follow so the @Bind fields point
        // into it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Share background URL from the dictionary request; null until that request returns a
     * non-empty list.
     */
    private String shareBgUrl;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base teardown, so they must not be used once the
        // view is destroyed.
        ButterKnife.unbind(this);
    }
}
