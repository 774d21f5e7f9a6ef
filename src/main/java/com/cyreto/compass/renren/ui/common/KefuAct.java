/*
 * Contact-support screen: it fetches a dictionary list from the server, shows the first entry's
 * content as a name, its value as a phone number and its depict as a square image, and dials that
 * number when the submit view is tapped. Shop users request dictionary type "4" and everyone else
 * type "2". The bean field links the two steps: the load callback sets it and the click handler
 * reads it.
 */
package com.cyreto.compass.renren.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.DictBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KefuAct extends BaseAppActivity {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    /**
     * Null until a load succeeds with a non-empty list; a failed or empty load leaves it null.
     */
    private DictBean bean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_kefu, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("联系客服");
    }

    @Override
    protected void initializeView() {
    }

    @Override
    protected void loadDataFromServer() {
        // The branch only changes the request type: isShoper true sends type "4", false sends "2";
        // the success handling is identical.
        if (mDataManager.isShoper()) {
            final Map<String, String> params = new HashMap<>();
            params.put("type", "4");

            mModel.request(apiService.requestDictList(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    // The list is parsed from the response's "object" field; an empty list leaves
                    // both the views and bean untouched.
                    List<DictBean> dictBeanList = JSONObject.parseArray(responseOriginal.getString("object"), DictBean.class);
                    if (!dictBeanList.isEmpty()) {
                        // Only the first entry is used; any further entries are ignored.
                        bean = dictBeanList.get(0);
                        mDataManager.setValueToView(tvName, bean.getContent());
                        mDataManager.setValueToView(tvPhone, bean.getValue());
                        // depict is passed to loadSquareImage as the image source.
                        ivImage.loadSquareImage(bean.getDepict());
                    }
                }

                @Override
                public void onFail(String error) {
                    // Failure only defers to the base listener, so the screen keeps its blank
                    // views and taps on submit do nothing.
                    super.onFail(error);
                }
            }, 3);
        } else {
            final Map<String, String> params = new HashMap<>();
            params.put("type", "2");
            mModel.request(apiService.requestDictList(params), new ZnzHttpListener() {
                @Override
                public void onSuccess(JSONObject responseOriginal) {
                    super.onSuccess(responseOriginal);
                    List<DictBean> dictBeanList = JSONObject.parseArray(responseOriginal.getString("object"), DictBean.class);
                    if (!dictBeanList.isEmpty()) {
                        bean = dictBeanList.get(0);
                        mDataManager.setValueToView(tvName, bean.getContent());
                        mDataManager.setValueToView(tvPhone, bean.getValue());
                        ivImage.loadSquareImage(bean.getDepict());
                    }
                }

                @Override
                public void onFail(String error) {
                    super.onFail(error);
                }
            }, 3);
        }

    }


    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // the service number is only known once the dictionary has loaded
        if (bean == null) {
            return;
        }
        // Dials the same value that was shown in tvPhone.
        mDataManager.callPhone(activity, bean.getValue());
    }
}
