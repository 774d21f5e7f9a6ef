/*
 * Shows one product's detail screen in one of three modes picked by the from value, "直销", "团购" or
 * "拼团", and lets the user pick variants, add to cart, buy, start or join a group order, or share.
 * loadDataFromServer first fetches a dictionary price, then the product, and hands the ProductBean
 * to doProductDetail. doProductDetail fills the views, starts follow-up requests for group data
 * and attribute lists, and restarts a one-second countdown. bean, attrBeanList, price, isPingBuy
 * and id are shared by the click handler, the network callbacks and onMessageEvent, which reacts
 * to EventBus flags by reloading the sku or opening the order screen.
 */
package com.cyreto.compass.renren.ui.store;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.socks.library.KLog;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.PingAdapter;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.AttrBean;
import com.cyreto.compass.renren.bean.AttrChildBean;
import com.cyreto.compass.renren.bean.BannerBean;
import com.cyreto.compass.renren.bean.DictBean;
import com.cyreto.compass.renren.bean.PingTuanBean;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.bean.UserBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.renren.ui.common.OrderConfirmAct;
import com.cyreto.compass.renren.ui.common.ShopStoreDetailAct;
import com.cyreto.compass.renren.utils.PopupWindowManager;
import com.cyreto.compass.renren.view.discussionavatarview.DiscussionAvatarView;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.WebViewWithProgress;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情
 */
