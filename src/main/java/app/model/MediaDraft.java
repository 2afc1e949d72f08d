package app.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.ui2.DeleteDialog;

import io.realm.RealmObject;
import io.realm.app_model_MediaDraftRealmProxyInterface;

import java.util.Date;

/**
 * The element type of MediaResponse.medias. Unlike the other media records it carries sensitive
 * and count, and its parcel includes mediaUrl.
 */
public class MediaDraft extends RealmObject implements Parcelable, app_model_MediaDraftRealmProxyInterface {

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
     * count has no b_2 annotation and is 0 unless setCount is called.
     */
    @Override
    public int u() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * sensitive has no b_2 annotation and is false unless setSensitive is called.
     */
    @Override
    public boolean g() {
        return sensitive;
    }

    public void setSensitive(boolean sensitive) {
        this.sensitive = sensitive;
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
    public String getStatusId() { return a(); }
    public String getDisplayUsername() { return b(); }
    public String getTweetUrl() { return f(); }
    public String getCaption() { return i(); }
    public String getThumbnailUrl() { return h(); }
    public boolean isSensitive() { return g(); }
    public int getCount() { return u(); }
    public void setDownloadId(int downloadId) { setCount(downloadId); }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This writes eight strings, the last being mediaUrl. The Parcel constructor must read them in
     * the same order. sensitive and count are not written.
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
        dest.writeString(h());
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
                "profile_image_url_https = '" + d() + '\'' +
                ",name = '" + c() + '\'' +
                ",expanded_url = '" + f() + '\'' +
                ",id = '" + a() + '\'' +
                ",text = '" + i() + '\'' +
                ",url = '" + e() + '\'' +
                ",media_url_https = '" + h() + '\'' +
                ",username = '" + b() + '\'' +
                "}";
    }

    /**
     * DeleteDialog.getFilePath result fills the source argument. The date is stamped at call time,
     * so two calls give different dates.
     */
    public DatedMediaItem toDatedMediaItem(Context context){
        return new DatedMediaItem(d(),c(),f(),a(),i(),e(), DeleteDialog.getFilePath(context,e()),b(),h(),new Date());
    }

    /**
     * Only the profile image, name and username come from this draft. The other two arguments are
     * fixed to "" and 0L.
     */
    public UsersItem toUser(){
        return new UsersItem(d(),"",c(),0L,b());
    }

    public MediaDraft() {
    }

    /**
     * This matches writeToParcel field for field, including mediaUrl. sensitive and count fall
     * back to false and 0.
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
     * sensitive and count are not taken here and stay false and 0.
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
