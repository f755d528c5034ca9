/*
 * Carries the settings for the picture viewer screen (picture URIs, start index, editable flag and
 * theme) from a caller to SPPictureViewerActivity inside an intent extra. Callers create it only
 * through SPViewerBuilder, whose launch, start and launchForResult methods build an SPViewer and
 * start the activity from an Activity or a Fragment. The static getters read the edited picture
 * list back out of the result intent.
 */
package cn.valdevia.library.picture.viewer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import cn.valdevia.library.picture.R;

import java.util.ArrayList;

public class SPViewer implements Parcelable {

    static final String EXTRA_VIEWER = "viewer";
    public static final String TRANSITION_NAME = "view";

    /**
     * The fields are package-private so the activity reads them directly; it also removes entries
     * from pictures in edit mode.
     */
    ArrayList<Uri> pictures;
    int startIndex;
    boolean editable;
    int theme;

    /**
     * The builder with no argument uses the dark viewer theme.
     */
    public static SPViewerBuilder builder() {
        return builder(R.style.ThemeViewer_Dark);
    }

    public static SPViewerBuilder builder(int theme) {
        SPViewerBuilder builder = new SPViewerBuilder();
        builder.theme = theme;
        return builder;
    }

    public static Uri getFirstPicture(Intent data) {
        return getPicture(data, 0);
    }

    /**
     * Returns null when the intent has no list or the position is past its end; with two pictures,
     * position 2 gives null.
     */
    public static Uri getPicture(Intent data, int position) {
        ArrayList<Uri> list = getPictures(data);
        if (list != null && list.size() > position)
            return list.get(position);
        return null;
    }

    /**
     * The result intent stores the remaining list under the same key that carries the SPViewer on
     * launch.
     */
    public static ArrayList<Uri> getPictures(Intent data) {
        return data.getParcelableArrayListExtra(SPViewer.EXTRA_VIEWER);
    }

    private SPViewer() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one side without
     * the other corrupts every field after it.
     */
    private SPViewer(Parcel in) {
        pictures = in.createTypedArrayList(Uri.CREATOR);
        startIndex = in.readInt();
        editable = in.readByte() != 0;
        theme = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The editable flag travels as one byte, 1 for true and 0 for false.
        dest.writeTypedList(pictures);
        dest.writeInt(startIndex);
        dest.writeByte((byte) (editable ? 1 : 0));
        dest.writeInt(theme);
    }

    public static final Creator<SPViewer> CREATOR = new Creator<SPViewer>() {
        @Override
        public SPViewer createFromParcel(Parcel in) {
            return new SPViewer(in);
        }

        @Override
        public SPViewer[] newArray(int size) {
            return new SPViewer[size];
        }
    };


    public static class SPViewerBuilder {

        private ArrayList<Uri> pictures;
        private int startIndex;
        private boolean editable;
        private int theme;

        private SPViewerBuilder() {
        }

        /**
         * Null entries become Uri.EMPTY instead of being dropped, so each index still lines up
         * with its string; the list itself must not be null.
         */
        public SPViewerBuilder setPictureStrings(ArrayList<String> pictureStrings) {
            ArrayList<Uri> pictures = new ArrayList<>();
            for (String str : pictureStrings) {
                if (str == null) {
                    pictures.add(Uri.EMPTY);
                } else {
                    pictures.add(Uri.parse(str));
                }
            }
            return setPictures(pictures);
        }

        public SPViewerBuilder setPictures(ArrayList<Uri> pictures) {
            this.pictures = pictures;
            return this;
        }

        public SPViewerBuilder setStartIndex(int startIndex) {
            this.startIndex = startIndex;
            return this;
        }

        public SPViewerBuilder setEditable(boolean editable) {
            this.editable = editable;
            return this;
        }

        /**
         * The Fragment overloads start the viewer from the fragment so a result comes back to that
         * fragment; overloads with options pass a Bundle such as shared element transition
         * options.
         */
        public void launch(Fragment fragment) {
            Intent intent = new Intent(fragment.getContext(), SPPictureViewerActivity.class);
            intent.putExtra(EXTRA_VIEWER, buildViewer());
            fragment.startActivity(intent);
        }

        public void launch(Fragment fragment, Bundle options) {
            Intent intent = new Intent(fragment.getContext(), SPPictureViewerActivity.class);
            intent.putExtra(EXTRA_VIEWER, buildViewer());
            fragment.startActivity(intent, options);
        }

        public void launchForResult(Fragment fragment, int requestCode) {
            Intent intent = new Intent(fragment.getContext(), SPPictureViewerActivity.class);
            intent.putExtra(EXTRA_VIEWER, buildViewer());
            fragment.startActivityForResult(intent, requestCode);
        }

        public void launchForResult(Fragment fragment, int requestCode, Bundle options) {
            Intent intent = new Intent(fragment.getContext(), SPPictureViewerActivity.class);
            intent.putExtra(EXTRA_VIEWER, buildViewer());
            fragment.startActivityForResult(intent, requestCode, options);
        }

        /**
         * start is only another name for the matching launch or launchForResult overload.
         */
        public void start(Activity activity) {
            launch(activity);
        }

        public void start(Activity activity, int requestCode) {
            launchForResult(activity, requestCode);
        }

        public void launch(Activity activity) {
            Intent intent = new Intent(activity, SPPictureViewerActivity.class);
            intent.putExtra(EXTRA_VIEWER, buildViewer());
            activity.startActivity(intent);
        }

        /**
         * Goes through ActivityCompat so the options bundle is handled on every API level.
         */
        public void launch(Activity activity, Bundle options) {
            Intent intent = new Intent(activity, SPPictureViewerActivity.class);
            intent.putExtra(EXTRA_VIEWER, buildViewer());
            android.support.v4.app.ActivityCompat.startActivity(activity, intent, options);
        }

        public void launchForResult(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, SPPictureViewerActivity.class);
            intent.putExtra(EXTRA_VIEWER, buildViewer());
            activity.startActivityForResult(intent, requestCode);
        }

        /**
         * A new SPViewer is built for each launch from the builder's current values;
         * viewer.pictures refers to the builder's own list.
         */
        private SPViewer buildViewer() {
            SPViewer viewer = new SPViewer();
            viewer.pictures = pictures;
            viewer.startIndex = startIndex;
            viewer.editable = editable;
            viewer.theme = theme;
            return viewer;
        }
    }
}
