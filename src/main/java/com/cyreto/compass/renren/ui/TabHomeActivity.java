/*
 * Hosts five bottom tabs over one container, each tab bound by index to one entry of fragments.
 * initializeView relies on fragments already being filled by initializeVariate: it wires the tabs,
 * adds the first fragment and selects it. selectTab swaps content through FragmentUtil and
 * recolours the labels. For a logged-in user, loadDataFromServer fetches gift packs and then the
 * default address before opening a gift popup, and the event subscriber later passes an address
 * chosen elsewhere into that popup.
 */
package com.cyreto.compass.renren.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.AddressBean;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.renren.ui.cart.CartFrag;
import com.cyreto.compass.renren.ui.group.GroupFrag;
import com.cyreto.compass.renren.ui.home.HomeFrag;
import com.cyreto.compass.renren.ui.mine.MineFrag;
import com.cyreto.compass.renren.ui.store.StoreFrag;
import com.cyreto.compass.renren.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.FragmentUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;

/**
 * 首页：底部标签切换首页、商城、秒杀、购物车、我的；登录用户有新人礼包时弹出领取窗口
 */
public class TabHomeActivity extends BaseAppActivity {
    /**
     * One fragment per tab; a null entry hides its tab.
     */
    protected Fragment[] fragments;
    /**
     * Fixed at five to match the five view ids and the five fragment slots; the three arrays are
     * paired by index.
     */
    private TextView[] tabs = new TextView[5];
    private FragmentUtil fragmentUtil = new FragmentUtil();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_tab_home};
    }

    @Override
    protected void initializeVariate() {
        fragments = new Fragment[]{new HomeFrag(), new StoreFrag(), new GroupFrag(), new CartFrag(), new MineFrag()};
    }

    @Override
    protected void initializeNavigation() {
    }

    @Override
    protected void initializeView() {
        int[] ids = {R.id.tvTab0, R.id.tvTab1, R.id.tvTab2, R.id.tvTab3, R.id.tvTab4};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i] = findViewById(ids[i]);
            // A tab whose fragment is null is hidden, so a subclass can drop a tab by leaving its
            // slot null.
            mDataManager.setViewVisibility(tabs[i], fragments[i] != null);
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        // fragments[0] is added unconditionally, so slot 0 must never be null.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragments[0]).commit();
        // Tells FragmentUtil which fragment is already in the container before the first switch.
        fragmentUtil.mContent = fragments[0];
        selectTab(0);
    }

    private void selectTab(int index) {
        fragmentUtil.switchContent(fragments[index], R.id.container, getSupportFragmentManager());
        for (int i = 0; i < tabs.length; i++) {
            // Example: selecting index 2 paints tab 2 red and tabs 0, 1, 3 and 4 in the normal
            // text colour.
            tabs[i].setTextColor(mDataManager.getColor(i == index ? R.color.red : R.color.text_color));
        }
    }

    /**
     * 新人礼包：一个礼包直接领取，多个先选；地址取默认地址，可在地址列表里改选（REFRESH_ADDRESS_SELECT_BUY）
     */
    @Override
    protected void loadDataFromServer() {
        // Guests get no gift popup, and no request is made.
        if (!mDataManager.isLogin()) {
            return;
        }
        mModel.request(apiService.requestLibaoList(new HashMap<>()), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                List<ProductBean> giftList = JSON.parseArray(responseOriginal.getString("object"), ProductBean.class);
                // A missing or empty gift list ends here without fetching the address.
                if (giftList == null || giftList.isEmpty()) {
                    return;
                }
                // The address request starts only after the gifts are known, and giftList is
                // captured by the inner listener for use when the address arrives.
                mModel.request(apiService.requestAddressDefault(new HashMap<>()), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        AddressBean addressBean = JSON.parseObject(responseOriginal.getString("object"), AddressBean.class);
                        PopupWindowManager manager = PopupWindowManager.getInstance(activity);
                        if (giftList.size() == 1) {
                            manager.showPopGift(tabs[0], giftList.get(0), addressBean, null);
                        } else {
                            manager.showPopGiftList(tabs[0], giftList, addressBean, null);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole activity lifetime, not just while it is visible, so an address
        // picked on another screen still arrives here.
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == EventTags.REFRESH_ADDRESS_SELECT_BUY) {
            // Passes the chosen address to the popup; the bean must be an AddressBean or this cast
            // throws.
            PopupWindowManager.getInstance(activity).doSetAddress((AddressBean) event.getBean());
        }
    }
}
