/*
 * Countdown used by the splash screen: ticks do nothing, and once the given duration has passed,
 * the finish callback navigates the activity to the main screen.
 */
package app.billing.listener;

import android.os.CountDownTimer;

import com.video.photo.downloader.twitter.bulk.activity.SplashscreenActivity;

public class SplashCountdownTimer extends CountDownTimer {
    public final SplashscreenActivity activity;

    public SplashCountdownTimer(SplashscreenActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // timer done
        SplashscreenActivity.navigateToMain(activity);
    }
}
