/*
 * A media record that Realm stores and that can be sent as a Parcelable. It has the same decoded
 * string fields as MediaDraft but no sensitive or count field. The sensitive accessor always
 * answers false. Parcelling writes and reads seven strings in a shared fixed order and leaves out
 * mediaUrl and date, so a copy rebuilt through CREATOR has both null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.app_model_MediaEntryRealmProxyInterface;

import java.util.Date;

/**
 * A media record with the decoded fields plus a date. The date has no @SerializedName annotation
 * and is set through the constructor or setDate.
 */
public class MediaEntry extends RealmObject implements Parcelable, app_model_MediaEntryRealmProxyInterface {
    /**
     * Realm needs this public no-argument constructor to create instances reflectively. All fields
     * start null.
     */
    public MediaEntry() {
    }

    /**
     * Every parameter, including mediaUrl and date, is assigned through its setter. Nothing here
     * checks for null.
     */
    public MediaEntry(String profileImageUrl,String name,String expandedUrl,String id,String text,String url,String username, String mediaUrl, Date date) {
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
     * Mirrors writeToParcel: profileImageUrl, name, expandedUrl, id, text, url, username. Adding a
     * parcelled field means adding it at the same position in both methods.
     */
    public MediaEntry(Parcel in) {
        setProfileImageUrl(in.readString());
        setName(in.readString());
        setExpandedUrl(in.readString());
        setId(in.readString());
        setText(in.readString());
        setUrl(in.readString());
        setUsername(in.readString());
    }

    public static final Creator<MediaEntry> CREATOR = new Creator<MediaEntry>() {
        @Override
        public MediaEntry createFromParcel(Parcel in) {
            return new MediaEntry(in);
        }

        @Override
        public MediaEntry[] newArray(int size) {
            return new MediaEntry[size];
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

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public Date realmGet$date() {
        return date;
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
     * No field backs this accessor, so every instance reports false.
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

    public String getProfileImageUrl() { return realmGet$profileImageUrl(); }
    public String getName() { return realmGet$name(); }
    public String getExpandedUrl() { return realmGet$expandedUrl(); }
    public String getId() { return realmGet$id(); }
    public String getText() { return realmGet$text(); }
    public String getUrl() { return realmGet$url(); }
    public String getUsername() { return realmGet$username(); }
    public String getMediaUrl() { return realmGet$mediaUrl(); }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven strings in the order the Parcel constructor expects. mediaUrl and date are not
     * written.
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
     * The output shows seven string fields and leaves out mediaUrl and date.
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

    @SerializedName("username")
    public String username;

    /**
     * Filled only by the nine-argument constructor or setDate. It is null after Gson decoding or
     * after unparcelling.
     */
    public Date date;
}
