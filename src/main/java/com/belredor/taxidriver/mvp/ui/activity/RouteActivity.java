/*
 * Shows a contact list fetched from the server and lets the user dial an entry after confirming in
 * a dialog. onCreate binds the views, creates the empty backing list and adapter, installs the row
 * click handler and then starts the request. The network callback appends parsed contacts to the
 * shared list and hands that list to the adapter. The click handler reads the same list by row
 * position, so the adapter has to show entries in list order for the tapped row and the dialled
 * number to match. The back image simply finishes the activity.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.belredor.taxidriver.R;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.Mlog;
import com.belredor.taxidriver.mvp.ui.adapter.RouteAdapter;
import com.belredor.taxidriver.mvp.ui.widgets.dialog.CustomDialog;
import com.belredor.taxidriver.volley.UrlTask;
import com.belredor.taxidriver.volley.requestModel.RouteRequestModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteActivity extends BaseActivity {

    ListView listView;
    RouteAdapter adapter;
    private ImageView imageView;
    /**
     * Backing data shared by the network callback, which appends to it, and the click handler,
     * which indexes into it by row position; it is created in onCreate before the request starts,
     * so the callback never sees it null.
     */
    List<RouteRequestModel.DataBean.ContactListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        initView();
        list = new ArrayList<>();
        adapter = new RouteAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CustomDialog.Builder builder = new CustomDialog.Builder(RouteActivity.this);
                builder.setTitle(R.string.prompt);
                // The number is copied into a final local so the positive-button listener, which
                // runs later, can use it; tapping row 2 dials the phone of the third contact in
                // the list.
                final String phone = list.get(i).getPhone();


                builder.setMessage("即将呼叫  " + list.get(i).getPhone());

                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Config.CallPhone(phone, RouteActivity.this);
                    }
                });

                // A null listener means the cancel button only dismisses the dialog.
                builder.setNegativeButton(R.string.cancel, null);
                builder.create().show();

            }
        });
        // Issued last so the adapter and click listener are already in place before any response
        // can fill the list.
        RouteRequest();
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.listview);
        imageView = (ImageView) findViewById(R.id.img_left);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Posts the service name "get_contact_us" with the saved access token through UrlTask, which
     * reports back through the success or error callback. Results are appended rather than
     * replacing the list, so each call adds its contacts after any already there.
     */
    public void RouteRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("service", "get_contact_us");
        params.put("accessToken", Config.sp.getAccessToken());
        new UrlTask().allTask(params, 1, new UrlTask.CallBack() {
            @Override
            public void callBackSucess(String json) {
                Mlog.e("请求当月订单列表成功：" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = (String) jsonObject.get("code");
                    // Only a response whose code field equals "0" is parsed; any other code leaves
                    // the list untouched, and a body that is not JSON or has no code field raises
                    // a JSONException that is caught below and only printed.
                    if ("0".equals(code)) {
                        RouteRequestModel routeRequestModel = Config.gson.fromJson(json, RouteRequestModel.class);
                        // Each level is checked so a missing data object or contact array adds
                        // nothing, yet the adapter is still given the list, possibly empty.
                        if (routeRequestModel != null && routeRequestModel.getData() != null && routeRequestModel.getData().getContactList() != null) {
                            list.addAll(routeRequestModel.getData().getContactList());
                        }
                        adapter.setDatas(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void callBackError(String erro) {
                // Errors are only logged; the list stays as it was and the user sees no message.
                Mlog.e("请求当月订单列表失败：" + erro);
            }
        });
    }
}
