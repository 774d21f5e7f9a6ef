/*
 * Fetches the dictionary list with type "10" when data loads, turns the first entry's value into
 * the submit label, and keeps it in price for the pay screen opened on submit. Event-bus
 * registration in onCreate and removal in onDestroy bound the window in which a REFRESH_YING_PAY
 * refresh can close the screen.
 */
package com.cyreto.compass.renren.ui.mine.vip;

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
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Silver-card intro screen. It loads the upgrade price from dictionary type "10", shows it on the
 * submit button and passes it to PayVipAct. It closes itself when an EventRefresh with
 * REFRESH_YING_PAY arrives.
 */
public class VipYingAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvValue)
    TextView tvValue;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Stays null until the dictionary request succeeds with at least one entry; onViewClicked
     * forwards whatever it holds at click time.
     */
    private String price;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_vip_ying, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("银卡会员介绍");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> paramsS = new HashMap<>();
        paramsS.put("type", "10");
        mModel.request(apiService.requestDictList(paramsS), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The list is read from the response's "object" field; an empty list leaves both
                // the button label from the layout and price unchanged.
                List<DictBean> dictBeanList = JSONObject.parseArray(responseOriginal.getString("object"), DictBean.class);
                if (!dictBeanList.isEmpty()) {
                    // Only entry 0 is used: a value of "99" produces the label 确认支付99元升级 and sets
                    // price to "99".
                    mDataManager.setValueToView(tvSubmit, "确认支付" + dictBeanList.get(0).getValue() + "元升级");
                    price = dictBeanList.get(0).getValue();
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "开通银卡");
        bundle.putString("price", price);
        gotoActivity(PayVipAct.class, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate, so a destroyed instance stops
        // receiving events.
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Refresh events with any other flag are ignored and leave the screen open.
        if (event.getFlag() == EventTags.REFRESH_YING_PAY) {
            finish();
        }
    }
}
