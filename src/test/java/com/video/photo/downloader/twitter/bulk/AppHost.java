package com.video.photo.downloader.twitter.bulk;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.video.photo.downloader.twitter.bulk.service.DownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import server.MediaApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as Android would do it, for the tests and the start: the media API stand-in on
 * the address the MEDIA_API_BASE_URL setting names (serving a copy of stubs/sample), the storage
 * permission, the real DownloadService for the activities that bind it, starting the activities
 * that the app starts, and running the main looper.
 */
public class AppHost {
    public static MediaApiServer server;
    public static File data;

    public static synchronized MediaApiServer server() throws IOException {
        if (server == null) {
            data = Files.createTempDirectory("media-api").toFile();
            Path sample = new File("stubs/sample").toPath();
            try (Stream<Path> files = Files.walk(sample)) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    Path to = data.toPath().resolve(sample.relativize(p).toString());
                    if (Files.isDirectory(p)) Files.createDirectories(to);
                    else Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            server = MediaApiServer.start(data, new URL(System.getenv("MEDIA_API_BASE_URL")).getPort());
        }
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Grants storage, puts in the device's media provider and hands the real DownloadService to
     * the activities that bind it.
     */
    public static DownloadService prepare() throws IOException {
        server();
        ShadowContentResolver.registerProviderInternal("media", new MediaProvider());
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // FileProvider keeps its folders for the life of the process; each test has its own storage.
        try {
            Field folders = FileProvider.class.getDeclaredField("sCache");
            folders.setAccessible(true);
            ((Map<?, ?>) folders.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        ShadowApplication shadow = shadowOf(app());
        shadow.setComponentNameAndServiceForBindService(new ComponentName(app(), DownloadService.class),
                service.onBind(new Intent(app(), DownloadService.class)));
        return service;
    }

    /**
     * The media provider as an app with legacy storage (target 28) sees it on a device: it takes
     * rows with _data, and a delete that matches nothing returns 0 (Robolectric's own models
     * scoped storage only).
     */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return uri; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller.get();
    }

    /** Starts the activity the app asked for last (as the system would), or returns null. */
    public static Activity follow() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : follow(next);
    }

    /** The launcher activity from the manifest, followed through to the main screen. */
    public static Activity start() throws IOException {
        prepare();
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity splash = follow(launcher);
        waitFor(() -> splash.isFinishing());
        return follow();
    }

    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) {
        try {
            return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, its clock moving on with the wait, until the condition holds (network
     * and downloads run on other threads).
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** What the screen shows: the title and every visible text, lists row by row. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        CharSequence title = activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null
                ? ((AppCompatActivity) activity).getSupportActionBar().getTitle() : activity.getTitle();
        out.append("[").append(activity.getClass().getSimpleName()).append("] ").append(title).append('\n');
        dump(activity.getWindow().getDecorView(), out, "  ");
        return out.toString();
    }

    static void dump(View view, StringBuilder out, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(indent).append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            out.append(indent).append("list of ").append(((RecyclerView) view).getAdapter().getItemCount()).append(" rows:\n");
            indent += "  ";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), out, indent);
            }
        }
    }
}
