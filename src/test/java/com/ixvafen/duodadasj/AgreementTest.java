/*
 * Checks that the login screen's agreement text holds exactly two links and that tapping each
 * opens WebActivity titled for its document and showing matching HTML. Starting, following and
 * waiting come from AppTestBase; shown waits until the web view has been given HTML through
 * loadDataWithBaseURL and returns that HTML.
 */
package com.ixvafen.duodadasj;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvafen.duodadasj.ui.activity.LoginActivity;
import com.ixvafen.duodadasj.ui.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AgreementTest extends AppTestBase {

    @Test
    public void loginLinksShowTheUserAgreementAndThePrivacyNotice() {
        LoginActivity login = start(LoginActivity.class);
        TextView shengming = login.findViewById(R.id.shengming);
        ClickableSpan[] links = ((Spanned) shengming.getText()).getSpans(0, shengming.length(), ClickableSpan.class);
        // The first span returned must open the user agreement and the second the privacy notice.
        assertEquals(2, links.length);

        links[0].onClick(shengming);
        WebActivity web = follow(WebActivity.class);
        assertEquals("司机用户协议", text(web, R.id.tv_title));
        assertTrue(shown(web).contains("<h3>司机用户协议</h3>"));

        links[1].onClick(shengming);
        web = follow(WebActivity.class);
        assertEquals("司机隐私协议", text(web, R.id.tv_title));
        assertTrue(shown(web).contains("<h3>司机隐私协议</h3>"));
    }

    private static String shown(WebActivity web) {
        final ShadowWebView view = shadowOf((WebView) web.findViewById(R.id.webView));
        // Polls because the HTML may arrive some time after the web screen opens.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getLastLoadDataWithBaseURL() != null;
            }
        });
        assertEquals("text/html", view.getLastLoadDataWithBaseURL().mimeType);
        return view.getLastLoadDataWithBaseURL().data;
    }
}
