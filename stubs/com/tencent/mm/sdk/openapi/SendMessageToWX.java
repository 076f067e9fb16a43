// Stand-in for the WeChat SDK's SendMessageToWX.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public class SendMessageToWX {
    public static class Resp {
        public int errCode;

        public Resp(Bundle bundle) {
            errCode = bundle.getInt("errCode");
        }
    }
}
