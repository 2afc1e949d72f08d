/*
 * A media record that Realm stores and that can be sent as a Parcelable. It pairs the decoded
 * tweet fields with a local source path and a date. MediaDraft.toDatedMediaItem builds one through
 * the ten-argument constructor, passing a file path derived from url as source and the current
 * time as date. Parcelling carries seven strings in a fixed order and leaves out mediaUrl, source
 * and date. A copy rebuilt through CREATOR therefore has those three null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.app_model_DatedMediaItemRealmProxyInterface;

import java.util.Date;

public class DatedMediaItem extends RealmObject implements Parcelable, app_model_DatedMediaItemRealmProxyInterface {
    /**
     * A public no-argument constructor is required because Realm creates model instances
     * reflectively. It leaves every field null.
     */
    public DatedMediaItem() {
    }

    /**
     * Parameters are assigned through the setters. Note that source comes before username here,
     * while mediaUrl and date come last. A caller that swaps source and username still compiles,
     * because both are Strings, but stores the path as the username.
     */
    public DatedMediaItem(String profileImageUrl, String name, String expandedUrl, String id, String text, String url, String source, String username, String mediaUrl, Date date) {
        setProfileImageUrl(profileImageUrl);
        setName(name);
        setExpandedUrl(expandedUrl);
        setId(id);
        setText(text);
        setUrl(url);
        setSource(source);
        setUsername(username);
        setMediaUrl(mediaUrl);
        setDate(date);
    }

    /**
     * Reads must match writeToParcel exactly in count and order: profileImageUrl, name,
     * expandedUrl, id, text, url, username. Any field added to one side has to be added at the
     * same position on the other, or every later string shifts.
     */
    public DatedMediaItem(Parcel in) {
        setProfileImageUrl(in.readString());
        setName(in.readString());
        setExpandedUrl(in.readString());
        setId(in.readString());
        setText(in.readString());
        setUrl(in.readString());
        setUsername(in.readString());
    }

    public static final Creator<DatedMediaItem> CREATOR = new Creator<DatedMediaItem>() {
        @Override
        public DatedMediaItem createFromParcel(Parcel in) {
            return new DatedMediaItem(in);
        }

        @Override
        public DatedMediaItem[] newArray(int size) {
            return new DatedMediaItem[size];
        }
    };

    @Override
    public String realmGet$profileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$expandedUrl() {
        return expandedUrl;
    }

    public void setExpandedUrl(String expandedUrl) {
        this.expandedUrl = expandedUrl;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    public void setUrl(String url){
        this.url = url;
    }

    /**
     * No field backs this accessor. It always reports false, whatever the JSON held.
     */
    @Override
    public boolean realmGet$sensitive() {
        return false;
    }

    @Override
    public String realmGet$mediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getProfileImageUrl() { return realmGet$profileImageUrl(); }
    public String getName() { return realmGet$name(); }
    public String getExpandedUrl() { return realmGet$expandedUrl(); }
    public String getId() { return realmGet$id(); }
    public String getText() { return realmGet$text(); }
    public String getUrl() { return realmGet$url(); }
    public String getUsername() { return realmGet$username(); }
    public String getMediaUrl() { return realmGet$mediaUrl(); }
    public String getSource() { return realmGet$source(); }
    /**
     * getLocalUrl, getMediaPath and getFilePath each return source, the same value as getSource.
     */
    public String getLocalUrl() { return realmGet$source(); }
    public String getMediaPath() { return realmGet$source(); }
    public String getFilePath() { return realmGet$source(); }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven strings in the order the Parcel constructor reads them. mediaUrl, source and
     * date are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$profileImageUrl());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$expandedUrl());
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$text());
        dest.writeString(realmGet$url());
        dest.writeString(realmGet$username());
    }

    /**
     * The output omits mediaUrl, source and date, so a logged instance does not show the local
     * path or the timestamp.
     */
    @Override
    public String toString() {
        return "MediasItem{" +
                "profile_image_url_https = '" + realmGet$profileImageUrl() + '\'' +
                ",name = '" + realmGet$name() + '\'' +
                ",expanded_url = '" + realmGet$expandedUrl() + '\'' +
                ",id = '" + realmGet$id() + '\'' +
                ",text = '" + realmGet$text() + '\'' +
                ",url = '" + realmGet$url() + '\'' +
                ",username = '" + realmGet$username() + '\'' +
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

    /**
     * source and date have no @SerializedName annotation, unlike the fields around them. They are
     * set through the constructor or the setters.
     */
    public String source;

    @SerializedName("username")
    public String username;

    public Date date;
}
