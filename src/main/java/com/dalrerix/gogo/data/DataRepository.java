/*
 * Holds the single process-wide Retrofit service used for network calls. The holder class creates
 * the instance on the first getInstance call. init must run once before getYinqiantongService
 * returns anything but null, and App.onCreate makes that call.
 */
package com.dalrerix.gogo.data;

import com.dalrerix.gogo.data.net.YinqiantongService;
import com.dalrerix.gogo.framework.util.L;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 数据仓库
 */
public class DataRepository {
    private YinqiantongService yinqiantongService;
    private boolean init;

    public static DataRepository getInstance() {
        return SingletonHolder.instance;
    }

    private DataRepository() {
    }

    public synchronized void init() {
        // The synchronized method and the flag together make repeated or concurrent init calls
        // build the client only once.
        if (init) {
            return;
        }
        init = true;
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            Response response = chain.proceed(request);
            // peekBody copies up to 1 MiB for logging without consuming the real body, so callers
            // can still read the full response.
            ResponseBody responseBody = response.peekBody(1024 * 1024);
            L.d("\n【%s】%s" +
                            "\n【HEADER】%s" +
                            "\n【RES】%s",
                    request.method(),
                    request.url(),
                    request.headers(),
                    responseBody.string());
            return response;
        });

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("gogo.api", "https://api.example"))
                .client(builder.build())
                .build();
        this.yinqiantongService = retrofit.create(YinqiantongService.class);
    }

    public YinqiantongService getYinqiantongService() {
        return yinqiantongService;
    }

    private static class SingletonHolder {
        private static DataRepository instance = new DataRepository();
    }
}
