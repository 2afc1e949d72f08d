package com.video.photo.downloader.twitter.bulk;

import android.app.Activity;
import android.widget.SearchView;

import com.videodownloader.twitter.bulk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

/**
 * The start (README): the app from its launcher activity, with Robolectric as the host, against the
 * media API stand-in serving stubs/sample. Prints the main screen; with -Dtype=TEXT it then types
 * TEXT into the main search box, submits it and prints the screen the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity main = AppHost.start();
        System.out.println("config stored from the server: " + AppUtils.getAppConfig() + "\n");
        System.out.println(AppHost.screen(main));
        String typed = System.getProperty("type");
        if (typed == null || typed.isEmpty()) return;
        System.out.println("typed into the search box: " + typed + "\n");
        ((SearchView) main.findViewById(R.id.searchView)).setQuery(typed, true);
        Activity next = AppHost.follow();
        Activity shown = next != null ? next : main;
        long end = System.currentTimeMillis() + 2000;
        AppHost.waitFor(() -> System.currentTimeMillis() > end);
        System.out.println(AppHost.screen(shown));
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("toast: " + toast);
    }
}
