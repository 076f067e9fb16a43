// Stand-in for the 360 SDK demo's SdkHttpTask.
package com.qihoo.gamecenter.sdk.demosp.utils;

import android.content.Context;
import android.os.AsyncTask;
import java.io.InputStream;
import java.net.URL;

public class SdkHttpTask extends AsyncTask<String, Void, String> {
    private SdkHttpListener listener;

    public SdkHttpTask(Context context) {
    }

    public void doGet(SdkHttpListener listener, String url) {
        this.listener = listener;
        execute(url);
    }

    @Override
    protected String doInBackground(String... url) {
        try (InputStream in = new URL(url[0]).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        listener.onResponse(response);
    }

    @Override
    protected void onCancelled() {
        listener.onCancelled();
    }
}
