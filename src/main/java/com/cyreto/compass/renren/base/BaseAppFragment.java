/*
 * Base fragment that sets up a BaseModel, a Retrofit ApiService and AppUtils in
 * initializeAppBusiness, an override of BaseFragment's hook, and offers a single-image upload.
 * uploadImageSingle compresses the file at a path with Luban, wraps the result as a multipart
 * image part and sends it through mModel.request with the caller's listener. mModel and apiService
 * are only set in initializeAppBusiness, so an upload depends on it having run.
 */
package com.cyreto.compass.renren.base;

import com.cyreto.compass.renren.api.ApiService;
import com.cyreto.compass.renren.utils.AppUtils;
import com.cyreto.compass.znzlibray.base.BaseFragment;
import com.cyreto.compass.znzlibray.base_znz.BaseModel;
import com.cyreto.compass.znzlibray.network.retorfit.ZnzRetrofitUtil;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

public abstract class BaseAppFragment extends BaseFragment {


    protected BaseModel mModel;
    protected ApiService apiService;
    public AppUtils appUtils;

    @Override
    protected void initializeAppBusiness() {
        mModel = new BaseModel(activity,this);
        apiService = ZnzRetrofitUtil.getInstance().createService(ApiService.class);
        appUtils = AppUtils.getInstance(activity);
    }

    /**
     * 上传图片
     * 单个上传
     *
     * @param znzHttpListener
     */
    public void uploadImageSingle(String mPath, ZnzHttpListener znzHttpListener) {
        Map<String, String> params = new HashMap<>();
        params.put("bucket", "ofaimg");
        File mPhotoFile = new File(mPath);
        // Compression runs on an IO thread and results arrive on the main thread; a compression
        // error is printed and replaced by an empty stream, so nothing is uploaded and the
        // listener is never called.
        Luban.get(context)
                .load(mPhotoFile)
                .putGear(Luban.THIRD_GEAR)
                .asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(Throwable::printStackTrace)
                .onErrorResumeNext(throwable -> Observable.empty())
                .subscribe(compressedFile -> {
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), compressedFile);
                    // The part carries the original file's name even though its body is the
                    // compressed file.
                    MultipartBody.Part imageBody = MultipartBody.Part.createFormData("imgFile", mPhotoFile.getName(), requestFile);
                    mModel.request(apiService.uploadImageSingle(params, imageBody), znzHttpListener);
                });
    }
}
