/*
 * The item type inside MediaResponse.medias. Gson decodes it, Realm stores it, and it is passed as
 * a Parcelable when a MediaResponse is put into fragment arguments. Unlike the other media
 * records, it also parcels mediaUrl, for eight strings in all. It can become a DatedMediaItem,
 * stamped with the current time and a file path derived from url, or a UsersItem carrying its
 * profile fields. count is also used as a download id through setDownloadId.
 */
package app.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.ui2.DeleteDialog;

import io.realm.RealmObject;
import io.realm.app_model_MediaDraftRealmProxyInterface;

import java.util.Date;

public class MediaDraft extends RealmObject implements Parcelable, app_model_MediaDraftRealmProxyInterface {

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
     * count has no @SerializedName annotation and is 0 unless setCount is called.
     */
    @Override
    public int realmGet$count() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * sensitive has no @SerializedName annotation and is false unless setSensitive is called.
     */
    @Override
    public boolean realmGet$sensitive() {
        return sensitive;
    }

    public void setSensitive(boolean sensitive) {
        this.sensitive = sensitive;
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
    /**
     * getStatusId, getDisplayUsername, getTweetUrl, getCaption and getThumbnailUrl are aliases.
     * They return id, username, expandedUrl, text and mediaUrl.
     */
    public String getStatusId() { return realmGet$id(); }
    public String getDisplayUsername() { return realmGet$username(); }
    public String getTweetUrl() { return realmGet$expandedUrl(); }
    public String getCaption() { return realmGet$text(); }
    public String getThumbnailUrl() { return realmGet$mediaUrl(); }
    public boolean isSensitive() { return realmGet$sensitive(); }
    public int getCount() { return realmGet$count(); }
    /**
     * Stores the download id in count, so getCount returns whichever of setDownloadId or setCount
     * ran last. For example, setDownloadId(7) followed by setCount(0) leaves getCount at 0.
     */
    public void setDownloadId(int downloadId) { setCount(downloadId); }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight strings, in the order the Parcel constructor reads them. sensitive and count
     * are not written, so an unparcelled copy has false and 0.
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
        dest.writeString(realmGet$mediaUrl());
    }

    public static final Creator<MediaDraft> CREATOR = new Creator<MediaDraft>() {
        @Override
        public MediaDraft createFromParcel(Parcel in) {
            return new MediaDraft(in);
        }

        @Override
        public MediaDraft[] newArray(int size) {
            return new MediaDraft[size];
        }
    };

    @Override
    public String toString() {
        return "MediasItem{" +
                "profile_image_url_https = '" + realmGet$profileImageUrl() + '\'' +
                ",name = '" + realmGet$name() + '\'' +
                ",expanded_url = '" + realmGet$expandedUrl() + '\'' +
                ",id = '" + realmGet$id() + '\'' +
                ",text = '" + realmGet$text() + '\'' +
                ",url = '" + realmGet$url() + '\'' +
                ",media_url_https = '" + realmGet$mediaUrl() + '\'' +
                ",username = '" + realmGet$username() + '\'' +
                "}";
    }

    /**
     * Needs a Context so DeleteDialog.getFilePath can turn url into the value stored as source.
     * The date is new Date() at call time, so converting the same draft twice gives two different
     * dates. sensitive and count are not carried over.
     */
    public DatedMediaItem toDatedMediaItem(Context context){
        return new DatedMediaItem(realmGet$profileImageUrl(),realmGet$name(),realmGet$expandedUrl(),realmGet$id(),
                realmGet$text(),realmGet$url(), DeleteDialog.getFilePath(context,realmGet$url()),realmGet$username(),
                realmGet$mediaUrl(),new Date());
    }

    public UsersItem toUser(){
        // Only the profile image, name and username come from this draft. The second and fourth
        // constructor arguments are fixed at an empty string and 0L.
        return new UsersItem(realmGet$profileImageUrl(),"",realmGet$name(),0L,realmGet$username());
    }

    public MediaDraft() {
    }

    /**
     * Read order must match writeToParcel: the seven shared strings, then mediaUrl last. Reading a
     * DatedMediaItem or MediaItem parcel here would fail, because those write only seven strings.
     */
    public MediaDraft(Parcel in) {
        setProfileImageUrl(in.readString());
        setName(in.readString());
        setExpandedUrl(in.readString());
        setId(in.readString());
        setText(in.readString());
        setUrl(in.readString());
        setUsername(in.readString());
        setMediaUrl(in.readString());
    }

    /**
     * Sets the eight decoded string fields only. sensitive stays false and count stays 0 until
     * their setters run.
     */
    public MediaDraft(String profileImageUrl,String name,String expandedUrl,String id,String text,String url,String username,String mediaUrl) {
        setProfileImageUrl(profileImageUrl);
        setName(name);
        setExpandedUrl(expandedUrl);
        setId(id);
        setText(text);
        setUrl(url);
        setUsername(username);
        setMediaUrl(mediaUrl);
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
    public boolean sensitive;
    public int count;
}
