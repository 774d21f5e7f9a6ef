/*
 * Registers a new member from a form and then sends the user on to payment. Login details arrive
 * through intent extras, and two price lookups plus a province/city/district tree are fetched when
 * the screen loads. Pickers for sex, region, birthday, constellation and education fill text views
 * and, for some choices, private fields that doSubmit reads later. Both submit buttons run the
 * same validation and register request; the isShiyong flag, set just before doSubmit, decides
 * whether the trial or regular price is passed to PayVipAct. Prices and the region tree load
 * asynchronously, so they may still be null or empty when the user acts.
 */
package com.cyreto.compass.renren.ui.login;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.DictBean;
import com.cyreto.compass.renren.bean.NodesBean;
import com.cyreto.compass.renren.bean.UserBean;
import com.cyreto.compass.renren.ui.mine.vip.PayVipAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.time.TimeSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Title: InfoCompleteVipAct </p>
 * <p>Description: 信息完善</p>
 */
public class InfoCompleteVipAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etName)
    EditTextWithDel etName;
    @Bind(R.id.etIdCardNo)
    EditTextWithDel etIdCardNo;
    @Bind(R.id.tvSex)
    TextView tvSex;
    @Bind(R.id.llSex)
    LinearLayout llSex;
    @Bind(R.id.tvEdu)
    TextView tvEdu;
    @Bind(R.id.llEdu)
    LinearLayout llEdu;
    @Bind(R.id.etPhone)
    EditTextWithDel etPhone;
    @Bind(R.id.etEmail)
    EditTextWithDel etEmail;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.tvArea)
    TextView tvArea;
    @Bind(R.id.llArea)
    LinearLayout llArea;
    @Bind(R.id.tvBirthday)
    TextView tvBirthday;
    @Bind(R.id.llBirthday)
    LinearLayout llBirthday;
    @Bind(R.id.tvXingzuo)
    TextView tvXingzuo;
    @Bind(R.id.llXingzuo)
    LinearLayout llXingzuo;
    @Bind(R.id.tvQuanyi)
    TextView tvQuanyi;
    /**
     * username and password come from intent extras and are sent unchanged in the register
     * request. They stay null if the extras are absent.
     */
    private String username;
    private String password;
    /**
     * Sent only when not blank, so a missing or empty extra leaves the parameter out of the
     * request entirely.
     */
    private String use_code;
    /**
     * Holds the chosen education label text, not a code. doSubmit sends it as "education" only
     * when not blank.
     */
    private String edu;
    /**
     * city, province and area are always set together by the region picker callback. doSubmit
     * therefore checks only province to decide whether a region was chosen.
     */
    private String city;
    private String province;
    private String area;
    /**
     * Holds "1", "2" or "3" depending on the sheet item picked. It stays null until a choice is
     * made, and doSubmit refuses to submit while it is blank.
     */
    private String sex;
    /**
     * Filled by the address request and read each time the region picker opens. If the request has
     * not finished, the picker is given an empty list.
     */
    private List<CustomCityData> customCityDataList = new ArrayList<>();
    /**
     * The regular price (priceZhengshi) and trial price (priceShiyong) are each the value of the
     * first entry of their dictionary response. Either stays null if its request fails or returns
     * no entries, and is then passed as null to PayVipAct.
     */
    private String priceZhengshi;
    private String priceShiyong;
    /**
     * Records which submit button started the current submission. It is set before doSubmit and
     * read later in the asynchronous success callback to pick the price.
     */
    private boolean isShiyong;
    @Bind(R.id.tvSubmitShiyong)
    TextView tvSubmitShiyong;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_info_complete_vip, 1};
    }

    @Override
    protected void initializeVariate() {
        // Each extra is read only if present, otherwise the field keeps its null default.
        if (getIntent().hasExtra("username")) {
            username = getIntent().getStringExtra("username");
        }
        if (getIntent().hasExtra("password")) {
            password = getIntent().getStringExtra("password");
        }
        if (getIntent().hasExtra("use_code")) {
            use_code = getIntent().getStringExtra("use_code");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("填写会员信息");
    }

    @Override
    protected void initializeView() {
        // Paint.setFlags replaces the whole flag set with just the underline flag. That is why
        // anti-aliasing is switched back on on the next line.
        tvQuanyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvQuanyi.getPaint().setAntiAlias(true);
    }

    @Override
    protected void loadDataFromServer() {
        //费用
        Map<String, String> params2 = new HashMap<>();
        // Dictionary type "3" supplies the regular membership price. The button label is set only
        // when at least one entry comes back.
        params2.put("type", "3");
        mModel.request(apiService.requestDictList(params2), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                List<DictBean> dictBeanList = JSONObject.parseArray(responseOriginal.getString("object"), DictBean.class);
                if (!dictBeanList.isEmpty()) {
                    mDataManager.setValueToView(tvSubmit, "加入会员");
                    priceZhengshi = dictBeanList.get(0).getValue();
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);
        //费用(试用)
        Map<String, String> paramsS = new HashMap<>();
        // Dictionary type "9" supplies the trial price. The trial button label is set only for a
        // non-empty result, mirroring the regular price request above.
        paramsS.put("type", "9");
        mModel.request(apiService.requestDictList(paramsS), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                List<DictBean> dictBeanList = JSONObject.parseArray(responseOriginal.getString("object"), DictBean.class);
                if (!dictBeanList.isEmpty()) {
                    mDataManager.setValueToView(tvSubmitShiyong, "试用");
                    priceShiyong = dictBeanList.get(0).getValue();
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);
        //地址
        Map<String, String> params = new HashMap<>();
        // Requested with no parameters. The response is a nested tree of province nodes, each
        // holding city nodes, each holding district nodes.
        mModel.request(apiService.requestAddressServiceList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                List<NodesBean> dataList = JSON.parseArray(responseOriginal.getString("object"), NodesBean.class);
                // Cleared first so that reloading rebuilds the list instead of adding duplicate
                // provinces.
                customCityDataList.clear();
                for (NodesBean provinceNode : dataList) {
                    CustomCityData ccPro = new CustomCityData(provinceNode.getCode(), provinceNode.getName());
                    List<CustomCityData> cityList = new ArrayList<>();
                    // Each level's children become the list of its parent: districts go into a
                    // city, cities into a province. This gives the three-level structure the
                    // picker expects.
                    for (NodesBean cityNode : provinceNode.getNodes()) {
                        CustomCityData ccCity = new CustomCityData(cityNode.getCode(), cityNode.getName());
                        List<CustomCityData> areaList = new ArrayList<>();
                        for (NodesBean areaNode : cityNode.getNodes()) {
                            CustomCityData ccArea = new CustomCityData(areaNode.getCode(), areaNode.getName());
                            areaList.add(ccArea);
                        }
                        ccCity.setList(areaList);
                        cityList.add(ccCity);
                    }
                    ccPro.setList(cityList);
                    customCityDataList.add(ccPro);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvSubmit, R.id.llArea, R.id.llSex, R.id.llBirthday, R.id.llXingzuo, R.id.llEdu, R.id.tvQuanyi, R.id.tvSubmitShiyong})
    public void onViewClicked(View view) {
        // A scratch list that only the sheet branches fill. Their lambdas capture it, so the index
        // "which" returned by a sheet always refers to this same list.
        List<String> items = new ArrayList<>();
        switch (view.getId()) {
            // Regular membership submit. The flag is cleared so the success callback sends
            // priceZhengshi.
            case R.id.tvSubmit:
                isShiyong = false;
                doSubmit();
                break;
            case R.id.llArea:
                //地区
                CustomCityPicker customCityPicker = new CustomCityPicker(activity);
                //自定义默认显示省市区的数据,本地数据需要自己设置,可以在这里进行接口请求
                CustomConfig customConfig = new CustomConfig.Builder()
                        .title("选择地址")
                        .visibleItemsCount(10)
                        .confirTextColor("#CEA009")
                        .titleTextColor("#585858")
                        .provinceCyclic(false)
                        .cityCyclic(false)
                        .districtCyclic(false)
                        .setLineHeigh(4)
                        .setCityData(customCityDataList)
                        .build();
                customCityPicker.setCustomConfig(customConfig);
                customCityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
                    @Override
                    public void onSelected(CustomCityData provinceBean, CustomCityData cityBean, CustomCityData districtBean) {
                        // The three names are stored separately for the request and joined with no
                        // separator for display. For example, province P, city C and district D
                        // show as "PCD".
                        city = cityBean.getName();
                        province = provinceBean.getName();
                        area = districtBean.getName();
                        mDataManager.setValueToView(tvArea, province + city + area);
                    }
                });
                customCityPicker.showCityPicker();
                break;
            case R.id.llSex:
                items.add("男");
                items.add("女");
                items.add("保密");
                new UIActionSheetDialog(activity).builder()
                        .addSheetItemList(items, null, which -> {
                            tvSex.setText(items.get(which));
                            switch (items.get(which)) {
                                case "男":
                                    sex = "1";
                                    break;
                                case "女":
                                    sex = "2";
                                    break;
                                case "保密":
                                    sex = "3";
                                    break;
                            }
                        })
                        .show();
                break;
            case R.id.llBirthday:
                //出生年月
                TimeSelector timegxSelector = new TimeSelector(activity, new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        if (!time.equals("error")) {
                            tvBirthday.setText(time);
                        }
                    }
                }, TimeUtils.getBeforeYear(60), TimeUtils.getBeforeYear(15));
                timegxSelector.setTitle("");
                timegxSelector.setTVSelect("确定", Color.parseColor("#0076ff"));
                timegxSelector.setMode(TimeSelector.MODE.YMD);//只显示 年月日
                timegxSelector.setFormatYMDH();//时间格式 0000-00-00 00
                timegxSelector.setIsLoop(false);
                timegxSelector.setIsAfterNow(false);
                timegxSelector.setDefaultTimeNow(false);
                timegxSelector.setFormatOut("yyyy-MM-dd");
                timegxSelector.show();
                break;
            case R.id.llXingzuo:
                //星座
                items.add("水瓶座");
                items.add("双鱼座");
                items.add("白羊座");
                items.add("金牛座");
                items.add("双子座");
                items.add("巨蟹座");
                items.add("狮子座");
                items.add("处女座");
                items.add("天秤座");
                items.add("天蝎座");
                items.add("射手座");
                items.add("魔羯座");
                new UIActionSheetDialog(activity).builder()
                        .addSheetItemList(items, null, which -> tvXingzuo.setText(items.get(which)))
                        .show();
                break;
            case R.id.llEdu:
                //学历
                items.add("初中及以下");
                items.add("高中");
                items.add("大专");
                items.add("本科");
                items.add("硕士");
                items.add("博士");
                new UIActionSheetDialog(activity).builder()
                        .addSheetItemList(items, null, which -> {
                            tvEdu.setText(items.get(which));
                            edu = items.get(which);
                        })
                        .show();
                break;
            case R.id.tvQuanyi:
                gotoActivity(QuanyiAct.class);
                break;
            case R.id.tvSubmitShiyong:
                // Trial submit. The flag is set so the success callback sends priceShiyong instead
                // of the regular price.
                isShiyong = true;
                doSubmit();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast, so nothing is sent
     * until all pass. Name, a valid mobile number, sex and region are required. The ID number and
     * email are checked only when something has been typed, so an empty one passes.
     */
    private void doSubmit() {
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etName))) {
            mDataManager.showToast("请输入姓名");
        } else if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
            mDataManager.showToast("请输入手机号");
        } else if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
            mDataManager.showToast("请输入正确的手机号");
        } else if (ZStringUtil.isBlank(sex)) {
            mDataManager.showToast("请选择性别");
        } else if (ZStringUtil.isBlank(province)) {
            mDataManager.showToast("请选择地区");
        } else if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etIdCardNo))
                && !ZStringUtil.isIDNumber(mDataManager.getValueFromView(etIdCardNo))) {
            mDataManager.showToast("请输入正确的身份证号");
        } else if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etEmail))
                && !ZStringUtil.isEmail(mDataManager.getValueFromView(etEmail))) {
            mDataManager.showToast("请输入正确的邮箱");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("name", mDataManager.getValueFromView(etName));
            params.put("sex", sex);
            params.put("username", username);
            params.put("password", password);
            // Optional values are added only when non-blank, so the server never receives empty
            // keys for them.
            if (!ZStringUtil.isBlank(use_code)) {
                params.put("use_code", use_code);
            }
            params.put("province", province);
            params.put("city", city);
            params.put("area", area);
            if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etIdCardNo))) {
                params.put("idcard", mDataManager.getValueFromView(etIdCardNo));
            }
            // Phone was already required by the validation above, so this check always passes
            // here.
            if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                params.put("phone", mDataManager.getValueFromView(etPhone));
            }
            if (!ZStringUtil.isBlank(edu)) {
                params.put("education", edu);
            }
            // Birthday and constellation have no backing fields, so their text views are the only
            // source. A value is sent only when that view's text is not blank.
            if (!ZStringUtil.isBlank(mDataManager.getValueFromView(tvBirthday))) {
                params.put("birthday", mDataManager.getValueFromView(tvBirthday));
            }
            if (!ZStringUtil.isBlank(mDataManager.getValueFromView(tvXingzuo))) {
                params.put("constellation", mDataManager.getValueFromView(tvXingzuo));
            }
            if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etEmail))) {
                params.put("email", mDataManager.getValueFromView(etEmail));
            }

            // The trailing 2 and the earlier 3 are extra arguments to mModel.request whose meaning
            // is not shown here.
            mModel.request(apiService.requestRegisterNew(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // On success the nickname, parsed user data, access token, account name,
                    // account type and login flag are stored before navigating. PayVipAct
                    // therefore opens with the user already logged in.
                    mDataManager.saveTempData("NICK_NAME", mDataManager.getValueFromView(etName));
                    UserBean bean = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);
                    appUtils.saveUserData(bean);
                    mDataManager.saveTempData("token_znz", bean.getAccess_token());
                    mDataManager.saveTempData("account", username);
                    mDataManager.saveTempData("ACCOUNT_TYPE", "normal");
                    mDataManager.saveBooleanTempData("is_login", true);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isRegister", true);
                    // The price comes from whichever lookup matches the button used. It is null if
                    // that lookup never succeeded.
                    if (isShiyong) {
                        bundle.putString("from", "开通试用");
                        bundle.putString("price", priceShiyong);
                    } else {
                        bundle.putString("from", "开通正式");
                        bundle.putString("price", priceZhengshi);
                    }
                    gotoActivity(PayVipAct.class, bundle);
                    // Finishing removes this form from the back stack, so backing out of payment
                    // does not return to registration.
                    finish();
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    // Only the failure path hides the progress dialog here. The success path
                    // leaves the screen with finish instead.
                    hidePd();
                }
            }, 2);
        }
    }

    /**
     * super.onBackPressed is never called, so the back key alone does not close the screen. Only
     * the dialog's negative button finishes it, and the positive button is given no action.
     */
    @Override
    public void onBackPressed() {
        new UIAlertDialog(activity).builder()
                .setMsg("是否确定放弃注册成为会员？")
                .setNegativeButton("狠心放弃", v -> finish())
                .setPositiveButton("再想想", null).show();
    }
}
