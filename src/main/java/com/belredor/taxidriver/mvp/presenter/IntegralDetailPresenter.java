/*
 * Pages a list of points-detail rows into a list view. Each call to load either restarts at page
 * one or fetches the next page, and the presenter keeps three things across calls: the page
 * counter, the collected rows and the adapter. Each request runs on the io scheduler and shows and
 * hides the view's loading indicator. Results arrive on the main thread, where rows from a
 * successful response are stamped with the requested type, appended, and the adapter is notified.
 * A failed next-page request rolls the counter back, so the next attempt asks for the same page
 * again.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.IntegralDetailContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.IntegralDetail;
import com.belredor.taxidriver.mvp.model.entity.IntegralDetailResult;
import com.belredor.taxidriver.mvp.ui.adapter.InterralDeatilAdapter;
import com.belredor.taxidriver.mvp.ui.widgets.listview.XListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class IntegralDetailPresenter extends BasePresenter<IntegralDetailContract.Model, IntegralDetailContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Page number sent to the model; set to 1 on a fresh load and incremented before each
     * next-page request.
     */
    private int pageNo=1;
    /**
     * Number of rows asked for per request; it stays at 10 because nothing here changes it.
     */
    private int pageSize=10;
    /**
     * Built on the first load call only, so the list view and context passed to later calls are
     * ignored.
     */
    InterralDeatilAdapter adapter;
    /**
     * Rows collected across pages; a fresh load clears it before its request starts.
     */
    List<IntegralDetail> datas=new ArrayList<>();
    @Inject
    public IntegralDetailPresenter(IntegralDetailContract.Model model, IntegralDetailContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * isMore true asks for the next page and false restarts from page 1. For example, with pageNo
     * at 2, a next-page call requests page 3 with size 10; if that request fails, pageNo goes back
     * to 2.
     */
    public void load(boolean isMore,final int type, XListView listView, Context context){
        if(adapter==null){
            adapter=new InterralDeatilAdapter(context);
            listView.setAdapter(adapter);
        }
        if(isMore){
            pageNo++;
        }else{
            pageNo=1;
            datas.clear();
        }

        // type is sent with the request and, in onNext, is also written onto every returned row.
        mModel.load(pageNo,pageSize,type)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();//显示进度条
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();//隐藏进度条
                })
                .compose(RxUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseJson<IntegralDetailResult>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson<IntegralDetailResult> baseJson) {
                        // The response message is shown whatever the code is, including on failure
                        // codes.
                        UiUtils.SnackbarText(baseJson.getMsg());
                        // Only the code "0" counts as success; any other code adds no rows.
                        if(baseJson.getCode().equals("0")){
                            List<IntegralDetail>integralDetailList=baseJson.getData().getIntegralDetailList();
                            // An empty or missing page leaves datas and the adapter unchanged.
                            if(!MethodUtil.isEmpty(integralDetailList)){
                                for(IntegralDetail detail:integralDetailList){
                                    detail.setType(type);
                                }
                                datas.addAll(integralDetailList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A fresh load needs no rollback, because pageNo was set to 1 rather than
                        // incremented.
                        if(isMore){
                            pageNo--;
                        }
                    }
                });

    }
}
