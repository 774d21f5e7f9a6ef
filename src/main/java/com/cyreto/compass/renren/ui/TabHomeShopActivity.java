/*
 * Reuses the tab host with only slots 0 and 4 filled, so the three middle tabs are hidden. The
 * empty loadDataFromServer skips the gift-pack requests.
 */
package com.cyreto.compass.renren.ui;

import android.support.v4.app.Fragment;

import com.cyreto.compass.renren.ui.home.HomeShopFrag;
import com.cyreto.compass.renren.ui.mine_shop.MineShopFrag;

/**
 * 商家首页：首页和商家自己的页面两个标签
 */
public class TabHomeShopActivity extends TabHomeActivity {

    @Override
    protected void initializeVariate() {
        fragments = new Fragment[]{HomeShopFrag.newInstance("商家"), null, null, null, new MineShopFrag()};
    }

    @Override
    protected void loadDataFromServer() {
    }
}