public class ProductDetailAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.banner)
    BGABanner banner;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvPriceOrgain)
    TextView tvPriceOrgain;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.llType)
    LinearLayout llType;
    @Bind(R.id.ivImageShop)
    HttpImageView ivImageShop;
    @Bind(R.id.tvShopName)
    TextView tvShopName;
    @Bind(R.id.llShop)
    LinearLayout llShop;
    @Bind(R.id.tvIntro)
    TextView tvIntro;
    @Bind(R.id.llPhone)
    LinearLayout llPhone;
    @Bind(R.id.llShare)
    LinearLayout llShare;
    @Bind(R.id.tvAddCart)
    TextView tvAddCart;
    @Bind(R.id.tvBuy)
    TextView tvBuy;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.llTop1)
    LinearLayout llTop1;
    @Bind(R.id.tvPriceTG)
    TextView tvPriceTG;
    @Bind(R.id.tvPriceOrgainTG)
    TextView tvPriceOrgainTG;
    @Bind(R.id.llTop2)
    LinearLayout llTop2;
    @Bind(R.id.tvKucun)
    TextView tvKucun;
    @Bind(R.id.tvPriceName)
    TextView tvPriceName;
    @Bind(R.id.tvPricePing)
    TextView tvPricePing;
    @Bind(R.id.tvSubmitPing)
    TextView tvSubmitPing;
    @Bind(R.id.llTop3)
    LinearLayout llTop3;
    @Bind(R.id.rvPing)
    RecyclerView rvPing;
    @Bind(R.id.llPing)
    LinearLayout llPing;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvPingCount)
    TextView tvPingCount;
    @Bind(R.id.tvPingCountCheng)
    TextView tvPingCountCheng;
    @Bind(R.id.tvPingTimeEnd)
    TextView tvPingTimeEnd;
    @Bind(R.id.usersView)
    DiscussionAvatarView usersView;
    @Bind(R.id.llPingCount)
    LinearLayout llPingCount;
    @Bind(R.id.llPingQuick)
    LinearLayout llPingQuick;
    @Bind(R.id.wvHtml)
    WebViewWithProgress wvHtml;
    @Bind(R.id.tvTimeTG)
    TextView tvTimeTG;
    @Bind(R.id.tvBannerCount)
    TextView tvBannerCount;
    @Bind(R.id.tvDay)
    TextView tvDay;
    @Bind(R.id.tvHour)
    TextView tvHour;
    @Bind(R.id.tvMin)
    TextView tvMin;
    @Bind(R.id.tvSec)
    TextView tvSec;
    @Bind(R.id.llTimeTG)
    LinearLayout llTimeTG;
    @Bind(R.id.tvEnd)
    TextView tvEnd;
    /**
     * The product currently shown, replaced on each successful detail load; every click path and
     * event handler reads it, so they all assume a load has finished.
     */
    private ProductBean bean;
    /**
     * Optional group id from the intent; when set in "拼团" mode, doProductDetail fetches that group
     * and opens its popup right after the product loads.
     */
    private String tg_group_id;
    /**
     * Created only in "拼团" mode and null otherwise, which the timer tick checks before refreshing
     * the list.
     */
    private PingAdapter pingAdapter;
    /**
     * Attribute groups for the variant picker; it is cleared and refilled in place, so the popup
     * and the event handlers keep working on the same list object, whose checked and enabled flags
     * the requests below change.
     */
    private List<AttrBean> attrBeanList = new ArrayList<>();
    /**
     * First value of the type "3" dictionary, fetched before the product; it stays as it was if
     * that list is empty, and is passed to PingAdapter and the group popup.
     */
    private String price;
    /**
     * Set only in initializeView for "拼团" and never cleared; it decides whether doProductDetail
     * builds the group section.
     */
    private boolean isPing;
    /**
     * true when the picker was opened from tvSubmitPing, false from llType, tvAddCart or tvBuy;
     * passed back to the popup on every updatePopProductTag call so later refreshes keep that
     * state.
     */
    private boolean isPingBuy;
    /**
     * Only one countdown runs at a time: doProductDetail cancels the previous timer before
     * creating a new one, and onDestroy cancels the last.
     */
    private CountDownTimer timer;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_product_detail, 1
        };
    }

    @Override
    protected void initializeVariate() {
        // Makes the banner a square as wide as the screen, e.g. a 1080-pixel-wide device gives
        // 1080 × 1080; each banner page is sized the same way in doProductDetail.
        int width = mDataManager.getDeviceWidth(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, width);
        banner.setLayoutParams(layoutParams);

        // Without the extra, tg_group_id stays null and the group popup request in doProductDetail
        // is skipped.
        if (getIntent().hasExtra("tg_group_id")) {
            tg_group_id = getIntent().getStringExtra("tg_group_id");
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("商品详情");
    }

    @Override
    protected void initializeView() {
        // Shows one of the three top sections per mode; only "拼团" also shows the group list and
        // sets isPing. A from value matching none of the cases leaves the layout's own visibility.
        switch (from) {
            case "直销":
                mDataManager.setViewVisibility(llTop1, true);
                mDataManager.setViewVisibility(llTop2, false);
                mDataManager.setViewVisibility(llTop3, false);
                mDataManager.setViewVisibility(llPing, false);
                break;
            case "团购":
                mDataManager.setViewVisibility(llTop1, false);
                mDataManager.setViewVisibility(llTop2, true);
                mDataManager.setViewVisibility(llTop3, false);
                mDataManager.setViewVisibility(llPing, false);
                break;
            case "拼团":
                isPing = true;
                mDataManager.setViewVisibility(llTop1, false);
                mDataManager.setViewVisibility(llTop2, false);
                mDataManager.setViewVisibility(llTop3, true);
                mDataManager.setViewVisibility(llPing, true);
                break;
        }
        // On Lollipop and later the web view is taken out of nested scrolling, so it does not take
        // part in nested scrolling with its parent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            wvHtml.setNestedScrollingEnabled(false);
    }

    @Override
    protected void loadDataFromServer() {
        // hideLoding is called only at the end of doProductDetail; the failure and blank-product
        // paths here call only the base listener methods or finish.
        showLoding();
        Map<String, String> paramsS = new HashMap<>();
        // The dictionary is fetched first so that price is ready when the group adapter and popup
        // are built from the product reply.
        paramsS.put("type", "3");
        mModel.request(apiService.requestDictList(paramsS), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                List<DictBean> dictBeanList = JSONObject.parseArray(responseOriginal.getString("object"), DictBean.class);
                // An empty dictionary list leaves price unchanged, which is null on the first
                // load.
                if (!dictBeanList.isEmpty()) {
                    price = dictBeanList.get(0).getValue();
                }
                Map<String, String> params = new HashMap<>();
                // The detail request depends on the mode: "直销" and "拼团" use the same endpoint,
                // with "拼团" adding is_pt "2", while "团购" uses the group-buy endpoint. Each sends
                // id as sku_id; a from matching no case sends nothing and the loading state stays.
                switch (from) {
                    case "直销":
                        params.put("sku_id", id);
                        mModel.request(apiService.requestProductDetail(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                // A blank "object" means no product for this sku, so the screen
                                // shows a toast and closes instead of rendering.
                                if (ZStringUtil.isBlank(responseOriginal.getString("object"))) {
                                    mDataManager.showToast("该商品已下架");
                                    finish();
                                } else {
                                    // bean is replaced before doProductDetail, so all its views
                                    // and follow-up requests read the new product.
                                    bean = JSON.parseObject(responseOriginal.getString("object"), ProductBean.class);
                                    doProductDetail();
                                }
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                        break;
                    case "拼团":
                        params.put("sku_id", id);
                        params.put("is_pt", "2");
                        mModel.request(apiService.requestProductDetail(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                if (ZStringUtil.isBlank(responseOriginal.getString("object"))) {
                                    mDataManager.showToast("该商品已下架");
                                    finish();
                                } else {
                                    bean = JSON.parseObject(responseOriginal.getString("object"), ProductBean.class);
                                    doProductDetail();
                                }
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                        break;
                    case "团购":
                        params.put("sku_id", id);
                        mModel.request(apiService.requestProductTGDetail(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                if (ZStringUtil.isBlank(responseOriginal.getString("object"))) {
                                    mDataManager.showToast("该商品已下架");
                                    finish();
                                } else {
                                    bean = JSON.parseObject(responseOriginal.getString("object"), ProductBean.class);
                                    doProductDetail();
                                    // Only this mode shows the stock line, e.g. stock "12" gives
                                    // "仅剩12件".
                                    mDataManager.setValueToView(tvKucun, "仅剩" + bean.getStock() + "件");

                                    // tvTimeTG shows the span TimeUtils computes from now until
                                    // end_time; the four cells below are filled separately.
                                    tvTimeTG.setText(TimeUtils.getFitTimeSpanByNowR(bean.getEnd_time(), 3));
                                    if (!ZStringUtil.isBlank(bean.getEnd_time())) {
                                        // miss is the milliseconds left until end_time; zero or
                                        // less shows tvEnd and hides the countdown row.
                                        long miss = TimeUtils.string2Millis(bean.getEnd_time()) - TimeUtils.getNowTimeMills();
                                        if (miss <= 0) {
                                            mDataManager.setViewVisibility(tvEnd, true);
                                            mDataManager.setViewVisibility(llTimeTG, false);
                                        } else {
                                            mDataManager.setViewVisibility(tvEnd, false);
                                            mDataManager.setViewVisibility(llTimeTG, true);

                                            // Splits the remaining seconds into days, hours,
                                            // minutes and seconds. Example: 90,061,000 ms gives
                                            // 90,061 s, which is 1 day with 3,661 s left: "01" h,
                                            // "01" min, "01" s.
                                            miss = miss / 1000;
                                            // Days stay unpadded: "0" for less than a day,
                                            // otherwise the plain count.
                                            String dd = "0";
                                            if (miss / 60 / 60 / 24 > 0) {
                                                dd = "" + miss / 60 / 60 / 24;
                                            }
                                            // The "0" prefix is kept for values 0 to 9 and
                                            // replaced by the plain number above 9, e.g. 7 gives
                                            // "07" and 15 gives "15".
                                            String hh = "0" + miss % (60 * 60 * 24) / 3600;
                                            if (miss % (60 * 60 * 24) / 3600 > 9) {
                                                hh = "" + miss % (60 * 60 * 24) / 3600;
                                            }
                                            String mm = "0" + miss % 3600 / 60;
                                            if (miss % 3600 / 60 > 9) {
                                                mm = "" + miss % 3600 / 60;
                                            }
                                            String s = "0" + miss % 3600 % 60;
                                            if (miss % 3600 % 60 > 9) {
                                                s = "" + miss % 3600 % 60;
                                            }
                                            // These values show at once; the timer started in
                                            // doProductDetail then redraws them every second with
                                            // the same arithmetic.
                                            tvDay.setText(dd);
                                            tvHour.setText(hh);
                                            tvMin.setText(mm);
                                            tvSec.setText(s);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                        break;
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * Renders bean into every section and starts the follow-up work: banner, prices and purchase
     * buttons; in "拼团" mode the group list, avatars and an optional group popup; for skus whose
     * type is not "3" or "9", the attribute requests; and last a fresh countdown timer. It runs
     * again on every reload, so adapters, listeners and the timer are rebuilt each time, and it
     * must only run after bean is set.
     */
    private void doProductDetail() {
        // Each load resets the quantity to 1, including when an event swaps in another sku.
        bean.setBuyNum("1");

        // One banner page per BannerBean; the adapter below sizes each page square and loads its
        // image.
        banner.setData(R.layout.banner_home, bean.getBanner_list(), null);
        banner.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, FrameLayout container, BannerBean bean, int position) {
                LinearLayout llContainer = container.findViewById(R.id.llContainer);
                int width = mDataManager.getDeviceWidth(activity);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, width);
                llContainer.setLayoutParams(layoutParams);

                HttpImageView ivImage = container.findViewById(R.id.ivImage);
                ivImage.loadSquareImage(bean.getPath());
            }
        });
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner bgaBanner, View view, Object model, int position) {
                // The preview list is built from bean at click time, so it follows the current
                // product, and opens at the tapped position.
                List<String> imgs = new ArrayList<String>();
                for (BannerBean bannerBean : bean.getBanner_list()) {
                    imgs.add(bannerBean.getPath());
                }
                mDataManager.showImagePreviewMulti(activity, imgs, position, banner);
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // tvBannerCount can be null here once unbind has run while the banner still pages.
                if (tvBannerCount != null) {
                    // position is zero-based, so page 0 of 5 shows "1/5".
                    tvBannerCount.setText((position + 1) + "/" + bean.getBanner_list().size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The starting counter is set directly; the listener above only updates it when a page is
        // selected.
        tvBannerCount.setText("1/" + bean.getBanner_list().size());

        mDataManager.setValueToView(tvTitle, bean.getSku_name());
        mDataManager.setValueToView(tvContent, bean.getAtt_title());

        // is_yk "2" shows yk_price under the "银卡会员价" label; any other value, blank included, shows
        // vip_price.
        if (!ZStringUtil.isBlank(bean.getIs_yk()) && bean.getIs_yk().equals("2")) {
            mDataManager.setValueToView(tvPrice, bean.getYk_price());
            tvPriceName.setText("银卡会员价");
        } else {
            mDataManager.setValueToView(tvPrice, bean.getVip_price());
            tvPriceName.setText("会员补贴价");
        }
        // The market price goes to both the "直销" and "团购" blocks, while tvPriceTG takes buy_price.
        mDataManager.setValueToView(tvPriceOrgain, "销售价￥" + bean.getMarket_price());
        mDataManager.setValueToView(tvPriceTG, bean.getBuy_price());
        mDataManager.setValueToView(tvPriceOrgainTG, "销售价￥" + bean.getMarket_price());

        // setFlags replaces all paint flags with strike-through alone, so anti-aliasing has to be
        // turned back on in the next line.
        tvPriceOrgain.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvPriceOrgain.getPaint().setAntiAlias(true);//抗锯齿

        tvPriceOrgainTG.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvPriceOrgainTG.getPaint().setAntiAlias(true);//抗锯齿

        wvHtml.loadContent(bean.getIntroduction());

        ivImageShop.loadRoundImage(bean.getHead_path());
        mDataManager.setValueToView(tvShopName, bean.getBusiness_name());

        // gg_info is split on "|", escaped because split takes a regex, and joined with three
        // spaces, e.g. "红|XL" gives "已选：红   XL   "; a blank gg_info hides the type row.
        if (!ZStringUtil.isBlank(bean.getGg_info())) {
            String[] tags = bean.getGg_info().split("\\|");
            String tagTemp = "";
            for (String tag : tags) {
                tagTemp = tagTemp + tag + "   ";
            }
            mDataManager.setValueToView(tvType, "已选：" + tagTemp);
            mDataManager.setViewVisibility(llType, true);
        } else {
            mDataManager.setViewVisibility(llType, false);
        }

        // is_ht "2" hides the cart button and switches the buy button to the single-button
        // background in every mode; in "团购" mode the buy button also gets the "马上抢" label.
        if ((!ZStringUtil.isBlank(bean.getIs_ht()) && bean.getIs_ht().equals("2"))) {
            if(from.equals("团购")) {
                tvBuy.setText("  马上抢  ");
            }
            mDataManager.setViewVisibility(tvAddCart, false);
            tvBuy.setBackgroundResource(R.drawable.bg_buy_single);
        } else {
            // Outside is_ht "2", sku_type "3" or "9" hides the cart button in "直销" and "团购", while
            // "拼团" keeps both buttons.
            if (from.equals("团购")) {
                mDataManager.setViewVisibility(tvAddCart, true);
                tvBuy.setText("  马上抢  ");
                tvBuy.setBackgroundResource(R.drawable.bg_buy);

                if (!ZStringUtil.isBlank(bean.getSku_type()) && (bean.getSku_type().equals("3") || bean.getSku_type().equals("9"))) {
                    mDataManager.setViewVisibility(tvAddCart, false);
                    tvBuy.setBackgroundResource(R.drawable.bg_buy_single);
                }
            } else if (from.equals("直销")) {
                if (!ZStringUtil.isBlank(bean.getSku_type()) && (bean.getSku_type().equals("3") || bean.getSku_type().equals("9"))) {
                    mDataManager.setViewVisibility(tvAddCart, false);
                    tvBuy.setBackgroundResource(R.drawable.bg_buy_single);
                } else {
                    mDataManager.setViewVisibility(tvAddCart, true);
                    tvBuy.setBackgroundResource(R.drawable.bg_buy);
                }
            } else {
                mDataManager.setViewVisibility(tvAddCart, true);
                tvBuy.setBackgroundResource(R.drawable.bg_buy);
            }
        }

///////////////////拼团/////////////////
        if (isPing) {
            //拼团数据
            pingAdapter = new PingAdapter(activity, price, bean.getPt_group_list());
            // The adapter holds price and the group list; the timer calls notifyDataSetChanged on
            // it every second.
            rvPing.setLayoutManager(new LinearLayoutManager(activity));
            rvPing.setAdapter(pingAdapter);

            mDataManager.setValueToView(tvPingCountCheng, bean.getPt_ct_rs());
            mDataManager.setValueToView(tvPingCount, bean.getPt_user_count() + "人参加");
            mDataManager.setValueToView(tvPricePing, bean.getPt_price() + "起");
            // pt_end_time is taken as a date and extended to the last second of that day with "
            // 23:59:59".
            mDataManager.setValueToView(tvPingTimeEnd, TimeUtils.getFitTimeSpanByNowR(bean.getPt_end_time() + " 23:59:59", 2) + "后优惠结束");

            // The quick-join row shows only when the product has open groups.
            if (!bean.getPt_group_list().isEmpty()) {
                mDataManager.setViewVisibility(llPingQuick, true);
            } else {
                mDataManager.setViewVisibility(llPingQuick, false);
            }

            if (!bean.getPt_user_list().isEmpty()) {
                ArrayList<String> userList = new ArrayList<String>();
                // The avatar strip takes at most 8 heads: a list of 12 gives the first 8, a list
                // of 3 gives all 3.
                if (bean.getPt_user_list().size() >= 8) {
                    for (int i = 0; i < 8; i++) {
                        userList.add(bean.getPt_user_list().get(i).getHead_img_path());
                    }
                } else {
                    for (UserBean userBean : bean.getPt_user_list()) {
                        userList.add(userBean.getHead_img_path());
                    }
                }
                usersView.initDatas(userList);
                mDataManager.setViewVisibility(llPingCount, true);
            } else {
                mDataManager.setViewVisibility(llPingCount, false);
            }

            // With a group id from the intent, the code fetches the group, then its members, then
            // shows the join popup anchored on tvSubmitPing. The requests are chained because the
            // member count is compared with the group size from the first reply.
            if (!ZStringUtil.isBlank(tg_group_id)) {
                Map<String, String> paramsT = new HashMap<>();
                paramsT.put("tg_group_id", tg_group_id);
                mModel.request(apiService.requestPingGroup(paramsT), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        final PingTuanBean beanPT = JSON.parseObject(responseOriginal.getString("object"), PingTuanBean.class);

                        Map<String, String> params = new HashMap<>();
                        params.put("tg_group_id", tg_group_id);
                        mModel.request(apiService.requestPingUserList(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                List<UserBean> userBeanList = JSON.parseArray(responseOriginal.getString("object"), UserBean.class);
                                // One placeholder user named "问号" is added when the group is not
                                // full, e.g. 2 members in a group of 3 give 3 entries.
                                if (userBeanList.size() < ZStringUtil.stringToInt(beanPT.getTg_group_ct_rs())) {
                                    UserBean userBean = new UserBean();
                                    userBean.setName("问号");
                                    userBeanList.add(userBean);
                                }
                                PopupWindowManager.getInstance(activity).showPopPing(activity, price, tvSubmitPing, beanPT, userBeanList, new PopupWindowManager.OnPopupWindowClickListener() {
                                    @Override
                                    public void onPopupWindowClick(String type, String[] values) {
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
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
            }
        }

///////////////////属性//////////////////
        if (ZStringUtil.isBlank(bean.getSku_type()) || (!bean.getSku_type().equals("3") && !bean.getSku_type().equals("9"))) {
            Map<String, String> paramsTag = new HashMap<>();
            paramsTag.put("business_id", bean.getBusiness_id());
            paramsTag.put("sku_code", bean.getSku_code());
            paramsTag.put("sku_type", bean.getSku_type());
            paramsTag.put("is_yk", bean.getIs_yk());
            paramsTag.put("is_pt", bean.getIs_pt());
            mModel.request(apiService.requestProductTagList(paramsTag), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // A blank "object" leaves attrBeanList as it was.
                    if (!ZStringUtil.isBlank(responseOriginal.getString("object"))) {
                        attrBeanList.clear();
                        attrBeanList.addAll(JSON.parseArray(responseOriginal.getString("object"), AttrBean.class));
                        if (!attrBeanList.isEmpty()) {
                            for (AttrBean attrBean : attrBeanList) {
                                for (AttrChildBean attrChildBean : attrBean.getSku_attribute_value_list()) {
                                    // Checks each value whose id appears in bean's own
                                    // sku_attribute_list, so the picker opens on the current sku;
                                    // the break stops at the first match.
                                    for (AttrChildBean childBean : bean.getSku_attribute_list()) {
                                        if (attrChildBean.getAttribute_value_id().equals(childBean.getAttribute_value_id())) {
                                            attrChildBean.setChecked(true);
                                            break;
                                        }
                                    }
                                }
                            }

                            // With several groups, one request per value of the current sku asks
                            // which skus share that value, and every value found in a returned sku
                            // is enabled. Example: values A and B give two requests. Replies
                            // arrive independently and each pushes the lists to the popup again;
                            // enabled flags are only ever set here, never cleared.
                            if (attrBeanList.size() > 1) {
                                for (AttrChildBean attrChildBean : bean.getSku_attribute_list()) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("sku_code", bean.getSku_code());
                                    params.put("sku_type", bean.getSku_type());
                                    params.put("is_yk", bean.getIs_yk());
                                    params.put("business_id", bean.getBusiness_id());
                                    params.put("attribute_value_ids", attrChildBean.getAttribute_value_id());
                                    mModel.request(apiService.requestProductDetailByTag(params), new ZnzHttpListener() {
                                        @Override
                                        public void onSuccess(JSONObject responseOriginal) {
                                            super.onSuccess(responseOriginal);
                                            List<ProductBean> skuList = JSON.parseArray(responseOriginal.getString("object"), ProductBean.class);
                                            for (AttrBean attrBean : attrBeanList) {
                                                for (AttrChildBean childBean : attrBean.getSku_attribute_value_list()) {
                                                    if (doJudgeHasAttr(skuList, childBean)) {
                                                        childBean.setEnable(true);
                                                    }
                                                }
                                            }
                                            PopupWindowManager.getInstance(activity).updatePopProductTag(attrBeanList, bean, isPingBuy);
                                        }

                                        @Override
                                        public void onFail(String error) {
                                            super.onFail(error);
                                        }
                                    });
                                }
                            } else {
                                // With a single group, every value is enabled without a request.
                                for (AttrChildBean attrChildBean : attrBeanList.get(0).getSku_attribute_value_list()) {
                                    attrChildBean.setEnable(true);
                                }
                                PopupWindowManager.getInstance(activity).updatePopProductTag(attrBeanList, bean, isPingBuy);
                            }
                        }
                    }
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }


        // The old timer is cancelled first because doProductDetail reruns on reloads; without it
        // two timers would write the same views.
        if (timer != null) {
            timer.cancel();
        }
        // Runs 24 hours in one-second ticks; onFinish does nothing, so the display stops updating
        // after a day on screen.
        timer = new CountDownTimer(24 * 60 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //拼团列表刷新
                if (pingAdapter != null) {
                    // Redraws the group rows on every tick.
                    pingAdapter.notifyDataSetChanged();
                }

                // The null checks cover view fields that unbind sets to null; a blank end date
                // skips that update.
                if (tvPingTimeEnd != null && !ZStringUtil.isBlank(bean.getPt_end_time())) {
                    mDataManager.setValueToView(tvPingTimeEnd, TimeUtils.getFitTimeSpanByNowR(bean.getPt_end_time() + " 23:59:59", 2) + "后优惠结束");
                }

                if (tvDay != null && !ZStringUtil.isBlank(bean.getEnd_time())) {
                    // Same day, hour, minute and second split as in the "团购" reply, recomputed
                    // from the current time on each tick.
                    long miss = TimeUtils.string2Millis(bean.getEnd_time()) - TimeUtils.getNowTimeMills();
                    if (miss <= 0) {
                        mDataManager.setViewVisibility(tvEnd, true);
                        mDataManager.setViewVisibility(llTimeTG, false);
                    } else {
                        mDataManager.setViewVisibility(tvEnd, false);
                        mDataManager.setViewVisibility(llTimeTG, true);
                        miss = miss / 1000;
                        String dd = "0";
                        if (miss / 60 / 60 / 24 > 0) {
                            dd = "" + miss / 60 / 60 / 24;
                        }
                        String hh = "0" + miss % (60 * 60 * 24) / 3600;
                        if (miss % (60 * 60 * 24) / 3600 > 9) {
                            hh = "" + miss % (60 * 60 * 24) / 3600;
                        }
                        String mm = "0" + miss % 3600 / 60;
                        if (miss % 3600 / 60 > 9) {
                            mm = "" + miss % 3600 / 60;
                        }
                        String s = "0" + miss % 3600 % 60;
                        if (miss % 3600 % 60 > 9) {
                            s = "" + miss % 3600 % 60;
                        }
                        tvDay.setText(dd);
                        tvHour.setText(hh);
                        tvMin.setText(mm);
                        tvSec.setText(s);
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();

        // The loading indicator is hidden here, once the views are filled; the follow-up requests
        // keep running after it.
        hideLoding();
    }

    /**
     * Returns true as soon as any sku's attribute_value_ids contains the value id; an empty
     * skuList gives false.
     */
    private boolean doJudgeHasAttr(List<ProductBean> skuList, AttrChildBean attrChildBean) {
        boolean hasAttr = false;
        for (ProductBean productBean : skuList) {
            if (productBean.getAttribute_value_ids().contains(attrChildBean.getAttribute_value_id())) {
                hasAttr = true;
                break;
            }
        }
        return hasAttr;
    }

    /**
     * One handler for seven views, also reached through the binder's debounced listeners. Every
     * case except llShop checks login first; llType, tvAddCart and tvBuy also require
     * doVipYingJudge when is_yk is "2".
     */
    @OnClick({R.id.llType, R.id.llShop, R.id.llPhone, R.id.llShare, R.id.tvAddCart, R.id.tvBuy, R.id.tvSubmitPing})
    public void onViewClicked(View view) {
        // bundle and temps are final so the popup callback can fill them when the user confirms.
        final Bundle bundle = new Bundle();
        final List<ProductBean> temps = new ArrayList<>();
        switch (view.getId()) {
            case R.id.tvSubmitPing://去付款
                if (appUtils.doLoginJudge(activity)) {
                    // The quantity check reads bean's buyNum, which each load resets to 1.
                    int num = ZStringUtil.stringToInt(bean.getBuyNum());
                    if (num <= 0) {
                        mDataManager.showToast("购买数量不能小于1");
                    } else {
                        // Set before the picker opens so later updatePopProductTag calls keep the
                        // group-buy state.
                        isPingBuy = true;
                        // The two booleans differ per button: tvSubmitPing passes false, true;
                        // llType passes true, false; tvAddCart and tvBuy pass false, false.
                        PopupWindowManager.getInstance(activity).showPopProductTag(activity, llType, attrBeanList, bean, false, true, new PopupWindowManager.OnPopupWindowClickListener() {
                            @Override
                            public void onPopupWindowClick(String type, String[] values) {
                                // The group order works on a copy, so the product's own price and
                                // quantity stay for a later normal buy. A group order is one item
                                // (the popup shows 购买数量：1), so shipping and total both take 1.
                                // Example: freight 5 and pt_price 30 give fee 5 and total 35.
                                ProductBean bean = JSON.parseObject(JSON.toJSONString(ProductDetailAct.this.bean), ProductBean.class);
                                bean.setBuyNum("1");
                                double fee;
                                if (!ZStringUtil.isBlank(bean.getIs_free_shipping()) && bean.getIs_free_shipping().equals("1")) {
                                    fee = 0;
                                    bean.setBuyFee("0");
                                } else {
                                    fee = ZStringUtil.stringToDouble(bean.getBuyNum()) * ZStringUtil.stringToDouble(bean.getFreight_price());
                                    bean.setBuyFee(ZStringUtil.decimalsTwoString(fee));
                                }
                                double num = ZStringUtil.stringToDouble(bean.getBuyNum());
                                double total = ZStringUtil.stringToDouble(bean.getPt_price()) * num + fee;
                                bean.setBuyTotalPrice(ZStringUtil.decimalsTwoString(total));
                                // The copy's vip_price shows the group price on the confirm screen.
                                // is_pt_type is "1" here; the flag REFRESH_GO_PING path sets "2" with a group id.
                                bean.setVip_price(bean.getPt_price());
                                bean.setIs_pt_type("1");

                                temps.clear();
                                temps.add(bean);

                                // The order screen gets a one-item list under "dataList" with from
                                // "拼团".
                                bundle.putSerializable("dataList", (Serializable) temps);
                                bundle.putString("from", "拼团");
                                gotoActivity(OrderConfirmAct.class, bundle);
                            }
                        });
                    }
                }
                break;
            case R.id.llShop:
                // Opens the shop screen by business_id; this case needs no login.
                bundle.putString("id", bean.getBusiness_id());
                gotoActivity(ShopStoreDetailAct.class, bundle);
                break;
            case R.id.llType://选择类型
                if (appUtils.doLoginJudge(activity)) {
                    // A product with is_yk "2" also needs doVipYingJudge to pass; for any other
                    // value that check is skipped.
                    if (ZStringUtil.isBlank(bean.getIs_yk()) || !bean.getIs_yk().equals("2") || appUtils.doVipYingJudge(activity)) {
                        isPingBuy = false;
                        PopupWindowManager.getInstance(activity).showPopProductTag(activity, llType, attrBeanList, bean, true, false, new PopupWindowManager.OnPopupWindowClickListener() {
                            @Override
                            public void onPopupWindowClick(String type, String[] values) {
                                // Login is checked again when the popup confirms; type "立即购买" buys
                                // and any other type adds to the cart.
                                if (appUtils.doLoginJudge(activity)) {
                                    if (type.equals("立即购买")) {
                                        doBuy();
                                    } else {
                                        doAddCart();
                                    }
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.llPhone://拨打电话
                if (appUtils.doLoginJudge(activity)) {
                    mDataManager.callPhone(activity, bean.getBusineee_tel());
                }
                break;
            case R.id.llShare://分享
                if (appUtils.doLoginJudge(activity)) {
                    String url = "http://shop.example/api/detail.html";
                    ShareBean shareBean = new ShareBean();

                    // The link type follows the mode: "直销" 1, "团购" 2, "拼团" 3, each with the
                    // current sku_id.
                    switch (from) {
                        case "直销":
                            url = url + "?type=1&sku_id=" + bean.getSku_id();
                            break;
                        case "拼团":
                            url = url + "?type=3&sku_id=" + bean.getSku_id();
                            break;
                        case "团购":
                            url = url + "?type=2&sku_id=" + bean.getSku_id();
                            break;
                    }
                    // The stored "CODE" value, when present, is appended as a code parameter after
                    // the sku_id.
                    if (!ZStringUtil.isBlank(mDataManager.readTempData("CODE"))) {
                        url = url + "&code=" + mDataManager.readTempData("CODE");
                    }

                    // The share card uses the product image, sku name and att_title.
                    shareBean.setUrl(url);
                    shareBean.setImageUrl(bean.getImg_path());
                    shareBean.setTitle(bean.getSku_name());
                    shareBean.setDescription(bean.getAtt_title());

                    PopupWindowManager.getInstance(activity).showPopShare(activity, llShare, bean, shareBean, new PopupWindowManager.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowClick(String type, String[] values) {
                        }
                    });
                }
                break;
            case R.id.tvAddCart://加入购物车
                if (appUtils.doLoginJudge(activity)) {
                    if (ZStringUtil.isBlank(bean.getIs_yk()) || !bean.getIs_yk().equals("2") || appUtils.doVipYingJudge(activity)) {
                        isPingBuy = false;
                        // From the cart button, the picker's confirm always adds to the cart.
                        PopupWindowManager.getInstance(activity).showPopProductTag(activity, llType, attrBeanList, bean, false, false, new PopupWindowManager.OnPopupWindowClickListener() {
                            @Override
                            public void onPopupWindowClick(String type, String[] values) {
                                doAddCart();
                            }
                        });
                    }
                }
                break;
            case R.id.tvBuy://立即购买
                if (appUtils.doLoginJudge(activity)) {
                    if (ZStringUtil.isBlank(bean.getIs_yk()) || !bean.getIs_yk().equals("2") || appUtils.doVipYingJudge(activity)) {
                        isPingBuy = false;
                        // sku_type "3" or "9" has no picker, so the buy goes straight to doBuy;
                        // other types choose a variant first.
                        if (!ZStringUtil.isBlank(bean.getSku_type()) && (bean.getSku_type().equals("3") || bean.getSku_type().equals("9"))) {
                            doBuy();
                        } else {
                            PopupWindowManager.getInstance(activity).showPopProductTag(activity, llType, attrBeanList, bean, false, false, new PopupWindowManager.OnPopupWindowClickListener() {
                                @Override
                                public void onPopupWindowClick(String type, String[] values) {
                                    doBuy();
                                }
                            });
                        }
                    }
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order, empty stock first, then quantity above stock, then quantity
     * below 1, and only the first failure is shown; e.g. stock "5" with buyNum "7" gives the
     * second message.
     */
    private void doAddCart() {
        if (ZStringUtil.stringToInt(bean.getStock()) <= 0) {
            mDataManager.showToast("当前商品已经没有库存了");
        } else if (ZStringUtil.stringToInt(bean.getBuyNum()) > ZStringUtil.stringToInt(bean.getStock())) {
            mDataManager.showToast("购买数量不能大于库存");
        } else if (ZStringUtil.stringToInt(bean.getBuyNum()) <= 0) {
            mDataManager.showToast("购买数量不能小于1");
        } else {
            Map<String, String> params = new HashMap<>();
            // The cart entry carries the sku type, quantity and shop id of the current bean.
            params.put("type", bean.getSku_type());
            // Sends id, not bean's sku_id. id is replaced when a variant is picked through
            // flag REFRESH_PRODUCT_TYPE.
            params.put("sku_id", id);
            params.put("num", bean.getBuyNum());
            params.put("business_id", bean.getBusiness_id());
            params.put("push_res", "1");
            mModel.request(apiService.requestCartAdd(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    mDataManager.showToast("加入成功");
                    // After a successful add, posts EventRefresh with flag REFRESH_CART to other
                    // subscribers.
                    EventBus.getDefault().post(new EventRefresh(EventTags.REFRESH_CART));
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            }, 2);
        }
    }

    /**
     * Runs the same three checks as doAddCart, then prices the order on the screen's own bean, not
     * a copy as the group paths do, and opens the order screen with it.
     */
    private void doBuy() {
        if (ZStringUtil.stringToInt(bean.getStock()) <= 0) {
            mDataManager.showToast("当前商品已经没有库存了");
        } else if (ZStringUtil.stringToInt(bean.getBuyNum()) > ZStringUtil.stringToInt(bean.getStock())) {
            mDataManager.showToast("购买数量不能大于库存");
        } else if (ZStringUtil.stringToInt(bean.getBuyNum()) <= 0) {
            mDataManager.showToast("购买数量不能小于1");
        } else {
            //跳转订单页面
            List<ProductBean> temps = new ArrayList<>();
            double fee;
            // is_free_shipping "1" zeroes the fee; otherwise fee is quantity × freight, e.g. 2 × 5
            // = 10.
            if (!ZStringUtil.isBlank(bean.getIs_free_shipping()) && bean.getIs_free_shipping().equals("1")) {
                fee = 0;
                bean.setBuyFee("0");
            } else {
                fee = ZStringUtil.stringToDouble(bean.getBuyNum()) * ZStringUtil.stringToDouble(bean.getFreight_price());
                bean.setBuyFee(ZStringUtil.decimalsTwoString(fee));
            }
            double num = ZStringUtil.stringToDouble(bean.getBuyNum());
            double total;
            // sku_type "2" or "9" is priced at buy_price and any other type at vip_price. Example:
            // buyNum 2, vip_price 30 and fee 10 give a total of 70, stored through
            // decimalsTwoString.
            if (!ZStringUtil.isBlank(bean.getSku_type()) && (bean.getSku_type().equals("2") || bean.getSku_type().equals("9"))) {
                total = ZStringUtil.stringToDouble(bean.getBuy_price()) * num + fee;
            } else {
                total = ZStringUtil.stringToDouble(bean.getVip_price()) * num + fee;
            }
            bean.setBuyTotalPrice(ZStringUtil.decimalsTwoString(total));
            temps.clear();
            temps.add(bean);
            Bundle bundle = new Bundle();
            bundle.putSerializable("dataList", (Serializable) temps);
            // sku_type "3" or "9" sends from "虚拟商品"; other types send no from value.
            if (!ZStringUtil.isBlank(bean.getSku_type()) && (bean.getSku_type().equals("3") || bean.getSku_type().equals("9"))) {
                bundle.putString("from", "虚拟商品");
            }
            gotoActivity(OrderConfirmAct.class, bundle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity for the @Subscribe handler below, so events from the popups can
        // reach it; onDestroy unregisters it again.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        // Cancelling stops the ticks from writing to this screen's views after it is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Runs on the main thread because it changes views and popups; each flag is tested in its own
     * if, so the blocks are independent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final EventRefresh event) {
        if (event.getFlag() == EventTags.REFRESH_PRODUCT_TYPE) {
            // For flag REFRESH_PRODUCT_TYPE, values[0] is the index of an attribute group and values[1] the chosen
            // value id. Exactly that value is checked in the group and the rest are unchecked.
            for (AttrChildBean attrChildBean : attrBeanList.get(ZStringUtil.stringToInt(event.getValues()[0])).getSku_attribute_value_list()) {
                if (attrChildBean.getAttribute_value_id().equals(event.getValues()[1])) {
                    attrChildBean.setChecked(true);
                } else {
                    attrChildBean.setChecked(false);
                }
            }
            // Collects, per group, the first checked value id as a number, sorts the ids and joins
            // them with commas, e.g. checked ids 12 and 5 give "5,12".
            List<Integer> ids = new ArrayList<>();
            for (AttrBean attrBean : attrBeanList) {
                for (AttrChildBean attrChildBean : attrBean.getSku_attribute_value_list()) {
                    if (attrChildBean.isChecked()) {
                        ids.add(ZStringUtil.stringToInt(attrChildBean.getAttribute_value_id()));
                        break;
                    }
                }
            }
            Collections.sort(ids);
            String attributeValueIds = "";
            for (Integer id : ids) {
                attributeValueIds = attributeValueIds + id + ",";
            }
            // Drops the trailing comma. At least one value must be checked: an empty string makes
            // substring(0, -1) throw.
            attributeValueIds = attributeValueIds.substring(0, attributeValueIds.length() - 1);

            KLog.e("ss---->" + attributeValueIds);

            // Asks for the skus that match exactly this combination of values.
            Map<String, String> params = new HashMap<>();
            params.put("sku_code", bean.getSku_code());
            params.put("sku_type", bean.getSku_type());
            params.put("is_yk", bean.getIs_yk());
            params.put("business_id", bean.getBusiness_id());
            params.put("attribute_value_ids", attributeValueIds);
            mModel.request(apiService.requestProductDetailByTag(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    List<ProductBean> productBeanList = JSON.parseArray(responseOriginal.getString("object"), ProductBean.class);
                    // The first matching sku becomes id and the whole screen reloads. An empty
                    // list keeps the current sku.
                    if (!productBeanList.isEmpty()) {
                        id = productBeanList.get(0).getSku_id();
                        loadDataFromServer();
                    }
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }

        if (event.getFlag() == EventTags.REFRESH_PRODUCT_TYPE_SELECT_CANCEL) {
            // For flag REFRESH_PRODUCT_TYPE_SELECT_CANCEL, requests all skus for this code without attribute ids. It then enables
            // values in every group except the one whose attribute_id equals values[1].
            Map<String, String> params = new HashMap<>();
            params.put("sku_code", bean.getSku_code());
            params.put("sku_type", bean.getSku_type());
            params.put("is_yk", bean.getIs_yk());
            params.put("business_id", bean.getBusiness_id());
            mModel.request(apiService.requestProductDetailByTag(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    List<ProductBean> skuList = JSON.parseArray(responseOriginal.getString("object"), ProductBean.class);
                    for (AttrBean attrBean : attrBeanList) {
                        // Groups whose attribute_id matches values[1] are left as they are; in the
                        // others, values found in any sku are enabled and none are disabled.
                        if (!attrBean.getAttribute_id().equals(event.getValues()[1])) {
                            for (AttrChildBean childBean : attrBean.getSku_attribute_value_list()) {
                                if (doJudgeHasAttr(skuList, childBean)) {
                                    childBean.setEnable(true);
                                }
                            }
                        }
                    }
                    // The popup is refreshed with the same list objects it already holds.
                    PopupWindowManager.getInstance(activity).updatePopProductTag(attrBeanList, bean, isPingBuy);
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            });
        }

        //去拼团
        if (event.getFlag() == EventTags.REFRESH_GO_PING) {
            // Unlike tvSubmitPing, this path has no login check; it only rejects a quantity below
            // 1.
            int num = ZStringUtil.stringToInt(bean.getBuyNum());
            if (num <= 0) {
                mDataManager.showToast("购买数量不能小于1");
                return;
            }

            PopupWindowManager.getInstance(activity).showPopProductTag(activity, llType, attrBeanList, bean, false, true, new PopupWindowManager.OnPopupWindowClickListener() {
                @Override
                public void onPopupWindowClick(String type, String[] values) {
                    ProductBean bean = JSON.parseObject(JSON.toJSONString(ProductDetailAct.this.bean), ProductBean.class);
                    bean.setBuyNum("1");
                    double fee;
                    if (!ZStringUtil.isBlank(bean.getIs_free_shipping()) && bean.getIs_free_shipping().equals("1")) {
                        fee = 0;
                        bean.setBuyFee("0");
                    } else {
                        fee = ZStringUtil.stringToDouble(bean.getBuyNum()) * ZStringUtil.stringToDouble(bean.getFreight_price());
                        bean.setBuyFee(ZStringUtil.decimalsTwoString(fee));
                    }
                    double num = ZStringUtil.stringToDouble(bean.getBuyNum());
                    double total = ZStringUtil.stringToDouble(bean.getPt_price()) * num + fee;
                    bean.setBuyTotalPrice(ZStringUtil.decimalsTwoString(total));
                    bean.setVip_price(bean.getPt_price());
                    // is_pt_type "2" plus the group id from event.getValue() marks the copy as
                    // joining that group, where tvSubmitPing's path sets "1" and no group id.
                    bean.setIs_pt_type("2");
                    bean.setTg_group_id(event.getValue());

                    List<ProductBean> temps = new ArrayList<>();
                    temps.clear();
                    temps.add(bean);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dataList", (Serializable) temps);
                    bundle.putString("from", "拼团");
                    gotoActivity(OrderConfirmAct.class, bundle);
                }
            });
        }

        //刷新数据
        if (event.getFlag() == EventTags.REFRESH_ORDER_PAY) {
            // A payment event reloads the whole screen, which also resets the quantity to 1 and
            // restarts the timer.
            loadDataFromServer();
        }
    }
}
