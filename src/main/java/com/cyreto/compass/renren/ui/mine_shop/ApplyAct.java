/*
 * Collects account details for a shop application, either a corporate bank card or a corporate
 * Alipay account, plus an optional image. The pay-way sheet sets zh_type and swaps which input
 * group is visible. Tapping the image picks one photo, uploads it and keeps the returned path in
 * imgUrlZhizhao. Tapping submit checks the fields of the current type, builds the parameter map
 * and posts it, then closes the screen on success. Every handler reads fields filled by
 * ButterKnife.bind in onCreate.
 */
package com.cyreto.compass.renren.ui.mine_shop;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyAct extends BaseAppActivity {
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
    @Bind(R.id.etAccount)
    EditText etAccount;
    @Bind(R.id.etBankName)
    EditText etBankName;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.tvPayWay)
    TextView tvPayWay;
    @Bind(R.id.llPayWay)
    LinearLayout llPayWay;
    @Bind(R.id.etCompanyName)
    EditText etCompanyName;
    @Bind(R.id.llCard)
    LinearLayout llCard;
    @Bind(R.id.etNameAli)
    EditText etNameAli;
    @Bind(R.id.etAccountAli)
    EditText etAccountAli;
    @Bind(R.id.llAli)
    LinearLayout llAli;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    /**
     * Account type sent as zh_type: "1" means bank card and "2" means Alipay, and the pay-way
     * sheet sets it. It starts at "1", so submit checks the card fields until the user picks the
     * other type.
     */
    private String zh_type = "1";
    /**
     * Server path of the uploaded image. It is assigned only inside a successful upload callback,
     * and submit sends it only when it is non-blank.
     */
    private String imgUrlZhizhao;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_apply, 1};
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("资料提交");
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the click bindings; every handler below reads these fields,
        // so binding has to happen here before any of them can run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvSubmit, R.id.ivImage, R.id.llPayWay})
    public void onViewClicked(View view) {
        // Chooses the action by the clicked view's id; the three cases match the views given click
        // listeners in ApplyAct$$ViewBinder.
        switch (view.getId()) {
            case R.id.tvSubmit:
                Map<String, String> params = new HashMap<>();
                // Card path: checks company name, then etName (prompted as bank name), then
                // account, then opening bank, in that order. It shows a toast for the first blank
                // field and returns without sending anything.
                if (zh_type.equals("1")) {
                    if (ZStringUtil.isBlank(mDataManager.getValueFromView(etCompanyName))) {
                        mDataManager.showToast("请输入公司名称");
                        return;
                    }
                    if (ZStringUtil.isBlank(mDataManager.getValueFromView(etName))) {
                        mDataManager.showToast("请输入银行名称");
                        return;
                    }
                    if (ZStringUtil.isBlank(mDataManager.getValueFromView(etAccount))) {
                        mDataManager.showToast("请输入银行账号");
                        return;
                    }
                    if (ZStringUtil.isBlank(mDataManager.getValueFromView(etBankName))) {
                        mDataManager.showToast("请输入开户银行");
                        return;
                    }
                    // etName goes out as bank_name, etAccount as bank_no, etBankName as kh_bank
                    // and etCompanyName as org_name.
                    params.put("zh_type", zh_type);
                    params.put("bank_name", mDataManager.getValueFromView(etName));
                    params.put("bank_no", mDataManager.getValueFromView(etAccount));
                    params.put("kh_bank", mDataManager.getValueFromView(etBankName));
                    params.put("org_name", mDataManager.getValueFromView(etCompanyName));
                } else {
                    // Alipay path: the same company-name check comes first, followed by the Alipay
                    // name and account checks; no kh_bank is sent.
                    if (ZStringUtil.isBlank(mDataManager.getValueFromView(etCompanyName))) {
                        mDataManager.showToast("请输入公司名称");
                        return;
                    }
                    if (ZStringUtil.isBlank(mDataManager.getValueFromView(etNameAli))) {
                        mDataManager.showToast("请输入支付宝名称");
                        return;
                    }
                    if (ZStringUtil.isBlank(mDataManager.getValueFromView(etAccountAli))) {
                        mDataManager.showToast("请输入支付宝账号");
                        return;
                    }
                    // The Alipay name and account reuse the bank_name and bank_no keys, so zh_type
                    // is what separates the two kinds of request.
                    params.put("zh_type", zh_type);
                    params.put("bank_name", mDataManager.getValueFromView(etNameAli));
                    params.put("bank_no", mDataManager.getValueFromView(etAccountAli));
                    params.put("org_name", mDataManager.getValueFromView(etCompanyName));
                }
                // The image is optional: without a non-blank uploaded path, org_img_path is left
                // out of the request.
                if (!ZStringUtil.isBlank(imgUrlZhizhao)) {
                    params.put("org_img_path", imgUrlZhizhao);
                }
                // On success it shows a toast that the application is awaiting review and finishes
                // the activity. onFail only calls the base listener, and the screen stays open so
                // the user can submit again.
                mModel.request(apiService.requestShopApply(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        mDataManager.showToast("申请成功,请耐心等待审核");
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);
                break;
            case R.id.ivImage:
                // Opens a single-photo picker; of its callbacks, only onSuccess has a body.
                mDataManager.openPhotoSelectSingle(activity, new IPhotoSelectCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<String> photoList, boolean isVideo) {
                        // An empty selection does nothing; otherwise only the first path is
                        // uploaded.
                        if (!photoList.isEmpty()) {
                            uploadImageSingle(photoList.get(0), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // The response's "object" field holds the server path. The
                                    // preview shows the local file, and the path is stored only
                                    // here, so a failed upload keeps the previous value.
                                    String imgUrl = responseOriginal.getString("object");
                                    ivImage.loadRectImage(photoList.get(0));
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
            case R.id.llPayWay:
                // The labels are also the case strings in the lambda below, so renaming one means
                // changing both places.
                List<String> items = new ArrayList<>();
                items.add("银行卡对公账户");
                items.add("支付宝对公账户");
                new UIActionSheetDialog(activity)
                        .builder()
                        .addSheetItemList(
                                items,
                                null,
                                which -> {
                                    // which indexes items. For example, tapping the second entry
                                    // sets zh_type to "2", hides llCard, shows llAli, and then
                                    // writes that label into tvPayWay.
                                    switch (items.get(which)) {
                                        case "银行卡对公账户":
                                            zh_type = "1";
                                            mDataManager.setViewVisibility(llCard, true);
                                            mDataManager.setViewVisibility(llAli, false);
                                            break;
                                        case "支付宝对公账户":
                                            zh_type = "2";
                                            mDataManager.setViewVisibility(llCard, false);
                                            mDataManager.setViewVisibility(llAli, true);
                                            break;
                                    }
                                    tvPayWay.setText(items.get(which));
                                })
                        .show();
                break;
        }
    }
}
