// Stand-in for the App Inventor runtime's Label: a TextView on its screen.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.TextView;

public class Label implements Component {
    private final Form form;
    private final TextView view;

    public Label(Form form) {
        this.form = form;
        view = new TextView(form);
        form.layout.addView(view);
    }

    public void BackgroundColor(int argb) {
        view.setBackgroundColor(argb);
    }

    public void FontSize(float size) {
        view.setTextSize(size);
    }

    /** In pixels. */
    public void Height(int pixels) {
        view.getLayoutParams().height = pixels;
        view.requestLayout();
    }

    /** In pixels, or below -1000 as -1000 less a percentage of the screen's width. */
    public void Width(int width) {
        if (width < -1000) {
            WidthPercent(-1000 - width);
        } else {
            // Here -1 and -2 land as match_parent and wrap_content; App Inventor reads them the
            // other way round.
            view.getLayoutParams().width = width;
            view.requestLayout();
        }
    }

    public void WidthPercent(int percent) {
        Width(form.getResources().getDisplayMetrics().widthPixels * percent / 100);
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void Visible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
