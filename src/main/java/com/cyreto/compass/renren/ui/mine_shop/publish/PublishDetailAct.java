/*
 * Read-only screen for one company post. loadDataFromServer requests the post's detail, parses the
 * response's "object" into a ShopBean, and shows the round avatar, business name, title,
 * description, creation time and the pictures as a vertical list. Tapping llNavLeft closes the
 * screen.
 */
package com.cyreto.compass.renren.ui.mine_shop.publish;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.adapter.PublishImageAdapter;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.Map;

public class PublishDetailAct extends BaseAppActivity {

    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvContent)
    TextView tvContent;

    /**
     * Holds the last parsed detail response; within this class only the success callback reads it.
     */
    private ShopBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_publish_detail};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        // Makes the status bar transparent with dark icons and lets ImmersionBar adjust the layout
        // when the soft keyboard opens.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initializeView() {

    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // The detail request takes its recruit_id from id.
        params.put("recruit_id", id);
        mModel.request(apiService.requestPublishDetail(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                bean = JSON.parseObject(responseOriginal.getString("object"), ShopBean.class);

                // The avatar comes from head_path and is loaded with rounded corners.
                ivImage.loadRoundImage(bean.getHead_path());
                mDataManager.setValueToView(tvName, bean.getBusiness_name());
                mDataManager.setValueToView(tvTitle, bean.getRecruit_name());
                mDataManager.setValueToView(tvContent, bean.getDescription());
                mDataManager.setValueToView(tvTime, bean.getCreate_time());

                // The adapter receives the picture list directly, and the LinearLayoutManager
                // stacks the images vertically.
                final PublishImageAdapter adapter = new PublishImageAdapter(bean.getPicture_list());
                rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
                rvRecycler.setAdapter(adapter);
            }

            @Override
            public void onFail(String error) {
                // On failure nothing here changes, so the views keep their layout defaults.
                super.onFail(error);
            }
        }, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Tapping llNavLeft finishes the screen.
     */
    @OnClick(R.id.llNavLeft)
    public void onViewClicked() {
        finish();
    }
}
