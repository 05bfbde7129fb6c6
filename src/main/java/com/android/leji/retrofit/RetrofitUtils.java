/*
 * Keeps one shared ApiService and turns parameter maps into JSON request bodies, with or without
 * the current user's token.
 */
package com.android.leji.retrofit;

import com.android.leji.app.Constants;
import com.android.leji.app.MyApp;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求: ApiService 的实例, 请求体为 JSON
 */
public class RetrofitUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static ApiService mApi;

    /**
     * The method is synchronized, so concurrent first calls still build only one instance. Both
     * timeouts are 10 seconds, Gson maps response JSON to the declared types, and the RxJava2
     * adapter lets ApiService methods return RxJava types.
     */
    public static synchronized ApiService getApi() {
        if (mApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .build();
            mApi = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return mApi;
    }

    /**
     * 请求参数加上当前用户的 userToken
     */
    public static RequestBody getBody(Map<String, ?> params) {
        // Copies into a new map so the caller's map stays unchanged. userToken is put after
        // putAll, so it replaces any userToken in params; for example, {"page":1} becomes
        // {"page":1,"userToken":<token>}.
        Map<String, Object> body = new HashMap<>();
        if (params != null) {
            body.putAll(params);
        }
        body.put("userToken", MyApp.getUserToken());
        return getBodyNoToken(body);
    }

    public static RequestBody getBodyNoToken(Map<String, ?> params) {
        // A null map is sent as the empty object {}.
        return RequestBody.create(JSON, new Gson().toJson(params == null ? new HashMap<>() : params));
    }
}
