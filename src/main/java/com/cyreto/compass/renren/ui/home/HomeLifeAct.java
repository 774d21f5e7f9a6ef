/*
 * Hosts the 本地生活 ("local life") screen. It uses the common layout with a fragment container, sets
 * the same title in the toolbar, and in initializeView adds a HomeShopFrag created with that title
 * into R.id.container. onCreate binds the annotated views with ButterKnife after the base onCreate
 * returns. The activity loads no data itself.
 */
package com.cyreto.compass.renren.ui.home;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.znzlibray.utils.FragmentUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

/**
 * 本地生活
 */
public class HomeLifeAct extends BaseAppActivity {

    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.container)
    FrameLayout container;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_activity_with_fragment, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("本地生活");
    }

    @Override
    protected void initializeView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The fragment gets the same title string as the toolbar.
        FragmentUtil.addFragmentToActivity(fragmentManager,
                HomeShopFrag.newInstance("本地生活"), R.id.container);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through HomeLifeAct$$ViewBinder; until this call they stay null.
        ButterKnife.bind(this);
    }
}
