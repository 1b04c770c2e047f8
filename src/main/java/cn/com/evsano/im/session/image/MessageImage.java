package cn.com.evsano.im.session.image;

import android.os.Parcel;
import android.os.Parcelable;

/** A picture of a chat message that the viewer pages through: its address (a link or a local file). */
public class MessageImage implements Parcelable {
    public String url;

    public MessageImage(String url) {
        this.url = url;
    }

    protected MessageImage(Parcel in) {
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MessageImage> CREATOR = new Creator<MessageImage>() {
        @Override
        public MessageImage createFromParcel(Parcel in) {
            return new MessageImage(in);
        }

        @Override
        public MessageImage[] newArray(int size) {
            return new MessageImage[size];
        }
    };
}
