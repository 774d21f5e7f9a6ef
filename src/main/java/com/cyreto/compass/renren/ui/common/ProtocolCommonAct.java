/*
 * Shows an agreement page whose title is from and whose body is fetched from the dictionary
 * endpoint by type and rendered as HTML. A subclass picks another agreement by assigning dictType,
 * because loadDataFromServer sends it as the type parameter.
 */
package com.cyreto.compass.renren.ui.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppActivity;
import com.cyreto.compass.renren.bean.DictBean;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.WebViewWithProgress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 协议页面，标题为from；正文是字典里dictType类型第一条的content（HTML）
 */
public class ProtocolCommonAct extends BaseAppActivity {
    /**
     * 5 = 服务条款和隐私政策
     */
    protected String dictType = "5";

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_web_content, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        // from is inherited from the base activity; its value becomes the page title.
        setTitleName(from);
    }

    @Override
    protected void initializeView() {
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("type", dictType);
        mModel.request(apiService.requestDictList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                List<DictBean> dictBeanList = JSON.parseArray(responseOriginal.getString("object"), DictBean.class);
                // Only the first entry is shown; an empty list leaves the web view blank.
                if (!dictBeanList.isEmpty()) {
                    // Looked up here because initializeView is empty.
                    WebViewWithProgress wvContent = findViewById(R.id.wvContent);
                    wvContent.loadContent(dictBeanList.get(0).getContent());
                }
            }
        }, 3);
    }
}
