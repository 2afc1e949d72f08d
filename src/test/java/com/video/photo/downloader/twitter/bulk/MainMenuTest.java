/*
 * Robolectric tests for the main screen's menu actions and the screens around them: the rate
 * prompts, share, about, the upgrade button without billing, the settings screen, and starting
 * with a missing or broken config. Each test drives the app through AppHost, which starts
 * activities, follows the ones they launch and runs pending main-looper work. After a click it
 * calls AppHost.idle() so posted work has run before started intents, dialogs, toasts or stored
 * preferences are checked. The helpers nextStarted and assertStorePage are shared by every
 * store-page check, and assertFallbackStart by both broken-config cases.
 */
package com.video.photo.downloader.twitter.bulk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.video.photo.downloader.twitter.bulk.activity.HistoryActivity;
import com.video.photo.downloader.twitter.bulk.activity.SettingsActivity;
import com.videodownloader.twitter.bulk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.api.AppConfig;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    static final String STORE_URL = "http://play.google.com/store/apps/details?id=";

    /**
     * Returns the next intent recorded as started on the application shadow, or null when nothing
     * was started; the upgrade test relies on that null.
     */
    static Intent nextStarted() {
        return shadowOf(AppHost.app()).getNextStartedActivity();
    }

    static void assertStorePage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(STORE_URL + AppHost.app().getPackageName(), intent.getData().toString());
    }

    /** J16: the startup rate prompt shows from the second launch a day after the first; Yes opens the store page. */
    @Test
    public void startupPromptAfterADayOpensStorePage() throws Exception {
        AppHost.start();
        // The first launch only counts itself, so no dialog exists yet and launch_count is 1.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Mode 0 is MODE_PRIVATE; "apprater" is the file holding the launch count and first-launch
        // time.
        SharedPreferences prefs = AppHost.app().getSharedPreferences("apprater", 0);
        assertEquals(1, prefs.getLong("launch_count", 0));
        // Moves the first launch two days back: 2 * 24 * 3600 * 1000 = 172,800,000 ms, which is
        // more than the one-day wait. The L keeps the product a long.
        prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L).commit();

        AppHost.start();
        // The second start, now more than a day after the first, is what must bring up the prompt.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Rate App \u2B50\u2B50\u2B50\u2B50\u2B50", shadowOf(prompt).getTitle().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's work is posted, so the looper runs before the started intent is read.
        AppHost.idle();
        assertStorePage(nextStarted());
    }

    /** J16: the menu's "Rate app" opens the store page. */
    @Test
    public void menuRateOpensStorePage() throws Exception {
        Activity main = AppHost.start();
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_rating));
        assertStorePage(nextStarted());
    }

    /** J16: AppUtils.showRateDialog's rate dialog after an ad slot; Yes opens the store page and it is never asked again. */
    @Test
    public void postAdRateDialogOpensStorePageOnce() throws Exception {
        Activity main = AppHost.start();
        main.findViewById(R.id.tv_history).performClick();
        HistoryActivity history = (HistoryActivity) AppHost.follow();
        // Calls showInterstitialAd at most 64 times and stops as soon as any dialog appears, so
        // the test does not depend on which call brings up the rate dialog.
        for (int i = 0; i < 64 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) history.showInterstitialAd();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate App \u2B50\u2B50\u2B50\u2B50\u2B50", shadowOf(rate).getTitle().toString());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertStorePage(nextStarted());
        // Choosing Yes stores "rating_options" as true in the default preferences. The later calls
        // rely on this flag to stay silent.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(AppHost.app()).getBoolean("rating_options", false));
        // Another 32 ad slots must bring up no new dialog, so the latest dialog has to stay the
        // same instance.
        for (int i = 0; i < 32; i++) history.showInterstitialAd();
        assertSame(rate, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** J17: the menu's "Share app" opens a chooser for a text with the store link. */
    @Test
    public void menuShareSendsAppLink() throws Exception {
        Activity main = AppHost.start();
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_share));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share app", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Share app", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("*Download this Bulk Media Downloader App*"));
        assertTrue(text, text.endsWith("Download at : " + STORE_URL + AppHost.app().getPackageName()));
    }

    /** J18: the menu's "About" shows the about text; OK closes it. */
    @Test
    public void menuAboutShowsAboutText() throws Exception {
        Activity main = AppHost.start();
        assertTrue(shadowOf(main).clickMenuItem(R.id.action_about));
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        assertEquals(main.getString(R.string.about_text), shadowOf(about).getMessage().toString());
        about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertFalse(about.isShowing());
    }

    /** J19: with billing unavailable, tapping "Remove ads (Premium)" buys nothing: no purchase flow, still unpaid, ads on. */
    @Test
    public void upgradeWithBillingUnavailableLeavesUserUnpaid() throws Exception {
        MainActivity main = (MainActivity) AppHost.start();
        assertFalse(((d.b.a.a.d_2) main.billingClient).a());
        TextView upgrade = main.findViewById(R.id.tv_upgrade);
        assertEquals("Remove ads (Premium)", upgrade.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());

        upgrade.performClick();
        AppHost.idle();
        // No activity was started and no dialog was shown, so no purchase flow began.
        assertNull(nextStarted());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Both the in-memory config and the stored "is_premium_user_remove_ads" flag must still
        // say unpaid. The label and the visible ad view confirm the screen was not switched to
        // premium.
        assertFalse(AppUtils.getAppConfig().isPremiumUser());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(AppHost.app()).getBoolean("is_premium_user_remove_ads", false));
        assertEquals("Remove ads (Premium)", upgrade.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
    }

    /** J20: SettingsActivity opens with its layout and an up-enabled action bar titled as the upgrade offer; up closes it. */
    @Test
    public void settingsScreenShowsUpgradeTitle() throws Exception {
        // prepare sets up the app without starting MainActivity, so SettingsActivity is launched
        // on its own.
        AppHost.prepare();
        SettingsActivity settings = AppHost.launch(SettingsActivity.class, new Intent(AppHost.app(), SettingsActivity.class));
        ActionBar bar = settings.getSupportActionBar();
        assertEquals("Upgrade to Premium Account", bar.getTitle().toString());
        // Tests the DISPLAY_HOME_AS_UP bit of the display options rather than comparing the whole
        // mask.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The content frame holds exactly one child, the layout the activity sets.
        assertEquals(1, ((ViewGroup) settings.findViewById(android.R.id.content)).getChildCount());
        assertTrue(shadowOf(settings).clickMenuItem(android.R.id.home));
        assertTrue(settings.isFinishing());
    }

    /** J1 rule: the main screen opens, with no ads, when no config is stored. */
    @Test
    public void mainScreenOpensWithNoStoredConfig() throws Exception {
        AppHost.prepare();
        // Without a start no config has been stored yet, which is the case under test.
        assertNull(AppUtils.getAppConfig());
        MainActivity main = AppHost.launch(MainActivity.class, new Intent(AppHost.app(), MainActivity.class));
        // With no config the ad view is hidden instead of the launch failing.
        assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
    }

    /** J1 rule: a config answer with no body (404) or one that fails to parse stores the fallback config; main still opens. */
    @Test
    public void failedConfigStoresFallbackAndOpensMain() throws Exception {
        AppHost.server();
        File config = new File(AppHost.data, "config.json");
        File saved = new File(AppHost.data, "config.json.saved");
        // The sample config is copied aside and restored in finally, so other tests see the
        // original file even when an assertion fails here.
        Files.copy(config.toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
        try {
            // Deleting the file makes the server answer the config request without a body.
            assertTrue(config.delete());
            assertFallbackStart();
            // The threshold is a string where a number is expected, so parsing fails while the
            // JSON itself is well formed.
            Files.write(config.toPath(), "{\"appName\": \"x\", \"lockPreviewThreshold\": \"not a number\"}".getBytes());
            assertFallbackStart();
        } finally {
            Files.copy(saved.toPath(), config.toPath(), StandardCopyOption.REPLACE_EXISTING);
            saved.delete();
        }
    }

    /**
     * Checks that a start replaced the stored config with the fallback: a new object whose server
     * URL, app name slug, version "1.0", ads on, not premium and threshold 15 are the fallback
     * values, with MainActivity still open and its ad view visible.
     */
    static void assertFallbackStart() throws Exception {
        AppConfig before = AppUtils.getAppConfig();
        Activity main = AppHost.start();
        assertTrue(main instanceof MainActivity);
        AppConfig config = AppUtils.getAppConfig();
        // Compares against the config held before the start, proving a new config was stored even
        // when an earlier fallback had identical values.
        assertNotSame(before, config);
        assertEquals("http://media-api.example/api/", config.serverUrl);
        assertEquals(AppHost.app().getString(R.string.app_name_slug), config.appName);
        assertEquals("1.0", config.version);
        assertTrue(config.isAdEnabled());
        assertFalse(config.isPremiumUser());
        assertEquals(15, config.getLockPreviewThreshold());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
    }
}
