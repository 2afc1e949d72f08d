/*
 * Response holder that Gson fills from a JSON object with message, users and status keys, and that
 * Android can pass between components as a Parcel. writeToParcel and the Parcel constructor must
 * handle message, users and status in that same order, because a Parcel holds no field names.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseUser implements Parcelable {

    @SerializedName("message")
    public String message;

    @SerializedName("users")
    public List<UsersItem> users;

    @SerializedName("status")
    public int status;

    @Override
    public String toString() {
        return "ResponseUser{" +
                        "message = '" + message + '\'' +
                        ",users = '" + users + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ResponseUser() {
    }
    public ResponseUser(Parcel in) {
        message = in.readString();
        // The list is created before readList because readList appends into an existing list;
        // UsersItem's class loader lets each element be rebuilt through UsersItem.CREATOR.
        users = new ArrayList();
        in.readList(this.users, UsersItem.class.getClassLoader());
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeList(users);
        dest.writeInt(status);
    }

    public static final Parcelable.Creator<ResponseUser> CREATOR = new Parcelable.Creator() {
        public ResponseUser createFromParcel(Parcel source) {return new ResponseUser(source);}
        public ResponseUser[] newArray(int size) {return new ResponseUser[size];}
    };
}
