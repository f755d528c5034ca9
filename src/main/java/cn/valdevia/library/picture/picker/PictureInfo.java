/*
 * Holds one picture's identity and file facts and carries them between screens and into results.
 * The Uri is transient, so Java serialization stores it as a string through writeObject and
 * readObject. The Parcel form writes every field in a fixed order that the Parcel constructor
 * reads back. Equality and hashing depend only on the Uri's string form.
 */
package cn.valdevia.library.picture.picker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A picture file: its media id, mime type, file Uri, size and pixel size. An entry with an empty
 * Uri stands for the camera tile. It travels as a Parcelable or, in result lists, Serializable.
 */
public class PictureInfo implements Parcelable, Serializable {
    public long id;
    public String mimeType;
    /**
     * Left out of default serialization; writeObject and readObject carry it instead.
     */
    public transient Uri uri;
    public long size;
    /**
     * width and height stay 0 until refresh or a Parcel fills them.
     */
    private int width;
    private int height;

    public PictureInfo() {
        // Uri.EMPTY makes this the camera tile that isCamera recognises.
        this(0, "", Uri.EMPTY, 0);
    }

    public PictureInfo(long id, String mimeType, Uri uri, long size) {
        this.id = id;
        this.mimeType = mimeType;
        this.uri = uri;
        this.size = size;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * The Uri to hand to another app as its output.
     */
    public Uri getUri(Context context) {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isCamera() {
        return Uri.EMPTY.equals(uri);
    }

    /**
     * Reads the file's size and pixel size again.
     */
    public void refresh() {
        // size comes from the file's length. Only the bounds are decoded (inJustDecodeBounds), so
        // no pixels are loaded.
        File file = new File(uri.getPath());
        size = file.length();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        width = options.outWidth;
        height = options.outHeight;
        // The decoder's type replaces the stored one only when the decoder reports one; otherwise
        // a type such as image/jpeg set at creation is kept.
        if (options.outMimeType != null) {
            mimeType = options.outMimeType;
        }
    }

    /**
     * Deletes the file.
     */
    public void discard() {
        if (uri != null && uri.getPath() != null) {
            new File(uri.getPath()).delete();
        }
    }

    @Override
    public boolean equals(Object o) {
        // String.valueOf turns a null Uri into the text "null", so the comparison never
        // dereferences null, and two entries with null Uris compare equal.
        return o instanceof PictureInfo && String.valueOf(uri).equals(String.valueOf(((PictureInfo) o).uri));
    }

    @Override
    public int hashCode() {
        return String.valueOf(uri).hashCode();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // The Uri is written after the default fields, and readObject must read it back at the
        // same point.
        out.writeObject(uri == null ? null : uri.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String value = (String) in.readObject();
        uri = value == null ? null : Uri.parse(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeParcelable(uri, flags);
        dest.writeLong(size);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    protected PictureInfo(Parcel in) {
        id = in.readLong();
        mimeType = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        size = in.readLong();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<PictureInfo> CREATOR = new Creator<PictureInfo>() {
        @Override
        public PictureInfo createFromParcel(Parcel in) {
            return new PictureInfo(in);
        }

        @Override
        public PictureInfo[] newArray(int size) {
            return new PictureInfo[size];
        }
    };
}
