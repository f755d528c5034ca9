/*
 * Walks external storage on a background thread and reports each readable .mp3 file whose duration
 * metadata is positive. scanDirectory handles a directory's files first, collecting its
 * subdirectories, and then recurses into them depth-first. Each hit goes through publishProgress
 * to onProgressUpdate and then to the callback's onMusicFound. onPostExecute leads to onFinished.
 * Both callback paths do nothing once the task is cancelled. The callback must be set before
 * execute.
 */
package cn.alvezo.im.app.room.music.local;

import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Environment;

import cn.alvezo.library.repository.bean.MusicInfoBean;

import java.io.File;
import java.util.ArrayList;

public class LocalMusicScanTask extends AsyncTask<Void, MusicInfoBean, Void> {

    private ScanCallback callback;

    public void setCallback(ScanCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        File root = Environment.getExternalStorageDirectory();
        scanDirectory(root);

        return null;
    }

    private void scanDirectory(File dir) {
        ArrayList<File> subDirs = new ArrayList<>();
        File[] files = dir.listFiles();
        // listFiles returns null for an unreadable path or for something that is not a directory;
        // such entries are skipped silently.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (isCancelled()) {
                return;
            }

            if (f.canRead()) {
                if (f.isDirectory()) {
                    subDirs.add(f);
                } else {
                    String filename = f.getName();
                    // The match is case-sensitive, so a name ending in ".MP3" is not picked up.
                    if (filename.endsWith(".mp3")) {
                        MusicInfoBean music = new MusicInfoBean();
                        // Drops the four-character extension: "song.mp3" becomes "song".
                        music.songName = f.getName().substring(0, f.getName().length() - 4);
                        music.fileSize = f.length();
                        music.localPath = f.getPath();

                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(music.localPath);
                            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                            // A missing duration gives null, and parseLong throws on it; the catch
                            // below skips that file.
                            long millis = Long.parseLong(duration);
                            music.duration = Math.abs(millis);
                            // Files with a zero duration are not reported.
                            if (music.duration > 0) {
                                publishProgress(music);
                            }
                        } catch (Exception e) {
                            // Skips files whose metadata can't be read
                        } finally {
                            try {
                                // The retriever is released in every case, including when reading
                                // the metadata failed.
                                retriever.release();
                            } catch (Exception ignored) {
                                // Nothing more can be done with a retriever that fails to release
                            }
                        }
                    }
                }
            }
        }

        for (File sub : subDirs) {
            scanDirectory(sub);

            // Cancellation is checked again after each subtree, so a deep subtree does not delay
            // the stop for its siblings.
            if (isCancelled()) {
                return;
            }
        }
    }

    @Override
    protected void onProgressUpdate(MusicInfoBean... values) {
        publishMusic(values);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        notifyFinished(aVoid);
    }

    protected void publishMusic(MusicInfoBean... values) {
        if (isCancelled()) {
            return;
        }

        // Each publishProgress call carries exactly one song, so only the first value is read.
        callback.onMusicFound(values[0]);
    }

    protected void notifyFinished(Void aVoid) {
        if (isCancelled()) {
            return;
        }

        callback.onFinished();
    }

    interface ScanCallback {

        void onMusicFound(MusicInfoBean music);

        void onFinished();
    }
}
