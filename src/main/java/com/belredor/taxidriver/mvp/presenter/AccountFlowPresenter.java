/*
 * Loads the account flow list one page at a time and merges each page into a shared list that the
 * adapter displays. load() stores the requested page, asks the model for that page with a fixed
 * size, and runs the request on an IO thread. Results are handled on the main thread. Refreshes
 * replace the list, and later pages are appended to it. The loading indicator is shown when the
 * request is subscribed and hidden when it ends, and the subscription is tied to the view's
 * lifecycle. onDestroy drops the injected collaborators once the framework tears the presenter
 * down.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.AccountFlowContract;
import com.belredor.taxidriver.mvp.model.entity.AccountFlow;
import com.belredor.taxidriver.mvp.model.entity.AccountFlowResult;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.ui.adapter.AccountFlowAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class AccountFlowPresenter extends BasePresenter<AccountFlowContract.Model, AccountFlowContract.View> {

  private RxErrorHandler mErrorHandler;
  private Application mApplication;
  private ImageLoader mImageLoader;
  private AppManager mAppManager;

  /**
   * The page last requested, starting at page 1, with 10 entries per page.
   */
  private int pageNo = 1;
  /**
   * Sent unchanged with every request, so each page asks for 10 entries.
   */
  private int pageSize = 10;
  /**
   * Results from each load are appended here. A refresh clears the list before adding new results.
   */
  List<AccountFlow>  datas=new ArrayList<>();

  /**
   * load() calls notifyDataSetChanged on this adapter after every non-empty successful page, so it
   * must be set before the first result arrives.
   */
  AccountFlowAdapter  adapter;

  @Inject
  public AccountFlowPresenter(AccountFlowContract.Model model, AccountFlowContract.View rootView,
                              RxErrorHandler handler, Application application,
                              ImageLoader imageLoader, AppManager appManager) {
    super(model, rootView);
    this.mErrorHandler = handler;
    this.mApplication = application;
    this.mImageLoader = imageLoader;
    this.mAppManager = appManager;
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing these after super.onDestroy() means the presenter no longer holds the Application
    // or its managers once the screen is gone.
    this.mErrorHandler = null;
    this.mAppManager = null;
    this.mImageLoader = null;
    this.mApplication = null;
  }


  public void load(boolean refresh, int pageIndex) {
    // The requested page is recorded before the call, so pageNo reflects the latest request even
    // if that request then fails.
    pageNo = pageIndex;
    // For example, load(false, 2) asks for page 2 with size 10 and appends its entries after those
    // already in datas.
    mModel.load(pageNo, pageSize).
        subscribeOn(Schedulers.io())
        .retryWhen(new RetryWithDelay(3, 2))
        .doOnSubscribe(disposable -> {
          // Because this runs in doOnSubscribe, the indicator is shown for each subscription, and
          // retries resubscribe upstream of it without showing it again.
          mRootView.showLoading();
        }).observeOn(AndroidSchedulers.mainThread())
        .doAfterTerminate(() -> mRootView.hideLoading())
        .compose(RxUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseJson<AccountFlowResult>>(mErrorHandler) {
          @Override
          public void onNext(BaseJson<AccountFlowResult> json) {
            // The server message is shown for every reply, whatever its code.
            UiUtils.SnackbarText(json.getMsg());
            // Only code "0" is treated as success; any other code only shows the message above.
            if (json.getCode().equals("0")) {

              List<AccountFlow> accountDetailList = json.getData().getAccountDetailList();
              // If MethodUtil.isEmpty reports the page as empty, datas is left as it was, even
              // when refresh is true.
              if(!MethodUtil.isEmpty(accountDetailList)){
                if (refresh) {
                  // The old entries are cleared only after a non-empty first page arrives, so the
                  // list never goes blank between the request and the reply.
                  datas.clear();
                }
                datas.addAll(accountDetailList);
                adapter.notifyDataSetChanged();

              }

            }
          }
        });
  }
}
