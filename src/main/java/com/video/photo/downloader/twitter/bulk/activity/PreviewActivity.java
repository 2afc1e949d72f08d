/*
 * Shows one media item from the launching intent, loading images into a draggable, zoomable
 * ImageView with Glide and playing .mp4 or .mp3 paths in a VideoView, and steps through an
 * optional list with next and previous buttons. onCreate reads the extras and passes each chosen
 * MediaDraft to showMedia, which picks a local dated copy when one exists and the remote URL
 * otherwise, and sets the download button to share or to download. The options menu, kept in the
 * menu field, must exist before next or previous is pressed, because both handlers update its
 * favorite icon. When the app config enables ads for a non-premium user, showMedia counts previews
 * and locks them at a threshold until the a callback clears limitReached, and onPause, onResume
 * and onDestroy repeat that config check before using adLoader. A download goes out as a broadcast
 * only after a storage permission check, and a dialog requests the permission when it is missing.
 */
package com.video.photo.downloader.twitter.bulk.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import c.t.z;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import app.api.AppConfig;
import app.billing.listener.PreviewNoOpClickListener;
import app.billing.listener.PreviewOpenClickListener;
import app.billing.listener.PreviewStopClickListener;
import app.model.MediaDraft;
import com.video.photo.downloader.twitter.bulk.service.DownloadService;
import app.ui2.AppRequestManager;
import app.ui2.DeleteDialog;
import com.videodownloader.twitter.bulk.R;

import d.f.b.a.a.y.c_2;
import d.f.b.a.e.a.sf;
import d.f.b.a.e.a.vf;
import com.video.photo.downloader.twitter.bulk.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the touch listener for imageView and as the c_2 callback object registered on adLoader
 * in onCreate.
 */
public class PreviewActivity extends AppCompatActivity implements android.view.View.OnTouchListener, c_2 {

    /**
     * Current transform of imageView; onTouch rebuilds it from savedMatrix on each move and
     * applies it with setImageMatrix.
     */
    public Matrix imageMatrix = new Matrix();
    /**
     * Snapshot of imageMatrix taken when a drag or pinch starts, so each move applies the total
     * offset or scale since that start instead of adding to the previous event's result.
     */
    public Matrix savedMatrix = new Matrix();
    /**
     * Gesture state read by onTouch: 1 after the first finger goes down (drag), 2 after a second
     * finger lands more than 10 pixels from the first (zoom), and 0 after any finger lifts.
     */
    public int touchMode = 0; // NONE
    /**
     * Where the first finger went down; a move 15 pixels right and 20 down from here shifts the
     * image by (15, 20) from savedMatrix.
     */
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    /**
     * Finger distance when the pinch began; zoom mode is entered only when this is above 10, so
     * the scale divisor in onTouch is never that small.
     */
    public float oldSpacing = 1f;
    /**
     * Playback position in milliseconds read from the saved state in showMedia; a value of 0 makes
     * the video seek to 1 instead.
     */
    public int playTime = 0;
    /**
     * Path or URL on screen and the one the share button hands to shareMedia; both onCreate and
     * showMedia rewrite it.
     */
    public String mediaPath;
    public MenuInflater menuInflater;
    /**
     * Menu kept from onCreateOptionsMenu so the next and previous handlers can change the icon of
     * the item at index 1.
     */
    public Menu menu;
    public MediaDraft currentMedia;
    public Button downloadButton;
    public Button prevButton;
    public Button nextButton;
    public VideoView videoView;
    public ImageView imageView;
    /**
     * Index into mediaList of the item on screen, starting at initialPosition from the intent.
     */
    public int currentIndex;

    public int initialPosition = 0;
    /**
     * Null when the intent carries no list_media extra, since the assignment in onCreate replaces
     * this empty list with whatever the extra holds.
     */
    public ArrayList<MediaDraft> mediaList = new ArrayList<>();
    public View anchorView;

    /**
     * Sends a download request only when WRITE_EXTERNAL_STORAGE is granted, with the MediaDraft as
     * a parcelable extra under DownloadService's key on a broadcast with its start action; without
     * the grant the permission dialog is shown and nothing is sent.
     */
    public static void requestDownload(PreviewActivity previewActivity, MediaDraft mediaDraft) {
        boolean permissionGranted = ContextCompat.checkSelfPermission(previewActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!permissionGranted) {
            previewActivity.showPermissionDialog();
        } else {
            Intent intent = new Intent(DownloadService.startDownloadAction);
            intent.putExtra(DownloadService.extraFileUrl, mediaDraft);
            previewActivity.sendBroadcast(intent);
        }
    }

