/*
 * Declares the Retrofit endpoints. Each one is a GET whose arguments are sent as query parameters,
 * and each returns a Call that the caller must execute or enqueue. confApp yields AppConfig,
 * search/user yields ResponseUser, and the other media lookups yield MediaResponse.
 */
package app.api;

import app.model.MediaResponse;
import app.model.ResponseUser;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TwitterApi {
    @GET("confApp")
    Call<AppConfig> fetchConfApp(@Query("packageName") String packageName,@Query("versionName") String versionName);
    /**
     * The message travels as a query parameter, and the response body is left untyped as Object.
     */
    @GET("logsPremium")
    Call<Object> postPremiumLog(@Query("packageName") String packageName,@Query("appVersion") String v,@Query("message") String message);
    @GET("search/tweet")
    Call<MediaResponse> searchTweets(@Query("q") String keywords);
    @GET("search/user")
    Call<ResponseUser> searchUsers(@Query("q") String keywords);
    /**
     * count and page are passed through unchanged, so any paging arithmetic belongs to the caller.
     */
    @GET("user")
    Call<MediaResponse> fetchUserMedia(@Query("username") String username,@Query("count") int count,@Query("page") int page);
    @GET("show")
    Call<MediaResponse> fetchTweet(@Query("id") String id);

}
