/*
 * Shows the store tab: a product list whose header holds a search entry, a four-column class menu
 * and an image banner. initializeView attaches the header to the ProductAdapter and sizes the
 * banner. loadDataFromServer fetches one response whose object carries both the class list and the
 * banner list, and rebuilds the menu and the banner from it. Product pages come from
 * requestProductList with is_hot fixed. When a page arrives while currentAction equals 1, the
 * header data is fetched again.
 */
package com.cyreto.compass.renren.ui.store;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.MenuStoreAdapter;
import com.cyreto.compass.renren.adapter.ProductAdapter;
import com.cyreto.compass.renren.base.BaseAppListFragment;
import com.cyreto.compass.renren.bean.BannerBean;
import com.cyreto.compass.renren.bean.ClassBean;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.common.Constants;
import com.cyreto.compass.renren.ui.common.search.SearchCommonAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;

public class StoreFrag extends BaseAppListFragment {
    /**
     * These header views are found in the inflated header_store layout with bindViewById, not
     * through ButterKnife, because they belong to the adapter's header rather than to the
     * fragment's own layout.
     */
    private View header;
    private RecyclerView rvMenu;
    private LinearLayout llMenu;
    private BGABanner banner;
    private MenuStoreAdapter menuAdapter;
    private LinearLayout llSearch;
    private List<ClassBean> menuList = new ArrayList<>();
    private List<BannerBean> bannerBeanList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_store};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        ImmersionBar.with(this).transparentStatusBar().keyboardEnable(true).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new ProductAdapter(dataList);
        rvRefresh.setAdapter(adapter);

        // Inflated without a parent and handed to the adapter as its header, so it scrolls
        // together with the products.
        header = View.inflate(activity, R.layout.header_store, null);
        adapter.addHeaderView(header);
        rvMenu = bindViewById(header, R.id.rvMenu);
        llMenu = bindViewById(header, R.id.llMenu);
        banner = bindViewById(header, R.id.banner);
        llSearch = bindViewById(header, R.id.llSearch);
        // A tap on the search bar only opens SearchCommonAct; no search runs in this fragment.
        llSearch.setOnClickListener(v -> {
            gotoActivity(SearchCommonAct.class);
        });

        // The banner spans the screen width minus its 15 dp left and right margins, and its height
        // keeps the Banner_hegiht to Banner_width ratio. For example, a 1080 px screen where
        // dip2px(30) returns 90 gives a width of 990. The height is then 990 × Banner_hegiht /
        // Banner_width, truncated to an int.
        int width = mDataManager.getDeviceWidth(activity) - DipUtil.dip2px(30);
        int height = (int) (width * Constants.Banner_hegiht / (float) Constants.Banner_width);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.topMargin = DipUtil.dip2px(15);
        layoutParams.leftMargin = DipUtil.dip2px(15);
        layoutParams.rightMargin = DipUtil.dip2px(15);
        layoutParams.bottomMargin = DipUtil.dip2px(15);
        banner.setLayoutParams(layoutParams);

        appUtils.setShadow(llMenu);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> paramsH = new HashMap<>();
        mModel.request(apiService.requestHomeStoreList(paramsH), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                menuList.clear();
                JSONObject temp = JSON.parseObject(responseOriginal.getString("object"));
                // The menu adapter and a four-column grid manager are created anew on every
                // successful load, replacing the previous ones.
                menuList.addAll(JSON.parseArray(temp.getString("classify_goods_list"), ClassBean.class));
                menuAdapter = new MenuStoreAdapter(menuList);
                rvMenu.setLayoutManager(new GridLayoutManager(activity, 4));
                rvMenu.setAdapter(menuAdapter);

                bannerBeanList.clear();
                bannerBeanList.addAll(JSON.parseArray(temp.getString("banner_list"), BannerBean.class));
                // The banner_home layout is used for each banner page, and fillBannerItem below
                // fills in each one.
                banner.setData(R.layout.banner_home, bannerBeanList, null);
                banner.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, FrameLayout container,
                                               BannerBean bean, int position) {
                        LinearLayout llContainer = container.findViewById(R.id.llContainer);
                        // Each page gets the same width and height as the banner computed in
                        // initializeView, so the image fills the banner area.
                        int width = mDataManager.getDeviceWidth(activity) - DipUtil.dip2px(30);
                        int height = (int) (width * Constants.Banner_hegiht / (float) Constants.Banner_width);
                        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                        llContainer.setLayoutParams(layoutParams);
                        HttpImageView ivImage = container.findViewById(R.id.ivImage);
                        // Loads the item's img_path as a rounded-corner image.
                        ivImage.loadRoundImage(bean.getImg_path(), 8);

                        appUtils.setShadow(llContainer);
                    }
                });
                banner.setDelegate(new BGABanner.Delegate<FrameLayout, BannerBean>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, FrameLayout container, BannerBean bean, int position) {
                        // Handling of a banner click is left to appUtils.doBannerClick, which
                        // receives the clicked bean.
                        appUtils.doBannerClick(activity, bean);
                    }
                });
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // is_hot is set to "2" in the base class's params on every product request.
        params.put("is_hot", "2");
        return apiService.requestProductList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSON.parseArray(response, ProductBean.class));
        adapter.notifyDataSetChanged();
        // Only when currentAction equals 1 does an arriving page also reload the menu and the
        // banner. Other pages leave the header unchanged.
        if (currentAction == 1) {
            loadDataFromServer();
        }
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds ButterKnife to the view built by the base class. The matching unbind in
        // onDestroyView stops the fragment from holding views after they are destroyed.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
