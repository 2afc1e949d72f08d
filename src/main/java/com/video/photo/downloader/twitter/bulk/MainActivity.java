/*
 * Runs the home screen of a downloader app. A submitted query goes to the share screen when it
 * parses as a URL containing the required substrings, and to search otherwise; labels open the
 * history, favorites and downloads screens. onCreate also creates the notification channel, counts
 * launches for a rating prompt, starts the billing connection and shows or hides the ad from the
 * stored config. Purchases passed to a(...) are acknowledged through acknowledgePurchase, whose
 * success handler posts them with verifyPurchase and then calls applyPremium to persist the
 * premium flag. DownloadService is bound in onStart and unbound in onDestroy.
 */
package com.video.photo.downloader.twitter.bulk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import c.t.z;

import app.api.AppConfig;
import app.api.TwitterApi;
import app.billing.MainDialogClickListener;
import app.billing.PremiumStatusListener;
import app.billing.RemoveAdsPurchaseListener;
import app.billing.ServerResponseCallback;
import app.ui2.DismissDialogListener;
import app.ui2.StoreLinkListener;

import com.google.android.gms.ads.AdView;
import com.video.photo.downloader.twitter.bulk.activity.DownloadsActivity;
import com.video.photo.downloader.twitter.bulk.activity.FavoriteActivity;
import com.video.photo.downloader.twitter.bulk.activity.HistoryActivity;
import com.video.photo.downloader.twitter.bulk.activity.SearchActivity;
import com.video.photo.downloader.twitter.bulk.activity.ShareActivity;
import com.video.photo.downloader.twitter.bulk.service.DownloadService;
import com.video.photo.downloader.twitter.bulk.utils.JdkmdenJav;
import com.videodownloader.twitter.bulk.R;

import d.b.a.a.c0;
import d.b.a.a.c_2;
import d.b.a.a.f0;
import d.b.a.a.g_2;
import d.b.a.a.i;
import d.b.a.a.u;
import d.b.a.a.w;
import d.b.a.a.x;
import com.google.android.gms.ads.AdRequest;

import io.realm.Realm;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.List;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

public class MainActivity extends AppCompatActivity implements ServiceConnection, i {

    /**
     * Receives typed or pasted queries; the paste label fills it and submits, so both paths share
     * the routing in onQueryTextSubmit.
     */
    public SearchView searchView;

    public TextView historyLabel;
    public TextView favoriteLabel;
    public TextView downloadsLabel;
    public TextView pasteLabel;
    public TextView upgradeLabel;

    /**
     * onCreate replaces this with the installed versionName, or "0.0" if the lookup throws;
     * verifyPurchase sends whatever value it holds when called.
     */
    public String appVersion = "emptyAppVersion";

    /**
     * Created in onCreate; the upgrade click and acknowledgePurchase cast it to d.b.a.a.d_2, so it
     * must hold that implementation.
     */
    public c_2 billingClient;
    public AdView adView;
    /**
     * Loaded from AppUtils.getAppConfig() and may be null; onCreate checks for null, but
     * applyPremium dereferences it directly, so it must be non-null by the time a purchase is
     * granted.
     */
    public AppConfig premiumState;
    public AdRequest adRequest;

    /**
     * Default Realm opened in onCreate and used by applyPremium's transaction; Realm instances may
     * only be used on the thread that opened them.
     */
    public Realm realm;

