/*
 * Builds the home screen as a list fragment. A shop adapter fills the refreshable list, and a
 * header inflated in initializeView holds a banner, three counters, a category grid and two
 * product lists. Each refresh requests hot shops. When currentAction is 1, it also calls
 * loadDataFromServer, which fires four independent requests whose callbacks fill the header views,
 * so those views must be bound first. A countdown timer, created when hot group items exist,
 * redraws that list every second and is cancelled when it is replaced and in onDestroy.
 */
package com.cyreto.compass.renren.ui.home;

import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.GroupAdapter;
import com.cyreto.compass.renren.adapter.HotAdapter;
import com.cyreto.compass.renren.adapter.MenuStoreAdapter;
import com.cyreto.compass.renren.adapter.ShopAdapter;
import com.cyreto.compass.renren.base.BaseAppListFragment;
import com.cyreto.compass.renren.bean.BannerBean;
import com.cyreto.compass.renren.bean.ClassBean;
import com.cyreto.compass.renren.bean.HotBean;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.renren.bean.TjBean;
import com.cyreto.compass.renren.common.Constants;
import com.cyreto.compass.renren.ui.common.search.SearchCommonAct;
import com.cyreto.compass.renren.ui.store.ProductVipListAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 首页
 */
public class HomeFrag extends BaseAppListFragment {

    /**
     * Inflated once in initializeView and attached above the shop list; every header view below is
     * looked up inside it.
     */
    private View header;
    private BGABanner banner;
    private TextView tvNum1, tvNum2, tvNum3,tvHot;
    private RecyclerView rvHot,rvRecycler, rvMenu;
    private LinearLayout llSearch, llMenu,llTop,llShopCount;
    private MenuStoreAdapter menuAdapter;
    private ImageView ivZhuanqu;

    /**
     * Held so a later home-list response or onDestroy can cancel it.
     */
    private CountDownTimer timer;

    /**
     * These backing lists are reused across refreshes: each success callback clears its list,
     * refills it, then builds a fresh adapter around it.
     */
    private List<ClassBean> menuList = new ArrayList<>();
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    private List<HotBean> hotBeanList = new ArrayList<>();
    private HotAdapter hotAdapter;
    /**
     * Read by the timer's onTick, which skips the redraw while it is still null.
     */
    private GroupAdapter hotGroupAdapter;
    private List<ProductBean> hotGroupList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The adapter wraps dataList, so onRefreshSuccess only needs to append to dataList and
        // notify.
        adapter = new ShopAdapter(dataList);
        rvRefresh.setAdapter(adapter);

        header = View.inflate(activity, R.layout.header_home, null);
        adapter.addHeaderView(header);
        rvMenu = bindViewById(header, R.id.rvMenu);
        llMenu = bindViewById(header, R.id.llMenu);
        llTop = bindViewById(header, R.id.llTop);
        banner = bindViewById(header, R.id.banner);
        tvNum1 = bindViewById(header, R.id.tvNum1);
        tvNum2 = bindViewById(header, R.id.tvNum2);
        tvNum3 = bindViewById(header, R.id.tvNum3);
        rvHot = bindViewById(header, R.id.rvHot);
        tvHot = bindViewById(header, R.id.tvHot);
        llSearch = bindViewById(header, R.id.llSearch);
        ivZhuanqu = bindViewById(header, R.id.ivZhuanqu);
        rvRecycler = bindViewById(header, R.id.rvRecycler);
        llShopCount = bindViewById(header,R.id.llShopCount);

        // Width is the device width minus 30dp, matching the 15dp left and right margins below.
        // Height keeps the Constants aspect ratio: at 1080 px and density 3, width is 1080 − 90 =
        // 990 px, and height is 990 × Banner_hegiht / Banner_width. The float cast keeps the
        // division from truncating before the final int cast.
        int width = mDataManager.getDeviceWidth(activity) - DipUtil.dip2px(30);
        int height = (int) (width * Constants.Banner_hegiht / (float) Constants.Banner_width);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.topMargin = DipUtil.dip2px(15);
        layoutParams.leftMargin = DipUtil.dip2px(15);
        layoutParams.rightMargin = DipUtil.dip2px(15);
        layoutParams.bottomMargin = DipUtil.dip2px(15);
        banner.setLayoutParams(layoutParams);

        ivZhuanqu.setOnClickListener(v -> gotoActivity(ProductVipListAct.class));
        llSearch.setOnClickListener(v -> gotoActivity(SearchCommonAct.class));

