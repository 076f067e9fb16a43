/*
 * Receives WeChat share results: on creation it registers with the WeChat API, reads a
 * SendMessageToWX response from the intent, then finishes at once. An error code of 0 triggers an
 * HTTP GET reporting success with the IDs held in Constants.ShowMsgActivity, so those must be set
 * before sharing starts. Later intents take the same path through onNewIntent.
 */
package com.lanleria.TanTanHero.uc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lanleria.TanTanHero.Constants;
import com.qihoo.gamecenter.sdk.demosp.utils.SdkHttpListener;
import com.qihoo.gamecenter.sdk.demosp.utils.SdkHttpTask;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity {
    
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final int THUMB_SIZE = 150;
    private IWXAPI api;
    // 支持朋友圈分享的最低微信版本
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    
	public static WXEntryActivity sWXEntryActivity = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Published statically so getJavaActivity can hand it out and handleIntent can use it as
		// the HTTP task's context; onDestroy clears it.
		sWXEntryActivity = this;

        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        
        // Handled before finish(), so the result is reported even though the activity closes right
        // away.
        handleIntent(getIntent());
        
        finish();
	}
	
	public static Object getJavaActivity() {
		return sWXEntryActivity;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		sWXEntryActivity = null;
	}
	
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
    
    private void handleIntent(Intent intent) {
	    Log.v("WXDoShareAction", "onResp handleIntent 0000 " );
    	SendMessageToWX.Resp resp = new SendMessageToWX.Resp(intent.getExtras());
        // 0 表示分享成功
        if (resp.errCode == 0) {
    	    Log.v("WXDoShareAction", "onResp handleIntent )OK  =================");
    		
    	    String url = "http://www.game.example/pay/share/share.php?OpenID="+Constants.ShowMsgActivity.SOpenID+"&ServerID="+Constants.ShowMsgActivity.SServerID+"&PlayerID="+Constants.ShowMsgActivity.SPlayerID+"&Result=1";
    	    Log.v("360sdk", "url=" + url);
    	    // Only one report is in flight: an earlier unfinished task is cancelled before a new
    	    // one starts.
    	    if(mSdkHttpTask != null) {
    		    mSdkHttpTask.cancel(true);
    	    }
    	    mSdkHttpTask = new SdkHttpTask(sWXEntryActivity);
    	    mSdkHttpTask.doGet(new SdkHttpListener() {
    		    @Override
    		    public void onResponse(String response) {
    			    Log.d("360sdk", "onResponse=" + response);
    			    // Clearing the field in both callbacks lets the next share start without
    			    // cancelling a finished task.
    			    mSdkHttpTask = null;
    		    }
    		    @Override
    		    public void onCancelled() {
    			    mSdkHttpTask = null;
    		    }
    	    }, url);
		}
    }
    
    private SdkHttpTask mSdkHttpTask = null;
}
