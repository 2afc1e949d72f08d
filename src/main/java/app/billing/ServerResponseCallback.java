/*
 * Retrofit callback bound to the main activity whose success and failure handlers are both empty,
 * so any response or network error for the call is ignored.
 */
package app.billing;

import com.video.photo.downloader.twitter.bulk.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServerResponseCallback implements Callback<Object> {
    public final MainActivity activity;

    public ServerResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
    }
}
