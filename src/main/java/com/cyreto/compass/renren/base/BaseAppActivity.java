/*
 * Base for the app's screens. initializeAppBusiness creates the request model, the ApiService and
 * AppUtils, and subclasses then send requests with mModel.request(observable, listener). Image
 * uploads go through the same path: a single image is compressed on an IO thread first, and
 * several images are posted as they are.
 */
package com.cyreto.compass.renren.base;

import com.cyreto.compass.renren.api.ApiService;
import com.cyreto.compass.renren.utils.AppUtils;
import com.cyreto.compass.znzlibray.base.BaseActivity;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

/**
 * 页面基类：网络模型、接口服务、工具类和图片上传
 */
public abstract class BaseAppActivity extends BaseActivity {

    protected BaseModel mModel;
    protected ApiService apiService;
    public AppUtils appUtils;

    /**
     * Runs before initializeVariate, so every hook can use mModel, apiService and appUtils.
     */
    @Override
    protected void initializeAppBusiness() {
        mModel = new BaseModel(activity);
        apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
        appUtils = AppUtils.getInstance(activity);
    }

    /**
     * 上传图片
     * 单个上传，压缩后上传，返回的object是图片地址
     */
    public void uploadImageSingle(String mPath, ZnzHttpListener znzHttpListener) {
        Map<String, String> params = new HashMap<>();
        // The bucket is fixed, and in a single upload it is the only form field besides the image.
        params.put("bucket", "ofaimg");
        File mPhotoFile = new File(mPath);
        // Compression runs on the IO scheduler, and the upload starts on the main thread. If
        // compression fails, the error is printed and replaced by an empty stream, so nothing is
        // uploaded and znzHttpListener is never called.
        Luban.get(activity)
                .load(mPhotoFile)
                .putGear(Luban.THIRD_GEAR)
                .asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .onErrorResumeNext(throwable -> Observable.empty())
                .subscribe(compressedFile -> {
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), compressedFile);
                    // The part is named after the original file, not the compressed one.
                    MultipartBody.Part imageBody = MultipartBody.Part.createFormData("imgFile", mPhotoFile.getName(), requestFile);
                    mModel.request(apiService.uploadImageSingle(params, imageBody), znzHttpListener);
                });
    }

    /**
     * 上传图片
     * 多个上传，每个文件一个"imgFile"部分，返回的object是逗号分隔的图片地址。可在子线程调用。
     */
    public void uploadImageMulti(Map<String, String> params, List<File> files, ZnzHttpListener znzHttpListener) {
        // Writes the bucket into the caller's own map, so params must be mutable and still holds
        // the entry after the call.
        params.put("bucket", "ofaimg");
        List<MultipartBody.Part> partList = new ArrayList<>();
        // Files are sent uncompressed, one part each, in list order. An empty list still sends a
        // request, just with no image parts.
        for (File file : files) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            partList.add(MultipartBody.Part.createFormData("imgFile", file.getName(), requestFile));
        }
        mModel.request(apiService.uploadImageMulti(params, partList), znzHttpListener);
    }
}
