/*
 * Runs the driver home screen: it sends the model's requests for order mode, driver state, going
 * on and off duty, messages, lines, cash reminders and user info, then passes results to the view
 * and to the stored settings in Config.sp. Every model call uses the same chain: request on the io
 * scheduler, up to three retries through RetryWithDelay(3, 2), result handled on the main thread,
 * disposal tied to the view's lifecycle, and errors sent to the injected RxErrorHandler. A
 * response counts as success only when its code is "0". The stored type in Config.sp is shared
 * state: loadCurrentOrder, updateState and updateStateOnStartSuccess write it, and receiveSameCity
 * and startSchedule read it. getIndexInfo and the static loginOut skip the model and post a
 * service name, the stored access token and the user id through UrlTask.
 */
package com.belredor.taxidriver.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.MethodUtil;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.app.utils.RxUtils;
import com.belredor.taxidriver.app.utils.SystemUtil;
import com.belredor.taxidriver.mvp.contract.HomeContract;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.CurrentOrder;
import com.belredor.taxidriver.mvp.model.entity.DriverCash;
import com.belredor.taxidriver.mvp.model.entity.Line;
import com.belredor.taxidriver.mvp.model.entity.LineResult;
import com.belredor.taxidriver.mvp.model.entity.Message;
import com.belredor.taxidriver.mvp.model.entity.MessageResult;
import com.belredor.taxidriver.mvp.model.entity.UserResult;
import com.belredor.taxidriver.mvp.ui.activity.LoginActivity;
import com.belredor.taxidriver.mvp.ui.adapter.MessageAdapter;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.CustomDialog;
import com.belredor.taxidriver.permission.CommonDialog;
import cn.orixent.agile.lib_dialog.QuickDialogFragment;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.GetIndexRequestModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

@ActivityScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * These four references are set to null in onDestroy, so no request method should be started
     * after the presenter is destroyed; a new subscriber would get a null error handler.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Cache of route lines. loadLines returns it without a request while it holds any entry, and
     * only a successful response replaces its content.
     */
    List<Line> lines = new ArrayList<>();

    /**
     * Page number for loadMsg, counted from 1. A refresh resets it to 1 and each load-more raises
     * it before the request: refresh asks for page 1, then two load-more calls ask for pages 2 and
     * 3.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Created on the first loadMsg call and bound to the messages list by reference, so that list
     * must be changed in place and never reassigned.
     */
    MessageAdapter adapter;

    List<Message> messages = new ArrayList<>();


    /**
     * Dagger calls this through HomePresenter_Factory, which passes the model and view on to
     * BasePresenter and keeps the rest for the request chains.
     */
    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView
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
        // super.onDestroy runs first, and only then are the remaining references dropped.
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }

    /**
     * 接同城订单
     */
    public void receiveSameCity(String id) {
        // Sends id to the model's receiveCityOrder and shows the loading view while the request
        // runs. On success it refreshes the driver state and speaks a mode notice chosen from the
        // cached type. On any other code it speaks and toasts the server message, or toasts a
        // fixed network-error text when the message is null.
        mModel.receiveCityOrder(id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(mRootView::hideLoading)
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        if (json.getCode().equals("0")) {
                            updateState();
                           // updateState() has only been started here, so the type read below is the
                           // one cached before the switch; each branch announces the mode that switching
                           // from it turns on.
                           if( Config.sp.getType().equals("2")){
                               // A cached type other than "2" or "0" announces nothing.
                               Config.sound("现在您只接收城际订单");
                           }else if( Config.sp.getType().equals("0")){
                               Config.sound("现在您可接收全部订单");
                           }
                        } else {
                            if( json.getMsg()!=null){
                                Config.sound(json.getMsg());
                                Config.Toast(json.getMsg());
                            }else{
                                Config.Toast("网络错误，请联系管理员处理");
                            }
                        }
                    }
                });


    }

    /**
     * apk升级通知
     *
     * @param packageVersionNo  apk版本号
     * @param tinkerVersionNo   热更新版本号
     * @param packageDowloadUrl apk版本程序下载地址
     */
    public void appMessage(String packageVersionNo, String tinkerVersionNo, String packageDowloadUrl) {
        // The current hot-patch version from SystemUtil is added after a slash to the download
        // path before it is sent. No loading view is shown and the response is ignored, so the
        // call has no effect on screen.
        mModel.appMessage(packageVersionNo, tinkerVersionNo, packageDowloadUrl + "/" + SystemUtil.getTinkerVersion())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(v -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson json) {


                    }
                });
    }


    public void loadCurrentOrder(CustomDialog dialog) {
        // Loads the driver's current order and stores the order type and driver type from it. The
        // snackbar, the dialog dismissal and setResultStr run for every response, failures
        // included, so the view gets the raw json and must check its code itself.
        mModel.loadCurrentOrder()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<CurrentOrder>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<CurrentOrder> json) {
                        if (json.getCode().equals("0")) {
                            // Only the first order is read; an empty list keeps the stored order
                            // type.
                            if (!MethodUtil.isEmpty(json.getData().getOrderList())) {
                                String orderSource = json.getData().getOrderList().get(0).getOrderType();
                                // Only an order type of "1" is stored; any other value leaves the
                                // previously stored order type in place.
                                if (orderSource.equals("1")) {
                                    Config.sp.setOrderType(orderSource);
                                }
                            }
                            // Runs even when the order list is empty, so the driver type is
                            // refreshed on every successful load.
                            Config.sp.setType(json.getData().getType());
                        }
                        UiUtils.SnackbarText(json.getMsg());
                        // The dialog is optional; callers may pass null when nothing needs
                        // closing.
                        if (dialog != null) dialog.dismiss();
                        mRootView.setResultStr(json);
                    }
                });
    }

    /**
     * 更新状态信息
     */
    public void updateState() {
        // Reads the driver state and stores its "type" field, then broadcasts it on EventBus. The
        // response data has no fixed type, so it is turned back into JSON text with fastjson and
        // parsed again with org.json to read that field. If "type" is missing, the JSONException
        // is printed and both the store and the broadcast are skipped.
        mModel.getDriverState()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        if (json.getCode().equals("0")) {
                            String json2 = JSON.toJSONString(json.getData());
                            JSONObject obj;
                            try {
                                obj = new JSONObject(json2);
                                String type = obj.getString("type");
                                Config.sp.setType(type);
                                // Subscribers registered for the tag "HomePresenter.String.Type"
                                // get the new type as a String.
                                EventBus.getDefault().post(type, "HomePresenter.String.Type");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        UiUtils.SnackbarText(json.getMsg());
                    }
                });
    }

    /**
     * Does the same state read as updateState but, instead of the EventBus broadcast, tells the
     * view that going on duty succeeded. startSchedule uses it when no type is cached yet, so the
     * view hears of success only after a type exists.
     */
    public void updateStateOnStartSuccess() {
        mModel.getDriverState()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        if (json.getCode().equals("0")) {
                            String json2 = JSON.toJSONString(json.getData());
                            JSONObject obj;
                            try {
                                obj = new JSONObject(json2);
                                // The type is stored before startScheduleSuccess runs, so the view
                                // can read it from Config.sp in that callback.
                                Config.sp.setType(obj.getString("type"));
                                mRootView.startScheduleSuccess();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        UiUtils.SnackbarText(json.getMsg());
                    }
                });
    }



    /**
     * Loads one page of messages into the shared list. Pass false to refresh from page 1 or true
     * to append the next page.
     */
    public void loadMsg(boolean isLoadMore) {
        if (adapter == null) {
            // The adapter is built and handed to the view once; later calls reuse it.
            adapter = new MessageAdapter(mApplication.getApplicationContext(), messages, R.layout.item_text);

            mRootView.setAdapter(adapter);
        }
        if (isLoadMore) {
            pageNo++;
        } else {
            // A refresh empties the list and redraws at once, so old items disappear before the
            // new page arrives.
            pageNo = 1;
            messages.clear();
            adapter.notifyDataSetChanged();
        }
        mModel.load(pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<MessageResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MessageResult> json) {
                        UiUtils.SnackbarText(json.getMsg());
                        if (json.getCode().equals("0")) {
                            // Pages are appended in arrival order, so the list grows by up to
                            // pageSize items (10) per successful call.
                            messages.addAll(json.getData().getMessageList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
    /**
     * Shows the route lines, requesting them only when the cache is empty. A failed or non-"0"
     * response leaves the cache empty, so the next call asks again.
     */
    public void loadLines() {
        if (!MethodUtil.isEmpty(lines)) {
            mRootView.showLines(lines);
            return;
        }

        mModel.load()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<LineResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<LineResult> json) {
                        UiUtils.SnackbarText(json.getMsg());
                        if (json.getCode().equals("0")) {
                            // The list is cleared before filling, so if two requests finish it
                            // holds only the latest line list and no duplicates.
                            lines.clear();
                            lines.addAll(json.getData().getLineList());
                            mRootView.showLines(lines);
                        }
                    }
                });
    }

    /**
     * Bound to the main looper, so the delayed retry in retryGetUserInfo runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Number of delayed user-info retries. retryGetUserInfo stops posting work after three, and
     * getUserInfo resets it to 0 whenever it gets an observable.
     */
    int retryGetUserInfoCount = 0;

    /**
     * Puts the driver on duty on the chosen line. A null line only shows a prompt and sends no
     * request.
     */
    public void startSchedule(Line line) {
        if (line == null) {
            mRootView.showMessage("请选择线路");
            return;
        }
        mModel.startSchedule(line.getLineId())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        UiUtils.SnackbarText(json.getMsg());
                        if (json.getCode().equals("0")) {

                            // An empty cached type means the driver state has not been read yet,
                            // so it is fetched first and updateStateOnStartSuccess notifies the
                            // view. Otherwise the view is told at once.
                            if(Config.sp.getType().equals("")){
                                updateStateOnStartSuccess();
                            }else{
                                mRootView.startScheduleSuccess();
                            }

                            Config.sound(Config.context.getString(R.string.toworksound));
                            // The route name and the current time are stored as the on-duty
                            // record; stopSchedule resets both to empty strings.
                            Config.sp.setbaobanRoute(line.getLineName());
                            Config.sp.setbaobanTime(MethodUtil.getNowTime());
                        }
                    }
                });
    }

    private boolean isInCashDay;

    public void getDriverCash() {
        // Fetches the driver's cash balance and asks the view to offer a withdrawal when
        // cashAvilable allows it. A zero balance or a missing time skips the check and shows
        // nothing.
        mModel.getDriverCash()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<DriverCash>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<DriverCash> json) {
                        if (json.getCode().equals("0")) {
                            String money = json.getData().getMoney();
                            String time = json.getData().getTime();
                            if (money.equals("0") || time == null) {
                                //金额为0或没有时间时不进行提醒
                            } else {
                                Mlog.e("getDriverCash:" + json.toString());
                                if (cashAvilable(json.getData())) {
                                    mRootView.showLeftCash("尊敬的司机师傅，今天是提现日，是否提取余额？");

                                }
                            }
                        }
                    }
                });

    }

    /**
     * Allows the reminder only if all checks pass, in this order: today is the cash weekday, fewer
     * withdrawals are used than allowed, and the balance reaches the threshold. For example,
     * scCashDate "2" on a Monday, cashToCount "1" of cashNumber "3", and money "50.5" against
     * cashThreshold "100" fails at the last step. Integer.valueOf throws for non-numeric date or
     * counts, and that exception is not caught here.
     */
    private Boolean cashAvilable(DriverCash data) {
        if (Integer.valueOf(data.getScCashDate()) != getWeekDay())
            return false;//星期不对
        if (data.getTime() == null && data.getMoney().equals("0")) return false;
        if (Integer.valueOf(data.getCashToCount()) >= Integer.valueOf(data.getCashNumber()))
            return false;//已提现次数大于或等于总提现次数
        try {
            if (Double.parseDouble(data.getMoney()) < Double.parseDouble(data.getCashThreshold()))
                return false;//可提现金额小于门槛金额
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Returns Calendar.DAY_OF_WEEK for the device's default time zone and locale: 1 for Sunday up
     * to 7 for Saturday, the scale scCashDate is compared against.
     */
    private int getWeekDay() {
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int weekDay = c.get(Calendar.DAY_OF_WEEK);
        return weekDay;
    }

    public void stopSchedule() {
        // Takes the driver off duty. On success the view gets startScheduleSuccess, an off-duty
        // sound plays and the stored route and time are cleared. On failure the server message is
        // spoken and toasted only when it is non-null; a null message gives no feedback.
        mModel.stopSchedule()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        if (json.getCode().equals("0")) {
                            mRootView.startScheduleSuccess();
                            Config.sound(Config.context.getString(R.string.offworksound));
                            Config.sp.setbaobanRoute("");
                            Config.sp.setbaobanTime("");

                        } else {
                            if( json.getMsg()!=null){
                                Config.sound(json.getMsg());
                                Config.Toast(json.getMsg());
                            }
                        }
                    }
                });

    }

    private void retryGetUserInfo() {
        // Retries after 1000 ms on the main thread. The counter goes up before the check, so runs
        // one to three call getUserInfo and the fourth returns. Because getUserInfo resets the
        // counter once it gets an observable, the limit only holds while loadUserInfo keeps
        // returning null.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                retryGetUserInfoCount++;
                if (retryGetUserInfoCount > 3) return;
                getUserInfo();
            }
        }, 1000);
    }

    public void getUserInfo() {
        // The model may return null instead of an observable, and then the method ends without
        // resetting the retry counter.
        Observable<BaseJson<UserResult>> observable = mModel.loadUserInfo();
        if (observable == null) return;
        retryGetUserInfoCount = 0;

        observable
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                })
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<UserResult>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<UserResult> json) {
                        if (json.getCode().equals("0")) {
                            // The driver state is refreshed in parallel, and the view gets the
                            // driver object from this response right away.
                            updateState();
                            mRootView.setUserView(json.getData().getDriver());
                        }

                    }
                });
    }

    public void getIndexInfo() {
        HashMap<String, String> map = new HashMap<>();

        // UrlTask takes the service name plus the stored access token and user id as plain form
        // values; loginOut builds the same map with a different service.
        map.put("service", "get_index");
        map.put("accessToken", Config.sp.getAccessToken());
        map.put("authUserId", Config.sp.getUserId());
        new UrlTask().allTask(map, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String message) {
                try {
                    Mlog.e("退出登陆成功03：" + message);
                    // The same message is parsed twice: Gson builds the typed model for the view,
                    // and org.json reads the code. The code must be a JSON string, because it is
                    // cast to String.
                    GetIndexRequestModel userInfo = Config.gson.fromJson(message, GetIndexRequestModel.class);


                    JSONObject object = new JSONObject(message);
                    String code = (String) object.get("code");
                    String msg = (String) object.get("msg");
                    if ("0".equals(code)) {
                        try {
                            // Any exception thrown while the view applies the index data is
                            // printed and ignored, so a view error cannot end the callback.
                            mRootView.setIndex(userInfo.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callBackError(String message) {
                // A failed request is only logged; the view is not told.
                Mlog.e("请求token失败：" + message);
            }
        });
    }


    /**
     * Static so it can run without a presenter; it uses the AppManager singleton instead of the
     * injected one. Code "0" closes every activity and then opens LoginActivity from context. Code
     * "-1" shows a two-button prompt on the current FragmentActivity when msg contains a fixed
     * text, or toasts msg otherwise. Any other code does nothing.
     */
    public static void loginOut(Context context){
        HashMap<String, String> map = new HashMap<>();

        map.put("service", "login_out");
        map.put("accessToken", Config.sp.getAccessToken());
        map.put("authUserId", Config.sp.getUserId());
        new UrlTask().allTask(map, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String message) {
                Mlog.e("退出登陆成功04：" + message);
                try {
                    JSONObject object = new JSONObject(message);
                    String code = (String) object.get("code");
                    String msg = (String) object.get("msg");
                    if ("0".equals(code)) {
                        AppManager.getAppManager().finishAllActivity();
                        context.startActivity(new Intent(context, LoginActivity.class));

                    } else {

                        if("-1".equals(code)){
                            if(msg.contains("请先收车下班")){
                                Activity activity = AppManager.getAppManager().currentActivity();
                                // The dialog needs a FragmentActivity's fragment manager; if the
                                // current activity is of another type, no prompt is shown.
                                if(activity instanceof FragmentActivity){
                                    QuickDialogFragment dloginOut = CommonDialog.createBtn("提示",msg,"确定","取消"  ,
                                            v -> {
                                            }, v -> {
                                            });
                                    dloginOut.show(((FragmentActivity)(activity )).getSupportFragmentManager(), "tip");

                                }
                            }else{
                                Config.Toast(msg);
                            }
                        }
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void callBackError(String message) {
                Mlog.e("请求token失败：" + message);
            }
        });

    }

}
