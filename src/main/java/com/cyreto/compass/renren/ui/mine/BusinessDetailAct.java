/*
 * Fetches one merchant's details by id, lays them out as labelled rows with two images, and sets
 * the bottom action text from the merchant's review state. loadDataFromServer fills the shared
 * bean and row list in its success callback. The click handler then reads that bean to open
 * previews or the edit screen, and does nothing until the bean exists. The "from" value picks a
 * personal-center mode, which retitles the page, adds an employee row and hides the action. The
 * activity stays registered on the event bus from onCreate to onDestroy, and a shop refresh event
 * closes it.
 */
package com.cyreto.compass.renren.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ConstUtils;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessDetailAct extends BaseAppActivity {
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.commonRowGroup)
    ZnzRowGroupView commonRowGroup;
    @Bind(R.id.ivImage1)
    HttpImageView ivImage1;
    @Bind(R.id.ivImage2)
    HttpImageView ivImage2;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    /**
     * Rows are appended in display order inside the success callback and then handed as a whole to
     * the row group.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();

    /**
     * The bean stays null until the detail request succeeds, and onViewClicked returns early while
     * it is null.
     */
    private ShopBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_bussiness_detail,
                1,
        };
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        // The blank check runs first, so a missing "from" falls through to the generic 商家详情 title.
        if (!ZStringUtil.isBlank(from) && from.equals("商家个人中心")) {
            setTitleName("我的信息");
        } else {
            setTitleName("商家详情");
        }
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // The merchant is selected by id.
        params.put("business_id", id);
        // The listener runs asynchronously, so every view update that depends on the merchant
        // happens inside onSuccess rather than after this call.
        mModel.request(apiService.requestShopDetail(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The merchant record is read from the response's "object" field and kept for
                // later clicks.
                bean = JSON.parseObject(responseOriginal.getString("object"), ShopBean.class);

                // The employee row needs three things: personal-center mode, USER_TYPE equal to
                // "2", and a non-blank stored name. Because it is added before the fixed rows, it
                // always appears at the top.
                if (!ZStringUtil.isBlank(from) && from.equals("商家个人中心")) {
                    String userType = mDataManager.readTempData("USER_TYPE");
                    if (!ZStringUtil.isBlank(userType) && userType.equals("2")) {
                        String employeeName = mDataManager.readTempData("BUSINESS_USER_NAME");
                        if (!ZStringUtil.isBlank(employeeName)) {
                            rowDescriptionList.add(new ZnzRowDescription.Builder()
                                    .withTitle("员工姓名")
                                    .withValue(employeeName)
                                    .withValueColor(mDataManager.getColor(R.color.text_color))
                                    .withTitleColor(mDataManager.getColor(R.color.text_gray))
                                    .withGravityLeft(true)
                                    .build());
                        }
                    }
                }
                // Every row uses the same colours and left alignment, and only the title and value
                // change.
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("商家名称")
                        .withValue(bean.getBusiness_name())
                        .withValueColor(mDataManager.getColor(R.color.text_color))
                        .withTitleColor(mDataManager.getColor(R.color.text_gray))
                        .withGravityLeft(true)
                        .build());
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("商家电话")
                        .withValue(bean.getBusineee_tel())
                        .withValueColor(mDataManager.getColor(R.color.text_color))
                        .withTitleColor(mDataManager.getColor(R.color.text_gray))
                        .withGravityLeft(true)
                        .build());
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("商家类型")
                        .withValue(bean.getClassify_name())
                        .withValueColor(mDataManager.getColor(R.color.text_color))
                        .withTitleColor(mDataManager.getColor(R.color.text_gray))
                        .withGravityLeft(true)
                        .build());
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("详细地址")
                        .withValue(bean.getAddress())
                        .withValueColor(mDataManager.getColor(R.color.text_color))
                        .withTitleColor(mDataManager.getColor(R.color.text_gray))
                        .withGravityLeft(true)
                        .build());
                // The location row is left out when the house number is blank. With the optional
                // employee row, the list therefore holds eight to ten rows. For example, a
                // non-employee merchant with no house number gets eight.
                if (!ZStringUtil.isBlank(bean.getHouse_number())) {
                    rowDescriptionList.add(new ZnzRowDescription.Builder()
                            .withTitle("商家定位")
                            .withValue(bean.getHouse_number())
                            .withValueColor(mDataManager.getColor(R.color.text_color))
                            .withTitleColor(mDataManager.getColor(R.color.text_gray))
                            .withGravityLeft(true)
                            .build());
                }
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("联系人")
                        .withValue(bean.getContacts())
                        .withValueColor(mDataManager.getColor(R.color.text_color))
                        .withTitleColor(mDataManager.getColor(R.color.text_gray))
                        .withGravityLeft(true)
                        .build());
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("手机号")
                        .withValue(bean.getPhone())
                        .withValueColor(mDataManager.getColor(R.color.text_color))
                        .withTitleColor(mDataManager.getColor(R.color.text_gray))
                        .withGravityLeft(true)
                        .build());
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("营业执照号")
                        .withValue(bean.getBusiness_license_no())
                        .withValueColor(mDataManager.getColor(R.color.text_color))
                        .withTitleColor(mDataManager.getColor(R.color.text_gray))
                        .withGravityLeft(true)
                        .build());
                rowDescriptionList.add(new ZnzRowDescription.Builder()
                        .withTitle("商家介绍")
                        .withValue(bean.getDescription())
                        .withValueColor(mDataManager.getColor(R.color.text_color))
                        .withTitleColor(mDataManager.getColor(R.color.text_gray))
                        .withGravityLeft(true)
                        .build());
                // The row group is given the list only after all rows are added, so it draws the
                // complete set once.
                commonRowGroup.notifyDataChanged(rowDescriptionList);
                // The license image goes to ivImage1 and the head image to ivImage2, the same
                // pairing the preview clicks use.
                ivImage1.loadRectImage(bean.getBusiness_license_path());
                ivImage2.loadRectImage(bean.getHead_path());

                // In personal-center mode the action is hidden whatever the review state is.
                if (!ZStringUtil.isBlank(from) && from.equals("商家个人中心")) {
                    mDataManager.setViewVisibility(tvSubmit, false);
                } else {
                    // State "1" hides the action, "2" shows it as annual review, and "3" shows it
                    // as re-edit. A blank or other state leaves the button as the layout defined
                    // it.
                    if (!ZStringUtil.isBlank(bean.getSh_state())) {
                        switch (bean.getSh_state()) {
                            case "1":
                                mDataManager.setViewVisibility(tvSubmit, false);
                                break;
                            case "2":
                                mDataManager.setViewVisibility(tvSubmit, true);
                                tvSubmit.setText("年度审核");
                                break;
                            case "3":
                                mDataManager.setViewVisibility(tvSubmit, true);
                                tvSubmit.setText("重新编辑");
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistering in onDestroy, so events reach this screen
        // only while it exists.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @OnClick({R.id.tvSubmit, R.id.ivImage1, R.id.ivImage2})
    public void onViewClicked(View view) {
        // A tap before the detail request succeeds is ignored, because every branch below reads
        // the bean.
        if (bean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvSubmit:
                Bundle bundle = new Bundle();
                if (!ZStringUtil.isBlank(bean.getSh_state())) {
                    switch (bean.getSh_state()) {
                        // State "1" deliberately has no action, which matches the hidden button.
                        case "1":

                            break;
                        case "2": {
                            if (!ZStringUtil.isBlank(bean.getEffective_time())) {
                                // The span to the effective time is measured in days. A span of 30
                                // or less, say 12, opens the edit screen with the bean. A span of
                                // 45 shows the toast instead. A blank effective time does nothing.
                                long time = TimeUtils.getTimeSpanByNow(bean.getEffective_time(), ConstUtils.TimeUnit.DAY);
                                if (time <= 30) {
                                    bundle.putSerializable("bean", bean);
                                    gotoActivity(BusinessAddAct.class, bundle);
                                } else {
                                    mDataManager.showToast("请在商家有效期到期前30天进行年度审核");
                                }
                            }
                            break;
                        }
                        case "3":
                            // State "3" goes straight to editing with the current bean and no date
                            // check.
                            bundle.putSerializable("bean", bean);
                            gotoActivity(BusinessAddAct.class, bundle);
                            break;
                    }
                }
                break;
            case R.id.ivImage1:
                // The preview uses the same path that was loaded into the view, with the view
                // passed as the preview's source.
                mDataManager.showImagePreviewSingle(activity, bean.getBusiness_license_path(), ivImage1);
                break;
            case R.id.ivImage2:
                mDataManager.showImagePreviewSingle(activity, bean.getHead_path(), ivImage2);
                break;
        }
    }

    /**
     * Delivery on the main thread lets finish() run safely from any posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only a refresh event with REFRESH_SHOP closes this screen. All other flags are ignored.
        if (event.getFlag() == EventTags.REFRESH_SHOP) {
            finish();
        }
    }
}