        // Gives the menu and top blocks their shadow once, when the header is built.
        appUtils.setShadow(llMenu);
        appUtils.setShadow(llTop);
    }

    @Override
    protected void loadDataFromServer() {

        // Statistics request. Each count shown is the sum of two string fields parsed by
        // ZStringUtil.stringToInt, so "12" and "30" display 42. The shop-count row is shown only
        // when isShoper is true, otherwise it is hidden.
        Map<String, String> paramsTj = new HashMap<>();
        mModel.request(apiService.requestTj(paramsTj), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                TjBean bean = JSON.parseObject(responseOriginal.getString("object"), TjBean.class);
                mDataManager.setValueToView(tvNum1, "" + (ZStringUtil.stringToInt(bean.getTesterday_login_count()) +
                        ZStringUtil.stringToInt(bean.getXn_testerday_login_count())));
                mDataManager.setValueToView(tvNum2, "" + (ZStringUtil.stringToInt(bean.getUser_count()) +
                        ZStringUtil.stringToInt(bean.getXn_user_count())));
                if (mDataManager.isShoper()) {
                    mDataManager.setViewVisibility(llShopCount, true);
                    mDataManager.setValueToView(tvNum3, "" + (ZStringUtil.stringToInt(bean.getBusiness_count()) +
                            ZStringUtil.stringToInt(bean.getXn_business_count())));
                } else {
                    mDataManager.setViewVisibility(llShopCount, false);
                }
            }
        });

        // Category menu: reads classify_goods_list nested inside object and shows it in a 4-column
        // grid. The layout manager and adapter are replaced on every success.
        Map<String, String> params = new HashMap<>();
        mModel.request(apiService.requestHomeStoreList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                menuList.clear();
                JSONObject temp = JSON.parseObject(responseOriginal.getString("object"));
                menuList.addAll(JSON.parseArray(temp.getString("classify_goods_list"), ClassBean.class));
                menuAdapter = new MenuStoreAdapter(menuList);
                rvMenu.setLayoutManager(new GridLayoutManager(activity, 4));
                rvMenu.setAdapter(menuAdapter);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });

        // One home-list response feeds two header lists: hot_tg_list for the group list and
        // classify_sku for the lower list.
        Map<String, String> paramsH = new HashMap<>();
        mModel.request(apiService.requestHomeList(paramsH), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                JSONObject temp = JSON.parseObject(responseOriginal.getString("object"));
                hotGroupList.clear();
                hotGroupList.addAll(JSON.parseArray(temp.getString("hot_tg_list"), ProductBean.class));
                hotGroupAdapter = new GroupAdapter(hotGroupList);
                rvHot.setLayoutManager(new LinearLayoutManager(activity));
                rvHot.setAdapter(hotGroupAdapter);
                if (!hotGroupList.isEmpty()) {
                    mDataManager.setViewVisibility(tvHot,true);
                    // Cancels the previous timer first so repeated refreshes do not leave several
                    // timers each redrawing the list.
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Runs for 24 hours (86,400,000 ms) with 1000 ms ticks, so about 86,400 full
                    // redraws of the group list. onFinish does nothing, so redrawing simply stops
                    // after a day.
                    timer = new CountDownTimer(1000 * 60 * 60 * 24, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (hotGroupAdapter != null) {
                                hotGroupAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFinish() {

                        }
                    };
                    timer.start();
                }else{
                    // With no hot group items, the section title is hidden and no new timer is
                    // started.
                    mDataManager.setViewVisibility(tvHot,false);
                }

                hotBeanList.clear();
                hotBeanList.addAll(JSON.parseArray(temp.getString("classify_sku"), HotBean.class));
                hotAdapter = new HotAdapter(hotBeanList);
                rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
                rvRecycler.setAdapter(hotAdapter);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });

        // Asks for page 1 with up to 100 HOME-position banners. Unlike the other responses, object
        // here is the array itself rather than a wrapper holding named lists.
        Map<String, String> params2 = new HashMap<>();
        params2.put("page", "1");
        params2.put("limit", "100");
        params2.put("position", "HOME");
        mModel.request(apiService.requestBannerList(params2), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                bannerBeanList.clear();
                bannerBeanList.addAll(JSON.parseArray(responseOriginal.getString("object"), BannerBean.class));

                // Each banner item is inflated from banner_home. The adapter and delegate below
                // are set again on every successful response.
                banner.setData(R.layout.banner_home, bannerBeanList, null);
                banner.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, FrameLayout view, BannerBean bannerBean, int position) {
                        LinearLayout llContainer = view.findViewById(R.id.llContainer);
                        // The item container gets the same computed size as the banner, so the
                        // rounded image fills the banner's box.
                        int width = mDataManager.getDeviceWidth(activity) - DipUtil.dip2px(30);
                        int height = (int) (width * Constants.Banner_hegiht / (float) Constants.Banner_width);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                        llContainer.setLayoutParams(layoutParams);

                        HttpImageView ivImage = view.findViewById(R.id.ivImage);
                        // Loads the image with a corner radius of 8.
                        ivImage.loadRoundImage(bannerBean.getImg_path(), 8);

                        appUtils.setShadow(llContainer);
                    }
                });

                banner.setDelegate(new BGABanner.Delegate<FrameLayout, BannerBean>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, FrameLayout itemView, BannerBean model, int position) {
                        // Click handling is left entirely to appUtils.doBannerClick with the
                        // clicked BannerBean.
                        appUtils.doBannerClick(activity, model);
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
        // Writes into the inherited params map on every refresh; the same keys are overwritten, so
        // the request always asks for hot shops with a limit of 3.
        params.put("is_hot", "1");
        params.put("limit", "3");
        return apiService.requestShopList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSON.parseArray(response, ShopBean.class));
        adapter.notifyDataSetChanged();

        // Header data is reloaded only when currentAction is 1; other refresh actions just append
        // shops.
        if (currentAction == 1) {
            loadDataFromServer();

            // The spinner is hidden 400ms later whether or not the four header requests have
            // finished.
            Observable.timer(400, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnCompleted(() -> mSwipeRefreshLayout.setRefreshing(false))
                    .subscribe();

        }
    }

    /**
     * Failures leave the list and header unchanged.
     */
    @Override
    protected void onRefreshFail(String error) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they do not keep calling notifyDataSetChanged after the fragment is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
