package com.misaza.zhongnengpower.net.retrofit;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.misaza.zhongnengpower.net.retrofit.Utils.MyObserver;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit calls of ApiUrl on AppConfig.baseService; TokenInterceptor adds the stored token.
 */
public class RequestUtils {

    private static ApiUrl createApi() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(AppConfig.baseService)
                .client(client)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiUrl.class);
    }

    /**
     * Posts the login map as JSON; the request runs on the io scheduler and the observer is called
     * on the main thread.
     */
    public static void putUserLogin(Activity activity, Map<String, Object> map, MyObserver<Object> observer) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(map));
        createApi().putUserLogin(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
