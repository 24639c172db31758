/*
 * Serves the month-orders screen with three AllService requests: a company's order list over a
 * date range, an order schedule, and an order's passenger detail. Each method first reads the
 * logged-in LoginResult from SudiApplication and sends its auth user id with the request. When no
 * login result exists, the method returns null and no Observable is created, so callers must check
 * for null.
 */
package com.belredor.taxidriver.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.belredor.taxidriver.app.SudiApplication;
import com.belredor.taxidriver.mvp.contract.MonthOrdersContract;
import com.belredor.taxidriver.mvp.model.api.service.AllService;
import com.belredor.taxidriver.mvp.model.entity.BaseJson;
import com.belredor.taxidriver.mvp.model.entity.LoginResult;
import com.belredor.taxidriver.mvp.model.entity.PassengerResult;
import com.belredor.taxidriver.volley.requestModel.OrdersRequestsModel;
import com.belredor.taxidriver.volley.requestModel.SameOrderDeatilRequestsModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MonthOrdersModel extends BaseModel implements MonthOrdersContract.Model {


    private Gson mGson;
    private Application mApplication;

    @Inject
    public MonthOrdersModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<BaseJson<OrdersRequestsModel>> CMonthOrderRequest(String company_id, String first_date, String end_date, String offset) {
        LoginResult user = SudiApplication.getResult();
        // The login check comes before the service is obtained. A logged-out call therefore does
        // no work and returns null.
        if (user == null) {
            return null;
        }

        AllService service = mRepositoryManager.obtainRetrofitService(AllService.class);

        // first_date, end_date and offset are passed as strings without parsing or validation.
        // Their format must already match what the get_order_list request expects.
        return service.CMonthOrderRequest("get_order_list", user.getAuthUserId(), company_id, first_date, end_date, offset);
    }

    @Override
    public Observable<BaseJson<SameOrderDeatilRequestsModel>> OrderDetailRequest(String user_id) {
        LoginResult user = SudiApplication.getResult();
        if (user == null) {
            return null;
        }
        AllService service = mRepositoryManager.obtainRetrofitService(AllService.class);
        // Two ids are sent: the auth user id always comes from the stored login, and user_id comes
        // from the caller.
        return service.OrderDetailRequest("get_order_schedule", user.getAuthUserId(), user_id);
    }

    @Override
    public Observable<BaseJson<PassengerResult>> UserDetailRequest(String order_id, String group_id) {

        LoginResult user = SudiApplication.getResult();
        if (user == null) {
            return null;
        }

        AllService service = mRepositoryManager.obtainRetrofitService(AllService.class);
        // order_id and group_id are forwarded in that order after the auth user id. Swapping the
        // arguments at the call site would send them in the wrong positions without any error.
        return service.UserDetailRequest("get_order_detail", user.getAuthUserId(), order_id, group_id);
    }
}
