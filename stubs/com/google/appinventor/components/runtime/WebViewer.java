// Stand-in for the App Inventor runtime's WebViewer: a WebView on its screen.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;
import android.widget.LinearLayout;

public class WebViewer implements Component {
    private final WebView view;

    public WebViewer(Form form) {
        view = new WebView(form);
        form.layout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public WebView getView() {
        return view;
    }

    public void HomeUrl(String url) {
        // Only loads it; App Inventor's WebViewer also keeps it for GoHome.
        view.loadUrl(url);
    }

    public void ZoomDisplay(boolean display) {
        view.getSettings().setDisplayZoomControls(display);
    }
}
