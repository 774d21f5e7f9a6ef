/*
 * Base for the app's list adapters that gives each subclass a BaseModel, the AppUtils from
 * getInstance and a Retrofit ApiService, all built once in the constructor.
 */
package com.cyreto.compass.renren.base;

import android.support.annotation.Nullable;

import com.cyreto.compass.renren.api.ApiService;
import com.cyreto.compass.renren.utils.AppUtils;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public abstract class BaseAppAdapter<T,K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    protected BaseModel mModel;
    protected ApiService apiService;
    protected AppUtils appUtils;

    public BaseAppAdapter(int layoutResId, @Nullable List<T> datas) {
        super(layoutResId, datas);
        // These helpers are built from mContext right after super returns, so they get whatever
        // context the parent constructor leaves there.
        mModel = new BaseModel(mContext);
        appUtils = AppUtils.getInstance(mContext);
        apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
    }
}
