/*
 * Builds the merchant's 我的 tab: a fixed menu of rows and a header with the shop's head image and
 * name. initializeView adds each row through addRow and passes the whole list to the row group
 * once. loadDataFromServer fetches the shop by the BUSINESS_ID read from temp data, and the same
 * id opens BusinessDetailAct from the first row.
 */
package com.cyreto.compass.renren.ui.mine_shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppFragment;
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.renren.ui.common.KefuAct;
import com.cyreto.compass.renren.ui.mine.BusinessDetailAct;
import com.cyreto.compass.renren.ui.mine.SettingAct;
import com.cyreto.compass.renren.ui.mine_shop.scan.ScanAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowDescription;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 商家的“我的”页面：商家信息和各功能入口
 */
public class MineShopFrag extends BaseAppFragment {
    private HttpImageView ivImage;
    private TextView tvName;
    /**
     * Rows appear in the order they are added, and the list is handed to commonRowGroup only after
     * the last add.
     */
    private ArrayList<ZnzRowDescription> rowDescriptionList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.fragment_mine_shop, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("我的");
        setNavLeftGone();
    }

    @Override
    protected void initializeView() {
        ivImage = getView().findViewById(R.id.ivImage);
        tvName = getView().findViewById(R.id.tvName);
        addRow("商家个人中心", v -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", "商家个人中心");
            bundle.putString("id", mDataManager.readTempData("BUSINESS_ID"));
            gotoActivity(BusinessDetailAct.class, bundle);
        });
        addRow("扫码核销", v -> gotoActivity(ScanAct.class));
        addRow("直销申请", v -> gotoActivity(ApplyAct.class));
        // These three entries share MineShopListAct and differ only in the from label that
        // gotoList passes.
        addRow("特价活动", v -> gotoList("特价活动"));
        addRow("招聘", v -> gotoList("招聘"));
        addRow("企业发布", v -> gotoList("企业发布"));
        addRow("联系客服", v -> gotoActivity(KefuAct.class));
        addRow("设置", v -> gotoActivity(SettingAct.class));
        ZnzRowGroupView commonRowGroup = getView().findViewById(R.id.commonRowGroup);
        // Called once, after all eight rows exist, so the group receives the full menu at once.
        commonRowGroup.notifyDataChanged(rowDescriptionList);
    }

    /**
     * Every row gets the same arrow and title colour; only the title and click action vary.
     */
    private void addRow(String title, View.OnClickListener listener) {
        rowDescriptionList.add(new ZnzRowDescription.Builder()
                .withTitle(title)
                .withEnableArraw(true)
                .withTitleColor(mDataManager.getColor(R.color.text_color))
                .withOnClickListener(listener)
                .build());
    }

    private void gotoList(String kind) {
        Bundle bundle = new Bundle();
        bundle.putString("from", kind);
        gotoActivity(MineShopListAct.class, bundle);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // This is the same BUSINESS_ID the 商家个人中心 row passes, so the header and that detail page
        // show the same shop.
        params.put("business_id", mDataManager.readTempData("BUSINESS_ID"));
        mModel.request(apiService.requestShoperInfo(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The shop record sits under "object". Only head_path, loaded as a rounded image,
                // and business_name are used.
                ShopBean bean = JSON.parseObject(responseOriginal.getString("object"), ShopBean.class);
                ivImage.loadRoundImage(bean.getHead_path());
                mDataManager.setValueToView(tvName, bean.getBusiness_name());
            }
        }, 3);
    }
}
