/*
 * User record that Gson fills from JSON, Realm stores as a RealmObject, and Android passes as a
 * Parcel. Every constructor runs the proxy context injection before its setters assign any field.
 * The get methods and toString read through the realmGet$ accessors, so a Realm proxy subclass
 * that overrides those accessors supplies the values; the setters write the fields directly.
 * writeToParcel and the Parcel constructor use the same five-value order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.app_model_UsersItemRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Parcelable user record; each realmGet$ accessor returns the field it is named after.
 */
public class UsersItem extends RealmObject implements Parcelable, app_model_UsersItemRealmProxyInterface {

    @SerializedName("profile_image_url_https")
    public String profileImageUrl;

    /**
     * id_str and id are separate JSON keys, and both are kept: the string one in idStr and the
     * number in id.
     */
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
    public String realmGet$profileImageUrl() {
        return profileImageUrl;
    }

    @Override
    public String realmGet$idStr() {
        return idStr;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdStr(String s){
        this.idStr = s;
    }

    @Override
    public String realmGet$username() {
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


    /**
     * These getters go through realmGet$ rather than the fields, so whichever accessor is in force
     * decides what they return.
     */
    public String getProfileImageUrl() { return realmGet$profileImageUrl(); }
    public String getName() { return realmGet$name(); }
    public String getUsername() { return realmGet$username(); }

    @Override
    public String toString() {
        // Labels use the JSON key names rather than the field names, for example
        // profile_image_url_https for profileImageUrl.
        return
                "UsersItem{" +
                        "profile_image_url_https = '" + realmGet$profileImageUrl() + '\'' +
                        ",id_str = '" + realmGet$idStr() + '\'' +
                        ",name = '" + realmGet$name() + '\'' +
                        ",id = '" + realmGet$id() + '\'' +
                        ",username = '" + realmGet$username() + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is profileImageUrl, idStr, name, id, username. The Parcel constructor
        // reads the values back in exactly this order, so reordering one side alone shifts every
        // later value.
        dest.writeString(realmGet$profileImageUrl());
        dest.writeString(realmGet$idStr());
        dest.writeString(realmGet$name());
        dest.writeLong(realmGet$id());
        dest.writeString(realmGet$username());
    }

    public UsersItem(Parcel in) {
        if (this instanceof RealmObjectProxy) {((RealmObjectProxy)this).realm$injectObjectContext();}
        setProfileImageUrl(in.readString());
        setIdStr(in.readString());
        setName(in.readString());
        // id is written and read as a long, matching its type; reading it with readInt would
        // misalign the username that follows.
        setId(in.readLong());
        setUsername(in.readString());
    }

    /**
     * Android uses this CREATOR to rebuild UsersItem values from a Parcel, including the elements
     * that ResponseUser reads with readList.
     */
    public static final Creator<UsersItem> CREATOR = new Creator() {
        @Override
        public UsersItem createFromParcel(Parcel source) {return new UsersItem(source);}
        @Override
        public UsersItem[] newArray(int size) {return new UsersItem[size];}
    };
}
