/*
 * Replaces initializeNavigation without calling super and looks up both views by id. The layout of
 * every subclass must therefore contain collapsBarLayout and toolbar, each of the type it is cast
 * to here.
 */
package com.cyreto.compass.renren.base;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;

import com.cyreto.compass.renren.R;

/**
 * 可折叠头部的页面：布局里有collapsBarLayout和toolbar。折叠栏不显示标题，toolbar的返回键等同系统返回键。
 */
public abstract class BaseCoordinatorAct extends BaseAppActivity {

    @Override
    protected void initializeNavigation() {
        CollapsingToolbarLayout collapsBarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsBarLayout);
        collapsBarLayout.setTitleEnabled(false);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
