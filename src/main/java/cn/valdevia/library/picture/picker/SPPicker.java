/*
 * Carries the picker's options from the caller into SPPickerActivity and reads its result back
 * out. Setters return the same object so calls can be chained before start, which sends the object
 * as a Parcelable extra. The static obtainResult, obtainUri and getPictures methods unpack the
 * result list that a finished picker puts under the same extra key. createOutputPicture names new
 * files in outputDir for re-encoded pictures.
 */
package cn.valdevia.library.picture.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;

/**
 * Picker settings, built by the caller and handed to SPPickerActivity. The picked pictures come
 * back as an ArrayList of PictureInfo under the "picker" extra.
 */
public class SPPicker implements Parcelable {
    /**
     * One key serves both directions: the settings going in and the picture list coming back.
     */
    public static final String EXTRA_PICKER = "picker";

    /**
     * Selection limit. The picker compares the selected count against it, so 1 allows a single
     * pick.
     */
    int maxCount = 1;
    boolean pickOnTap;
    boolean crop;
    int aspectX;
    int aspectY;
    /**
     * JPEG quality, 0 to 100, used when re-encoding.
     */
    int quality = 100;
    int maxWidth;
    int maxHeight;
    /**
     * Where re-encoded pictures are written; set by the picker screen.
     */
    File outputDir;

    /**
     * newBuilder, builder and getInstance each return a new object with the defaults; none of them
     * shares an instance.
     */
    public static SPPicker newBuilder() {
        return new SPPicker();
    }

    public static SPPicker builder() {
        return new SPPicker();
    }

    public static SPPicker getInstance() {
        return new SPPicker();
    }

    public SPPicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public SPPicker maxCount(int maxCount) {
        return setMaxCount(maxCount);
    }

    /**
     * True picks the tapped picture at once; false shows selection marks up to the max count.
     */
    public SPPicker setPickOnTap(boolean pickOnTap) {
        this.pickOnTap = pickOnTap;
        return this;
    }

    public SPPicker setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public SPPicker crop(boolean crop) {
        return setCrop(crop);
    }

    public SPPicker aspectRatio(int x, int y) {
        this.aspectX = x;
        this.aspectY = y;
        return this;
    }

    public SPPicker setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /**
     * The activity reads this object back from the extra. outputDir is not written to the parcel,
     * so the receiver must set it after reading.
     */
    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SPPickerActivity.class);
        intent.putExtra(EXTRA_PICKER, this);
        activity.startActivityForResult(intent, requestCode);
    }

    public void startForResult(Activity activity, int requestCode) {
        start(activity, requestCode);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<PictureInfo> obtainResult(Intent data) {
        // Returns null when there is no result Intent.
        return data == null ? null : (ArrayList<PictureInfo>) data.getSerializableExtra(EXTRA_PICKER);
    }

    public static Uri obtainUri(Intent data) {
        ArrayList<PictureInfo> pictures = obtainResult(data);
        // Returns the first picture's Uri, or null when the result is missing or empty.
        return pictures == null || pictures.isEmpty() ? null : pictures.get(0).uri;
    }

    public static ArrayList<Uri> getPictures(Intent data) {
        ArrayList<PictureInfo> pictures = obtainResult(data);
        if (pictures == null) {
            return null;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (PictureInfo picture : pictures) {
            uris.add(picture.uri);
        }
        return uris;
    }

    /**
     * A new, not yet written file in the output folder.
     */
    PictureInfo createOutputPicture() {
        // Creates the folder on demand. The nanoTime stamp makes each call produce a different
        // name, for example img_83120456789.jpg.
        outputDir.mkdirs();
        File file = new File(outputDir, "img_" + System.nanoTime() + ".jpg");
        return new PictureInfo(0, "image/jpeg", Uri.fromFile(file), 0);
    }

    SPPicker() {
    }

    protected SPPicker(Parcel in) {
        // Reads fields in the order writeToParcel writes them; outputDir is not among them.
        maxCount = in.readInt();
        pickOnTap = in.readByte() != 0;
        crop = in.readByte() != 0;
        aspectX = in.readInt();
        aspectY = in.readInt();
        quality = in.readInt();
        maxWidth = in.readInt();
        maxHeight = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxCount);
        dest.writeByte((byte) (pickOnTap ? 1 : 0));
        dest.writeByte((byte) (crop ? 1 : 0));
        dest.writeInt(aspectX);
        dest.writeInt(aspectY);
        dest.writeInt(quality);
        dest.writeInt(maxWidth);
        dest.writeInt(maxHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SPPicker> CREATOR = new Creator<SPPicker>() {
        @Override
        public SPPicker createFromParcel(Parcel in) {
            return new SPPicker(in);
        }

        @Override
        public SPPicker[] newArray(int size) {
            return new SPPicker[size];
        }
    };
}
