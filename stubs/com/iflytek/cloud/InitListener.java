// Stands in for iflytek's InitListener (com.iflytek.cloud): told when the synthesizer engine is ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
