/*
 * Shows one shop: a header with its name, phone, address and description, and three tabbed
 * fragment lists below, all driven by the inherited id. initializeView builds the tab titles and
 * fragments in two parallel lists, hands them to a ViewPager and a tab layout, and sizes the
 * banner to a 4:3 box from the screen width. loadDataFromServer then requests the shop detail and
 * fills the text views from the reply. It also chooses between a swipeable picture banner with a
 * position counter and a single head image, and either one opens an image preview when tapped. The
 * widget fields are filled by ButterKnife.bind in onCreate.
 */
package com.cyreto.compass.renren.ui.common;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.gyf.barlibrary.ImmersionBar;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.ViewPageAdapter;
import com.cyreto.compass.renren.base.BaseCoordinatorAct;
import com.cyreto.compass.renren.bean.BannerBean;
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.renren.ui.group.GroupListFrag;
import com.cyreto.compass.renren.ui.store.ProductListFrag;
import com.cyreto.compass.renren.ui.store.ProductVipListFrag;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shop detail screen. The header shows a picture banner or a single head image, and three product
 * tabs below it are all keyed by id.
 */
public class ShopStoreDetailAct extends BaseCoordinatorAct {

    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    /**
     * Shown inside flImage only when the reply has a non-empty picture list; its outer size is set
     * once in initializeView.
     */
    @Bind(R.id.banner)
    BGABanner banner;
    /**
     * The single head image, shown instead of the banner frame when the picture list is empty.
     */
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvIntro)
    TextView tvIntro;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsBarLayout)
    CollapsingToolbarLayout collapsBarLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.commonTabLayout)
    ZnzTabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.znzCoordinator)
    CoordinatorLayoutWithLoading znzCoordinator;
    /**
     * Holds a "current/total" counter that is reset to "1/n" after the banner data is set and
     * updated on each page change.
     */
    @Bind(R.id.tvBannerCount)
    TextView tvBannerCount;
    @Bind(R.id.flImage)
    FrameLayout flImage;

    /**
     * tabNames and fragmentList are parallel: the title at index i belongs to the fragment at
     * index i, so both must be filled in the same order and count.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_shop_store_detail};
    }

    @Override
    protected void initializeVariate() {

    }

    /**
     * Keeps the base navigation setup, then asks ImmersionBar for a transparent status bar with
     * dark text, and for layout adjustment when the soft keyboard opens.
     */
    @Override
    protected void initializeNavigation() {
        super.initializeNavigation();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initializeView() {
        tabNames.add("直销商品");
        tabNames.add("银卡商品");
        tabNames.add("秒杀商品");
        // Each of the three fragments receives the same id.
        fragmentList.add(ProductListFrag.newInstance(id));
        fragmentList.add(ProductVipListFrag.newInstance(id));
        fragmentList.add(GroupListFrag.newInstance(id));
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // The limit equals the page count, 3, so ViewPager keeps every tab's fragment alive when
        // the user switches tabs instead of recreating it.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());
        //获取屏幕宽度 根据宽度调整高度
        int width = mDataManager.getDeviceWidth(activity);
        // The int product comes before the float division: a 1080-pixel width gives 1080*6 = 6480,
        // and 6480/8f = 810.0, cast to 810, a 4:3 box.
        int height = (int) (width * 6 / 8f);
        //为bga控件设置宽高
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        // This sets only the banner's outer size; each page inside is sized again in
        // fillBannerItem.
        banner.setLayoutParams(layoutParams);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // The same id passed to the tab fragments identifies the shop in the request.
        params.put("business_id", id);
        // All header setup happens in onSuccess; onFail adds nothing beyond the base listener's
        // handling.
        mModel.request(apiService.requestShopDetail(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The shop data sits under the "object" key of the reply and is parsed into a
                // ShopBean by fastjson.
                ShopBean bean = JSON.parseObject(responseOriginal.getString("object"), ShopBean.class);
                mDataManager.setValueToView(tvTitle, bean.getBusiness_name());
                mDataManager.setValueToView(tvPhone, bean.getBusineee_tel());
                mDataManager.setValueToView(tvAddress, bean.getAddress());
                mDataManager.setValueToView(tvIntro, bean.getDescription());

                // Picks the header form: a non-empty picture list shows the banner frame and hides
                // the head image, and an empty one does the reverse.
                if (!bean.getPicture_list().isEmpty()) {//商户图集
                    //控制界面控件显示隐藏
                    mDataManager.setViewVisibility(flImage, true);
                    mDataManager.setViewVisibility(ivImage, false);
                    //设置图片数据
                    banner.setData(R.layout.banner_home, bean.getPicture_list(), null);
                    // Inside fillBannerItem, bean is the page's BannerBean, not the outer
                    // ShopBean, and the local ivImage is the page's own image view, not the header
                    // field of the same name.
                    banner.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {
                        @Override
                        public void fillBannerItem(BGABanner banner, FrameLayout container, BannerBean bean, int position) {
                            // Each page container gets the same width-by-three-quarters box as the
                            // banner, so a 1080-pixel screen yields 1080 by 810 pages.
                            LinearLayout llContainer = container.findViewById(R.id.llContainer);
                            //获取屏幕宽度 根据宽度调整高度
                            int width = mDataManager.getDeviceWidth(activity);
                            int height = (int) (width * 6 / 8f);
                            //为轮播条目设置宽高
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                            llContainer.setLayoutParams(layoutParams);

                            HttpImageView ivImage = container.findViewById(R.id.ivImage);
                            ivImage.loadSquareImage(bean.getPath());
                        }
                    });
                    //点击事件
                    banner.setDelegate(new BGABanner.Delegate() {
                        @Override
                        public void onBannerItemClick(BGABanner bgaBanner, View view, Object o, int position) {
                            // Here bean is the outer ShopBean; the full path list is rebuilt on
                            // every click so the preview gets all pictures and opens at the tapped
                            // position.
                            List<String> imgs = new ArrayList<>();
                            for (BannerBean bannerBean : bean.getPicture_list()) {
                                imgs.add(bannerBean.getPath());
                            }
                            mDataManager.showImagePreviewMulti(activity, imgs, position, banner);
                        }
                    });
                    //移动事件
                    banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Guards against the field having been cleared by unbind before a page
                            // change arrives.
                            if (tvBannerCount != null) {
                                // position is zero-based, so the third of five pictures reads
                                // "3/5".
                                tvBannerCount.setText((position + 1) + "/" + bean.getPicture_list().size());
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // Fills the counter for the first page right after the data is set, because
                    // the listener above reacts only to page changes; with 4 pictures it reads
                    // "1/4".
                    tvBannerCount.setText("1/" + bean.getPicture_list().size());
                } else {//商户头像
                    //控制界面控件显示隐藏
                    mDataManager.setViewVisibility(flImage, false);
                    mDataManager.setViewVisibility(ivImage, true);
                    //获取屏幕宽度 根据宽度调整高度
                    int width = mDataManager.getDeviceWidth(activity);
                    int height = (int) (width * 6 / 8f);
                    //为头像图片设置宽高
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    // Sized to the same 4:3 box as the banner, for example 810 pixels tall on a
                    // 1080-pixel-wide screen.
                    ivImage.setLayoutParams(layoutParams);
                    ivImage.loadSquareImage(bean.getHead_path());
                    // A tap previews only the head picture, with ivImage passed as the preview's
                    // source view.
                    ivImage.setOnClickListener(view -> {
                        mDataManager.showImagePreviewSingle(activity, bean.getHead_path(), ivImage);
                    });
                }

            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; it fills every @Bind field through
        // ShopStoreDetailAct$$ViewBinder and wires ivBack to onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Acts like the system back key; the view binder calls it through its debounced click
     * listener.
     */
    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        onBackPressed();
    }
}