    /**
     * Puts the text on the primary clipboard as plain text and confirms with a short toast.
     */
    public static void copyCaption(PreviewActivity previewActivity, String text) {
        ClipboardManager clipboard = (ClipboardManager) previewActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(previewActivity, "Caption copied", Toast.LENGTH_SHORT).show();
    }

    public AdView adView;
    public RewardedVideoAd adLoader;
    public AdRequest adRequest;
    public AppConfig adSettings;

    public LinearLayout controlLayout;
    /**
     * Counts showMedia calls, including a reshow of the same item at either end of the list; with
     * ads on, each multiple of the lock threshold sets limitReached.
     */
    public int previewCount = 0;
    /**
     * While true, showMedia shows a dialog instead of the media; only the a callback sets it back
     * to false.
     */
    public boolean limitReached = false;

    /**
     * Loads with the google_admob_video_id string and a new request; adLoader is assigned only in
     * onCreate's ad branch, so this must not run when ads are off.
     */
    public final void loadAd() {
        adLoader.loadAd(getString(R.string.google_admob_video_id),
                new AdRequest.Builder().build());
    }

    /**
     * A, W and X are c_2 callbacks that this activity leaves empty.
     */
    @Override
    public void A() {
    }

    @Override
    public void W() {
    }

    @Override
    public void X() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Playback is stopped and currentMedia dropped after the default back handling so the
        // video does not keep running while the activity closes.
        videoView.stopPlayback();
        currentMedia = null;
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adView = findViewById(R.id.adView);
        anchorView = findViewById(R.id.layout_view_anchor);
        controlLayout = findViewById(R.id.layout_control);

