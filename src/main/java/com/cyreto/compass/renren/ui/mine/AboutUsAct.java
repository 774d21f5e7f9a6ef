/*
 * Shows a static about-us page with the title 关于我们 and a version line built from the installed
 * app's version name. Tapping the privacy text opens the shared protocol screen with a bundle that
 * names the terms and privacy page. It loads nothing from a server, and it leaves the variable and
 * data hooks empty.
 */
package com.cyreto.compass.renren.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.ui.common.ProtocolCommonAct;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class AboutUsAct extends BaseAppActivity {
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.tvVer)
    TextView tvVer;
    @Bind(R.id.tvYinsi)
    TextView tvYinsi;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_about_us,
                1,
        };
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("关于我们");
    }

    @Override
    protected void initializeView() {
        // The label is a fixed prefix plus the version name. For example, version name 2.1.0 gives
        // "我为人人 V2.1.0".
        mDataManager.setValueToView(tvVer, "我为人人 V" + ZStringUtil.getVersionName(context));
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvYinsi})
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        // The protocol screen gets the page label under the "from" key, and its only input shown
        // here is this bundle.
        bundle.putString("from", "服务条款和隐私政策");
        gotoActivity(ProtocolCommonAct.class, bundle);
    }
}
