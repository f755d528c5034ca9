/*
 * Runs in the background over a list of pictures and, for each, writes a re-encoded copy into a
 * new output picture from the SPPicker, downscaled to the picker's maxWidth and maxHeight and
 * compressed at its quality. The result keeps input order, holding the copy when compression
 * succeeded and the original otherwise, and is passed on the main thread to the DecodeCallback.
 * Cancelling stops the loop between pictures.
 */
package cn.valdevia.library.picture.picker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

class PictureDecoder extends AsyncTask<Void, Void, ArrayList<PictureInfo>> {
    private static final String MIME_PNG = "image/png", MIME_JPEG = "image/jpeg";
    private SPPicker picker;
    private ArrayList<PictureInfo> pictures;
    private DecodeCallback callback;

    PictureDecoder(SPPicker picker, ArrayList<PictureInfo> pictures, DecodeCallback callback) {
        this.picker = picker;
        this.pictures = pictures;
        this.callback = callback;
    }

    @Override
    protected ArrayList<PictureInfo> doInBackground(Void... v) {
        ArrayList<PictureInfo> result = new ArrayList<>();
        for (PictureInfo info : pictures) {
            if (isCancelled()) {
                break;
            }
            info.refresh();
            FileInputStream in = null;
            FileOutputStream out = null;
            boolean compressed = false;
            // The output picture is created before the try so every failure path below can discard
            // it.
            PictureInfo cp = picker.createOutputPicture();
            // Re-encode into the output picture; on any failure the original picture is kept.
            try {
                in = new FileInputStream(info.uri.getPath());
                out = new FileOutputStream(cp.uri.getPath());
                // With no limit set and quality 100 nothing is decoded, compressed stays false,
                // and the copy is discarded so the original is returned unchanged.
                if (picker.maxWidth > 0 || picker.maxHeight > 0 || picker.quality < 100) {
                    BitmapFactory.Options options = decodeOptions(info.uri.getPath(), picker.maxWidth, picker.maxHeight);
                    // decodeOptions reads the bounds through its own stream, so this stream is
                    // still at its start for the full decode.
                    Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                    // JPEG is used for every type not reported as PNG; a null bitmap from a failed
                    // decode throws on compress and lands in the catch below.
                    Bitmap.CompressFormat fmt = Bitmap.CompressFormat.JPEG;
                    if (MIME_PNG.equalsIgnoreCase(options.outMimeType)) {
                        fmt = Bitmap.CompressFormat.PNG;
                    }
                    compressed = bitmap.compress(fmt, picker.quality, out);
                }
                if (compressed) {
                    cp.refresh();
                    result.add(cp);
                } else {
                    cp.discard();
                    result.add(info);
                }
            } catch (Exception e) {
                cp.discard();
                result.add(info);
            } catch (OutOfMemoryError e) {
                System.gc();
                cp.discard();
                result.add(info);
            } finally {
                closeQuietly(in);
                closeQuietly(out);
            }

        }
        return result;
    }

    protected void onPostExecute(ArrayList<PictureInfo> results) {
        notifyResult(results);
    }

    protected void notifyResult(ArrayList<PictureInfo> results) {
        callback.onDecoded(results);
    }

    /**
     * Close failures are ignored so that closing the output stream still runs after the input
     * stream fails to close.
     */
    private void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }

    /**
     * A first pass with inJustDecodeBounds reads only the size and type. For a 4000x3000 picture
     * with maxWidth 1080 and maxHeight 0, the sample size goes 1 (4000) to 2 (2000) to 4 (1000),
     * giving about 1000x750; being a power of two, the result can fall up to half below the limit.
     */
    private BitmapFactory.Options decodeOptions(String file, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            closeQuietly(in);
        }
        options.inJustDecodeBounds = false;
        // If every set limit already covers its side, no subsampling is applied.
        if ((maxWidth <= 0 || maxWidth >= options.outWidth) && (maxHeight <= 0 || maxHeight >= options.outHeight)) {
            return options;
        }
        // Halve the sample size until the picture fits within the limits.
        int sampleSize = 1;
        while ((maxWidth > 0 && (options.outWidth / sampleSize) > maxWidth)
                || (maxHeight > 0 && (options.outHeight / sampleSize) > maxHeight)) {
            sampleSize <<= 1;
        }
        options.inSampleSize = sampleSize;
        return options;
    }

    interface DecodeCallback {
        void onDecoded(ArrayList<PictureInfo> results);
    }
}
