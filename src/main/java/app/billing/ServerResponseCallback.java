package app.billing;

import com.video.photo.downloader.twitter.bulk.MainActivity;

import h.x;

public class ServerResponseCallback implements h.d_2<Object> {
    public final MainActivity activity;

    public ServerResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h.b_2<Object> call, x<Object> response) {
    }

    @Override
    public void a(h.b_2<Object> call, Throwable t) {
    }
}
