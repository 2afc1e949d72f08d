package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.app_model_UsersItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Parcelable user record; d(), s(), c(), a() and b() return profileImageUrl, idStr, name, id and
 * username.
 */
public class UsersItem extends RealmObject implements Parcelable, app_model_UsersItemRealmProxyInterface {

    @SerializedName("profile_image_url_https")
    public String profileImageUrl;

    @SerializedName("id_str")
    public String idStr;

    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public long id;

    @SerializedName("username")
    public String username;

    public UsersItem(String profileImageUrl, String idStr, String name, long id, String username) {
        // realm$injectObjectContext() runs only when this object is also a RealmObjectProxy, and before
        // any setter assigns a field.
        if (this instanceof RealmObjectProxy) {((RealmObjectProxy)this).realm$injectObjectContext();}
        setProfileImageUrl(profileImageUrl);
        setIdStr(idStr);
        setName(name);
        setId(id);
        setUsername(username);
    }

    public  UsersItem() {
        // Same RealmObjectProxy check as the other constructors; all fields stay at their defaults.
        if (this instanceof RealmObjectProxy) {((RealmObjectProxy)this).realm$injectObjectContext();}
    }

    @Override
    public String d() {
        return profileImageUrl;
    }

    @Override
    public String s() {
        return idStr;
    }

    @Override
    public String c() {
        return name;
    }

    @Override
    public long a() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdStr(String s){
        this.idStr = s;
    }

    @Override
    public String b() {
        return username;
    }

    public void setName(String s){
        this.name = s;
    }

    public void setProfileImageUrl(String s){
        this.profileImageUrl = s;
    }

    public void setUsername(String s){
        this.username = s;
    }


    public String getProfileImageUrl() { return d(); }
    public String getName() { return c(); }
    public String getUsername() { return b(); }

    @Override
    public String toString() {
        return
                "UsersItem{" +
                        "profile_image_url_https = '" + d() + '\'' +
                        ",id_str = '" + s() + '\'' +
                        ",name = '" + c() + '\'' +
                        ",id = '" + a() + '\'' +
                        ",username = '" + b() + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is profileImageUrl, idStr, name, id as a long, username; the Parcel
        // constructor reads in exactly this order.
        dest.writeString(d());
        dest.writeString(s());
        dest.writeString(c());
        dest.writeLong(a());
        dest.writeString(b());
    }

    public UsersItem(Parcel in) {
        if (this instanceof RealmObjectProxy) {((RealmObjectProxy)this).realm$injectObjectContext();}
        // Reads must mirror writeToParcel; swapping two string reads would silently swap those
        // fields.
        setProfileImageUrl(in.readString());
        setIdStr(in.readString());
        setName(in.readString());
        setId(in.readLong());
        setUsername(in.readString());
    }

    public static final Creator<UsersItem> CREATOR = new Creator() {
        @Override
        public UsersItem createFromParcel(Parcel source) {return new UsersItem(source);}
        @Override
        public UsersItem[] newArray(int size) {return new UsersItem[size];}
    };
}