    /**
     * Sends the purchase to the app's server together with the package name and app version.
     */
    public static void verifyPurchase(MainActivity activity, d.b.a.a.h_2 purchase) {
        // Builds a new Retrofit instance on each call, with the base URL from JdkmdenJav.a() and
        // Gson conversion; the request is enqueued asynchronously and its outcome goes to
        // ServerResponseCallback, so this returns before the server answers.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(JdkmdenJav.a());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.build().create(TwitterApi.class).postPremiumLog(activity.getPackageName(), activity.appVersion, purchase.a)
                .enqueue(new ServerResponseCallback(activity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view lookups below depend on this layout being set first; findViewById returns null
        // before it.
        setContentView(R.layout.activity_main);

        historyLabel = findViewById(R.id.tv_history);
        favoriteLabel = findViewById(R.id.tv_favorite);
        downloadsLabel = findViewById(R.id.tv_downloads);
        pasteLabel = findViewById(R.id.tv_rating);
        upgradeLabel = findViewById(R.id.tv_upgrade);
        searchView = findViewById(R.id.searchView);

        // NotificationChannel exists only from API 26; creating a channel with an existing ID
        // again on later launches does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            String NOTIFICATION_CHANNEL_ID = "twitter_downloader_bulk";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            mChannel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }

        realm = Realm.getDefaultInstance();

        // Any exception from the package lookup falls back to "0.0".
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e){
            appVersion = "0.0";
        }

        // Assumes the theme supplies an action bar; getSupportActionBar() returning null would
        // throw here.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_home_white_24dp));
        getSupportActionBar().setTitle("Home");

        final String PREFS_NAME = "apprater";
        final String PREF_DONT_SHOW_AGAIN = "dontshowagain";
        final String PREF_LAUNCH_COUNT = "launch_count";
        final String PREF_FIRST_LAUNCH = "date_firstlaunch";
        /* Days that must pass after the first launch before showing the dialog */
        final int DAYS_UNTIL_PROMPT = 1;
        // Launches needed before showing the dialog
        final int STUFF_TO_DO = 2;

        // Once the dontshowagain flag is true the whole block is skipped, including launch
        // counting; nothing in this method sets that flag.
        final SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (!prefs.getBoolean(PREF_DONT_SHOW_AGAIN, false)) {
            SharedPreferences.Editor edit = prefs.edit();
            // Incremented on every onCreate, which also runs again when the activity is recreated,
            // such as after a rotation.
            Long launch_count = prefs.getLong(PREF_LAUNCH_COUNT, 0) + 1;
            edit.putLong(PREF_LAUNCH_COUNT, launch_count);

            Long date_firstLaunch = prefs.getLong(PREF_FIRST_LAUNCH, 0);
            // Zero means no first-launch time has been stored yet, so the current time is recorded
            // once and kept from then on.
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                edit.putLong(PREF_FIRST_LAUNCH, date_firstLaunch);
            }

            // Example: the first launch at time T stores count 1 and T; a second launch at T plus
            // two hours has count 2 but is before T plus 86,400,000 ms, so no dialog; any launch
            // after T plus 24 hours shows it, and because the count keeps growing it shows on
            // every launch until the flag is set.
            if (launch_count >= STUFF_TO_DO) {
                // The product 1*24*60*60*1000 = 86,400,000 is computed in int before widening; any
                // DAYS_UNTIL_PROMPT of 25 or more overflows int's range.
                if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                    AlertDialog.Builder adb = new AlertDialog.Builder(this);
                    adb.setCancelable(true);
                    adb.setTitle("Rate App \u2B50\u2B50\u2B50\u2B50\u2B50");
                    try {
                        String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                        adb.setMessage("Thanks for using our app!\nWould you like to rate our app?");
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    adb.setPositiveButton("Yes", new StoreLinkListener(this));
                    adb.setNegativeButton("No", new DismissDialogListener());
                    adb.show();
                }
            }
            // Runs whether or not the dialog appeared, so the incremented count and the
            // first-launch time are always saved; commit writes synchronously.
            edit.commit();
        }

        // The activity is passed in as arguments, matching its implementation of i and its a(g_2,
        // List) method.
        d.b.a.a.d_2 client = new d.b.a.a.d_2(null, true, 0, this, this, 0);
        billingClient = client;
        PremiumStatusListener statusListener = new PremiumStatusListener(this);

        // Starting the connection to Google Play
        startConnection:
        {
            // The labelled block lets a successful bind leave with break startConnection, which
            // skips the statusListener.a call at its end; every other branch sets setupResult and
            // reports it to statusListener immediately.
            g_2 setupResult;
            // When client.a() is true nothing is registered or bound again, and u.m is reported.
            if (client.a()) {
                d.b.a.b.a.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                setupResult = u.m;
            } else {
                // A state of 1 or 3 is rejected with a log; any other value proceeds, is set to 1
                // before binding and is reset to 0 if binding fails, so a later attempt is not
                // blocked.
                int connectionState = client.a_4;
                if (connectionState == 1) {
                    d.b.a.b.a.b("BillingClient",
                            "Client is already in the process of connecting to billing service.");
                    setupResult = u.d_4;
                } else if (connectionState == 3) {
                    d.b.a.b.a.b("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    setupResult = u.n;
                } else {
                    client.a_4 = 1;
                    w broadcastManager = client.d_4;
                    x receiver = broadcastManager.b;
                    Context receiverContext = broadcastManager.a;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // receiver.b keeps the purchases-updated receiver from being registered twice
                    // across repeated setup attempts.
                    if (!receiver.b) {
                        receiverContext.registerReceiver(receiver.c.b, filter);
                        receiver.b = true;
                    }
                    d.b.a.b.a.a("BillingClient", "Starting in-app billing setup.");
                    // The connection object stored in client.i carries statusListener, so when the
                    // bind succeeds no result is reported from this block.
                    client.i = client.new a(statusListener, null);
                    Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    serviceIntent.setPackage("com.android.vending");
                    // Only the first service that resolves is used, and only if it belongs to the
                    // com.android.vending package and has a class name; otherwise a warning is
                    // logged.
                    List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(serviceIntent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            String warning;
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent explicitIntent = new Intent(serviceIntent);
                                explicitIntent.setComponent(component);
                                explicitIntent.putExtra("playBillingLibraryVersion", client.b);
                                // A flag value of 1 is Context.BIND_AUTO_CREATE.
                                if (client.e.bindService(explicitIntent, client.i, 1)) {
                                    d.b.a.b.a.a("BillingClient", "Service was bonded successfully.");
                                    break startConnection;
                                }
                                warning = "Connection to Billing service is blocked.";
                            } else {
                                warning = "The device doesn't have valid Play Store.";
                            }
                            d.b.a.b.a.b("BillingClient", warning);
                        }
                    }
                    // Reached when no service resolves, its serviceInfo is null, the package or
                    // class name does not match, or bindService returns false.
                    client.a_4 = 0;
                    d.b.a.b.a.a("BillingClient", "Billing service unavailable on device.");
                    setupResult = u.c;
                }
            }
            statusListener.a(setupResult);
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                // Here check whether it is an url or not
                boolean isUrl = false;
                // Any parse failure from URL or toURI means not a URL. Example: "cats" throws
                // MalformedURLException and goes to SearchActivity, while a URL missing either
                // required substring shows the toast and stays here.
                try {
                    new java.net.URL(query).toURI();
                    isUrl = true;
                } catch (Exception e){
                    isUrl = false;
                }

                Intent intent;
                if(isUrl){
                    if(!query.contains("twitter.com") || !query.contains("status")){
                        Toast.makeText(MainActivity.this, "Insert a valid tweet url, please. \nEx: https://twitter.com/username/status/99999999", Toast.LENGTH_SHORT).show();
                        // Returning true consumes the submit, so the system does not handle it
                        // further.
                        return true;
                    }
                    intent = new Intent(MainActivity.this, ShareActivity.class);
                }
                else {
                    intent = new Intent(MainActivity.this, SearchActivity.class);
                }

                // Both target screens receive the raw query under the same extra key.
                intent.putExtra("search_query", query);
                startActivity(intent);
                return true;
            }
        });

        historyLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, HistoryActivity.class);
                startActivity(intent);
            }
        });

        favoriteLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, FavoriteActivity.class);
                startActivity(intent);
            }
        });

        downloadsLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, DownloadsActivity.class);
                startActivity(intent);
            }
        });

        pasteLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity context = MainActivity.this;
                ClipboardManager clipBoard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                String link = "";
                // A null clip, a clip without items or an item without text throws inside this try
                // and ends in the toast; setQuery with submit true routes the pasted text through
                // onQueryTextSubmit.
                try {
                    link = clipBoard.getPrimaryClip().getItemAt(0).getText().toString();
                    searchView.setQuery(link, true);
                } catch (Exception e) {
                    Toast.makeText(context, "Nothing in clipboard", Toast.LENGTH_SHORT).show();
                }
            }
        });

        upgradeLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MainActivity context = MainActivity.this;
                List<String> skuList = new ArrayList<>();
                // Only the remove_ads product is queried, with product type "inapp".
                skuList.add("remove_ads");
                ArrayList<String> skus = new ArrayList<>(skuList);
                c_2 client = context.billingClient;
                RemoveAdsPurchaseListener purchaseListener = new RemoveAdsPurchaseListener(context);
                d.b.a.a.d_2 clientImpl = (d.b.a.a.d_2) client;
                g_2 response;
                // If clientImpl.a() is false, u.n goes to the listener with a null list; otherwise
                // the query is scheduled with a 30000 ms timeout, a non-null return ends the
                // click, and a null return passes clientImpl.b() to the listener with a null list
                // instead.
                if (!clientImpl.a()) {
                    response = u.n;
                } else if (TextUtils.isEmpty("inapp")) {
                    d.b.a.b.a.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    response = u.g;
                } else {
                    if (clientImpl.a(new d.b.a.a.y(clientImpl, "inapp", skus, null, purchaseListener), 30000L,
                            new d.b.a.a.a0(purchaseListener)) != null) {
                        return;
                    }
                    response = clientImpl.b();
                }
                purchaseListener.a(response, null);
            }
        });

        // Only the write permission is checked at startup; when it is missing the rationale dialog
        // appears before any request is made.
        boolean hasPermission = (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            showPermissionRationale();
        }

        adView = findViewById(R.id.adView);
        premiumState = AppUtils.getAppConfig();
        String.valueOf(premiumState);

        // The label changes only for premium users; with a null config it keeps its layout text.
        if (premiumState != null && premiumState.isPremiumUser()) {
            upgradeLabel.setText("You're Premium User");
        }

        // The ad loads only when the config exists, ads are enabled and the user is not premium;
        // every other case, including a null config, hides the ad view.
        if (premiumState != null && premiumState.isAdEnabled() && !premiumState.isPremiumUser()) {
            z.a(this, getString(R.string.google_admob_app_id));
            adView.setVisibility(View.VISIBLE);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else adView.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;

        switch (item.getItemId()) {
            case R.id.action_share:
                // The share text embeds a store listing link built from this app's package name.
                String appUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                String shareSub = getResources().getString(R.string.share_text);
                String shareBody = "*Download this " + getResources().getString(R.string.app_name) + " App*\n\n" +
                        "Like this App? Share to your friends NOW!\n\nDownload at : " + appUrl;

                intent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent, shareSub));
                return true;
            // Opens the same package-based store listing with ACTION_VIEW.
            case R.id.action_rating:
                appUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();
                intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(appUrl));
                startActivity(intent);
                return true;
            case R.id.action_allow_file_permission:
                // If write access is already granted, only a toast is shown; otherwise both
                // storage permissions go through requestStoragePermissions.
                if (androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "You already allow the file permission.", Toast.LENGTH_SHORT).show();
                } else {
                    requestStoragePermissions();
                }
                return true;
            case R.id.action_about:
                // The OK button's handling comes from MainDialogClickListener.
                AlertDialog.Builder d = new AlertDialog.Builder(this);
                d.setMessage(R.string.about_text);
                d.setPositiveButton("OK", new MainDialogClickListener(this));
                d.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Acknowledges the purchase; on success with the remove_ads product the purchase is sent
     * to the server and premium is applied.
     */
    public final void acknowledgePurchase(final d.b.a.a.h_2 purchase, final int autoInc) {
        // Reads "token" and falls back to "purchaseToken"; if both keys are missing, optString
        // yields "" and the isEmpty branch below reports u.i without scheduling anything.
        String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));

        d.b.a.a.a acknowledgePurchaseParams = new d.b.a.a.a(null);
        acknowledgePurchaseParams.a = null;
        acknowledgePurchaseParams.b = purchaseToken;

        c_2 client = billingClient;
        // Grants only when billingResult.a is 0 and productId contains remove_ads; verifyPurchase
        // only enqueues the server call, so applyPremium runs without waiting for the server's
        // answer.
        d.b.a.a.b_2 acknowledgeListener = new d.b.a.a.b_2() {
            @Override
            public void a(g_2 billingResult) {
                if (billingResult.a == 0 && purchase.c.optString("productId").contains("remove_ads")) {
                    verifyPurchase(MainActivity.this, purchase);
                    applyPremium(autoInc);
                }
            }
        };

        d.b.a.a.d_2 clientImpl = (d.b.a.a.d_2) client;
        g_2 response;
        // Checks run in order: client.a(), then an empty token, then clientImpl.n; the first
        // failure picks the result reported to the listener.
        if (!clientImpl.a()) {
            response = u.n;
        } else if (TextUtils.isEmpty(acknowledgePurchaseParams.b)) {
            d.b.a.b.a.b("BillingClient", "Please provide a valid purchase token.");
            response = u.i;
        } else if (!clientImpl.n) {
            response = u.b;
        } else {
            // Scheduled with a 30000 ms timeout; a non-null return ends the method here, while a
            // null return reports clientImpl.b() below.
            if (clientImpl.a(new c0(clientImpl, acknowledgePurchaseParams, acknowledgeListener), 30000L,
                    new f0(acknowledgeListener)) != null) {
                return;
            }
            response = clientImpl.b();
        }
        // Every branch that reaches here reports synchronously to the same listener, whose grant
        // still requires a result code of 0.
        acknowledgeListener.a(response);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bind to LocalService
        Intent intent = new Intent(this, DownloadService.class);
        // Binding on each start is paired with unbindService in onDestroy; BIND_AUTO_CREATE
        // creates the service if it is not running.
        bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindService(this);
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        DownloadService service = ((DownloadService.DownloadBinder) iBinder).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }

    @Override
    public void a(g_2 billingResult, List<d.b.a.a.h_2> purchases) {
        // Nothing happens unless the result code is 0 and the list is non-null.
        if (billingResult.a == 0 && purchases != null) {
            for (d.b.a.a.h_2 purchase : purchases) {
                // 1 = purchased, 2 = pending (raw state 4)
                int purchaseState = (purchase.c.optInt("purchaseState", 1) != 4) ? 1 : 2;

                if (purchaseState == 1) {
                    // Grant access to item.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        acknowledgePurchase(purchase, 0);
                    }
                } else if (purchase.c.optInt("purchaseState", 1) == 4) {
                    // Pending purchases only get this toast and are not acknowledged.
                    Toast.makeText(this, "The purchase is pending, please complete it to use the premium feature.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Adds the permission to the list when it is not granted; returns false only when it is
     * missing and the system says no rationale should be shown, and returns true when it is
     * granted.
     */
    public boolean collectMissingPermissions(List<String> missingPermissions, String permission) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(permission);
            if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The preference flag is written before the Realm transaction, and finally still shows the
     * premium dialog if the transaction throws, after which the exception keeps propagating;
     * autoInc is passed through to that dialog.
     */
    public final void applyPremium(final int autoInc) {
        try {
            AppUtils.putBoolean("is_premium_user_remove_ads", true);
            // executeTransaction runs synchronously and commits both the flag change and the
            // insertOrUpdate together.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    premiumState.setPremiumUser(true);
                    realm.insertOrUpdate(premiumState);
                }
            });
        } finally {
            AppUtils.showPremiumDialog(this, autoInc);
        }
    }

    public void requestStoragePermissions() {
        List<String> rationale = new ArrayList<>();
        List<String> missingPermissions = new ArrayList<>();
        if (!collectMissingPermissions(missingPermissions, "android.permission.READ_EXTERNAL_STORAGE")) {
            rationale.add("Read Files");
        }
        if (!collectMissingPermissions(missingPermissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            rationale.add("Write Files");
        }

        // Permissions are requested only when at least one is missing, using request code 124.
        if (missingPermissions.size() > 0) {
            androidx.core.app.ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[missingPermissions.size()]), 124);
        }
    }

    public void showPermissionRationale() {
        // Not cancelable, so the user must pick a button; "No" only shows a toast, and onCreate
        // shows this dialog again on the next launch if write access is still missing.
        AlertDialog.Builder d = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("Enable file permission")
                .setMessage("We need grant to write downloaded files to the storage. Enable file permission?")

                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                            requestStoragePermissions();

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Toast.makeText(MainActivity.this, "Please allow the files permission. Main features will not working properly.", Toast.LENGTH_SHORT).show();
                    }
                });
        d.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 124 is the one requestStoragePermissions passes: OK shows thanks, a cancel
        // shows the rationale dialog again, and any other result shows a warning.
        if (requestCode == 124) {

            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(this, "Thanks. Permission granted", Toast.LENGTH_SHORT).show();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                showPermissionRationale();
            } else {
                Toast.makeText(this, "Please allow the files permission. Main features will not working properly.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
