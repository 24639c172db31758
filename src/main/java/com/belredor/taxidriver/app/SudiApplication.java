/*
 * Application that, when it starts, records itself as the process-wide instance, sets
 * Config.context, starts the ticket-refresh service and builds one AppComponent. Every injected
 * screen gets the same Retrofit repository, Gson, error handler, AppManager and ImageLoader from
 * it through getAppComponent. Each Activity started later gets an empty toolbar title filled from
 * its own title. The logged-in LoginResult is held in a static field backed by device storage:
 * getResult loads it lazily and setResult writes both copies. Storage is touched only once
 * onCreate has set instance.
 */
package com.belredor.taxidriver.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.utils.Keys;
import com.belredor.taxidriver.mvp.model.api.Api;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 应用入口: 设置 Config.context, 建立 MVPArms 的 AppComponent (Retrofit 服务, Gson, 错误处理, AppManager,
 * 图片加载), 并保存登录结果。
 */
public class SudiApplication extends Application implements App {
    private static final String TAG = "SudiApplication";
    /**
     * Null before onCreate; until then getResult and setResult use only the in-memory field.
     */
    private static SudiApplication instance;
    /**
     * In-memory copy of the login; null means not loaded yet, not necessarily logged out.
     */
    private static LoginResult result;
    private static boolean privacyAgreed;
    private AppComponent mAppComponent;

    public static SudiApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Starts empty so the first getResult in this process reads device storage.
        result = null;
        // Config.sp reads Config.context once, when it is first used
        Config.context = this;
        AppManager.getAppManager().init(this);
        // 没有 ActionBar: 布局有 toolbar_title 而界面没有填写时, 显示 setTitle 设置的标题
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // findViewById returns null for layouts without toolbar_title, and the null check
                // then skips them.
                TextView title = activity.findViewById(R.id.toolbar_title);
                // Runs on every start, but only an empty title is filled, so text a screen sets
                // itself is kept.
                if (title != null && TextUtils.isEmpty(title.getText())) title.setText(activity.getTitle());
            }

            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        // renews the token and the ticket in the background while a driver is logged in
        startService(new Intent(this, com.belredor.taxidriver.mvp.model.api.service.RefreshTicketService.class));

        final Gson gson = new Gson();
        // Every Retrofit service resolves against Api.APP_DOMAIN and shares one OkHttpClient, the
        // Gson converter and the RxJava2 call adapter; gson() hands out the same Gson instance.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.APP_DOMAIN)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        final IRepositoryManager repositoryManager = new RepositoryManager(retrofit);
        // Every request error routed through this handler is logged with its throwable and shown
        // to the user as a generic network-failure snackbar.
        final RxErrorHandler rxErrorHandler = new RxErrorHandler(this, (context, t) -> {
            Log.w(TAG, "request failed", t);
            UiUtils.SnackbarText("网络请求失败");
        });
        final ImageLoader imageLoader = new ImageLoader();
        // Each accessor returns the same object on every call, except appManager, which defers to
        // the AppManager singleton; components such as DaggerAboutUsComponent wrap these accessors
        // in providers.
        mAppComponent = new AppComponent() {
            @Override
            public Application Application() {
                return SudiApplication.this;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public Gson gson() {
                return gson;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return rxErrorHandler;
            }

            @Override
            public AppManager appManager() {
                return AppManager.getAppManager();
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }
        };
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    /**
     * 当前登录结果; 本进程还未设置时读取保存在 "SF_KEY_USER_INFOMATION" 下的 LoginResult, 都没有时为 null。
     */
    public static LoginResult getResult() {
        // After a non-null result is cached, storage is not read again. If storage holds something
        // other than a LoginResult, the field stays null and storage is read again on the next
        // call.
        if (result == null && instance != null) {
            Object stored = DataHelper.getDeviceData(instance, Keys.SF_KEY_USER_INFOMATION);
            if (stored instanceof LoginResult) result = (LoginResult) stored;
        }
        return result;
    }

    /** 保存登录结果 (内存中, 并存到 "SF_KEY_USER_INFOMATION", 启动页和登录页从那里读取)。 */
    public static void setResult(LoginResult loginResult) {
        result = loginResult;
        // A null loginResult is passed on to storage as well as cleared in memory.
        if (instance != null) DataHelper.saveDeviceData(instance, Keys.SF_KEY_USER_INFOMATION, loginResult);
    }

    public static String getResultAuthUserId() {
        // Goes through getResult, so a login saved in an earlier run is found.
        LoginResult r = getResult();
        return r == null ? null : r.getAuthUserId();
    }

    /** 用户已同意隐私政策; 推送等 SDK 由调用方在此之后启动。 */
    public static void agreePrivacyRule() {
        // Static and not persisted, so it resets with each new process.
        privacyAgreed = true;
        Log.i(TAG, "privacy rule agreed");
    }
}
