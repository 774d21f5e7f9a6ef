/*
 * Shows one business's header details and its list of activities, and offers non-shop users a way
 * on to a store detail screen. The base-class hooks set the status bar style and attach an empty
 * list to its adapter. loadDataFromServer then requests the detail, and its success callback fills
 * the header, stores bean, starts the activity-list request and decides whether tvSubmit shows.
 * onViewClicked handles back and submit; submit forwards bean's business id.
 */
package com.cyreto.compass.renren.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.ActivityAdapter;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.renren.ui.common.ShopStoreDetailAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for one business identified by id. The header fills from the detail request, and the
 * activity list loads only after that request succeeds.
 */
public class ShopDetailAct extends BaseAppActivity {

    @Bind(R.id.banner)
    BGABanner banner;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvDiscode)
    TextView tvDiscode;
    @Bind(R.id.llDiscode)
    LinearLayout llDiscode;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvIntro)
    TextView tvIntro;
    @Bind(R.id.ivBack)
    ImageView ivBack;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * The list handed to the adapter in initializeView; the activity-list callback replaces its
     * contents and then notifies the adapter.
     */
    List<ShopBean> activityList = new ArrayList<>();
    ActivityAdapter adapter;
    /**
     * Detail of the current business, assigned in the detail success callback and read again by
     * onViewClicked to build the submit target.
     */
    ShopBean bean;

    @Override
    protected int[] getLayoutResource() {
        // The screen uses a single layout, returned as a one-element array.
        return new int[]{R.layout.act_shop_detail};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        // Transparent status bar with dark status icons, with keyboardEnable set so the soft
        // keyboard is taken into account.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initializeView() {
        adapter = new ActivityAdapter(activityList);
        rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rvRecycler.setAdapter(adapter);
        // Turns off nested-scroll dispatch for the list.
        rvRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // The inherited id keys both this detail request and the activity-list request below.
        params.put("business_id", id);
        mModel.request(apiService.requestShopDetail(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The business record sits under the "object" key and is parsed straight into
                // ShopBean.
                bean = JSON.parseObject(responseOriginal.getString("object"), ShopBean.class);
                ivImage.loadSquareImage(bean.getHead_path());
                // Tapping the square head image opens a single-image preview of the same
                // head_path.
                ivImage.setOnClickListener(v -> mDataManager.showImagePreviewSingle(activity, bean.getHead_path(), ivImage));
                mDataManager.setValueToView(tvTitle, bean.getBusiness_name());
                mDataManager.setValueToView(tvPhone, bean.getBusineee_tel());
                mDataManager.setValueToView(tvAddress, bean.getAddress());
                mDataManager.setValueToView(tvDiscode, bean.getDiscount_name());
                mDataManager.setValueToView(tvIntro, bean.getDescription());
                // The discount row shows only for a real discount name. A blank name or the
                // literal no-discount label hides it, and any other text shows it.
                if (ZStringUtil.isBlank(bean.getDiscount_name()) || bean.getDiscount_name().equals("无折扣")) {
                    mDataManager.setViewVisibility(llDiscode, false);
                } else {
                    mDataManager.setViewVisibility(llDiscode, true);
                }

                // The activity list is requested only after the detail succeeds, fixed to page 1
                // with a limit of 100, so items past the first 100 are not fetched.
                Map<String, String> params2 = new HashMap<>();
                params2.put("page", "1");
                params2.put("limit", "100");
                params2.put("business_id", id);
                mModel.request(apiService.requestActivtityList(params2), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // Clearing first means a repeated load replaces the list rather than
                        // appending duplicates.
                        activityList.clear();
                        activityList.addAll(JSON.parseArray(responseOriginal.getString("object"), ShopBean.class));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });

                // This runs as soon as the list request is issued, not after it returns. For a
                // shop user tvSubmit is hidden. For anyone else it is shown only when zxtg_state
                // is exactly "4"; null or "3", for example, leave its visibility as it was.
                if (!mDataManager.isShoper()) {
                    if (!ZStringUtil.isBlank(bean.getZxtg_state()) && bean.getZxtg_state().equals("4")) {
                        mDataManager.setViewVisibility(tvSubmit, true);
                    }
                } else {
                    mDataManager.setViewVisibility(tvSubmit, false);
                }
            }

            // A failed detail request passes only to the base listener, so the header, bean and
            // activity list stay unfilled.
            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and connects the @OnClick handler through
        // ShopDetailAct$$ViewBinder; those fields hold views only after this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tvSubmit, R.id.ivBack})
    public void onViewClicked(View view) {
        // Both clickable views share this handler and are told apart by their view id.
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvSubmit:
                Bundle bundle = new Bundle();
                // The business id from bean goes under the key "id" to ShopStoreDetailAct.
                bundle.putString("id", bean.getBusiness_id());
                gotoActivity(ShopStoreDetailAct.class, bundle);
                break;
        }
    }

}
