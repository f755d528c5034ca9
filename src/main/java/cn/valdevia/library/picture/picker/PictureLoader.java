/*
 * Queries the external MediaStore files table in the background for image entries with a positive
 * size, newest taken first, either across all albums or within one bucket, and turns each row into
 * a PictureInfo holding its id, MIME type, a file URI from the data path and its size. When the
 * full album is loaded with showCamera set, a placeholder entry is put first. The list is handed
 * to the LoadCallback on the main thread; a cancelled load returns null instead.
 */
package cn.valdevia.library.picture.picker;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

class PictureLoader extends AsyncTask<Void, Void, ArrayList<PictureInfo>> {
    private static final String SORT_ORDER = "datetaken DESC";
    /**
     * The placeholder takes the image media type; the bucket form adds a second one for the
     * album's bucket id.
     */
    private static final String SELECTION_ALL = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND _size>0";
    private static final String SELECTION_BUCKET = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND "
            + " bucket_id=? AND _size>0";
    private static final Uri CONTENT_URI = MediaStore.Files.getContentUri("external");
    private static final String[] PROJECTION = new String[]{
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.MediaColumns.SIZE
    };
    /**
     * Selection arguments must be strings, so the media type constant is kept in string form.
     */
    private static final String MEDIA_TYPE_IMAGE = String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);

    private ContentResolver resolver;
    private AlbumInfo album;
    private boolean showCamera;
    private LoadCallback callback;

    PictureLoader(ContentResolver resolver, AlbumInfo album, boolean showCamera, LoadCallback callback) {
        this.resolver = resolver;
        this.album = album;
        this.showCamera = showCamera;
        this.callback = callback;
    }

    @Override
    protected ArrayList<PictureInfo> doInBackground(Void... v) {
        ArrayList<PictureInfo> pictures = new ArrayList<>();
        Cursor cursor = null;
        if (album.isAll()) {
            cursor = resolver.query(CONTENT_URI, PROJECTION, SELECTION_ALL,
                    new String[]{MEDIA_TYPE_IMAGE}, SORT_ORDER);
        } else {
            cursor = resolver.query(CONTENT_URI, PROJECTION, SELECTION_BUCKET,
                    new String[]{MEDIA_TYPE_IMAGE, album.bucketId}, SORT_ORDER);
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Checked once per row; the cursor is closed here because returning early skips
                // the close below.
                if (isCancelled()) {
                    cursor.close();
                    return null;
                }
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));
                // The file URI built from the DATA path is what PictureDecoder later opens through
                // getPath.
                Uri uri = Uri.fromFile(new File(cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))));
                long size = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));
                pictures.add(new PictureInfo(id, mimeType, uri, size));
            }
            cursor.close();
        }
        // Empty entry shown as the camera tile at the head of the full album.
        if (album.isAll() && showCamera) {
            // Inserting at index 0 shifts the adapter position of every real picture up by one.
            pictures.add(0, new PictureInfo(0, "", Uri.EMPTY, 0));
        }
        return pictures;
    }

    @Override
    protected void onPostExecute(ArrayList<PictureInfo> results) {
        deliverResult(results);
    }

    protected void deliverResult(ArrayList<PictureInfo> results) {
        callback.onLoaded(results);
    }

    interface LoadCallback {
        void onLoaded(ArrayList<PictureInfo> pictures);
    }
}
