package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.app_model_MediaItemRealmProxyInterface;

import java.util.Date;

/**
 * A media record with the decoded fields plus a date. The date has no b_2 annotation and is set
 * through the constructor or setDate.
 */
public class MediaItem extends RealmObject implements Parcelable, app_model_MediaItemRealmProxyInterface {
    public MediaItem() {
    }

    /**
     * The argument order differs from the parcel order only in that mediaUrl and date come last
     * and are not parcelled.
     */
    public MediaItem(String profileImageUrl,String name,String expandedUrl,String id,String text,String url,String username, String mediaUrl, Date date) {
        setProfileImageUrl(profileImageUrl);
        setName(name);
        setExpandedUrl(expandedUrl);
        setId(id);
        setText(text);
        setUrl(url);
        setUsername(username);
        setMediaUrl(mediaUrl);
        setDate(date);
    }

    /**
     * The reads must follow writeToParcel exactly: profile image, name, expanded url, id, text,
     * url, username. mediaUrl and date are not in the parcel, so they come back null.
     */
    public MediaItem(Parcel in) {
        setProfileImageUrl(in.readString());
        setName(in.readString());
        setExpandedUrl(in.readString());
        setId(in.readString());
        setText(in.readString());
        setUrl(in.readString());
        setUsername(in.readString());
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    @Override
    public String d() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    @Override
    public String c() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String f() {
        return expandedUrl;
    }

    public void setExpandedUrl(String expandedUrl) {
        this.expandedUrl = expandedUrl;
    }

    @Override
    public String a() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String i() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public Date j() {
        return date;
    }

    @Override
    public String b() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String e() {
        return url;
    }

    public void setUrl(String url){
        this.url = url;
    }

    /**
     * This is always false for this type.
     */
    @Override
    public boolean g() {
        return false;
    }

    @Override
    public String h() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getProfileImageUrl() { return d(); }
    public String getName() { return c(); }
    public String getExpandedUrl() { return f(); }
    public String getId() { return a(); }
    public String getText() { return i(); }
    public String getUrl() { return e(); }
    public String getUsername() { return b(); }
    public String getMediaUrl() { return h(); }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must stay in step with the Parcel constructor. A field added here without adding
     * it there shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(d());
        dest.writeString(c());
        dest.writeString(f());
        dest.writeString(a());
        dest.writeString(i());
        dest.writeString(e());
        dest.writeString(b());
    }

    @Override
    public String toString() {
        // The label reads MediasItem. mediaUrl and date are left out.
        return "MediasItem{" +
                "profile_image_url_https = '" + d() + '\'' +
                ",name = '" + c() + '\'' +
                ",expanded_url = '" + f() + '\'' +
                ",id = '" + a() + '\'' +
                ",text = '" + i() + '\'' +
                ",url = '" + e() + '\'' +
                ",username = '" + b() + '\'' +
                "}";
    }

    @SerializedName("profile_image_url_https")
    public String profileImageUrl;

    @SerializedName("name")
    public String name;

    @SerializedName("expanded_url")
    public String expandedUrl;

    @SerializedName("id")
    public String id;

    @SerializedName("text")
    public String text;

    @SerializedName("url")
    public String url;

    @SerializedName("media_url_https")
    public String mediaUrl;

    @SerializedName("username")
    public String username;

    public Date date;
}
