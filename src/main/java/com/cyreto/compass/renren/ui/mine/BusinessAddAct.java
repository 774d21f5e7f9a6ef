/*
 * Runs a form screen that either registers a new shop with a login account or resubmits an
 * existing shop, depending on whether a ShopBean arrives in the "bean" intent extra. That one bean
 * decides the title, whether the phone and password rows exist, what gets prefilled, and which
 * endpoint the submit calls. Typed values live in commonRowGroup under string tags, while the two
 * picked dictionary ids and the two uploaded image URLs are held in fields. The pick lists come
 * from two requests in loadDataFromServer, and the location value comes back as an EventBus
 * message from LoactionAct. Submit asks for confirmation, validates fields in a fixed order, sends
 * the request, then posts REFRESH_SHOP and finishes.
 */
package com.cyreto.compass.renren.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.DictBean;
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家入驻等
 */
public class BusinessAddAct extends BaseAppActivity {

    /**
     * These views are filled by id in BusinessAddAct$$ViewBinder and set back to null by its
     * unbind.
     */
    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.ivImageZhizhao)
    HttpImageView ivImageZhizhao;
    @Bind(R.id.ivImageMentou)
    HttpImageView ivImageMentou;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;


    /**
     * Row descriptions in display order. Each row's tag is the key that setDataByTag and
     * getDataByTag use to reach it later.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();
    /**
     * Filled from requestDictList with type "1". The "zhe" sheet labels come from getName in list
     * order, so the index a user picks maps straight back into this list.
     */
    private List<DictBean> zhekouList = new ArrayList<>();
    /**
     * Filled from requestTypeList. The "type" sheet labels come from getClassify_name in list
     * order, and the picked index is read back from this same list.
     */
    private List<DictBean> typeList = new ArrayList<>();
    /**
     * Holds the string from the upload response's "object" rather than the local photo path, or
     * the bean's business_license_path when editing. Submit checks it and sends it as
     * business_license_path.
     */
    private String imgUrlZhizhao;
    /**
     * Holds the uploaded URL from the other image view, or the bean's head_path when editing.
     * Submit sends it as head_path.
     */
    private String imgUrlMentou;
    /**
     * Submit validates and sends this id, not the text shown in the "type" row. If prefilled text
     * has no matching id, the check still fails with the type toast.
     */
    private String typeId;
    /**
     * Works the same way as typeId but for the "zhe" row, and is sent as discount_id.
     */
    private String zheId;
    /**
     * A null bean means add mode. A non-null bean means edit mode, and its business_id goes into
     * the edit request.
     */
    private ShopBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_bussiness_add, 1};
    }

    @Override
    protected void initializeVariate() {
        // If the extra is absent, bean stays null and every later branch takes the add path.
        if (getIntent().hasExtra("bean")) {
            bean = (ShopBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        if (bean != null) {
            // The blank check runs first so equals is never called on a null state. Only a state
            // of exactly "2" gets the first title; every other case, including a missing bean,
            // gets the same title.
            if (!ZStringUtil.isBlank(bean.getSh_state()) && bean.getSh_state().equals("2")) {
                setTitleName("年度审核");
            } else {
                setTitleName("商家入驻");
            }
        } else {
            setTitleName("商家入驻");
        }
    }

    @Override
    protected void initializeView() {
        // The text rows use row mode 2 and the description row uses 4. The picker rows instead
        // enable the arrow and set a click listener.
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("商家名称")
                .withHint("请输入商家名称")
                .withRowMode(2)
                .withTag("business_name")
                .withValueColor(mDataManager.getColor(R.color.text_color))
                .withTitleColor(mDataManager.getColor(R.color.text_gray))
                .withGravityLeft(true)
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("商家电话")
                .withHint("请输入商家电话")
                .withTag("busineee_tel")
                .withRowMode(2)
                .withValueColor(mDataManager.getColor(R.color.text_color))
                .withTitleColor(mDataManager.getColor(R.color.text_gray))
                .withGravityLeft(true)
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("商家类型")
                .withHint("请选择商家类型")
                .withEnableArraw(true)
                .withTag("type")
                .withValueColor(mDataManager.getColor(R.color.text_color))
                .withTitleColor(mDataManager.getColor(R.color.text_gray))
                .withGravityLeft(true)
                .withOnClickListener(v -> {
                    // Labels are built in typeList order, so the index `which` in the callback
                    // points back at the same DictBean.
                    List<String> items = new ArrayList<>();
                    for (DictBean dictBean : typeList) {
                        items.add(dictBean.getClassify_name());
                    }
                    // If typeList is still empty, because the request has not returned or has
                    // failed, the sheet opens with no items and nothing can be picked.
                    new UIActionSheetDialog(activity).builder()
                            .addSheetItemList(items, null, which -> {
                                // The row text and typeId are set together here, which keeps what
                                // the user sees in step with what submit sends.
                                commonRowGroup.setDataByTag("type", typeList.get(which).getClassify_name());
                                typeId = typeList.get(which).getClassify_id();
                            })
                            .show();
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("商家折扣")
                .withHint("请选择商家折扣")
                .withTag("zhe")
                .withEnableArraw(true)
                .withValueColor(mDataManager.getColor(R.color.text_color))
                .withTitleColor(mDataManager.getColor(R.color.text_gray))
                .withGravityLeft(true)
                .withOnClickListener(v -> {
                    // Labels are built in zhekouList order, so the picked index reads back the
                    // matching id in the callback below.
                    List<String> items = new ArrayList<>();
                    for (DictBean dictBean : zhekouList) {
                        items.add(dictBean.getName());
                    }
                    new UIActionSheetDialog(activity).builder()
                            .addSheetItemList(items, null, which -> {
                                commonRowGroup.setDataByTag("zhe", zhekouList.get(which).getName());
                                zheId = zhekouList.get(which).getId();
                            })
                            .show();
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("详细地址")
                .withHint("请输入详细地址")
                .withTag("address")
                .withRowMode(2)
                .withValueColor(mDataManager.getColor(R.color.text_color))
                .withTitleColor(mDataManager.getColor(R.color.text_gray))
                .withGravityLeft(true)
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("商家定位")
                .withHint("请选择商家定位(选填)")
                .withTag("location")
                .withEnableArraw(true)
                .withValueColor(mDataManager.getColor(R.color.text_color))
                .withTitleColor(mDataManager.getColor(R.color.text_gray))
                .withGravityLeft(true)
                .withOnClickListener(v -> {
                    // Nothing is read back from this call. The picked location arrives later
                    // through onMessageEvent under REFRESH_ADDRESS_SELECT.
                    gotoActivity(LoactionAct.class);
                })
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("联系人")
                .withHint("请输入联系人")
                .withTag("contacts")
                .withRowMode(2)
                .withValueColor(mDataManager.getColor(R.color.text_color))
                .withTitleColor(mDataManager.getColor(R.color.text_gray))
                .withGravityLeft(true)
                .build());
        // The phone and password rows exist only in add mode. Submit reads these tags only when
        // bean is null, so edit mode never asks for them.
        if (bean == null) {
            rowDescriptionList.add(new ZnzRowDescription.Builder()
                    .withTitle("手机号")
                    .withHint("请输入手机号")
                    .withTag("phone")
                    .withRowMode(2)
                    .withInputMode(33)
                    .withValueColor(mDataManager.getColor(R.color.text_color))
                    .withTitleColor(mDataManager.getColor(R.color.text_gray))
                    .withGravityLeft(true)
                    .build());
            rowDescriptionList.add(new ZnzRowDescription.Builder()
                    .withTitle("密码")
                    .withHint("请输入密码")
                    .withTag("password")
                    .withRowMode(2)
                    .withValueColor(mDataManager.getColor(R.color.text_color))
                    .withTitleColor(mDataManager.getColor(R.color.text_gray))
                    .withGravityLeft(true)
                    .build());
            rowDescriptionList.add(new ZnzRowDescription.Builder()
                    .withTitle("密码确认")
                    .withHint("请再次输入密码")
                    .withTag("passwordSure")
                    .withRowMode(2)
                    .withValueColor(mDataManager.getColor(R.color.text_color))
                    .withTitleColor(mDataManager.getColor(R.color.text_gray))
                    .withGravityLeft(true)
                    .build());
        }
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("营业执照号")
                .withHint("请输入营业执照号")
                .withTag("business_license_no")
                .withRowMode(2)
                .withValueColor(mDataManager.getColor(R.color.text_color))
                .withTitleColor(mDataManager.getColor(R.color.text_gray))
                .withGravityLeft(true)
                .build());
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle("商家介绍")
                .withHint("请输入商家介绍")
                .withTag("description")
                .withRowMode(4)
                .withValueColor(mDataManager.getColor(R.color.text_color))
                .withTitleColor(mDataManager.getColor(R.color.text_gray))
                .withGravityLeft(true)
                .build());
        // The rows are handed to the group before the prefill below, which reaches them through
        // their tags.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
        if (bean != null) {
            commonRowGroup.setDataByTag("business_name", bean.getBusiness_name());
            commonRowGroup.setDataByTag("busineee_tel", bean.getBusineee_tel());
            // This only sets display text. The ids that submit checks are copied separately into
            // typeId and zheId a few lines down.
            commonRowGroup.setDataByTag("type", bean.getClassify_name());
            commonRowGroup.setDataByTag("zhe", bean.getDiscount_name());
            commonRowGroup.setDataByTag("address", bean.getAddress());
            commonRowGroup.setDataByTag("contacts", bean.getContacts());
            commonRowGroup.setDataByTag("business_license_no", bean.getBusiness_license_no());
            commonRowGroup.setDataByTag("description", bean.getDescription());
            // The location row shows the bean's house_number, which mirrors submit sending the
            // location row back as house_number.
            commonRowGroup.setDataByTag("location", bean.getHouse_number());
            typeId = bean.getClassification_id();
            zheId = bean.getDiscount_id();
            // The existing image URLs are copied into the fields so an edit passes both image
            // checks without a new upload.
            imgUrlMentou = bean.getHead_path();
            imgUrlZhizhao = bean.getBusiness_license_path();
            ivImageZhizhao.loadRectImage(bean.getBusiness_license_path());
            ivImageMentou.loadRectImage(bean.getHead_path());
        }
    }

    @Override
    protected void loadDataFromServer() {
        // Type "1" selects the dictionary list that feeds zhekouList.
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        mModel.request(apiService.requestDictList(params), new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Clearing before addAll makes a repeated load replace the list rather than add to
                // it. The list is parsed from the response's "object" field as an array of
                // DictBean.
                zhekouList.clear();
                zhekouList.addAll(JSONObject.parseArray(responseOriginal.getString("object"), DictBean.class));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
        Map<String, String> params2 = new HashMap<>();
        // The type list request goes out with an empty parameter map.
        mModel.request(apiService.requestTypeList(params2), new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                typeList.clear();
                typeList.addAll(JSONObject.parseArray(responseOriginal.getString("object"), DictBean.class));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so onMessageEvent receives
        // events only while the activity exists.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Delivery runs on the main thread, so the row can be updated directly. Events with any other
     * flag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // REFRESH_ADDRESS_SELECT: location picked
        if (event.getFlag() == EventTags.REFRESH_ADDRESS_SELECT) {
            commonRowGroup.setDataByTag("location", event.getValue());
        }
    }


    @OnClick({R.id.ivImageZhizhao, R.id.ivImageMentou, R.id.tvSubmit})
    public void onViewClicked(View view) {
        // Repeated taps that isFastClick flags are dropped before any dialog or picker opens.
        if (mDataManager.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivImageZhizhao:
                // Opens a single-photo picker, and the chosen file is uploaded before it counts.
                mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<String> photoList, boolean selectOriginalPic) {
                        // An empty list means no photo was picked, so nothing is uploaded and the
                        // earlier image stays.
                        if (!photoList.isEmpty()) {
                            // imgUrlZhizhao changes only inside the success callback. A failed
                            // upload leaves both the earlier URL and the earlier image in place.
                            uploadImageSingle(photoList.get(0), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    String imgUrl = responseOriginal.getString("object");
                                    // The view shows the local picked file, while the field keeps
                                    // the server's "object" string for submit.
                                    ivImageZhizhao.loadRectImage(photoList.get(0));
                                    imgUrlZhizhao = imgUrl;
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
                }, false);
                break;
            // Same flow as the first image view, but the result goes to ivImageMentou and
            // imgUrlMentou.
            case R.id.ivImageMentou:
                mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<String> photoList, boolean selectOriginalPic) {
                        if (!photoList.isEmpty()) {
                            uploadImageSingle(photoList.get(0), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    String imgUrl = responseOriginal.getString("object");
                                    ivImageMentou.loadRectImage(photoList.get(0));
                                    imgUrlMentou = imgUrl;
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
                }, false);
                break;
            case R.id.tvSubmit:
                // Validation runs only after the user confirms, so a missing field is reported by
                // toast after the confirmation dialog.
                new UIAlertDialog(activity).builder()
                        .setMsg("请确认资料完整正确，是否确定提交?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", v1 -> {
                            // Each check shows one toast and stops at the first failure. For
                            // example, with a name filled in and the phone row blank, only the
                            // phone toast appears and nothing is sent.
                            if (ZStringUtil.isBlank(commonRowGroup.getDataByTag("business_name"))) {
                                mDataManager.showToast("请输入商家名称");
                            } else if (ZStringUtil.isBlank(commonRowGroup.getDataByTag("busineee_tel"))) {
                                mDataManager.showToast("请输入商家电话");
                            } else if (ZStringUtil.isBlank(typeId)) {
                                mDataManager.showToast("请选择商家类型");
                            } else if (ZStringUtil.isBlank(zheId)) {
                                mDataManager.showToast("请选择折扣");
                            } else if (ZStringUtil.isBlank(commonRowGroup.getDataByTag("address"))) {
                                mDataManager.showToast("请输入详细地址");
                            } else if (ZStringUtil.isBlank(commonRowGroup.getDataByTag("contacts"))) {
                                mDataManager.showToast("请输入联系人");
                            } else {
                                // In add mode the three account fields are checked in the middle
                                // of the chain, and each return leaves the button lambda without
                                // sending.
                                if (bean == null) {
                                    //非空=手机号，密码，确认密码
                                    if (ZStringUtil.isBlank(commonRowGroup.getDataByTag("phone"))) {
                                        mDataManager.showToast("请输入联系人手机号");
                                        return;
                                    }
                                    if (ZStringUtil.isBlank(commonRowGroup.getDataByTag("password"))) {
                                        mDataManager.showToast("请输入密码");
                                        return;
                                    }
                                    if (ZStringUtil.isBlank(commonRowGroup.getDataByTag("passwordSure"))) {
                                        mDataManager.showToast("请输入确认密码");
                                        return;
                                    }
                                    // Exact string equality with no trimming, so values that
                                    // differ only by spaces count as different.
                                    if (!commonRowGroup.getDataByTag("password").equals(commonRowGroup.getDataByTag("passwordSure"))) {
                                        mDataManager.showToast("两次密码输入不一致");
                                        return;
                                    }
                                }
                                // These checks apply in both modes. The images are checked last,
                                // through the uploaded URL fields.
                                if (ZStringUtil.isBlank(commonRowGroup.getDataByTag("business_license_no"))) {
                                    mDataManager.showToast("请输入营业执照号");
                                } else if (ZStringUtil.isBlank(commonRowGroup.getDataByTag("description"))) {
                                    mDataManager.showToast("请输入商家介绍");
                                } else if (ZStringUtil.isBlank(imgUrlZhizhao)) {
                                    mDataManager.showToast("请上传营业执照");
                                } else if (ZStringUtil.isBlank(imgUrlMentou)) {
                                    mDataManager.showToast("请上传门头照");
                                } else {
                                    if (bean == null) {
                                        // The add payload carries phone and password but no
                                        // business_id.
                                        Map<String, String> params = new HashMap<>();
                                        params.put("business_name", commonRowGroup.getDataByTag("business_name"));
                                        params.put("busineee_tel", commonRowGroup.getDataByTag("busineee_tel"));
                                        params.put("classification_id", typeId);
                                        params.put("discount_id", zheId);
                                        params.put("address", commonRowGroup.getDataByTag("address"));
                                        params.put("contacts", commonRowGroup.getDataByTag("contacts"));
                                        params.put("phone", commonRowGroup.getDataByTag("phone"));
                                        params.put("password", commonRowGroup.getDataByTag("password"));
                                        // The location is optional: house_number is sent only when
                                        // that row is non-blank, in both add and edit payloads.
                                        if (!ZStringUtil.isBlank(commonRowGroup.getDataByTag("location"))) {
                                            params.put("house_number", commonRowGroup.getDataByTag("location"));
                                        }
                                        params.put("business_license_no", commonRowGroup.getDataByTag("business_license_no"));
                                        params.put("business_license_path", imgUrlZhizhao);
                                        params.put("head_path", imgUrlMentou);
                                        params.put("description", commonRowGroup.getDataByTag("description"));
                                        mModel.request(apiService.requestShopAdd(params), new ZnzHttpListener() {
                                            @Override
                                            public void onSuccess(JSONObject responseOriginal) {
                                                super.onSuccess(responseOriginal);
                                                mDataManager.showToast("入驻成功");
                                                // This is posted before finish(). The edit path
                                                // posts the same REFRESH_SHOP, so listeners see add
                                                // and edit success alike.
                                                EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_SHOP));
                                                finish();
                                            }

                                            @Override
                                            public void onFail(String error) {
                                                super.onFail(error);
                                            }
                                        }, 2);
                                    } else {
                                        // The edit payload keys on the bean's business_id and
                                        // leaves out phone and password, since those rows do not
                                        // exist in edit mode.
                                        Map<String, String> params = new HashMap<>();
                                        params.put("business_id", bean.getBusiness_id());
                                        params.put("business_name", commonRowGroup.getDataByTag("business_name"));
                                        params.put("busineee_tel", commonRowGroup.getDataByTag("busineee_tel"));
                                        params.put("classification_id", typeId);
                                        params.put("discount_id", zheId);
                                        params.put("address", commonRowGroup.getDataByTag("address"));
                                        if (!ZStringUtil.isBlank(commonRowGroup.getDataByTag("location"))) {
                                            params.put("house_number", commonRowGroup.getDataByTag("location"));
                                        }
                                        params.put("contacts", commonRowGroup.getDataByTag("contacts"));
                                        params.put("business_license_no", commonRowGroup.getDataByTag("business_license_no"));
                                        params.put("business_license_path", imgUrlZhizhao);
                                        params.put("head_path", imgUrlMentou);
                                        params.put("description", commonRowGroup.getDataByTag("description"));
                                        mModel.request(apiService.requestShopEdit(params), new ZnzHttpListener() {
                                            @Override
                                            public void onSuccess(JSONObject responseOriginal) {
                                                super.onSuccess(responseOriginal);
                                                mDataManager.showToast("提交成功");
                                                // Posted before finish(), the same as the add path.
                                                EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_SHOP));
                                                finish();
                                            }

                                            @Override
                                            public void onFail(String error) {
                                                super.onFail(error);
                                            }
                                        }, 2);
                                    }
                                }
                            }
                        })
                        .show();
                break;
        }
    }
}
