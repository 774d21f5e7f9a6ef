/*
 * Default request callback: onSuccess does nothing unless a subclass overrides it, and onFail
 * shows the message as a toast.
 */
package com.cyreto.compass.znzlibray.network.znzhttp;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

/**
 * 请求回调。onSuccess收到完整的回复(code为0),数据在"object";
 * onFail收到回复的msg或网络错误的提示,默认以toast显示
 */
public class ZnzHttpListener {

    public void onSuccess(JSONObject responseOriginal) {
    }

    public void onFail(String error) {
        // Null or blank messages are dropped, so no empty toast appears.
        if (!ZStringUtil.isBlank(error)) {
            DataManager.getInstance(ZnzApplication.getContext()).showToast(error);
        }
    }
}
