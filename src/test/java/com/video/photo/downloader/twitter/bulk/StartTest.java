/*
 * Starts the app from its splash screen and checks that it ends on MainActivity with the server
 * config stored: a lock preview threshold of 15 and ads enabled.
 */
package com.video.photo.downloader.twitter.bulk;

import android.app.Activity;

import com.video.photo.downloader.twitter.bulk.activity.SplashscreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.AppConfig;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** J1: the splash loads the config from the API, stores it and opens the main screen. */
    @Test
    public void splashStoresServerConfigAndOpensMain() throws Exception {
        Activity main = AppHost.start();
        assertTrue(main instanceof MainActivity);
        AppConfig config = AppUtils.getAppConfig();
        assertEquals(15, config.getLockPreviewThreshold());
        assertTrue(config.isAdEnabled());
        // Printing the screen text affects no assertion. It only shows what the main screen
        // displays in the test output.
        System.out.println(AppHost.screen(main));
    }
}
