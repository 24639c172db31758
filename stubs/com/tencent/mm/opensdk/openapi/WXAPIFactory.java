// Stands in for the WeChat SDK's WXAPIFactory (com.tencent.mm.opensdk), and for the WeChat app and WeChat's server behind
// it: the api records the requests sent; a sign-in request opens the app's callback activity (wxapi.WXEntryActivity) as
// the WeChat app would, with a code for the user that a run set with setUser, or "user cancelled" when none is set;
// getUserInfo gives the user behind a code, as WeChat's server would. Pay requests get no answer.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class WXAPIFactory {

    private static final List<BaseReq> SENT = new ArrayList<>();
    /** Sign-in code -> the user-info JSON of the user it was issued for; a code is used once. */
    private static final Map<String, String> CODES = new HashMap<>();
    private static String user;

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                synchronized (SENT) {
                    SENT.add(req);
                }
                if (req instanceof SendAuth.Req) {
                    Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("state", ((SendAuth.Req) req).state);
                    synchronized (CODES) {
                        if (user != null) {
                            String code = UUID.randomUUID().toString();
                            CODES.put(code, user);
                            answer.putExtra("code", code);
                        }
                    }
                    context.startActivity(answer);
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra("state")) return false;
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.code = intent.getStringExtra("code");
                resp.state = intent.getStringExtra("state");
                resp.errCode = resp.code != null ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
                handler.onResp(resp);
                return true;
            }
        };
    }

    /**
     * Signs a run in to WeChat as this user: WeChat's user-info JSON, e.g.
     * {"openid":"...","nickname":"...","sex":1,"province":"...","city":"...","country":"...","headimgurl":"..."};
     * null signs out (a sign-in request is then cancelled).
     */
    public static void setUser(String userInfoJson) {
        synchronized (CODES) {
            user = userInfoJson;
            CODES.clear();
        }
    }

    /** The user-info JSON of the user a sign-in code was issued for, as WeChat's server gives it; null for another code. */
    public static String getUserInfo(String code) {
        synchronized (CODES) {
            return CODES.remove(code);
        }
    }

    /** Every request sent so far, oldest first. */
    public static List<BaseReq> getSentRequests() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }
}
