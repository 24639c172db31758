/*
 * Loads the message list page by page and shows it through one adapter that the view owns. loadMsg
 * creates the adapter on first use, then either restarts at page 1 or advances the page, and
 * requests pageSize messages. Successful pages are appended to the shared messages list, and
 * failed requests undo the page advance, so the next load asks for the same page again.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.mvp.contract.MessageCenterContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.Message;
import com.belredor.taxidriver.mvp.model.entity.MessageResult;
import com.belredor.taxidriver.mvp.ui.adapter.MessageAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MessageCenterPresenter extends BasePresenter<MessageCenterContract.Model, MessageCenterContract.View> {
    /**
     * Created lazily by the first loadMsg call and handed to the view once. Later calls reuse it.
     */
    MessageAdapter adapter;
    /**
     * 1-based page counter. It only moves forward on a load-more call and is rolled back if that
     * load fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * The list given to the adapter. The presenter edits it directly and then calls
     * notifyDataSetChanged.
     */
    List<Message> messages = new ArrayList<>();

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public MessageCenterPresenter(MessageCenterContract.Model model, MessageCenterContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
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
     * With loadMore false, the list is cleared and page 1 is requested. With loadMore true, pageNo
     * goes up by one before the request.
     */
    public void loadMsg(boolean loadMore) {

        if (adapter == null) {
            adapter = new MessageAdapter(mApplication.getApplicationContext(), messages, R.layout.item_text);
            mRootView.setAdapter(adapter);
        }

        // next page when loading more, otherwise start over from the first page
        if (loadMore) {
            // For example, after page 1 has loaded, this requests page 2. If that fails, pageNo
            // returns to 1, so the next load-more asks for page 2 again.
            pageNo++;
        } else {
            pageNo = 1;
            messages.clear();
            // The screen is emptied before the request is sent, so a failed refresh shows no stale
            // rows.
            adapter.notifyDataSetChanged();
        }


        mModel.load(pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxUtils.bindToLifecycle(mRootView))//使用RXLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseJson<MessageResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MessageResult> jsonBaseJson) {
                        // The server message is shown for every response, whether or not it
                        // succeeded.
                        UiUtils.SnackbarText(jsonBaseJson.getMsg());
                        if (jsonBaseJson.getCode().equals("0")) {
                            messages.addAll(jsonBaseJson.getData().getMessageList());
                            adapter.notifyDataSetChanged();
                            // The empty view is set only when the list is still empty after a
                            // success, such as a first page with no messages.
                            if (MethodUtil.isEmpty(messages)) {
                                adapter.setEmptyView(mRootView.getEmptyDataView());

                            }
                        } else {
                            // A non-"0" code shows the error view and rolls back a load-more page,
                            // while keeping the rows already loaded.
                            adapter.setEmptyView(mRootView.getErrorView());
                            if (loadMore) {
                                pageNo--;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached only after the three retries are used up. A refresh keeps pageNo
                        // at 1, and a load-more steps it back.
                        super.onError(t);
                        if (loadMore) {
                            pageNo--;
                        }
                    }

                });
    }
}
