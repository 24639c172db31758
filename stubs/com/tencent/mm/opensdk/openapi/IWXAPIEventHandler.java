// Stands in for the WeChat SDK's IWXAPIEventHandler (com.tencent.mm.opensdk): what the app's callback activity hands
// WeChat's requests and answers to.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
