/*
 * Fetches the available lines from the model and presents them in a list hosted by the view,
 * reporting the tapped line back to the view. loadLines builds a LinesAdapter once, over the lines
 * list this presenter owns, and attaches it to the view. It then clears the list and starts the
 * model request on an IO thread, with results handled on the main thread. A code of "0" fills the
 * list, with the empty view shown if it stays empty; any other code shows the error view. Stream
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
import com.belredor.taxidriver.mvp.contract.SelectLineContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.Line;
import com.belredor.taxidriver.mvp.model.entity.LineResult;
import com.belredor.taxidriver.mvp.ui.adapter.LinesAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class SelectLinePresenter extends BasePresenter<SelectLineContract.Model, SelectLineContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Built lazily by the first loadLines call and kept, so later loads reuse it and the click
     * listener is set only once.
     */
    LinesAdapter adapter;
    /**
     * Owned by the presenter and shared with the adapter and the click handler; after each change,
     * notifyDataSetChanged keeps the shown rows in step with it.
     */
    List<Line> lines=new ArrayList<>();
    @Inject
    public SelectLinePresenter(SelectLineContract.Model model, SelectLineContract.View rootView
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
        // After these are cleared, loadLines would fail on mApplication if the adapter had never
        // been built.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void loadLines() {
        if (adapter == null) {
            adapter = new LinesAdapter(mApplication.getApplicationContext(), lines, R.layout.item_text);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // Uses the adapter position as an index into lines, which is correct only
                    // while the adapter displays this same list.
                    mRootView.selectLine(lines.get(i));
                }
            });
        }
        mRootView.setAdapter(adapter);
        // Emptying the list first means a reload never mixes old and new rows: 5 old lines and 2
        // returned leaves 2.
        lines.clear();
        adapter.notifyDataSetChanged();

        // Errors resubscribe to the model request through RetryWithDelay(3, 2) before reaching
        // mErrorHandler; observeOn puts onNext on the main thread for the adapter and view calls.
        mModel.load().subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                }).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {

                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<LineResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<LineResult> json) {
                        // Shown on every response, including failed ones.
                        UiUtils.SnackbarText(json.getMsg());
                        if (json.getCode().equals("0")) {
                            lines.addAll(json.getData().getLineList());
                            adapter.notifyDataSetChanged();
                            // Tested after addAll, so the empty view appears only when a
                            // successful response held no lines.
                            if (MethodUtil.isEmpty(lines)) {
                                adapter.setEmptyView(mRootView.getEmptyDataView());
                            }
                        } else {
                            adapter.setEmptyView(mRootView.getErrorView());
                        }
                    }

                });
    }
}