        adSettings = AppUtils.getAppConfig();
        // Ads run only when the config exists, ads are enabled and the user is not premium;
        // otherwise the control bar is pinned to the parent's bottom, the ad view is hidden and
        // adLoader stays null.
        if (adSettings != null && adSettings.isAdEnabled() && !adSettings.isPremiumUser()) {
            z.a(this, getString(R.string.google_admob_app_id));
            adView.setVisibility(View.VISIBLE);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // adLoader is set only here, which is why every later use outside loadAd sits behind
            // this same config check.
            adLoader = z.a(this);
            ((vf) adLoader).a((c_2) this);
            loadAd();
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) controlLayout.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            controlLayout.setLayoutParams(params);
            adView.setVisibility(View.GONE);
        }
        videoView = findViewById(R.id.videoView);
        downloadButton = findViewById(R.id.buttonDownload);
        prevButton = findViewById(R.id.buttonPrev);
        nextButton = findViewById(R.id.buttonNext);
        imageView = findViewById(R.id.imageView);
        // Only the image view gets the drag and pinch listener; the video view has none.
        imageView.setOnTouchListener(this);

        Intent intentPreview = getIntent();
        // The extras are the item to show, an optional list for next and previous, and the item's
        // position in that list, which defaults to 0.
        currentMedia = intentPreview.getParcelableExtra("current_media_item");
        mediaList = intentPreview.getParcelableArrayListExtra("list_media");
        initialPosition = intentPreview.getIntExtra("current_position", 0);

        if (currentMedia != null) {
            mediaPath = currentMedia.getUrl();
            // Opening the preview records the item in history, and each next or previous step
            // records the item it lands on as well.
            AppUtils.addHistory(currentMedia);
        }

        // An absolute_path extra replaces the URL only for the title set below, because showMedia
        // then rewrites mediaPath from the item.
        if (intentPreview.getStringExtra("absolute_path") != null) {
            mediaPath = intentPreview.getStringExtra("absolute_path");
        }

        if (intentPreview.getStringExtra("absolute_path_notif") != null) {
            String mediaPathNotif = intentPreview.getStringExtra("absolute_path_notif");
        }

        if (mediaPath != null) {
            File file = new File(mediaPath);
            // Strips a query string from the last path segment for the title: video.mp4?tag=12
            // becomes video.mp4, since the pattern needs a '?' followed by non-dot characters up
            // to the end.
            String filename = file.getName().replaceFirst("[?][^.]+$", "");
            getSupportActionBar().setTitle(filename);
            // showMedia and the file check further down both dereference currentMedia, so an
            // intent that reaches this block must carry current_media_item.
            showMedia(currentMedia, savedInstanceState);

            // With no list the buttons are hidden, so their handlers, which index mediaList, can
            // be reached only when a list was passed.
            if (mediaList == null) {
                nextButton.setVisibility(View.GONE);
                prevButton.setVisibility(View.GONE);
            } else {
                nextButton.setVisibility(View.VISIBLE);
                prevButton.setVisibility(View.VISIBLE);
            }

            currentIndex = initialPosition;
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Steps forward; past the end the index steps back and that item is shown
                    // again, for example with 3 items at index 2, next gives 3, fails the range
                    // check, returns to 2 and reshows item 2 after the toast.
                    currentIndex += 1;
                    if (currentIndex >= 0 && currentIndex < mediaList.size()) {
                        mediaPath = mediaList.get(currentIndex).getUrl();
                        currentMedia = mediaList.get(currentIndex);
                        AppUtils.addHistory(currentMedia);
                        showMedia(currentMedia, savedInstanceState);

                        // The favorite icon follows the newly shown item; this relies on
                        // onCreateOptionsMenu having already stored menu.
                        if (AppUtils.findFavorite(currentMedia.getId()) == null) {
                            menu.getItem(1).setIcon(R.drawable.ic_favorite_border_white_24dp);
                        } else {
                            menu.getItem(1).setIcon(R.drawable.ic_favorite_white_24dp);
                        }
                    } else {
                        Toast.makeText(getBaseContext(), "End of list", Toast.LENGTH_SHORT).show();
                        // The reshow at the end still goes through showMedia, so it counts toward
                        // previewCount and can trigger the preview lock.
                        currentIndex -= 1;
                        mediaPath = mediaList.get(currentIndex).getUrl();
                        currentMedia = mediaList.get(currentIndex);
                        AppUtils.addHistory(currentMedia);
                        showMedia(currentMedia, savedInstanceState);

                        if (AppUtils.findFavorite(currentMedia.getId()) == null) {
                            menu.getItem(1).setIcon(R.drawable.ic_favorite_border_white_24dp);
                        } else {
                            menu.getItem(1).setIcon(R.drawable.ic_favorite_white_24dp);
                        }
                    }
                }
            });

            prevButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index never drops below -1; from 0 a press gives -1, fails the range
                    // check and is moved back to 0 to reshow the first item.
                    if (currentIndex != -1) {
                        currentIndex -= 1;
                    }
                    if (currentIndex >= 0 && currentIndex < mediaList.size()) {
                        mediaPath = mediaList.get(currentIndex).getUrl();
                        currentMedia = mediaList.get(currentIndex);
                        AppUtils.addHistory(currentMedia);
                        showMedia(currentMedia, savedInstanceState);

                        if (AppUtils.findFavorite(currentMedia.getId()) == null) {
                            menu.getItem(1).setIcon(R.drawable.ic_favorite_border_white_24dp);
                        } else {
                            menu.getItem(1).setIcon(R.drawable.ic_favorite_white_24dp);
                        }
                    } else {
                        Toast.makeText(getBaseContext(), "End of list", Toast.LENGTH_SHORT).show();
                        currentIndex += 1;
                        mediaPath = mediaList.get(currentIndex).getUrl();
                        currentMedia = mediaList.get(currentIndex);
                        AppUtils.addHistory(currentMedia);
                        showMedia(currentMedia, savedInstanceState);

                        if (AppUtils.findFavorite(currentMedia.getId()) == null) {
                            menu.getItem(1).setIcon(R.drawable.ic_favorite_border_white_24dp);
                        } else {
                            menu.getItem(1).setIcon(R.drawable.ic_favorite_white_24dp);
                        }
                    }
                }
            });

            // Runs after showMedia and overrides the button it set: if the dated item's
            // getFilePath names an existing file, the button shares that file, otherwise it
            // downloads currentMedia.
            if (new File(currentMedia.toDatedMediaItem(this).getFilePath()).isFile()) {
                mediaPath = currentMedia.toDatedMediaItem(this).getFilePath();
                downloadButton.setText(R.string.text_share);
                downloadButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        shareMedia(PreviewActivity.this, mediaPath);
                    }
                });

            } else {
                mediaPath = currentMedia.getUrl();
                downloadButton.setText(R.string.text_download);
                downloadButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        requestDownload(PreviewActivity.this, currentMedia);
                    }
                });
            }
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Straight-line distance between the first two pointers, so fingers at (0, 0) and (30, 40)
     * give 50; it needs at least two pointers down, since getX(1) reads the second one.
     */
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation clears currentMedia and finishes instead of opening a parent activity.
        currentMedia = null;
        finish();
        return true;
    }

    /**
     * Shares a local file through FileProvider with the authority packageName plus .fileprovider;
     * the file must lie under that provider's configured paths, or getUriForFile throws
     * IllegalArgumentException.
     */
    public final void shareMedia(Context context, String path) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        if (path.endsWith(".jpg")) sendIntent.setType("image/jpg");
        else if (path.endsWith(".png")) sendIntent.setType("image/png");
        else sendIntent.setType(path.endsWith(".mp4") ? "video/mp4" : "image/*");
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(sendIntent, "Share media using.."));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menuInflater = getMenuInflater();
        // The item at index 1 gets the outlined icon when findFavorite returns null for
        // currentMedia's id and the filled icon otherwise, so currentMedia must be set before the
        // menu is built.
        this.menu = menu;
        menuInflater.inflate(R.menu.menu_item_tweet, menu);
        if (AppUtils.findFavorite(currentMedia.getId()) == null) {
            menu.getItem(1).setIcon(R.drawable.ic_favorite_border_white_24dp);
        } else {
            menu.getItem(1).setIcon(R.drawable.ic_favorite_white_24dp);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same condition as onCreate's ad branch, so adLoader is non-null whenever the call below
        // runs.
        if (adSettings != null && adSettings.isAdEnabled() && !adSettings.isPremiumUser()) {
            ((vf) adLoader).a((Context) this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Shows the caption in a dialog with a Copy button; with no current item only the
            // toast appears.
            case R.id.action_show_caption:
                if (currentMedia != null) {
                    String text = currentMedia.getText();
                    new AlertDialog.Builder(PreviewActivity.this)
                            .setMessage(text)
                            .setPositiveButton("Copy", new PreviewOpenClickListener(PreviewActivity.this, text))
                            .show();
                } else {
                    Toast.makeText(this, "No caption found.", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_favorite:
                // Toggles first, then asks findFavorite again, so the icon and toast follow the
                // stored state after the toggle instead of assuming it flipped.
                AppUtils.toggleFavorite(currentMedia);
                if (AppUtils.findFavorite(currentMedia.getId()) == null) {
                    item.setIcon(R.drawable.ic_favorite_border_white_24dp);
                    Toast.makeText(this, "Removed from favorite", Toast.LENGTH_SHORT).show();
                } else {
                    item.setIcon(R.drawable.ic_favorite_white_24dp);
                    Toast.makeText(this, "Added to favorite", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_share:
                // Sharing from the menu looks the file up by URL through DeleteDialog. The download
                // button uses the dated path from toDatedMediaItem.
                if (DeleteDialog.fileExists(this, currentMedia.getUrl())) {
                    String filePath = DeleteDialog.getFilePath(this, currentMedia.getUrl());
                    shareMedia(this, filePath);
                } else {
                    Toast.makeText(this, "Please download first.", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_open_twitter:
                // Open the tweet in the Twitter app if installed, otherwise in a browser
                MediaDraft media = currentMedia;
                Intent browserIntent;
                try {
                    // getPackageInfo throws NameNotFoundException when that package is not
                    // installed, which moves control to the catch and the item's expanded URL.
                    getPackageManager().getPackageInfo("com.twitter.android", 0);
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://status?status_id=" + media.getId()));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(media.getExpandedUrl()));
                }
                startActivity(browserIntent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded by the ad condition because adLoader exists only when onCreate took its ad
        // branch.
        if (adSettings != null && adSettings.isAdEnabled() && !adSettings.isPremiumUser()) {
            ((vf) adLoader).b(this);
        }
        // Only below API level 24 (N) is the video paused here; on newer versions onPause leaves
        // playback alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors the onPause call under the same guard.
        if (adSettings != null && adSettings.isAdEnabled() && !adSettings.isPremiumUser()) {
            ((vf) adLoader).c(this);
        }
    }

    /**
     * Each event updates imageMatrix from savedMatrix according to touchMode and hands it to the
     * view; returning true keeps the rest of the gesture coming to this listener.
     */
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        String[] eventNames = {
                "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"
        };

        StringBuilder sb = new StringBuilder();
        int action = event.getAction();
        int actionCode = action & MotionEvent.ACTION_MASK;

        sb.append("event ACTION_").append(eventNames[actionCode]);
        if (actionCode == MotionEvent.ACTION_POINTER_DOWN || actionCode == MotionEvent.ACTION_POINTER_UP) {
            sb.append("(pid ").append(action >> MotionEvent.ACTION_POINTER_ID_SHIFT);
            sb.append(")");
        }
        sb.append("[");
        for (int i = 0; i < event.getPointerCount(); i++) {
            sb.append("#").append(i);
            sb.append("(pid ").append(event.getPointerId(i));
            sb.append(")=").append((int) event.getX(i));
            sb.append(",").append((int) event.getY(i));
            if (i + 1 < event.getPointerCount()) sb.append(";");
        }

        sb.append("]");
        float newSpacing;
        //Core code of zooming
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // The first finger down snapshots the matrix and start point and enters drag mode.
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = 1;
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture, so after a pinch the remaining finger does not
            // drag until every finger is lifted and a new down arrives.
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                //Get the distance between the two finger
                oldSpacing = spacing(event);
                if (oldSpacing > 10f) {
                    //If the distance is> 10, the current two point touch mode
                    savedMatrix.set(imageMatrix);
                    // The zoom pivot is midway between the two fingers, so (100, 200) and (300,
                    // 400) give (200, 300).
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    touchMode = 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    // The shift is measured from startPoint and applied to the snapshot, so the
                    // image sits at the total offset since the down rather than a sum of per-event
                    // steps.
                    imageMatrix.set(savedMatrix);
                    imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y); //Drag
                } else if (touchMode == 2) {
                    //See the two finger after and distances before
                    newSpacing = spacing(event);
                    if (newSpacing > 10f) {
                        imageMatrix.set(savedMatrix);
                        // The scale is relative to the pinch start: spacing going from 50 to 100
                        // gives 2, doubling the image around midPoint; moves with spacing of 10 or
                        // less leave the matrix unchanged.
                        float scale = newSpacing / oldSpacing;
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y); //Zoom
                    }
                }
                break;
        }
        view.setImageMatrix(imageMatrix);
        return true;
    }

    /**
     * Returns true when the permission is already granted; otherwise adds it to the list and
     * returns whether Android wants a rationale shown, so false means missing with no rationale
     * due.
     */
    public boolean collectPermission(List<String> permissions, String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(permission);
            return ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        return true;
    }

    /**
     * The dialog cannot be cancelled: OK requests the missing storage permissions, and No only
     * shows a toast.
     */
    public void showPermissionDialog() {
        new AlertDialog.Builder(PreviewActivity.this)
                .setCancelable(false)
                .setTitle("Enable file permission")
                .setMessage("We need grant to write downloaded files to the storage. Enable file permission?")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<String> permissions = new ArrayList<>();
                        ArrayList<String> permissionsNeeded = new ArrayList<>();
                        // permissions collects every missing permission, while permissionsNeeded
                        // collects names only for missing ones with no rationale due.
                        if (!collectPermission(permissions, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            permissionsNeeded.add("Read Files");
                        }
                        if (!collectPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            permissionsNeeded.add("Write Files");
                        }

                        // Every missing permission is requested, a rationale due or not: this
                        // dialog is the rationale.
                        if (permissions.size() > 0) {
                            // Uses the same request code 124 that onActivityResult checks.
                            ActivityCompat.requestPermissions(PreviewActivity.this,
                                    permissions.toArray(new String[permissions.size()]),
                                    124);
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(PreviewActivity.this, "Please allow the files permission. Main features will not working properly.", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 124, OK thanks the user, a cancel reopens the permission dialog and
        // returns before any toast, and any other result asks the user to allow the permission.
        if (requestCode == 124) {
            String message;
            if (resultCode == RESULT_OK) {
                message = "Thanks. Permission granted";
            } else if (resultCode == RESULT_CANCELED) {
                showPermissionDialog();
                return;
            } else {
                message = "Please allow the files permission";
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showMedia(MediaDraft mediaItem, Bundle savedInstanceState) {
        // Every call counts, whether it comes from onCreate, next, previous or a reshow at a list
        // end.
        previewCount++;
        if (adSettings != null && adSettings.isAdEnabled() && !adSettings.isPremiumUser()) {
            // With a threshold of 5, the 5th, 10th and later multiples lock previews; the
            // threshold must not be zero, since the modulo would throw ArithmeticException, and
            // once set the lock holds for every later call until the a callback clears it.
            if (previewCount % adSettings.getLockPreviewThreshold() == 0) {
                limitReached = true;
            }
        }
        if (!limitReached) {
            // A local dated copy takes priority, and its source path is shown and shared;
            // otherwise the remote URL is loaded and the button downloads mediaItem.
            if (new File(mediaItem.toDatedMediaItem(this).source).isFile()) {
                mediaPath = mediaItem.toDatedMediaItem(this).source;
                downloadButton.setText(R.string.text_share);
                downloadButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        shareMedia(PreviewActivity.this, mediaPath);
                    }
                });
            } else {
                mediaPath = mediaItem.getUrl();
                downloadButton.setText(R.string.text_download);
                downloadButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        requestDownload(PreviewActivity.this, mediaItem);
                    }
                });
            }
            File file = new File(mediaPath);
            String filename = file.getName().replaceFirst("[?][^.]+$", "");
            getSupportActionBar().setTitle(filename);

            // The type is matched by substring, not suffix, so photo.jpg?name=large still counts
            // as an image; a path with none of these extensions only updates the title and button.
            if (mediaPath.contains(".jpg") || mediaPath.contains(".png")) {
                // IMAGE
                imageView.setVisibility(View.VISIBLE);
                // One view is shown at a time; Glide then loads mediaPath, local or remote, with
                // the broken-image drawable as both placeholder and error and a 100 ms transition
                // whose cross-fade is turned off.
                videoView.setVisibility(View.GONE);
                ((AppRequestManager) Glide.with(this))
                        .load(mediaPath)
                        .placeholder(R.drawable.ic_broken_image_black_24dp)
                        .error(R.drawable.ic_broken_image_black_24dp)
                        .transition(DrawableTransitionOptions.with(
                                new DrawableCrossFadeFactory.Builder(100).setCrossFadeEnabled(false).build()))
                        .into(imageView);
            } else if (mediaPath.contains(".mp4") || mediaPath.contains(".mp3")) {
                // VIDEO / Gif
                if (mediaPath.contains("http")) {
                    Toast.makeText(this, "Please wait.. Buffering..", Toast.LENGTH_SHORT).show();
                }

                videoView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                Uri videoUri = Uri.parse(mediaPath);
                videoView.setVideoURI(videoUri);
                videoView.requestFocus();

                // The saved time is read before the seek and taken out of the bundle, which next
                // and prev pass again, so only the first video after a restore resumes there.
                if (savedInstanceState != null) {
                    playTime = savedInstanceState.getInt("play_time"); //onRestore
                    savedInstanceState.remove("play_time");
                }
                if (playTime > 0)
                    videoView.seekTo(playTime);
                else
                    videoView.seekTo(1);

                videoView.start();

                // A new MediaController is made for each video shown and anchored to anchorView
                // once the player reports it is prepared.
                final MediaController controller = new MediaController(this);
                controller.setMediaPlayer(videoView);
                videoView.setMediaController(controller);

                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        controller.setAnchorView(anchorView);
                    }
                });

                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        Toast.makeText(PreviewActivity.this, "Done", Toast.LENGTH_SHORT).show();
                        // After completion the position returns to 1 ms, so pressing play on the
                        // controller starts the video again from the beginning.
                        videoView.seekTo(1);
                    }
                });
            }
        } else {
            // While locked, the media is not shown; instead the
            // text_watch_ads_confirmation_to_continue message appears with Yes and Cancel buttons,
            // each handled by its own listener.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage(R.string.text_watch_ads_confirmation_to_continue);
            alertDialog.setPositiveButton("Yes", new PreviewStopClickListener(this));
            alertDialog.setNegativeButton("Cancel", new PreviewNoOpClickListener(this));
            alertDialog.show();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored in milliseconds under play_time; onCreate passes the restored bundle to
        // showMedia, which reads and removes it.
        outState.putInt("play_time", videoView.getCurrentPosition());//onSave: Save the player currently playing the time
    }

    /**
     * b, c0 and y are further c_2 callbacks left empty here.
     */
    @Override
    public void b(int xx) {
    }

    @Override
    public void a(sf rewardItem) {
        // Clearing the lock lets the next showMedia call display media again; previewCount is not
        // reset, so the lock returns at the next multiple of the threshold.
        limitReached = false;
        Toast.makeText(this, "The limit is unlocked! You are enable to continue previewing media.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void c0() {
    }

    @Override
    public void y() {
    }

    /**
     * U reaches adLoader only through loadAd, which depends on onCreate's ad branch having
     * assigned it.
     */
    @Override
    public void U() {
        // load the next rewarded ad
        loadAd();
    }
}
