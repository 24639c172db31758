/*
 * Loads the list of companies from the model and shows it in a list hosted by the view, passing
 * the company the user taps back to the view. getCompanyList builds a CompanyAdapter once, over
 * the companies list the presenter owns, and hands it to the view. It then empties the list and
 * requests fresh data on an IO thread, with results handled on the main thread. A response with
 * code "0" fills the list; any other code makes the adapter show the view's error view, and stream
 * errors go to the injected RxErrorHandler.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.SelectCompanyContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.Company;
import com.belredor.taxidriver.mvp.model.entity.CompanyList;
import com.belredor.taxidriver.mvp.ui.adapter.CompanyAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class SelectCompanyPresenter extends BasePresenter<SelectCompanyContract.Model, SelectCompanyContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Created on the first getCompanyList call and reused afterwards, so the click listener is
     * registered only once.
     */
    CompanyAdapter adapter;
    /**
     * Backing data shared by the adapter and the click listener; items are looked up by adapter
     * position, which is why each change is followed by notifyDataSetChanged.
     */
    List<Company> companies=new ArrayList<>();
    @Inject
    public SelectCompanyPresenter(SelectCompanyContract.Model model, SelectCompanyContract.View rootView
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
        // Dropping these collaborators means getCompanyList must not run after onDestroy while
        // adapter is still null, because building the adapter reads mApplication.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getCompanyList() {
        if (adapter == null) {
            adapter = new CompanyAdapter(mApplication.getApplicationContext(), companies, R.layout.item_text);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // Position i indexes companies directly, which holds only while the adapter
                    // shows exactly this list.
                    mRootView.selectCompany(companies.get(i));
                }
            });
        }
        mRootView.setAdapter(adapter);
        // Clearing before the request makes a reload start from an empty list, so the later addAll
        // leaves only the newest response's items, e.g. 4 old companies and 3 returned gives 3.
        companies.clear();
        adapter.notifyDataSetChanged();

        // RetryWithDelay(3, 2) resubscribes to the model's request after an error, so only a
        // failure that outlasts its retries reaches mErrorHandler; observeOn moves onNext to the
        // main thread, where the adapter and views are touched.
        mModel.loadCompanyList().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                }).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<CompanyList>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CompanyList> json) {
                        // The server message is shown for every response, whatever its code.
                        UiUtils.SnackbarText(json.getMsg());
                        if (json.getCode().equals("0")) {
                            companies.addAll(json.getData().getCompanyList());
                            adapter.notifyDataSetChanged();
                            // Checked after addAll, so the empty view appears only when a
                            // successful response carried no companies.
                            if (MethodUtil.isEmpty(companies)) {
                                adapter.setEmptyView(mRootView.getEmptyDataView());
                            }
                        } else {
                            adapter.setEmptyView(mRootView.getErrorView());
                        }
                    }

                });
    }
}
