/*
 * Validates a phone number and feedback text when the submit button is tapped. ButterKnife injects
 * the views in onCreate, and the base activity's hooks supply the layout and the title; the other
 * hooks are empty. A valid submission shows a progress dialog, then one second later hides it,
 * closes the screen and thanks the user.
 */
package com.cyreto.compass.renren.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 用户反馈
 */

public class FeedbackAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.etPhone)
    EditTextWithDel etPhone;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so every bound view must already be in the activity's
        // content by then; a missing one throws.
        ButterKnife.bind(this);
    }

    //获取界面布局的资源id
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_feedback, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("用户反馈");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // The checks run in order and stop at the first failure, which shows a toast: blank phone,
        // then a phone that is not a mobile number, then blank content. For example, a valid phone
        // with empty content shows only the content prompt.
        if (ZStringUtil.isBlank(mDataManager.getValueFromView(etPhone))) {
            mDataManager.showToast("请输入联系方式");
        } else if (!ZStringUtil.isMobile(mDataManager.getValueFromView(etPhone))) {
            mDataManager.showToast("请输入正确的手机号");
        } else if (ZStringUtil.isBlank(mDataManager.getValueFromView(etContent))) {
            mDataManager.showToast("请输入反馈内容");
        } else {
            showPd();
            // The completion callback is moved to the main thread because it touches the dialog,
            // the activity and a toast.
            Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnCompleted(() -> {
                        hidePd();
                        FeedbackAct.this.finish();
                        mDataManager.showToast("谢谢您的反馈,我们会尽快处理");
                    })
                    .subscribe();
        }
    }
}
