/*
 * Builds one shared Retrofit client whose OkHttp interceptor attaches the saved login token to
 * outgoing requests. getInstance reads the base address from the znz.base.url system property on
 * each call and replaces the client when the address differs from the one in use, so a changed
 * property takes effect at the next call. createService then turns an API interface into calls,
 * converting bodies with fastjson and returning them through RxJava call adapters.
 */
package com.cyreto.compass.znzlibray.network.retorfit;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Retrofit单例。服务器地址取系统属性 znz.base.url(默认 http://localhost:8080/app/),
 * 每个请求带上保存的登录token(header "token")
 */
public class ZnzRetrofitUtil {
    private static ZnzRetrofitUtil instance;
    private final String baseUrl;
    private final Retrofit retrofit;

    private ZnzRetrofitUtil(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // The token is read for every request rather than once when the client is built, so a
            // later login or logout still changes the header; a blank token sends the request
            // unchanged.
            String token = DataManager.getInstance(ZnzApplication.getContext()).readTempData("token_znz");
            if (!ZStringUtil.isBlank(token)) {
                request = request.newBuilder().header("token", token).build();
            }
            return chain.proceed(request);
        }).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * 地址设置改变后重新创建
     */
    public static synchronized ZnzRetrofitUtil getInstance() {
        String baseUrl = System.getProperty("znz.base.url", "http://localhost:8080/app/");
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new ZnzRetrofitUtil(baseUrl);
        }
        return instance;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
