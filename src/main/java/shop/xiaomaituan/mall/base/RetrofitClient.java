/*
 * Builds Retrofit MallApi services on demand, with 15-second connect and read timeouts, Gson
 * conversion and RxJava call adapters. getApiService reads the mall.api.baseUrl system property on
 * every call and caches one service per distinct URL. Changing the property switches later calls
 * to a new service, while a URL already seen reuses its cached one.
 */
package shop.xiaomaituan.mall.base;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import shop.xiaomaituan.mall.api.MallApi;

/**
 * 网络请求: Retrofit + OkHttp + Gson + RxJava
 * 服务器地址是个设置: 系统属性 mall.api.baseUrl, 每次调用时读取, 每个地址一个 MallApi
 */
public class RetrofitClient {

    public static final String BASE_URL_KEY = "mall.api.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://api.mall.example/";

    /**
     * Guarded by the class lock through the synchronized getApiService. It is never cleared, so
     * each distinct base URL keeps its service for the life of the process.
     */
    private static final Map<String, MallApi> services = new HashMap<>();

    public static synchronized MallApi getApiService() {
        // Retrofit.Builder.baseUrl rejects a URL whose path does not end in "/", so a property
        // value without one fails here and nothing is cached for it.
        String baseUrl = System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL);
        MallApi service = services.get(baseUrl);
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(MallApi.class);
            services.put(baseUrl, service);
        }
        return service;
    }
}
