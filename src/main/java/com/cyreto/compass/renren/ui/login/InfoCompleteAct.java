/*
 * Lets a member fill in or correct their profile. loadDataFromServer sends two requests: one turns
 * the server's province, city and district tree into CustomCityData for the area picker, the other
 * prefills the form from the stored profile. Choices from the sex, education, constellation, area
 * and birthday pickers land either in text views or in the sex, edu, province, city and area
 * fields. The submit branch of onViewClicked validates these, sends the update request, and on
 * success stores the name, posts a refresh event and closes the screen. The @Bind fields are
 * filled by the generated ViewBinder when onCreate calls ButterKnife.bind.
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
import com.cyreto.compass.renren.bean.NodesBean;
import com.cyreto.compass.renren.bean.UserBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.time.TimeSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：完善会员信息
 */

public class InfoCompleteAct extends BaseAppActivity {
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
    @Bind(R.id.tvBirthday)
    TextView tvBirthday;
    @Bind(R.id.llBirthday)
    LinearLayout llBirthday;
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
    @Bind(R.id.tvXingzuo)
    TextView tvXingzuo;
    @Bind(R.id.llXingzuo)
    LinearLayout llXingzuo;
    @Bind(R.id.tvQuanyi)
    TextView tvQuanyi;
    @Bind(R.id.tvSubmitShiyong)
    TextView tvSubmitShiyong;

