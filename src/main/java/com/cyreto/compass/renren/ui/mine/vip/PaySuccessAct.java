/*
 * Shows the confirmation screen after a VIP payment, taking its toolbar title and headline from
 * the inherited from label. On submit it refreshes user data and decides where to go next.
 * initializeNavigation sets the text once, while onViewClicked posts EventBus refresh events and
 * then either restarts the home tab with a cleared stack or simply closes, depending on the same
 * label.
 */
package com.cyreto.compass.renren.ui.mine.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.renren.ui.TabHomeActivity;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated PaySuccessAct$$ViewBinder, after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_pay_success, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        // from must be non-null, since a switch on a null String throws NullPointerException. A
        // label that matches no case leaves the title and tvTitle as the layout gives them. The
        // trial and formal labels share one title and message.
        switch (from) {
            case "开通试用":
                setTitleName("注册成功");
                mDataManager.setValueToView(tvTitle, "恭喜您，开通成功！");
                break;
            case "开通正式":
                setTitleName("注册成功");
                mDataManager.setValueToView(tvTitle, "恭喜您，开通成功！");
                break;
            case "开通银卡":
                setTitleName("开通成功");
                mDataManager.setValueToView(tvTitle, "恭喜您，开通银卡会员成功！");
                break;
            case "续费会员":
                setTitleName("续费会员成功");
                mDataManager.setValueToView(tvTitle, "恭喜您，续费会员成功！");
                break;
            case "续费银卡":
                setTitleName("续费银卡成功");
                mDataManager.setValueToView(tvTitle, "恭喜您，续费银卡会员成功！");
                break;
        }
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {

    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // isFastClick gates the whole handler, so a quick second tap posts nothing and does not
        // call finish again.
        if (!mDataManager.isFastClick()) {
            // The user-info refresh is posted for every label and before the branch, so listeners
            // update whether or not this screen leads home.
            EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_USER_INFO));
            switch (from) {
                case "开通试用":
                    // Clearing the stack leaves the home tab as the only activity and drops the
                    // payment screens behind it.
                    gotoActivityWithClearStack(TabHomeActivity.class);
                    break;
                case "开通正式":
                    gotoActivityWithClearStack(TabHomeActivity.class);
                    break;
                case "开通银卡":
                // Both silver-card labels fall through to one extra refresh event. The
                // member-renewal label posts nothing more and only finishes.
                case "续费银卡":
                    EventBus.getDefault().post(new EventRefresh<>(EventTags.REFRESH_YING_PAY));
                    break;
            }
            finish();
        }
    }
}
