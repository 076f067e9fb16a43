// Stand-in for the 360 SDK demo's SdkHttpListener.
package com.qihoo.gamecenter.sdk.demosp.utils;

public interface SdkHttpListener {
    void onResponse(String response);

    void onCancelled();
}
