/*
 * The body of the media lookups: a list of MediaDraft items plus a message and a status. It is
 * Parcelable so a fragment can receive it in its arguments. The parcel holds medias, then message,
 * then status, and both writeToParcel and the Parcel constructor keep that order. Gson leaves
 * medias null when the key is missing, while an unparcelled instance always has a list, which may
 * be empty.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MediaResponse implements Parcelable {


    @SerializedName("medias")
    public List<MediaDraft> medias;
    @SerializedName("message")
    public String message;

    public MediaResponse() {
    }

    /**
     * readList fills an existing list, so a fresh ArrayList is created first. MediaDraft's class
     * loader lets each parcelled item be rebuilt as a MediaDraft.
     */
    public MediaResponse(Parcel in) {
        medias = new ArrayList<>();
        in.readList(this.medias, MediaDraft.class.getClassLoader());
        message = in.readString();
        status = in.readInt();
    }

    public static final Creator<MediaResponse> CREATOR = new Creator<MediaResponse>() {
        @Override
        public MediaResponse createFromParcel(Parcel in) {
            return new MediaResponse(in);
        }

        @Override
        public MediaResponse[] newArray(int size) {
            return new MediaResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("status")
    public int status;

    @Override
    public String toString() {
        return "ResponseMedia{" +
                "medias = '" + medias + '\'' +
                ",message = '" + message + '\'' +
                ",status = '" + status + '\'' +
                "}";
    }

    /**
     * writeList writes each MediaDraft through its own writeToParcel, so only its eight string
     * fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(medias);
        dest.writeString(message);
        dest.writeInt(status);
    }
}
