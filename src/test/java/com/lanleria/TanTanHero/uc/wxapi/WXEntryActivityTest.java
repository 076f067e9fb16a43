/*
 * Builds WXEntryActivity under Robolectric with a share errCode, checks it finishes and is what
 * getJavaActivity returns, then reads "360sdk" logs. A cancelled share (-2) must log nothing; a
 * successful one (0) must send a GET built from ShowMsgActivity's static IDs, which a local proxy
 * echoes back.
 */
package com.lanleria.TanTanHero.uc.wxapi;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Looper;
import com.lanleria.TanTanHero.Constants.ShowMsgActivity;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    void share(int errCode) {
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent().putExtra("errCode", errCode)).create().get();
        assertTrue(a.isFinishing());
        assertSame(a, WXEntryActivity.getJavaActivity());
    }

    String logs() {
        // Runs queued main-thread tasks, such as the HTTP task's onPostExecute, before the logs
        // are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("360sdk").toString();
    }

    @Test
    public void reportsOnlyASuccessfulShare() throws Exception {
        share(-2);
        assertEquals("[]", logs());
        HttpServer server = HttpServer.create(new InetSocketAddress(0), 0);
        server.createContext("/", x -> {
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write(x.getRequestURI().toString().getBytes());
            x.close();
        });
        server.start();
        // With these properties plain HTTP goes through the local server as a proxy, which gets
        // the full URL and writes it back as the body.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        ShowMsgActivity.SOpenID = "o";
        ShowMsgActivity.SServerID = 7;
        ShowMsgActivity.SPlayerID = "p";
        share(0);
        // The request runs off the main thread, so this polls up to 99 times, 50 ms apart.
        for (int i = 0; i < 99 && !logs().contains("onResponse="); i++) Thread.sleep(50);
        assertTrue(logs().contains("onResponse=http://www.game.example/pay/share/share.php?OpenID=o&ServerID=7&PlayerID=p&Result=1"));
        server.stop(0);
    }
}
