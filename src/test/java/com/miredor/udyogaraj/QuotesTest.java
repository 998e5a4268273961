/*
 * Checks the quotes screen as Robolectric starts it: the properties its definition sets, the hooks
 * ExtendedWebViewer1 puts on the WebView, and the event and error paths behind them. Before each
 * test, start() builds a fresh activity and takes the label and the WebView as the first and
 * second views of the layout, so every test relies on that order. Progress and downloads are
 * driven by calling the client and listener that the WebView's shadow recorded. Errors are checked
 * through the alert the screen shows, whose button must finish the activity.
 */
package com.miredor.udyogaraj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** The quotes screen, started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class QuotesTest {
    private quotes screen;
    private TextView label1;
    private WebView webView;

    @Before
    public void start() {
        screen = Robolectric.buildActivity(quotes.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        label1 = (TextView) layout.getChildAt(0);
        webView = (WebView) layout.getChildAt(1);
    }

    /**
     * Integer arithmetic as in Label.WidthPercent, so expected widths truncate the same way: at
     * 480 pixels wide, 42 percent is 480 * 42 / 100 = 201.
     */
    private int percentOfScreenWidth(int percent) {
        return screen.getResources().getDisplayMetrics().widthPixels * percent / 100;
    }

    /** The alert that processException shows: checks it, then presses its one button. */
    private void assertAlertEndsApplication(String title, String messagePart) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The expected title has the form of the error type that the runtime's badArguments
        // builds: "Bad arguments to " followed by the operation.
        assertEquals(title, shadowOf(alert).getTitle());
        assertTrue(shadowOf(alert).getMessage().toString().contains(messagePart));
        assertFalse(screen.isFinishing());
        // AlertDialog delivers the button click through a message on the main looper, so the
        // looper must be idled before isFinishing can turn true.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void defineBuildsTheScreen() {
        assertEquals("loading", label1.getText().toString());
        assertEquals(0xFF2196F3, ((ColorDrawable) label1.getBackground()).getColor());
        // A bar 2 pixels high at 1 percent of the width is the label's starting state, which
        // progress events then widen.
        assertEquals(2, label1.getLayoutParams().height);
        assertEquals(percentOfScreenWidth(1), label1.getLayoutParams().width);
        // Robolectric's WebView fetches nothing; its shadow only records the URL passed to
        // loadUrl.
        assertEquals("https://quotes.example/", shadowOf(webView).getLastLoadedUrl());
        assertFalse(webView.getSettings().getDisplayZoomControls());
        assertEquals("quotes", screen.getTitle().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    }

    @Test
    public void initializeHooksTheExtensionToWebViewer1() {
        assertNotNull(shadowOf(webView).getWebChromeClient());
        assertNotNull(shadowOf(webView).getDownloadListener());
    }

    @Test
    public void symbolAppendJoinsSymbolNames() throws Throwable {
        // readResolve gives the interned symbol of each name, so assertSame passes only if
        // appending Label and 1 returns the very symbol held in LABEL1.
        assertSame(quotes.LABEL1, quotes.symbolAppend(new SimpleSymbol("Label").readResolve(), new SimpleSymbol("1").readResolve()));
        assertThrows(ClassCastException.class, () -> quotes.symbolAppend(quotes.LABEL1, "1"));
    }

    @Test
    public void progressDrivesLabel1() {
        WebChromeClient client = shadowOf(webView).getWebChromeClient();
        client.onProgressChanged(webView, 42);
        assertEquals(View.VISIBLE, label1.getVisibility());
        assertEquals(percentOfScreenWidth(42), label1.getLayoutParams().width);
        // Progress 0 and 150 leave the 42 percent width and the visibility as they were; 100 then
        // hides the bar with GONE.
        client.onProgressChanged(webView, 0);
        client.onProgressChanged(webView, 150);
        assertEquals(View.VISIBLE, label1.getVisibility());
        assertEquals(percentOfScreenWidth(42), label1.getLayoutParams().width);
        client.onProgressChanged(webView, 100);
        assertEquals(View.GONE, label1.getVisibility());
    }

    @Test
    public void progressThatIsNotANumberShowsTheErrorAlert() {
        // A text argument reaches the same handler as real progress; the runtime's number check
        // rejects "abc" for the >= comparison, which raises the alert.
        EventDispatcher.dispatchEvent(screen.ExtendedWebViewer1, "OnProgressChanged", "abc");
        assertAlertEndsApplication("Bad arguments to >=", "abc");
    }

    @Test
    public void frameMatchesTheArgumentsItsMethodsTake() throws Throwable {
        CallContext context = new CallContext();
        // A match4 result of 0 means the frame took all four arguments into value1 to value4 of
        // the context; applying them directly must then run the handler as progress 42 would.
        assertEquals(0, new quotesFrame().match4(screen.dispatchEvent, screen.ExtendedWebViewer1, "ExtendedWebViewer1",
                "OnProgressChanged", new Object[] {42}, context));
        assertEquals(Boolean.TRUE, screen.dispatchEvent.applyN(new Object[] {context.value1, context.value2, context.value3, context.value4}));
        assertEquals(percentOfScreenWidth(42), label1.getLayoutParams().width);
        assertEquals(0, new quotesFrame().match1(screen.process$Mnexception, new RuntimeException("x"), context));
    }

    @Test
    public void downloadsGoToDownloadManager() {
        DownloadListener listener = shadowOf(webView).getDownloadListener();
        // An attachment disposition and an empty one both lead to a request, and requests are kept
        // in the order the downloads started.
        listener.onDownloadStart("https://quotes.example/a.pdf", "agent", "attachment", "application/pdf", 10);
        listener.onDownloadStart("https://quotes.example/b.txt", "agent", "", "text/plain", 20);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(2, downloads.getRequestCount());
        assertEquals("https://quotes.example/a.pdf", shadowOf(downloads.getRequest(0)).getUri().toString());
        assertEquals("https://quotes.example/b.txt", shadowOf(downloads.getRequest(1)).getUri().toString());
    }

    @Test
    public void refusedDownloadShowsTheErrorAlert() {
        // DownloadManager.Request accepts only http and https URIs, so the ftp URL fails inside
        // DownloadFile and the runtime reports it as bad arguments to DownloadFile, listing the
        // URL.
        shadowOf(webView).getDownloadListener().onDownloadStart("ftp://host/file.pdf", "agent", "", "application/pdf", 10);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(0, downloads.getRequestCount());
        assertAlertEndsApplication("Bad arguments to DownloadFile", "ftp://host/file.pdf");
    }
}
