/*
 * Form screen that creates an address or, when an AddressBean arrives in the intent, edits that
 * one. The bean read in initializeVariate prefills the inputs and the province, city and area
 * strings in initializeView. loadDataFromServer fetches the region tree into customCityDataList,
 * which the region picker reads when the area row is clicked. The picker's choice overwrites
 * province, city and area, and the image toggles def between "1" and "2". Submit validates the
 * inputs, then sends an edit request if a bean is present or an add request otherwise, posts an
 * address refresh event and closes the screen.
 */
package com.cyreto.compass.renren.ui.mine.address;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.cyreto.compass.renren.bean.AddressBean;
import com.cyreto.compass.renren.bean.NodesBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddressAddAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.tvArea)
    TextView tvArea;
    @Bind(R.id.llArea)
    LinearLayout llArea;
    @Bind(R.id.etAddress)
    EditText etAddress;
    @Bind(R.id.ivImage)
    ImageView ivImage;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Non-null only when the caller passed a "bean" extra. Its presence switches submit from add
     * to edit and supplies address_id.
     */
    private AddressBean bean;
    /**
     * Sent as the def parameter on submit. The image click flips it between "2" (guan image) and
     * "1" (kai image), and a new address starts at "2".
     */
    private String def="2";
    /**
     * Region names sent on submit. They are set either from bean or from the picker's onSelected
     * callback.
     */
    private String province,city,area;
    /**
     * Three-level province, city, area tree for the picker, rebuilt from the server response. It
     * stays empty until that response has been parsed.
     */
    private List<CustomCityData> customCityDataList=new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_address_add,1};
    }

    @Override
    protected void initializeVariate() {
        // Guarded by hasExtra so that bean stays null, meaning add mode, when no extra was
        // supplied.
        if (getIntent().hasExtra("bean")){
            bean= (AddressBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("添加地址");
    }

    @Override
    protected void initializeView() {
        if (bean!=null){
            mDataManager.setValueToView(etName,bean.getName());
            mDataManager.setValueToView(etPhone,bean.getPhone());
            mDataManager.setValueToView(etAddress,bean.getAddress());
            // The names are joined with no separator, matching what onSelected writes. For
            // example, province "P", city "C" and area "A" display as "PCA".
            mDataManager.setValueToView(tvArea,bean.getProvince()+bean.getCity()+bean.getArea());
            province=bean.getProvince();
            city=bean.getCity();
            area=bean.getArea();

            // The bean's value replaces the default "2", and the image is set to match so the next
            // toggle starts from the stored state.
            def=bean.getDef();
            if (def.equals("1")){
                ivImage.setImageResource(R.mipmap.kai);
            }
            else {
                ivImage.setImageResource(R.mipmap.guan);
            }
        }
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        mModel.request(apiService.requestAddressServiceList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The "object" field holds a JSON array of provinces. Each province has nested
                // nodes for its cities, and each city has nested nodes for its areas.
                List<NodesBean> dataList = JSON.parseArray(responseOriginal.getString("object"), NodesBean.class);
                // Cleared first so that a repeated load replaces, rather than appends to, the tree
                // the picker reads.
                customCityDataList.clear();
                for(NodesBean provinceNode:dataList){
                    CustomCityData ccProvince=new CustomCityData(provinceNode.getCode(),provinceNode.getName());
                    List<CustomCityData> cityList=new ArrayList<>();
                    for (NodesBean cityNode:provinceNode.getNodes()){
                        CustomCityData ccCity=new CustomCityData(cityNode.getCode(),cityNode.getName());
                        List<CustomCityData> areaList=new ArrayList<>();
                        for(NodesBean areaNode:cityNode.getNodes()){
                            CustomCityData ccArea=new CustomCityData(areaNode.getCode(),areaNode.getName());
                            areaList.add(ccArea);
                        }
                        // Children are attached with setList at each level, so one province entry
                        // carries its cities and each city carries its areas.
                        ccCity.setList(areaList);
                        cityList.add(ccCity);
                    }
                    ccProvince.setList(cityList);
                    customCityDataList.add(ccProvince);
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
        // Fills the @Bind fields and wires the @OnClick handler through the generated binder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvSubmit, R.id.llArea, R.id.ivImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Checks run in form order and stop at the first failure with a toast: name, phone
                // present, phone format, region chosen, then street address. No request is sent
                // until all of them pass.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etName))){
                    mDataManager.showToast("请填写收货人");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))){
                    mDataManager.showToast("请填写手机号");
                    return;
                }
                if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))){
                    mDataManager.showToast("请填写正确的手机号");
                    return;
                }
                // The region check tests province alone. City and area are set together with it,
                // either by the picker or from the bean.
                if (ZStringUtil.isBlank(province)){
                    mDataManager.showToast("请选择省市区");
                    return;
                }
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etAddress))){
                    mDataManager.showToast("请填写具体地址");
                    return;
                }

                Map<String,String> params=new HashMap<>();
                params.put("name",mDataManager.getValueFromView(etName));
                params.put("phone",mDataManager.getValueFromView(etPhone));
                params.put("address",mDataManager.getValueFromView(etAddress));
                params.put("def",def);
                params.put("province",province);
                params.put("city",city);
                params.put("area",area);
                // With a bean, the same params plus address_id go to the edit endpoint. The return
                // then skips the add request below.
                if (bean!=null){
                    params.put("address_id",bean.getAddress_id());
                    mModel.request(apiService.requestAddressEdit(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("修改成功");
                            // Posting REFRESH_ADDRESS lets subscribers reload their address data
                            // before this screen finishes.
                            EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_ADDRESS));
                            finish();
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    },2);
                    return;
                }
                mModel.request(apiService.requestAddressAdd(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        mDataManager.showToast("添加成功");
                        EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_ADDRESS));
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                },2);
                break;
            case R.id.llArea:
                CustomCityPicker customCityPicker=new CustomCityPicker(activity);
                // A new picker is built on each click from customCityDataList, which stays empty
                // until loadDataFromServer's response has been parsed.
                CustomConfig customConfig=new CustomConfig.Builder()
                        .title("选择地址")//标题
                        .visibleItemsCount(10)//显示几行城市数据
                        .confirTextColor("#CEA009")
                        .titleTextColor("#585858")
                        .provinceCyclic(false)//省份滚轮是否可以循环滚动
                        .cityCyclic(false)//城市滚轮是否可以循环滚动
                        .districtCyclic(false)//区县滚轮是否循环滚动
                        .setLineHeigh(4)//中间横线高度
                        .setCityData(customCityDataList)//数据源
                        .build();

                customCityPicker.setCustomConfig(customConfig);
                customCityPicker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
                    @Override
                    public void onSelected(CustomCityData province, CustomCityData city, CustomCityData area) {
                        // The callback's parameters shadow the fields, so the qualified
                        // AddressAddAct.this form is needed to store the chosen names.
                        AddressAddAct.this.city=city.getName();
                        AddressAddAct.this.province=province.getName();
                        AddressAddAct.this.area=area.getName();
                        mDataManager.setValueToView(tvArea,AddressAddAct.this.province+AddressAddAct.this.city+AddressAddAct.this.area);
                    }
                });
                customCityPicker.showCityPicker();
                break;
            case R.id.ivImage:
                // Any def other than "2", including "1" taken from the bean, turns into "2".
                if (def.equals("2")){
                    def="1";
                    ivImage.setImageResource(R.mipmap.kai);
                }else {
                    def="2";
                    ivImage.setImageResource(R.mipmap.guan);
                }
                break;
        }
    }
}
