/*
 * Starts the quotes activity through Robolectric's full lifecycle, then prints its title and one
 * line per view of the screen's layout: its class, its text for a TextView, its visibility, its
 * size and, for a WebView, the URL it was last asked to load.
 */
package com.miredor.udyogaraj;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the quotes screen as Android would and prints what it shows. Run it with
 * mvn -q test -Dtest=QuotesLauncher. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotesLauncher {
    @Test
    public void start() {
        quotes screen = Robolectric.buildActivity(quotes.class).setup().get();
        System.out.println("title: " + screen.getTitle());
        // The content frame's first child is the layout that the screen set as its content view.
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            System.out.println(view.getClass().getSimpleName()
                    + (view instanceof TextView ? " text \"" + ((TextView) view).getText() + "\"" : "")
                    + (view.getVisibility() == View.VISIBLE ? " visible" : " hidden")
                    + ", width " + view.getWidth() + ", height " + view.getHeight()
                    + (view instanceof WebView ? ", loaded " + shadowOf((WebView) view).getLastLoadedUrl() : ""));
        }
    }
}
