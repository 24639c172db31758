/*
 * Volley request that delivers the response body as a UTF-8 string to a single listener, with
 * optional headers and form parameters given at construction. The constructors differ in what they
 * add: the headers-and-params constructor stamps version and platform onto the parameters and sets
 * its own retry policy, while the Context variants pass the maps through unchanged and log
 * regardless of showLog. The shorter constructors delegate, defaulting to GET or to
 * Config.errorListener. Volley reads headers and body through getHeaders and getParams, parses in
 * parseNetworkResponse, then hands the string to deliverResponse.
 */
package com.belredor.taxidriver.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.belredor.taxidriver.app.Config;
import com.belredor.taxidriver.app.utils.Mlog;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class StringRequest extends Request<String> {

    private final Response.Listener<String> mListener;
    private final Map<String, String> mParams;

    private Map<String, String> mHeaders;
    /**
     * Field initializers run right after super(), so this is already true when the constructor
     * bodies test it.
     */
    private boolean showLog = true;

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        if (showLog) {
            Mlog.e("Get请求" + "  url=" + url);
        }
        // Null maps make getHeaders and getParams fall back to Volley's defaults, so this request
        // sends no body.
        mHeaders = null;
        mParams = null;
    }

    /**
     * get请求
     *
     * @param method        get
     * @param url           www.xxx.com
     * @param header
     * @param listener
     * @param errorListener
     */
    public StringRequest(int method, String url, Map<String, String> header, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);

        mHeaders = header;
        mListener = listener;
        mParams = null;
        if (showLog) {
            Mlog.e("Get请求" + "  url=" + url);
            if (header != null)
                Mlog.e("Header是:" + header.toString());
        }

    }

    /**
     * POST请求
     *
     * @param method        POST
     * @param url           www.xxx.com
     * @param params        参数
     * @param listener
     * @param errorListener
     */
    public StringRequest(int method, String url, Map<String, String> headers, Map<String, String> params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mHeaders = headers;
        mListener = listener;

        // The caller's map is kept by reference, so the puts below write into it and overwrite any
        // existing version or platform entry. params must be non-null.
        mParams = params;

        mParams.put("version", "1");
        mParams.put("platform", "3");//区分android
        // A POST changes state on the server: wait for a slow answer as the Retrofit client does (10 s) and never
        // send it again (Volley's default re-sends after 2.5 s, and the second answer refuses what the first did).
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));

        if (showLog) {
            Mlog.e("Post请求" + "  url=" + url);
            if (headers != null)
                Mlog.e("Header是:" + headers.toString());
            // only the keys: the values carry tokens and signatures
            if (params != null)
                Mlog.e("params是:" + params.keySet().toString());
        }
    }

    /**
     * The Context argument is unused, and the logging happens whether or not showLog is set.
     */
    public StringRequest(Context context, int method, String url, Map<String, String> header, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mHeaders = header;
        mListener = listener;
        mParams = null;
        Mlog.e("Get请求" + "  url=" + url);
        if (header != null)
            Mlog.e("Header是:" + header.toString());
    }

    /**
     * Unlike the POST constructor above, this one adds no version or platform entries and keeps
     * Volley's default retry policy.
     */
    public StringRequest(Context context, int method, String url, Map<String, String> headers, Map<String, String> params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mHeaders = headers;
        mListener = listener;
        mParams = params;
        Mlog.e("Post请求" + "  url=" + url);
        if (headers != null) {
            Mlog.e("Header是:" + headers.toString());
        }
        // only the keys: the values carry tokens and signatures
        if (params != null) {
            Mlog.e("params是:" + params.keySet().toString());
        }
    }

    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Defaults the method to GET.
        this(Request.Method.GET, url, listener, errorListener);
    }

    public StringRequest(String url, Response.Listener<String> listener) {
        // Errors go to the shared Config.errorListener.
        this(url, listener, Config.errorListener);
    }

    public StringRequest(int method, String url, Response.Listener<String> listener) {
        this(method, url, listener, Config.errorListener);
    }

    public StringRequest(int method, String url, Map<String, String> header, Response.Listener<String> listener) {
        this(method, url, header, listener, Config.errorListener);
    }

    public StringRequest(int method, String url, Map<String, String> header, Map<String, String> params, Response.Listener<String> listener) {
        this(method, url, header, params, listener, Config.errorListener);
    }


    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley form-encodes this map as the body of POST or PUT requests. When it is null, the
        // base class supplies no parameters.
        return mParams == null ? super.getParams() : mParams;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The base class returns an empty map, so null here means no extra headers are sent.
        return mHeaders == null ? super.getHeaders() : mHeaders;
    }

    @Override
    protected void deliverResponse(String response) {
        // Runs after parsing succeeds. mListener is never null-checked, so every constructor needs
        // a listener.
        mListener.onResponse(response);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Always decodes as UTF-8 and ignores any charset in the Content-Type header. The
            // platform-charset fallback runs only if UTF-8 were unsupported.
            parsed = new String(response.data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        if (showLog) {
            Mlog.e("获取到的请求结果为:" + parsed);
        }
        // The cache metadata comes from the response headers through Volley's HttpHeaderParser.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

}
