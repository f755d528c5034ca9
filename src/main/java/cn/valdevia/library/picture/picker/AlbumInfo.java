package cn.valdevia.library.picture.picker;

/**
 * One picture bucket of the media store; the "all" album has no bucket id.
 */
public class AlbumInfo {
    public final String bucketId;
    public final String title;
    public final String path;
    public final int count;

    public AlbumInfo(String bucketId, String title, String path, int count) {
        this.bucketId = bucketId;
        this.title = title;
        this.path = path;
        this.count = count;
    }

    public boolean isAll() {
        return bucketId == null;
    }
}
