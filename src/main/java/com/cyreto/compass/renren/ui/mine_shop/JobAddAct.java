/*
 * Screen for creating a job posting or, when a ShopBean arrives in the launching intent under
 * "bean", editing or deleting that posting. initializeVariate reads the bean, and its presence
 * then decides the title, the toolbar delete action, the submit label, the prefilled fields and
 * which request onViewClicked sends. Each successful add, edit or delete shows a toast, posts
 * EventRefresh with REFRESH_JOB on the default EventBus so other screens can reload, and closes
 * the activity. A failed request only calls hidePd and leaves the user on the form.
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

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @des 招聘增加、编辑页
 */
public class JobAddAct extends BaseAppActivity {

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
    @Bind(R.id.etPrice)
    EditText etPrice;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * The posting being edited; null means create mode. It is assigned only in initializeVariate,
     * and every later branch tests it.
     */
    private ShopBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_job_add, 1};
    }

    @Override
    protected void initializeVariate() {
        // The hasExtra guard keeps bean null for a plain launch; the cast assumes the extra is a
        // ShopBean and would throw ClassCastException otherwise.
        if (this.getIntent().hasExtra("bean")) {
            bean = (ShopBean) this.getIntent().getSerializableExtra("bean");
        }
    }

    @Override
    protected void initializeNavigation() {
        // Edit mode: the right toolbar text becomes a delete action that is offered only when a
        // bean exists.
        if (bean != null) {
            setTitleName("编辑招聘");
            znzToolBar.setNavRightText("删除");
            znzToolBar.setOnNavRightClickListener(v -> {
                // Deletion runs only after the positive button of this confirmation dialog; the
                // negative button has no listener, so it just closes the dialog.
                new UIAlertDialog(activity).builder().setMsg("是否删除该招聘")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", view -> {
                            Map<String, String> params = new HashMap<>();
                            // The delete request identifies the posting by recruit_id alone.
                            params.put("recruit_id", bean.getRecruit_id());
                            mModel.request(apiService.requestJobDelete(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    mDataManager.showToast("删除成功");
                                    // The refresh event is posted before finish so listeners learn
                                    // of the change while this screen closes.
                                    EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_JOB));
                                    finish();
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                    // On failure the activity stays open, so the user can retry.
                                    hidePd();
                                }
                            }, 2);
                        }).show();

            });
            tvSubmit.setText("编辑提交");
        } else {
            setTitleName("新增招聘");
            tvSubmit.setText("新增提交");
        }
    }

    @Override
    protected void initializeView() {
        if (bean != null) {
            // Prefills the three inputs with the bean's current values so that an unchanged field
            // is resubmitted as it was.
            mDataManager.setValueToView(etName, bean.getRecruit_name());
            mDataManager.setValueToView(etPrice, bean.getWages());
            mDataManager.setValueToView(etContent, bean.getDescription());
            // 将光标移动到末尾。
            mDataManager.moveCursorEnd(etName);

        }
    }

    /**
     * Intentionally empty, because all data comes from the intent extra.
     */
    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the submit click for this activity; it must precede any
        // access to those fields.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // Rapid repeated taps return here before validation or any request.
        if (mDataManager.isFastClick()) {
            return;
        }
        // The fields are checked in the order name, wage, description, and the first blank one
        // shows its own toast and aborts. For example, a filled name with an empty wage shows only
        // the wage prompt and sends nothing.
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etName))) {
            mDataManager.showToast("请输入职位名称");
            return;
        }
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPrice))) {
            mDataManager.showToast("请输入工资");
            return;
        }
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
            mDataManager.showToast("请输入职位描述");
            return;
        }
        if (bean != null) {
            // Edit sends the same three fields as add plus recruit_id, so the server updates the
            // existing posting instead of creating one.
            Map<String, Object> params = new HashMap<>();
            params.put("recruit_name", mDataManager.getValueFromView(etName));
            params.put("wages", mDataManager.getValueFromView(etPrice));
            params.put("description", mDataManager.getValueFromView(etContent));
            params.put("recruit_id", bean.getRecruit_id());
            mModel.request(apiService.requestJobEdit(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    mDataManager.showToast("修改成功");
                    EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_JOB));
                    finish();
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    hidePd();
                }
            }, 2);
        } else {
            // Add sends no recruit_id, since no posting exists yet.
            Map<String, Object> params = new HashMap<>();
            params.put("recruit_name", mDataManager.getValueFromView(etName));
            params.put("wages", mDataManager.getValueFromView(etPrice));
            params.put("description", mDataManager.getValueFromView(etContent));
            mModel.request(apiService.requestJobAdd(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    mDataManager.showToast("创建成功");
                    EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_JOB));
                    finish();
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                    hidePd();
                }
            }, 2);
        }
    }
}
