package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * writeToParcel and the Parcel constructor must handle fields in the same order: message, users,
 * status.
 */
public class ResponseUser implements Parcelable {

    @d.f.c.b0.b_2("message")
    public String message;

    @d.f.c.b0.b_2("users")
    public List<UsersItem> users;

    @d.f.c.b0.b_2("status")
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
        // readList appends into the list it is given, so a fresh list must exist first.
        users = new ArrayList();
        // The UsersItem class loader lets each element be rebuilt as a UsersItem.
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
