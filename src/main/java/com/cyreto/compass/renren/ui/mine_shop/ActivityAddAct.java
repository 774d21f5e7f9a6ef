/*
 * Works in two modes, chosen by whether the intent carries a ShopBean. Create mode uploads the
 * picked image and then adds the activity; edit mode can also delete it from the toolbar.
 * initializeVariate sets bean, and initializeNavigation and initializeView then branch on it to
 * set the title, the button text and the prefilled content. Submission validates the name and
 * image, then chains server calls through nested ZnzHttpListener callbacks, each later call
 * starting only from the earlier call's onSuccess. Failures of the edit, add and delete requests
 * call hidePd and keep the screen open.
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
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Creates or edits one special-price activity with a name and a single image. The presence of the
 * "bean" extra selects edit mode. Every successful change posts EventRefresh(REFRESH_ACT) and then
 * finishes.
 */
public class ActivityAddAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.uploadImage)
    UploadImageLayout uploadImage;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Null means create mode; it is set only in initializeVariate and never changed afterwards.
     */
    private ShopBean bean;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_acvitity_add, 1};
    }

    @Override
    protected void initializeVariate() {
        if (getIntent().hasExtra("bean")) {
            // An intent without the "bean" key leaves bean null, which every later branch treats
            // as creating a new activity.
            bean = (ShopBean) getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        if (bean != null) {
            // Edit mode retitles the screen, adds a right-hand delete text and relabels the submit
            // button.
            setTitleName("编辑特价活动");
            znzToolBar.setNavRightText("删除");
            // The delete action exists only in edit mode and asks for confirmation before any
            // request is sent.
            znzToolBar.setOnNavRightClickListener(view -> {
                new UIAlertDialog(activity).builder()
                        .setMsg("是否删除该特价活动")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定",
                                confirmView -> {
                                    Map<String, String> params = new HashMap<>();
                                    // Deletion is keyed solely by the bean's business_activity_id;
                                    // the name and image are not sent.
                                    params.put("business_activity_id", bean.getBusiness_activity_id());
                                    mModel.request(apiService.requestActDelete(params),
                                            new ZnzHttpListener() {
                                                @Override
                                                public void onSuccess(JSONObject responseOriginal) {
                                                    super.onSuccess(responseOriginal);
                                                    mDataManager.showToast("删除成功");
                                                    // Posted before finish() so subscribers watching
                                                    // REFRESH_ACT can reload.
                                                    EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_ACT));
                                                    finish();
                                                }

                                                @Override
                                                public void onFail(String error) {
                                                    super.onFail(error);
                                                    // On failure the screen stays open after hidePd, so
                                                    // the user can retry the delete.
                                                    hidePd();
                                                }
                                            }, 2);
                                }).show();
            });
            tvSubmit.setText("编辑提交");
        } else {
            setTitleName("新增特价活动");
            tvSubmit.setText("新增提交");
        }
    }

    @Override
    protected void initializeView() {
        if (bean != null) {
            etContent.setText(bean.getActivity_name());
            // The stored img_path becomes the only entry of the image list, which onViewClicked
            // later reads at index 0.
            List<String> imgs = new ArrayList<>();
            imgs.add(bean.getImg_path());
            uploadImage.setImageList(imgs);
        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // A click that isFastClick judges too fast is dropped before validation, so no toast or
        // request follows.
        if (mDataManager.isFastClick()) {
            return;
        }
        // Checks run in order: a blank name is reported before a missing image, and either one
        // stops the submit.
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
            mDataManager.showToast("请输入特价活动名称");
            return;
        }
        // Past this check the list has at least one entry, so every get(0) call below has an
        // element to return.
        if (uploadImage.getImageList().size() == 0) {
            mDataManager.showToast("请上传活动图片");
            return;
        }
        if (bean != null) {
            // An entry starting with "http" is taken to be the existing remote image, so the edit
            // reuses bean's img_path with no upload. A locally picked file fails this test and
            // goes through uploadImageSingle first.
            if (uploadImage.getImageList().get(0).startsWith("http")) {
                Map<String, String> params = new HashMap<>();
                params.put("business_activity_id", bean.getBusiness_activity_id());
                params.put("activity_name", mDataManager.getValueFromView(etContent));
                // The path comes from bean, not from the list entry, so a kept image is resent
                // exactly as it was loaded.
                params.put("img_path", bean.getImg_path());
                mModel.request(apiService.requestActEdit(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        mDataManager.showToast("修改成功");
                        EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_ACT));
                        finish();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        hidePd();
                    }
                }, 2);
            } else {
                // This runs in two steps: the upload response's "object" field supplies the new
                // img_path, and the edit request is issued only from the upload's onSuccess.
                uploadImageSingle(uploadImage.getImageList().get(0), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // Inside this callback, responseOriginal is the upload response; the inner
                        // listener's parameter of the same name shadows it with the edit response.
                        Map<String, String> params = new HashMap<>();
                        params.put("business_activity_id", bean.getBusiness_activity_id());
                        params.put("activity_name", mDataManager.getValueFromView(etContent));
                        params.put("img_path", responseOriginal.getString("object"));
                        mModel.request(apiService.requestActEdit(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                mDataManager.showToast("修改成功");
                                EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_ACT));
                                finish();
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                                hidePd();
                            }
                        }, 2);
                    }

                    @Override
                    public void onFail(String error) {
                        // An upload failure runs only the base onFail; hidePd is not called here
                        // and no edit request is made.
                        super.onFail(error);
                    }
                });
            }
        } else {
            // Create mode always uploads, since a new activity has no remote image yet;
            // requestActAdd then gets the name and the uploaded path without any id.
            uploadImageSingle(uploadImage.getImageList().get(0), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    Map<String, String> params = new HashMap<>();
                    params.put("activity_name", mDataManager.getValueFromView(etContent));
                    params.put("img_path", responseOriginal.getString("object"));
                    mModel.request(apiService.requestActAdd(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("创建成功");
                            EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_ACT));
                            finish();
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                            // The add failure path leaves the form filled, so the user can
                            // resubmit.
                            hidePd();
                        }
                    }, 2);
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }
    }
}
