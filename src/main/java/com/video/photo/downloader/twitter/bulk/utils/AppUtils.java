package com.video.photo.downloader.twitter.bulk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.preference.PreferenceManager;

import app.api.AppConfig;
import app.model.DatedMediaItem;
import app.model.MediaDraft;
import app.model.MediaEntry;
import app.model.MediaItem;
import app.ui2.AppRequestManager;
import app.ui2.CloseDialogListener;
import app.ui2.DatedMediaItemTransaction;
import app.ui2.DraftToEntryTransaction;
import app.ui2.DraftToItemTransaction;
import app.ui2.MediaDraftConvertTransaction;
import app.ui2.MediaEntryTransaction;
import app.ui2.MediaItemTransaction;
import app.ui2.RateAppListener;
import app.ui2.RestartAppListener;
import com.bumptech.glide.Glide;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * The app's static helper: the stored config, the download, favourite and history records, the
 * default preferences, the image loader and two dialogs. Records are matched by their id.
 */
public class AppUtils {

    /**
     * The stored config. Every start stores a new row, so the last one is the newest; null when
     * none is stored.
     */
    public static AppConfig getAppConfig() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<AppConfig> configs = findAll(realm, AppConfig.class);
        AppConfig config = configs.isEmpty() ? null : configs.get(configs.size() - 1);
        realm.close();
        return config;
    }

    /**
     * The download record with this id, or null.
     */
    public static DatedMediaItem findDownload(String id) {
        return findById(DatedMediaItem.class, id, DatedMediaItem::getId);
    }

    /**
     * The favourite with this id, or null.
     */
    public static MediaItem findFavorite(String id) {
        return findById(MediaItem.class, id, MediaItem::getId);
    }

    /**
     * All download records.
     */
    public static RealmList<DatedMediaItem> getDownloads() {
        Realm realm = Realm.getDefaultInstance();
        RealmList<DatedMediaItem> downloads = new RealmList<>();
        downloads.addAll(findAll(realm, DatedMediaItem.class));
        realm.close();
        return downloads;
    }

    /**
     * Records a finished download.
     */
    public static void addDownload(Context context, MediaDraft item) {
        execute(new MediaDraftConvertTransaction(item, context));
    }

    /**
     * Deletes the download record of this item; the file stays.
     */
    public static void deleteDownload(MediaDraft item) {
        DatedMediaItem record = findDownload(item.getId());
        if (record != null) {
            execute(new DatedMediaItemTransaction(record));
        }
    }

    /**
     * Deletes the favourite of this item.
     */
    public static void deleteFavorite(MediaDraft item) {
        MediaItem favorite = findFavorite(item.getId());
        if (favorite != null) {
            execute(new MediaItemTransaction(favorite));
        }
    }

    /**
     * Deletes the history entries of this item.
     */
    public static void deleteHistory(MediaDraft item) {
        Realm realm = Realm.getDefaultInstance();
        for (MediaEntry entry : new ArrayList<>(findAll(realm, MediaEntry.class))) {
            if (entry.getId() != null && entry.getId().equals(item.getId())) {
                realm.executeTransaction(new MediaEntryTransaction(entry));
            }
        }
        realm.close();
    }

    /**
     * Adds this item to the history, dated now.
     */
    public static void addHistory(MediaDraft item) {
        execute(new DraftToEntryTransaction(item));
    }

    /**
     * Removes this item from the favourites when it is one, else adds it.
     */
    public static void toggleFavorite(MediaDraft item) {
        MediaItem favorite = findFavorite(item.getId());
        if (favorite != null) {
            execute(new MediaItemTransaction(favorite));
        } else {
            execute(new DraftToItemTransaction(item));
        }
    }

    /**
     * The image loader.
     */
    public static AppRequestManager glide(Context context) {
        return (AppRequestManager) Glide.with(context);
    }

    /**
     * Puts a boolean into the default preferences.
     */
    public static void putBoolean(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(App.getAppContext()).edit().putBoolean(key, value).apply();
    }

    /**
     * Asks the user to rate the app, unless "rating_options" is already set.
     */
    public static void showRateDialog(Activity activity) {
        if (PreferenceManager.getDefaultSharedPreferences(App.getAppContext()).getBoolean("rating_options", false)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setTitle("Rate App \u2B50\u2B50\u2B50\u2B50\u2B50");
        builder.setMessage("Thanks for using our app!\nWould you like to rate our app?");
        builder.setPositiveButton("Yes", new RateAppListener(activity));
        builder.setNegativeButton("No", new CloseDialogListener());
        builder.show();
    }

    /**
     * Tells the user premium is active and offers to restart the app, so every screen drops its
     * ads.
     */
    public static void showPremiumDialog(Context context, int mode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle("Premium");
        builder.setMessage("Premium is active. Restart the app to remove the ads?");
        builder.setPositiveButton("Restart", new RestartAppListener(context));
        builder.setNegativeButton("Later", new CloseDialogListener());
        builder.show();
    }

    /**
     * Runs one write transaction on its own instance.
     */
    private static void execute(Realm.Transaction transaction) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(transaction);
        realm.close();
    }

    /**
     * The last stored row of one model with this id, or null.
     */
    private static <E extends RealmModel> E findById(Class<E> clazz, String id, Function<E, String> idOf) {
        Realm realm = Realm.getDefaultInstance();
        E found = null;
        for (E item : findAll(realm, clazz)) {
            if (idOf.apply(item) != null && idOf.apply(item).equals(id)) {
                found = item;
            }
        }
        realm.close();
        return found;
    }

    /**
     * Every stored row of one model, queried the way HistoryActivity.loadHistory does.
     */
    private static <E extends RealmModel> RealmResults<E> findAll(Realm realm, Class<E> clazz) {
        realm.checkIfValid();
        Table table = realm.schema.getSchemaForClass(clazz).table;
        TableQuery query = new TableQuery(table.context, table, table.nativeWhere(table.nativeTableRefPtr));
        RealmResults<E> results = new RealmResults<>(realm, OsResults.createFromQuery(realm.sharedRealm, query, new DescriptorOrdering()), clazz);
        results.load();
        return results;
    }
}
