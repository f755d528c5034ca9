/*
 * Carries the settings of a picture viewer screen as a Parcelable: a list of picture uris, a start
 * position, an indicator flag and a theme id. Callers get a PictureViewerBuilder from
 * builderWithTheme or defaultBuilder, set the uris, position and indicator, then call one of its
 * start methods. Each start method builds a PictureViewer and puts it under EXTRA_VIEWER in an
 * intent for PictureViewerActivity. The static getters read a Uri list back from an intent under
 * that same key.
 */
package cn.alvezo.library.picture.preview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import cn.valdevia.library.picture.R;

public class PictureViewer implements Parcelable {

    public static final String EXTRA_VIEW = "view";
    static final String EXTRA_VIEWER = "viewer";

    /**
     * Filled only by buildViewer or the parcel constructor; both constructors are private.
     */
    ArrayList<Uri> uris;
    int position;
    boolean showIndicator;
    int themeId;

    /**
     * The only place a theme is set, since the builder has no theme setter; the theme is fixed
     * once the builder exists.
     */
    public static PictureViewerBuilder builderWithTheme(int themeId) {
        PictureViewerBuilder builder = new PictureViewerBuilder();
        builder.themeId = themeId;
        return builder;
    }

    public static PictureViewerBuilder defaultBuilder() {
        return builderWithTheme(R.style.ThemeViewer_Dark);
    }

    public static Uri getFirstUri(Intent intent) {
        return getUriAt(intent, 0);
    }

    /**
     * Returns null when the list is missing or index >= size; for example, index 2 on a two-item
     * list returns null. The index must not be negative, or ArrayList.get throws.
     */
    public static Uri getUriAt(Intent intent, int index) {
        ArrayList<Uri> uri = getUris(intent);

        if (uri == null || uri.size() <= index) {
            return null;
        } else {
            return uri.get(index);
        }
    }

    /**
     * Returns null when the intent holds no list under EXTRA_VIEWER.
     */
    public static ArrayList<Uri> getUris(Intent intent) {
        return intent.getParcelableArrayListExtra(EXTRA_VIEWER);
    }

    private PictureViewer() {
    }

    private PictureViewer(Parcel in) {
        // Reads must follow the order used in writeToParcel: uris, position, showIndicator, then themeId.
        this.uris = in.createTypedArrayList(Uri.CREATOR);
        this.position = in.readInt();
        this.showIndicator = in.readByte() != 0;
        this.themeId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.uris);
        dest.writeInt(this.position);
        // The boolean is stored as one byte, 1 for true and 0 for false, which the parcel
        // constructor turns back into a boolean with != 0.
        dest.writeByte((byte) (this.showIndicator ? 1 : 0));
        dest.writeInt(this.themeId);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcel and Intent use this to rebuild a viewer from the bytes written by writeToParcel;
     * newArray only allocates an empty array.
     */
    public static final Creator<PictureViewer> CREATOR =
            new Creator<PictureViewer>() {

                @Override
                public PictureViewer createFromParcel(Parcel source) {
                    return new PictureViewer(source);
                }

                @Override
                public PictureViewer[] newArray(int size) {
                    return new PictureViewer[size];
                }
            };

    public static class PictureViewerBuilder {

        private ArrayList<Uri> uris;
        private int position;
        private boolean showIndicator;
        private int themeId;

        private PictureViewerBuilder() {
        }

        /**
         * A null entry becomes Uri.EMPTY rather than being dropped, so positions still line up
         * with setPosition: ["a", null, "b"] gives three uris with Uri.EMPTY at index 1. The list
         * itself must not be null, since the loop reads it.
         */
        public PictureViewerBuilder setUriStrings(ArrayList<String> uriStrings) {
            ArrayList<Uri> uris = new ArrayList<>();

            for (String s : uriStrings) {
                if (s == null) {
                    uris.add(Uri.EMPTY);
                } else {
                    uris.add(Uri.parse(s));
                }
            }
            return setUris(uris);
        }

        public PictureViewerBuilder setUris(ArrayList<Uri> uris) {
            // Stores the caller's list itself, not a copy.
            this.uris = uris;
            return this;
        }

        public PictureViewerBuilder setPosition(int position) {
            this.position = position;
            return this;
        }

        public PictureViewerBuilder setShowIndicator(boolean showIndicator) {
            this.showIndicator = showIndicator;
            return this;
        }

        /**
         * The two start overloads only choose between the Activity and Fragment paths.
         */
        public void start(Activity from) {
            startFromActivity(from);
        }

        public void start(Fragment from) {
            startFromFragment(from);
        }

        /**
         * A fragment's getContext returns null while it is not attached, so the fragment start
         * methods need an attached fragment.
         */
        public void startFromFragment(Fragment from) {
            Intent intent =
                    new Intent(from.getContext(), PictureViewerActivity.class);
            intent.putExtra(EXTRA_VIEWER, buildViewer());
            from.startActivity(intent);
        }

        public void startFromFragmentWithOptions(
                Fragment from, Bundle options) {
            Intent intent =
                    new Intent(from.getContext(), PictureViewerActivity.class);
            intent.putExtra(EXTRA_VIEWER, buildViewer());
            from.startActivity(intent, options);
        }

        public void startFromFragmentForResult(Fragment from,
                                               int requestCode) {
            Intent intent =
                    new Intent(from.getContext(), PictureViewerActivity.class);
            intent.putExtra(EXTRA_VIEWER, buildViewer());
            from.startActivityForResult(intent, requestCode);
        }

        public void startFromFragmentForResultWithOptions(Fragment from,
                                                          int requestCode, Bundle options) {
            Intent intent =
                    new Intent(from.getContext(), PictureViewerActivity.class);
            intent.putExtra(EXTRA_VIEWER, buildViewer());
            from.startActivityForResult(intent, requestCode, options);
        }

        public void startFromActivity(Activity from) {
            Intent intent = new Intent(from, PictureViewerActivity.class);
            intent.putExtra(EXTRA_VIEWER, buildViewer());
            from.startActivity(intent);
        }

        public void startFromActivityWithOptions(Activity from, Bundle options) {
            Intent intent = new Intent(from, PictureViewerActivity.class);
            intent.putExtra(EXTRA_VIEWER, buildViewer());
            // ActivityCompat.startActivity passes the options on platform versions that support
            // them and ignores them otherwise.
            ActivityCompat.startActivity(from, intent, options);
        }

        /**
         * The result comes back to from's onActivityResult with this requestCode.
         */
        public void startFromActivityForResult(Activity from, int requestCode) {
            Intent intent = new Intent(from, PictureViewerActivity.class);
            intent.putExtra(EXTRA_VIEWER, buildViewer());
            from.startActivityForResult(intent, requestCode);
        }

        /**
         * Unset values keep their defaults: uris null, position 0 and indicator off. themeId
         * always comes from builderWithTheme.
         */
        private PictureViewer buildViewer() {
            PictureViewer viewer = new PictureViewer();
            viewer.uris = uris;
            viewer.position = position;
            viewer.showIndicator = showIndicator;
            viewer.themeId = themeId;
            return viewer;
        }
    }
}
