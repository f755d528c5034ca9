/*
 * Tests the picture picker end to end. SPPicker's builder starts SPPickerActivity for a result.
 * The activity loads pictures from a media provider backed by the static FILES list, and the
 * result intent is read back with SPPicker.getPictures. settle drives the main looper until the
 * grid has loaded or the activity is finishing. The first test selects through the selection marks
 * up to a maximum; the second takes a photo through the camera tile across a recreate.
 */
package cn.valdevia.library.picture.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import cn.valdevia.library.picture.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SPPickerTest {
    /** The pictures on the device; other tests put theirs here too. */
    public static final ArrayList<File> FILES = new ArrayList<>();

    /** The media store of the device: one album holding the pictures in FILES. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Returns every file in FILES as a row, whatever the uri, projection, selection or
            // sort. Ids start at 1, all rows share one bucket, and the album count equals the list
            // size.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_display_name", "mime_type", "_data",
                    "_size", "bucket_id", "bucket_display_name", "count"});
            for (int i = 0; i < FILES.size(); i++) {
                File file = FILES.get(i);
                cursor.addRow(new Object[]{i + 1, file.getName(), "image/jpeg", file.getPath(), file.length(),
                        "camera", "Camera", FILES.size()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider only answers queries; type, insert, delete and update return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void settle(Activity activity, boolean untilFinished, RecyclerView grid) throws InterruptedException {
        // Runs up to 200 rounds, each idling the main looper and then sleeping 10 ms, so
        // background loading has time to post its results. It returns early once the activity is
        // finishing, or, when waiting for the grid, once the grid shows more than the camera tile.
        // If neither happens it just returns, and the assertions decide.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (untilFinished ? activity.isFinishing() : grid.getAdapter().getItemCount() > 1) {
                return;
            }
            Thread.sleep(10);
        }
    }

    @Test
    public void pickerReturnsTheSelectedPicturesUpToTheMaximum() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // As the app's start does.
        Fresco.initialize(host, ImagePipelineConfig.newBuilder(host).build());
        for (int i = 0; i < 3; i++) {
            File file = new File(host.getCacheDir(), "photo" + i + ".jpg");
            // Three small JPEGs of different widths are written to the cache directory and added
            // to FILES, which the provider serves.
            ImageIO.write(new BufferedImage(4 + i, 3, BufferedImage.TYPE_INT_RGB), "jpg", file);
            FILES.add(file);
        }
        // Registers the provider under the media authority, where MediaStore queries go.
        Robolectric.setupContentProvider(MediaProvider.class, "media");

        // With pick-on-tap off, selection goes through each tile's selection mark and the done
        // button; 2 is the maximum and 7 the request code.
        SPPicker.newBuilder().setPickOnTap(false).setMaxCount(2).start(host, 7);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        // The picker is built from the intent the host started, as the system would build it.
        SPPickerActivity picker = Robolectric.buildActivity(SPPickerActivity.class, started).setup().get();
        RecyclerView grid = picker.findViewById(R.id.spRecyclerView);
        settle(picker, false, grid);
        // The camera tile comes first, then the three pictures.
        assertEquals(4, grid.getAdapter().getItemCount());
        // Measuring and laying out the grid creates the view holders that the taps below need.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        for (int position = 1; position <= 3; position++) {
            grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.spSelected).performClick();
        }
        // Done returns the selection and finishes the picker.
        picker.findViewById(R.id.spDone).performClick();
        settle(picker, true, grid);

        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<Uri> picked = SPPicker.getPictures(shadow.getResultIntent());
        // The third selection is refused: two at most.
        assertEquals(2, picked.size());
        // The selection order is kept: the first two files, in order.
        assertEquals(FILES.get(0).getPath(), picked.get(0).getPath());
        assertEquals(FILES.get(1).getPath(), picked.get(1).getPath());
    }

    @Test
    public void aPhotoTakenWhileTheScreenTurnsIsReturned() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // FILES is static and may still hold files from another test; clearing it leaves the album
        // empty.
        FILES.clear();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Default builder options, with request code 7.
        SPPicker.newBuilder().start(host, 7);
        ActivityController<SPPickerActivity> picker = Robolectric.buildActivity(SPPickerActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup();
        RecyclerView grid = picker.get().findViewById(R.id.spRecyclerView);
        settle(picker.get(), false, grid);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // The camera tile comes first.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent capture = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        // The camera intent carries the output file's uri, and writing a JPEG there plays the
        // camera's part.
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The screen turns while the camera is in front.
        picker.recreate();
        // The result is delivered to the recreated activity, so the output path has to survive the
        // recreate.
        shadowOf(picker.get()).receiveResult(capture, Activity.RESULT_OK, null);
        settle(picker.get(), true, grid);
        // The picker finishes with the taken photo as the first returned picture.
        assertEquals(photo.getPath(), SPPicker.getPictures(shadowOf(picker.get()).getResultIntent()).get(0).getPath());
    }
}
