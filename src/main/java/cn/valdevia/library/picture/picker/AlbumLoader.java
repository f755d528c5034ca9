/*
 * Queries the MediaStore files table on a background thread for images with a positive size,
 * grouped by bucket. Each bucket row becomes an AlbumInfo holding the bucket's id, display name, a
 * file path and its image count. A combined album is then inserted at index 0; its count is the
 * sum of all buckets and its path comes from the first result row. onPostExecute hands the
 * finished list to the listener on the main thread.
 */
package cn.valdevia.library.picture.picker;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * 专辑加载
 */
class AlbumLoader extends AsyncTask<Void, Void, ArrayList<AlbumInfo>> {

    private static final Uri FILES_URI = MediaStore.Files.getContentUri("external");
    /**
     * COUNT(*) counts rows per bucket once the GROUP BY in SELECTION applies.
     */
    private static final String[] PROJECTION = {
            "bucket_id",
            "bucket_display_name",
            MediaStore.MediaColumns.DATA,
            "COUNT(*) AS count"
    };
    // The closing/opening parentheses wrap the selection so that a GROUP BY clause can be appended
    private static final String SELECTION = "media_type=? AND _size>0) GROUP BY (bucket_id";
    /**
     * Limits the query to images, since the files table spans every media type.
     */
    private static final String[] SELECTION_ARGS = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
    private static final String SORT_ORDER = "datetaken DESC";
    private static final String BUCKET_ID_COLUMN = "bucket_id";
    private static final String BUCKET_NAME_COLUMN = "bucket_display_name";
    private static final String COUNT_COLUMN = "count";

    interface AlbumsLoadedListener {
        void onAlbumsLoaded(ArrayList<AlbumInfo> albums);
    }

    private AlbumsLoadedListener adapter;
    private ContentResolver resolver;

    AlbumLoader(ContentResolver resolver, AlbumsLoadedListener adapter) {
        this.resolver = resolver;
        this.adapter = adapter;
    }

    @Override
    protected ArrayList<AlbumInfo> doInBackground(Void... params) {
        return loadAlbums(params);
    }

    @Override
    protected void onPostExecute(ArrayList<AlbumInfo> albums) {
        deliverAlbums(albums);
    }

    protected ArrayList<AlbumInfo> loadAlbums(Void... params) {
        ArrayList<AlbumInfo> albumDatas = new ArrayList<>();

        String selection = SELECTION;
        String[] selectionArgs = SELECTION_ARGS;

        // If the cursor is null or empty, these stay as they are, so the combined album gets an
        // empty path and a count of 0.
        String path = "";
        int all = 0;

        Cursor cursor = resolver.query(
                FILES_URI,
                PROJECTION,
                selection,
                selectionArgs,
                SORT_ORDER
        );

        if (cursor != null) {
            while (cursor.moveToNext()) {
                AlbumInfo albumData = new AlbumInfo(
                        cursor.getString(cursor.getColumnIndex(BUCKET_ID_COLUMN)),
                        cursor.getString(cursor.getColumnIndex(BUCKET_NAME_COLUMN)),
                        cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA)),
                        cursor.getInt(cursor.getColumnIndex(COUNT_COLUMN)));
                albumDatas.add(albumData);
                // For example, buckets of 12 and 5 images give all = 17.
                all += albumData.count;
            }

            // The loop left the cursor past the end, so it is rewound to take the first row's path
            // as the combined album's cover.
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            }

            cursor.close();
        }

        // Add an "All" album
        albumDatas.add(0,new AlbumInfo(null, "全部", path, all));

        return albumDatas;
    }

    /**
     * Runs on the main thread because onPostExecute calls it.
     */
    protected void deliverAlbums(ArrayList<AlbumInfo> albums) {
        adapter.onAlbumsLoaded(albums);
    }
}
