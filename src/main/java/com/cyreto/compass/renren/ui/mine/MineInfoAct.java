/*
 * Requests the current user's profile, saves it through appUtils, and fills each profile row,
 * substituting placeholder text where a value is empty. The membership type then chooses the badge
 * icon, the labels, whether the upgrade entry is visible, and which dictionary type is queried for
 * a price. The click handler later reads both the cached bean and that price to open the payment
 * screen with matching extras. The activity is registered with the event manager from onCreate to
 * onDestroy, so a refresh event re-runs the whole load, including the price request.
 */
package com.cyreto.compass.renren.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.DictBean;
import com.cyreto.compass.renren.bean.UserBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.renren.ui.login.InfoCompleteAct;
import com.cyreto.compass.renren.ui.mine.vip.PayVipAct;
import com.cyreto.compass.renren.ui.mine.vip.VipYingAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile screen that shows the logged-in user's details and membership state. Data is fetched
 * when the screen loads and again on every EventRefresh whose flag is REFRESH_USER_INFO.
 */
public class MineInfoAct extends BaseAppActivity {

    /**
     * Assigned by the generated binder. These fields are null before binding and again after
     * unbind.
     */
    @Bind(R.id.tvVip)
    TextView tvVip;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.llBack)
    LinearLayout llBack;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvId)
    TextView tvId;
    @Bind(R.id.tvSex)
    TextView tvSex;
    @Bind(R.id.tvEdu)
    TextView tvEdu;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvEmail)
    TextView tvEmail;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.llEdit)
    LinearLayout llEdit;
    @Bind(R.id.tvArea)
    TextView tvArea;
    @Bind(R.id.tvBirthday)
    TextView tvBirthday;
    @Bind(R.id.tvXingzuo)
    TextView tvXingzuo;
    @Bind(R.id.ivImage)
    ImageView ivImage;
    @Bind(R.id.tvUpVip)
    TextView tvUpVip;
    /**
     * Comes from the first entry of the nested dictionary request. It stays null until that
     * request succeeds with a non-empty list, and it is forwarded unchanged to PayVipAct.
     */
    private String price;
    /**
     * The last profile parsed by loadDataFromServer. onViewClicked reads it, so the submit button
     * depends on at least one completed load.
     */
    private UserBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_mine_info};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        // Makes the status bar transparent with dark icons over the page. keyboardEnable lets the
        // library adjust the layout when the soft keyboard opens.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // The trailing 3 is passed through to mModel.request as is. Everything below runs in the
        // success callback, after the response arrives.
        mModel.request(apiService.requestUserInfo(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The payload sits under the "object" key. The parsed bean is cached on the
                // activity and saved through appUtils before any view is filled.
                bean = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);
                appUtils.saveUserData(bean);
                // 加载个人信息
                mDataManager.setValueToView(tvName, bean.getName(), "未填写");
                // Each call shows the value, or the placeholder given as the third argument when
                // the helper treats the value as empty.
                mDataManager.setValueToView(tvPhone, bean.getPhone(), "未填写");
                mDataManager.setValueToView(tvEdu, bean.getEducation(), "未填写");
                mDataManager.setValueToView(tvEmail, bean.getEmail(), "未填写");
                mDataManager.setValueToView(tvBirthday, bean.getBirthday(), "未填写");
                mDataManager.setValueToView(tvXingzuo, bean.getConstellation(), "未填写");
                // Only the province is tested. When it is present, province, city and area are
                // joined with no separator; for example, parts X, Y and Z give "XYZ".
                if (!ZStringUtil.isBlank(bean.getProvince())) {
                    tvArea.setText(bean.getProvince() + bean.getCity() + bean.getArea());
                } else {
                    tvArea.setText("未填写");
                }
                // Code 1 and code 2 map to the two sexes, and code 3 maps to the not-filled
                // placeholder. A blank value shows a different label altogether. Any other code
                // leaves tvSex's current text unchanged, which after a refresh is the earlier
                // value.
                if (!ZStringUtil.isBlank(bean.getSex())) {
                    switch (bean.getSex()) {
                        case "1":
                            tvSex.setText("男");
                            break;
                        case "2":
                            tvSex.setText("女");
                            break;
                        case "3":
                            tvSex.setText("未填写");
                            break;
                        default:
                            break;
                    }
                } else {
                    tvSex.setText("保密");
                }
                mDataManager.setValueToView(tvId, bean.getIdcard(), "未填写");
                // For a non-blank type, each known code sets the expiry text, badge, label,
                // upgrade visibility and button text, and then requests a price. An unknown code
                // changes none of these views and fetches no price.
                if (!ZStringUtil.isBlank(bean.getVip_type())) {
                    // One map is built per load and filled with the dictionary type by whichever
                    // case runs.
                    Map<String, String> paramsS = new HashMap<>();
                    // 0：非会员，1：正式会员，2：银卡会员 3 试用会员
                    switch (bean.getVip_type()) {
                        case "0":
                            mDataManager.setValueToView(tvTime, "您还不是我为人人会员VIP");
                            ivImage.setImageResource(R.mipmap.shiyomghuiyuan);
                            mDataManager.setValueToView(tvVip, "非会员");
                            mDataManager.setViewVisibility(tvUpVip, false);
                            mDataManager.setValueToView(tvSubmit, "开通正式会员");
                            // Types 0, 1 and 3 query dictionary type "3". Only the silver tier,
                            // type 2, queries type "10".
                            paramsS.put("type", "3");
                            // This nested request starts only after the profile has been shown, so
                            // price can still be null if the user taps the submit button before it
                            // returns.
                            mModel.request(apiService.requestDictList(paramsS), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    List<DictBean> dictBeanList = JSONObject.parseArray(responseOriginal.getString("object"), DictBean.class);
                                    // Only the first entry's value is kept. An empty list leaves
                                    // price as it was: null on the first load, or the earlier
                                    // price after a refresh.
                                    if (!dictBeanList.isEmpty()) {
                                        price = dictBeanList.get(0).getValue();
                                    }
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                            break;
                        case "1":
                            // The expiry date comes from vip_end_time, formatted by
                            // TimeUtils.millis2String and embedded in the sentence.
                            mDataManager.setValueToView(tvTime, "我为人人会员VIP将于" + TimeUtils.millis2String(bean.getVip_end_time()) + "到期");
                            ivImage.setImageResource(R.mipmap.huiyuan);
                            mDataManager.setValueToView(tvVip, "正式会员VIP");
                            // Full members, type 1, are the only tier that shows the upgrade
                            // entry.
                            mDataManager.setViewVisibility(tvUpVip, true);
                            mDataManager.setValueToView(tvSubmit, "续费会员");
                            paramsS.put("type", "3");
                            mModel.request(apiService.requestDictList(paramsS), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    List<DictBean> dictBeanList = JSONObject.parseArray(responseOriginal.getString("object"), DictBean.class);
                                    if (!dictBeanList.isEmpty()) {
                                        price = dictBeanList.get(0).getValue();
                                    }
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                            break;
                        case "2":
                            mDataManager.setValueToView(tvTime, "我为人人银卡会员VIP将于" + TimeUtils.millis2String(bean.getVip_end_time()) + "到期");
                            ivImage.setImageResource(R.mipmap.yinkahuiyuan);
                            mDataManager.setValueToView(tvVip, "银卡会员VIP");
                            mDataManager.setViewVisibility(tvUpVip, false);
                            mDataManager.setValueToView(tvSubmit, "续费会员");
                            // The silver tier renews at a price taken from a separate dictionary
                            // type.
                            paramsS.put("type", "10");
                            mModel.request(apiService.requestDictList(paramsS), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    List<DictBean> dictBeanList = JSONObject.parseArray(responseOriginal.getString("object"), DictBean.class);
                                    if (!dictBeanList.isEmpty()) {
                                        price = dictBeanList.get(0).getValue();
                                    }
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                            break;
                        case "3":
                            // Trial members, type 3, see an expiry date like full members. They
                            // get the same button text and price type as non-members.
                            mDataManager.setValueToView(tvTime, "我为人人会员VIP将于" + TimeUtils.millis2String(bean.getVip_end_time()) + "到期");
                            ivImage.setImageResource(R.mipmap.shiyomghuiyuan);
                            mDataManager.setValueToView(tvVip, "试用会员VIP");
                            mDataManager.setViewVisibility(tvUpVip, false);
                            mDataManager.setValueToView(tvSubmit, "开通正式会员");
                            paramsS.put("type", "3");
                            mModel.request(apiService.requestDictList(paramsS), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    List<DictBean> dictBeanList = JSONObject.parseArray(responseOriginal.getString("object"), DictBean.class);
                                    if (!dictBeanList.isEmpty()) {
                                        price = dictBeanList.get(0).getValue();
                                    }
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                            break;
                        default:
                            break;
                    }
                } else {
                    // A blank type falls back to the full-member badge and label and shows the
                    // upgrade entry. tvTime and tvSubmit keep their earlier text, and no price is
                    // fetched.
                    ivImage.setImageResource(R.mipmap.huiyuan);
                    mDataManager.setValueToView(tvVip, "正式会员VIP");
                    mDataManager.setViewVisibility(tvUpVip, true);
                }
            }

            @Override
            public void onFail(String error) {
                // A failure runs only the base listener's handling, so every view keeps whatever
                // it showed before.
                super.onFail(error);
            }
        }, 3);
    }

    @OnClick({R.id.tvSubmit, R.id.tvUpVip, R.id.llBack, R.id.llEdit})
    public void onViewClicked(View view) {
        // A new Bundle is created on each click. Only the submit and edit branches put anything
        // into it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvSubmit:
                // bean must already be loaded when this runs. A blank type makes the button do
                // nothing, which matches the load path, where no price was fetched for that case.
                if (ZStringUtil.isBlank(bean.getVip_type())) {
                    return;
                }
                // 0：非会员，1：正式会员，2：银卡会员 3 试用会员
                switch (bean.getVip_type()) {
                    case "0":
                        bundle.putString("from", "开通正式");
                        bundle.putString("price", price);
                        gotoActivity(PayVipAct.class, bundle);
                        break;
                    case "1":
                        bundle.putString("from", "续费会员");
                        bundle.putString("price", price);
                        gotoActivity(PayVipAct.class, bundle);
                        break;
                    case "2":
                        bundle.putString("from", "续费银卡");
                        bundle.putString("price", price);
                        gotoActivity(PayVipAct.class, bundle);
                        break;
                    case "3":
                        bundle.putString("from", "开通正式");
                        bundle.putString("price", price);
                        gotoActivity(PayVipAct.class, bundle);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tvUpVip:
                // The upgrade screen is opened without any extras.
                gotoActivity(VipYingAct.class);
                break;
            case R.id.llBack:
                // Behaves the same as the system back button.
                onBackPressed();
                break;
            case R.id.llEdit:
                // 编辑信息
                bundle.putString("from", "编辑");
                // Passes the edit "from" value so InfoCompleteAct receives the mode this screen
                // opened it in.
                gotoActivity(InfoCompleteAct.class, bundle);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and removed in onDestroy, so refresh events arrive only
        // while the activity exists. EventBus keeps a reference to any registered subscriber until
        // it is unregistered.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * MAIN delivery runs the reload on the UI thread, the same thread the success callbacks use to
     * update the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Events with any other flag are ignored. A matching flag repeats both the profile request
        // and the price request.
        if (event.getFlag() == EventTags.REFRESH_USER_INFO) {
            loadDataFromServer();
        }
    }
}
