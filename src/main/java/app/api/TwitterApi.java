package app.api;

import app.model.MediaResponse;
import app.model.ResponseUser;

import h.c0.d_2;
import h.c0.p;

/**
 * searchTweets, fetchUserMedia and fetchTweet all return MediaResponse, so one model and one
 * adapter type can display the results of all three calls.
 */
public interface TwitterApi {
    @d_2("confApp")
    h.b_2<AppConfig> fetchConfApp(@p("packageName") String packageName,@p("versionName") String v);
    @d_2("logsPremium")
    h.b_2<Object> postPremiumLog(@p("packageName") String packageName,@p("appVersion") String v,@p("message") String message);
    @d_2("search/tweet")
    h.b_2<MediaResponse> searchTweets(@p("q") String keywords);
    @d_2("search/user")
    h.b_2<ResponseUser> searchUsers(@p("q") String keywords);
    @d_2("user")
    h.b_2<MediaResponse> fetchUserMedia(@p("username") String username,@p("count") int count,@p("page") int page);
    @d_2("show")
    h.b_2<MediaResponse> fetchTweet(@p("id") String id);

}