    /**
     * Sex code sent as the sex parameter, one of "1", "2" or "3", set by the sex dialog or by the
     * profile prefill; submit refuses to send while it is blank.
     */
    private String sex;
    /**
     * Education label exactly as shown in tvEdu, sent as education only when non-blank.
     */
    private String edu;
    /**
     * province, city and area hold names, not codes, of the chosen region; submit checks only
     * province for blankness and always sends all three together.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Provinces whose lists hold cities whose lists hold districts; rebuilt by the address
     * response and handed to the picker on each llArea click, so the picker has no data until that
     * response has arrived.
     */
    private List<CustomCityData> customCityDataList = new ArrayList<>();
    private boolean isShiyong;//是否是试用

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_info_complete, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("完善会员信息");
    }

    @Override
    protected void initializeView() {
        // Underlines tvQuanyi so it reads as a link; setFlags replaces the whole flag set and so
        // clears anti-aliasing, which is why the next line turns it back on.
        tvQuanyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvQuanyi.getPaint().setAntiAlias(true);
    }

    @Override
    protected void loadDataFromServer() {
        //获取地址
        Map<String, String> params = new HashMap<>();
        // The two requests are independent: this one fills only customCityDataList, the next one
        // only the form fields.
        mModel.request(apiService.requestAddressServiceList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The payload sits under "object" as a JSON array of province nodes, each with
                // nested nodes for its cities and each city with nodes for its districts.
                List<NodesBean> dataList = JSON.parseArray(responseOriginal.getString("object"), NodesBean.class);
                // Cleared first so a repeated load replaces the provinces instead of appending a
                // second copy.
                customCityDataList.clear();
                for (NodesBean provinceNode : dataList) {
                    // Each level keeps both code and name; on selection the picker returns these
                    // objects, but only their names are kept.
                    CustomCityData ccPro = new CustomCityData(provinceNode.getCode(), provinceNode.getName());
                    List<CustomCityData> cityList = new ArrayList<>();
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
        //获取用户信息
        Map<String, String> paramsInfo = new HashMap<>();
        mModel.request(apiService.requestUserInfo(paramsInfo), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Each value is written only when non-blank, so an empty profile leaves whatever
                // the view already shows.
                UserBean bean = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);
                if (!ZStringUtil.isBlank(bean.getName())) {
                    mDataManager.setValueToView(etName, bean.getName());
                }
                if (!ZStringUtil.isBlank(bean.getPhone())) {
                    mDataManager.setValueToView(etPhone, bean.getPhone());
                }
                if (!ZStringUtil.isBlank(bean.getSex())) {
                    // Only "1" and "2" set both label and sex; "3" or any other code leaves tvSex
                    // and sex untouched, so submit still asks for a sex choice.
                    switch (bean.getSex()) {
                        case "1":
                            tvSex.setText("男");
                            sex = bean.getSex();
                            break;
                        case "2":
                            tvSex.setText("女");
                            sex = bean.getSex();
                            break;
                        case "3":
                            break;
                    }
                }
                if (!ZStringUtil.isBlank(bean.getIdcard())) {
                    mDataManager.setValueToView(etIdCardNo, bean.getIdcard());
                }
                if (!ZStringUtil.isBlank(bean.getBirthday())) {
                    mDataManager.setValueToView(tvBirthday, bean.getBirthday());
                }
                if (!ZStringUtil.isBlank(bean.getEmail())) {
                    mDataManager.setValueToView(etEmail, bean.getEmail());
                }
                if (!ZStringUtil.isBlank(bean.getEducation())) {
                    // Education comes back as the label itself and is stored in edu unchanged, so
                    // submitting resends it as is.
                    mDataManager.setValueToView(tvEdu, bean.getEducation());
                    edu = bean.getEducation();
                }
                if (!ZStringUtil.isBlank(bean.getConstellation())) {
                    // Constellation goes only into tvXingzuo; submit reads it back from the view,
                    // not from a field.
                    mDataManager.setValueToView(tvXingzuo, bean.getConstellation());
                }
                // Only province is tested; the view shows the three names joined with no
                // separator, e.g. A + B + C shows as ABC, and restoring all three lets submit's
                // area check pass without reopening the picker.
                if (!ZStringUtil.isBlank(bean.getProvince())) {
                    tvArea.setText(bean.getProvince()+bean.getCity()+bean.getArea());
                    province = bean.getProvince();
                    city = bean.getCity();
                    area = bean.getArea();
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
        // The base class's onCreate runs before the views are bound.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llArea, R.id.llSex, R.id.llBirthday, R.id.tvQuanyi, R.id.tvSubmit, R.id.llXingzuo, R.id.llEdu, R.id.tvSubmitInfo})
    public void onViewClicked(View view) {
        // A click rejected by isFastClick does nothing; items starts empty on every accepted click
        // and is filled only by the sheet dialog this click opens.
        if (!mDataManager.isFastClick()) {
            List<String> items = new ArrayList<>();
            switch (view.getId()) {
                case R.id.llArea:
                    // The config is rebuilt on every click so the picker always gets the current
                    // customCityDataList.
                    CustomCityPicker customCityPicker = new CustomCityPicker(activity);
                    CustomConfig customConfig = new CustomConfig.Builder()
                            .title("选择地址")
                            .visibleItemsCount(10)//显示item的数量
                            .confirTextColor("#CEA009")
                            .titleTextColor("#585858")
                            .provinceCyclic(false)//省级联动是否开启循环
                            .cityCyclic(false)//地级联动是否开启循环
                            .districtCyclic(false)//县级联动是否开启循环
                            .setLineHeigh(4)//中间横线高度
                            .setCityData(customCityDataList)
                            .build();
                    customCityPicker.setCustomConfig(customConfig);
                    customCityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
                        @Override
                        public void onSelected(CustomCityData provinceBean, CustomCityData cityBean, CustomCityData districtBean) {
                            // Only names are kept; the codes carried by the chosen CustomCityData
                            // objects are dropped.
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
                    new UIActionSheetDialog(activity)
                            .builder()
                            .addSheetItemList(items, null, which -> {
                                tvSex.setText(items.get(which));
                                // Maps the label to the code sent to the server: 男 to "1", 女 to
                                // "2", 保密 to "3", the same codes the prefill reads back.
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
                    // Selectable dates lie between TimeUtils.getBeforeYear(60) and
                    // TimeUtils.getBeforeYear(15); the handler writes only real results, skipping
                    // the "error" string the selector can hand back.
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
                    timegxSelector.setMode(TimeSelector.MODE.YMD);
                    timegxSelector.setFormatYMDH();
                    timegxSelector.setIsLoop(false);
                    timegxSelector.setIsAfterNow(false);
                    timegxSelector.setDefaultTimeNow(false);
                    // Output as yyyy-MM-dd, e.g. 1990-05-01, which is the text tvBirthday holds
                    // and submit sends as birthday.
                    timegxSelector.setFormatOut("yyyy-MM-dd");
                    timegxSelector.show();
                    break;
                case R.id.llXingzuo:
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
                    new UIActionSheetDialog(activity)
                            .builder()
                            .addSheetItemList(items, null, which -> {
                                // Only the label is stored, in tvXingzuo; there is no field for
                                // it, so submit reads the view text.
                                tvXingzuo.setText(items.get(which));
                            })
                            .show();
                    break;
                case R.id.llEdu:
                    items.add("初中及以下");
                    items.add("高中");
                    items.add("大专");
                    items.add("本科");
                    items.add("硕士");
                    items.add("博士");
                    new UIActionSheetDialog(activity)
                            .builder()
                            .addSheetItemList(items, null, which -> {
                                // Education keeps the label in both the view and edu; submit sends
                                // edu.
                                tvEdu.setText(items.get(which));
                                edu = items.get(which);
                            })
                            .show();
                    break;
                case R.id.tvQuanyi:
                    gotoActivity(QuanyiAct.class);
                    break;
                case R.id.tvSubmitInfo:
                    // Checks run in this order and the first failure shows a toast and breaks out
                    // of the switch, so nothing is sent; e.g. a blank name plus a bad phone
                    // reports only the name.
                    if (ZStringUtil.isBlank(mDataManager.getValueFromView(etName))) {
                        mDataManager.showToast("请输入姓名");
                        break;
                    } else if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                        mDataManager.showToast("请输入手机号");
                        break;
                    } else if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
                        mDataManager.showToast("请输入正确的手机号");
                        break;
                    } else if (ZStringUtil.isBlank(sex)) {
                        mDataManager.showToast("请选择性别");
                        break;
                    } else if (ZStringUtil.isBlank(province)) {
                        mDataManager.showToast("请选择地区");
                        break;
                    } else if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etIdCardNo)) && !ZStringUtil.isIDNumber(mDataManager.getValueFromView(etIdCardNo))) {
                        mDataManager.showToast("请输入正确的身份证号");
                        break;
                    } else if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etEmail)) && !ZStringUtil.isEmail(mDataManager.getValueFromView(etEmail))) {
                        mDataManager.showToast("请输入正确的邮箱");
                        break;
                    }
                    // Required values are put in unconditionally; optional ones only when
                    // non-blank, so empty optional keys are left out of the request.
                    Map<String, String> params = new HashMap<>();
                    params.put("name", mDataManager.getValueFromView(etName));
                    params.put("sex", sex);
                    params.put("province", province);
                    params.put("city", city);
                    params.put("area", area);
                    if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etIdCardNo))) {
                        params.put("idcard", mDataManager.getValueFromView(etIdCardNo));
                    }
                    if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
                        params.put("phone", mDataManager.getValueFromView(etPhone));
                    }
                    if (!ZStringUtil.isBlank(edu)) {
                        params.put("education", edu);
                    }
                    if (!ZStringUtil.isBlank(mDataManager.getValueFromView(tvBirthday))) {
                        params.put("birthday", mDataManager.getValueFromView(tvBirthday));
                    }
                    if (!ZStringUtil.isBlank(mDataManager.getValueFromView(tvXingzuo))) {
                        params.put("constellation", mDataManager.getValueFromView(tvXingzuo));
                    }
                    if (!ZStringUtil.isBlank(mDataManager.getValueFromView(etEmail))) {
                        params.put("email", mDataManager.getValueFromView(etEmail));
                    }
                    mModel.request(apiService.requestUpdateUserInfo(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // Stores the name just sent under NICK_NAME in temp data, reading it
                            // from etName again, before the success toast.
                            mDataManager.saveTempData("NICK_NAME", mDataManager.getValueFromView(etName));
                            mDataManager.showToast("保存成功");
                            // Posts REFRESH_USER_INFO to EventRefresh subscribers, then closes this
                            // screen.
                            EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_USER_INFO));
                            finish();
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                            // On failure the screen stays open with its input intact after hidePd
                            // runs, so the user can submit again.
                            hidePd();
                        }
                    }, 2);
                    break;
            }
        }
    }
}
