/*
 * Shows the progress of a group-buy order: the delivery contact, the shop, the product, the
 * members joined so far and a live countdown to the group's end time. loadDataFromServer chains
 * network requests. The order response sets bean, and from it two requests start side by side: one
 * for the product, keyed by the order's first SKU, and one for the group, keyed by its group id.
 * The group response sets beanPT, starts the countdown timer and then requests the member list.
 * The click handler depends on the beans these responses fill, and onDestroy stops the timer.
 */
package com.cyreto.compass.renren.ui.mine.order_group;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.PingUserAdapter;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.OrderBean;
import com.cyreto.compass.renren.bean.PingTuanBean;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.bean.UserBean;
import com.cyreto.compass.renren.ui.common.ShopStoreDetailAct;
import com.cyreto.compass.renren.utils.PopupWindowManager;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupJiinduAct extends BaseAppActivity {
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.llAddress)
    LinearLayout llAddress;
    @Bind(R.id.tvShopName)
    TextView tvShopName;
    @Bind(R.id.llShop)
    LinearLayout llShop;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.rvUser)
    RecyclerView rvUser;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.llGuize)
    LinearLayout llGuize;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTag)
    TextView tvTag;
    @Bind(R.id.tvPingCountCheng)
    TextView tvPingCountCheng;
    @Bind(R.id.tvCountPing)
    TextView tvCountPing;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvPriceOrgain)
    TextView tvPriceOrgain;
    @Bind(R.id.ivPingState)
    ImageView ivPingState;
    @Bind(R.id.llPing)
    LinearLayout llPing;

    /**
     * Set by the order request; the click handlers read bean and beanProduct, and do nothing
     * while the one they need is not loaded.
     */
    private OrderBean bean;
    /**
     * Filled by the group request. The countdown ticks read its end time, and the group callback
     * sets it before starting the timer.
     */
    private PingTuanBean beanPT;
    private ProductBean beanProduct;

    /**
     * At most one countdown runs at a time: the group callback cancels any earlier timer before
     * replacing it, and onDestroy cancels the current one.
     */
    private CountDownTimer timer;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_gorup_jindu, 1};
    }


    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("参团详情");
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every annotated field and attaches the click handlers. This must happen before any
        // field is read, including by the network callbacks.
        ButterKnife.bind(this);

    }

    @Override
    protected void loadDataFromServer() {
        // The loading indicator is hidden when the product request finishes or fails, or when this
        // order request fails. A failing group request leaves it to the product request.
        showLoding();
        Map<String, String> params = new HashMap<>();
        // The order code comes from the inherited id.
        params.put("order_code", id);
        mModel.request(apiService.requestOrderDetail(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The order sits under the response's object key. Every later step reads bean,
                // including the ids used for the follow-up requests.
                bean = JSON.parseObject(responseOriginal.getString("object"), OrderBean.class);
                mDataManager.setValueToView(tvShopName, bean.getBusiness_name());
                // A blank contact name hides the whole address block. Otherwise the name, the
                // phone and the joined address are shown.
                if (!ZStringUtil.isBlank(bean.getAdd_name())) {
                    mDataManager.setViewVisibility(llAddress, true);
                    //用户

                    mDataManager.setValueToView(tvName, bean.getAdd_name());
                    mDataManager.setValueToView(tvPhone, bean.getAdd_phone());
                    // Province, city, area and street are joined with no separator, so parts A, B,
                    // C and D show as ABCD.
                    mDataManager.setValueToView(tvAddress, bean.getAdd_province() + bean.getAdd_city() + bean.getAdd_area() + bean.getAdd_address());
                } else {
                    mDataManager.setViewVisibility(llAddress, false);
                }
                // The blank check also keeps a null state out of the string switch, which would
                // throw. State 2 shows the success stamp and 3 the failure stamp. State 1, or any
                // other value, leaves ivPingState as it was.
                if (!ZStringUtil.isBlank(bean.getTg_group_state())) {
                    switch (bean.getTg_group_state()) {
                        case "1":

                            break;
                        case "2":
                            mDataManager.setViewVisibility(ivPingState, true);
                            ivPingState.setImageResource(R.mipmap.pintuanchenggong);
                            break;
                        case "3":
                            mDataManager.setViewVisibility(ivPingState, true);
                            ivPingState.setImageResource(R.mipmap.pintuanshibai);
                            break;

                    }
                }
                //商品详情
                Map<String, String> paramsD = new HashMap<>();
                // Only the first SKU line of the order decides which product is shown.
                paramsD.put("sku_id", bean.getSku_order_detail_list().get(0).getSku_id());
                paramsD.put("is_pt", "2");
                mModel.request(apiService.requestProductDetail(paramsD), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // The loading indicator started before the order request is hidden here,
                        // or when this request or the order request fails.
                        hideLoding();
                        beanProduct = JSON.parseObject(responseOriginal.getString("object"), ProductBean.class);
                        // The product also sits under the object key, and its fields fill the
                        // image, title, prices, group size and sold count.
                        ivImage.loadRoundImage(beanProduct.getImg_path());
                        mDataManager.setValueToView(tvTitle, beanProduct.getSku_name());
                        //价格
                        mDataManager.setValueToView(tvPrice, beanProduct.getPt_price());
                        // The market price gets a currency sign and a strike-through. The group
                        // price is shown as returned.
                        mDataManager.setValueToView(tvPriceOrgain, "￥" + beanProduct.getMarket_price());
                        // setFlags replaces all paint flags, which clears anti-aliasing, so the
                        // next line turns it back on.
                        tvPriceOrgain.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        tvPriceOrgain.getPaint().setAntiAlias(true);//抗锯齿
                        //几人团
                        mDataManager.setValueToView(tvPingCountCheng, beanProduct.getPt_ct_rs());
                        //几人拼
                        mDataManager.setValueToView(tvCountPing, "已拼" + beanProduct.getSold() + "件");
                        //gg_info
                        if (!ZStringUtil.isBlank(beanProduct.getGg_info())) {
                            // The bar is escaped because split takes a regular expression, and a
                            // bare bar would split between every character.
                            String[] tags = beanProduct.getGg_info().split("\\|");
                            String tagTemp = "";
                            for (String tag : tags) {
                                // Each tag is followed by three spaces, so the value red|XL
                                // becomes "red   XL   ".
                                tagTemp += tag + "   " ;
                            }
                            mDataManager.setValueToView(tvTag, tagTemp);
                            // INVISIBLE, used when there are no tags, keeps the tag's space in the
                            // layout so nearby views don't shift.
                            tvTag.setVisibility(View.VISIBLE);
                        } else {
                            tvTag.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        hideLoding();
                    }
                });
                //参团信息
                Map<String, String> paramsT = new HashMap<>();
                paramsT.put("tg_group_id", bean.getTg_group_id());
                // This request starts alongside the product request rather than after it, so the
                // two callbacks may arrive in either order.
                mModel.request(apiService.requestPingGroup(paramsT), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        beanPT = JSON.parseObject(responseOriginal.getString("object"), PingTuanBean.class);
                        // Open places are the group size minus the members so far; a size of 5
                        // with 3 joined shows 2人.
                        int count = ZStringUtil.stringToInt(beanPT.getTg_group_ct_rs()) - ZStringUtil.stringToInt(beanPT.getTg_group_pt_rs());
                        mDataManager.setValueToView(tvCount, count + "人");
                        // Remaining milliseconds are the group's end time minus now. A value of
                        // zero or less marks the offer as ended and hides the submit button.
                        long miss = TimeUtils.string2Millis(beanPT.getTg_group_end_time()) - TimeUtils.getNowTimeMills();
                        if (miss <= 0) {
                            tvTime.setText("该惠购已结束");
                            mDataManager.setViewVisibility(tvSubmit, false);
                        } else {
                            // Worked example: 3,725,000 ms gives 3725 s, so hours 3725/3600 = 1,
                            // minutes (3725%3600)/60 = 2 and seconds 125%60 = 5, shown as
                            // 01:02:05.
                            miss = miss / 1000;
                            String hh;
                            String mm;
                            String ss;
                            // Each part is zero-padded only below 10. Hours have no upper cap, so
                            // 100 hours show as 100.
                            if (miss / 3600 > 9) {
                                hh = "" + miss / 3600;
                            } else {
                                hh = "0" + miss / 3600;
                            }
                            if ((miss % 3600) / 60 > 9) {
                                mm = "" + (miss % 3600) / 60;
                            } else {
                                mm = "0" + (miss % 3600) / 60;
                            }
                            if ((miss % 3600) % 60 > 9) {
                                ss = "" + ((miss % 3600) % 60);
                            } else {
                                ss = "0" + ((miss % 3600) % 60);
                            }
                            tvTime.setText(hh + ":" + mm + ":" + ss + " 后结束");
                            // The submit button appears only while time remains and the group
                            // state is 1.
                            if (!ZStringUtil.isBlank(bean.getTg_group_state()) && bean.getTg_group_state().equals("1")) {
                                //待成团
                                mDataManager.setViewVisibility(tvSubmit, true);
                            } else {
                                mDataManager.setViewVisibility(tvSubmit, false);
                            }
                        }
                        //时间
                        if (timer != null) {
                            timer.cancel();
                        }
                        // Ticks once a second for at most 24 hours. Each tick recomputes the
                        // remaining time from the end time and the clock instead of using
                        // millisUntilFinished, so the text follows the wall clock. When the 24
                        // hours run out, ticks stop and the last text stays.
                        timer = new CountDownTimer(86400000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The tick repeats the first render's formatting and submit-button
                                // rule with the current time.
                                long miss = TimeUtils.string2Millis(beanPT.getTg_group_end_time()) - TimeUtils.getNowTimeMills();
                                if (miss <= 0) {
                                    tvTime.setText("该惠购已结束");
                                    mDataManager.setViewVisibility(tvSubmit, false);
                                } else {
                                    miss = miss / 1000;
                                    String hh;
                                    String mm;
                                    String ss;
                                    if (miss / 3600 > 9) {
                                        hh = "" + miss / 3600;
                                    } else {
                                        hh = "0" + miss / 3600;
                                    }
                                    if ((miss % 3600) / 60 > 9) {
                                        mm = "" + (miss % 3600) / 60;
                                    } else {
                                        mm = "0" + (miss % 3600) / 60;
                                    }
                                    if ((miss % 3600) % 60 > 9) {
                                        ss = "" + ((miss % 3600) % 60);
                                    } else {
                                        ss = "0" + ((miss % 3600) % 60);
                                    }
                                    tvTime.setText(hh + ":" + mm + ":" + ss + " 后结束");
                                    if (!ZStringUtil.isBlank(bean.getTg_group_state()) && bean.getTg_group_state().equals("1")) {
                                        //待成团
                                        mDataManager.setViewVisibility(tvSubmit, true);
                                    } else {
                                        mDataManager.setViewVisibility(tvSubmit, false);
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {

                            }
                        };
                        // The timer starts before the member list is requested, so the countdown
                        // runs even if that request fails.
                        timer.start();
                        //参团用户
                        Map<String, String> params = new HashMap<>();
                        params.put("tg_group_id", bean.getTg_group_id());
                        mModel.request(apiService.requestPingUserList(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                List<UserBean> userBeanList = JSON.parseArray(responseOriginal.getString("object"), UserBean.class);
                                // When fewer members than the group size have joined, one
                                // placeholder entry named 问号 is appended and the join row is
                                // shown. With a size of 3 and 2 members, the list holds 3 entries.
                                // Exactly one placeholder is added whatever the gap.
                                if (userBeanList.size() < ZStringUtil.stringToInt(beanPT.getTg_group_ct_rs())) {
                                    UserBean userBean = new UserBean();
                                    userBean.setName("问号");
                                    userBeanList.add(userBean);
                                    mDataManager.setViewVisibility(llPing, true);
                                } else {
                                    mDataManager.setViewVisibility(llPing, false);
                                }
                                // A new adapter and horizontal layout manager are installed on
                                // each response.
                                PingUserAdapter adapter = new PingUserAdapter(userBeanList);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                rvUser.setLayoutManager(linearLayoutManager);
                                rvUser.setAdapter(adapter);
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

            @Override
            public void onFail(String error) {
                super.onFail(error);
                hideLoding();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer write to this activity's views after it is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick({R.id.tvSubmit, R.id.llShop, R.id.llGuize})
    public void onViewClicked(View view) {
        // Each case returns early while the data it needs has not yet arrived, so taps during
        // loading do nothing.
        switch (view.getId()) {
            case R.id.tvSubmit: {
                //分享参团链接
                if (beanProduct == null) {
                    break;
                }
                String url = "http://api.shop.example/api/detail.html";
                ShareBean shareBean = new ShareBean();
                // The share link carries type 3, the product's SKU id and the group id. It adds
                // the stored CODE value when that value is not blank.
                url += "?type=3&sku_id=" + beanProduct.getSku_id() + "&tg_group_id=" + bean.getTg_group_id();
                if (!ZStringUtil.isBlank(mDataManager.readTempData("CODE"))) {
                    url += "&code=" + mDataManager.readTempData("CODE");
                }
                shareBean.setUrl(url);
                shareBean.setImageUrl(beanProduct.getImg_path());
                shareBean.setTitle(beanProduct.getSku_name());
                shareBean.setDescription(beanProduct.getAtt_title());
                // The share popup is anchored to the submit button and gets both the product and
                // the prepared share details.
                PopupWindowManager.getInstance(activity).showPopShare(activity, tvSubmit, beanProduct, shareBean, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String type, String[] values) {

                    }
                });
                break;
            }
            case R.id.llShop: {
                if (bean == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // The shop screen receives the order's business id under the key id.
                bundle.putString("id", bean.getBusiness_id());
                gotoActivity(ShopStoreDetailAct.class, bundle);
                break;
            }
            case R.id.llGuize:
                break;
        }
    }
}
