/*
 * Runs a pick. It reads the SPPicker settings, loads the albums and the current album's pictures
 * into two lists, and lets the user tap, select, preview or shoot pictures. Every route to a
 * result ends in pick, which hands the chosen pictures to PictureDecoder, crops each one when
 * asked, and returns them under the picker extra before finishing. The camera path keeps its
 * target file in capture, which is saved with the instance state so the result can be matched
 * after the activity is recreated.
 */
package cn.valdevia.library.picture.picker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.valdevia.library.picture.R;
import cn.valdevia.library.picture.viewer.SPViewer;

/**
 * The picker screen: a grid of the chosen album's pictures with a camera tile, an album list
 * under the title, and a done button. Picked pictures go through PictureDecoder and come back as
 * the "picker" result.
 */
public class SPPickerActivity extends AppCompatActivity implements PictureAdapter.SelectionListener,
        AlbumAdapter.OnAlbumClickListener {
    /**
     * Request code for the camera, matched in onActivityResult.
     */
    private static final int REQUEST_CAPTURE = 1;
    private static final String KEY_CAPTURE = "sp_capture";
    private SPPicker picker;
    private PictureAdapter pictureAdapter;
    private AlbumAdapter albumAdapter;
    private RecyclerView albumList;
    private TextView titleView;
    private TextView doneView;
    /**
     * The file the camera was told to write, held from onCameraTapped until its result arrives.
     */
    private PictureInfo capture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = getIntent().getParcelableExtra(SPPicker.EXTRA_PICKER);
        // Without settings there is nothing to pick, so the screen closes at once.
        if (picker == null) {
            finish();
            return;
        }
        // Set here because outputDir does not travel in the parcel. Camera and re-encoded files go
        // to the app's cache.
        picker.outputDir = new File(getCacheDir(), "sp_image");
        if (savedInstanceState != null) {
            // Restores the pending camera target if the activity was recreated while the camera
            // was open.
            capture = (PictureInfo) savedInstanceState.getSerializable(KEY_CAPTURE);
        }
        setContentView(R.layout.sp_activity_picker);
        titleView = findViewById(R.id.spTitle);
        doneView = findViewById(R.id.spDone);
        albumList = findViewById(R.id.spAlbumList);
        RecyclerView grid = findViewById(R.id.spRecyclerView);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.addItemDecoration(new GridSpacingDecoration(this));
        pictureAdapter = new PictureAdapter(this, picker.pickOnTap, this);
        grid.setAdapter(pictureAdapter);
        albumList.setLayoutManager(new LinearLayoutManager(this));
        albumAdapter = new AlbumAdapter(this, this);
        albumList.setAdapter(albumAdapter);
        findViewById(R.id.spBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                albumList.setVisibility(albumList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(pictureAdapter.getSelectedPictures());
            }
        });
        doneView.setVisibility(picker.pickOnTap ? View.GONE : View.VISIBLE);
        // Sets the done label to 0 of the max count and disables the button before anything is
        // selected.
        onSelectionChanged(null, 0);
        new AlbumLoader(getContentResolver(), new AlbumLoader.AlbumsLoadedListener() {
            @Override
            public void onAlbumsLoaded(ArrayList<AlbumInfo> albums) {
                albumAdapter.setAlbums(albums);
                titleView.setText(albums.get(0).title);
            }
        }).execute();
        // Starts with the all-pictures album, an AlbumInfo with a null bucket id.
        loadPictures(new AlbumInfo(null, "", "", 0));
    }

    private void loadPictures(AlbumInfo album) {
        new PictureLoader(getContentResolver(), album, true, new PictureLoader.LoadCallback() {
            @Override
            public void onLoaded(ArrayList<PictureInfo> pictures) {
                pictureAdapter.setPictures(pictures);
            }
        }).execute();
    }

    @Override
    public void onAlbumClick(AlbumInfo album) {
        titleView.setText(album.title);
        albumList.setVisibility(View.GONE);
        loadPictures(album);
    }

    @Override
    public void onCameraTapped() {
        capture = picker.createOutputPicture();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes straight into the new file, and the write grant lets the other app use
        // the Uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, capture.getUri(this));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPictureTapped(PictureInfo picture) {
        ArrayList<PictureInfo> pictures = new ArrayList<>();
        pictures.add(picture);
        pick(pictures);
    }

    @Override
    public void onSelectionChanged(PictureInfo picture, int number) {
        doneView.setText(getString(R.string.sp_done, number, picker.maxCount));
        doneView.setEnabled(number > 0);
    }

    @Override
    public boolean canSelectMore(int selected) {
        // With maxCount 9, one more selection is allowed at 8 selected and refused at 9.
        return selected < picker.maxCount;
    }

    @Override
    public void onPictureLongPressed(PictureInfo picture, int position) {
        ArrayList<android.net.Uri> uris = new ArrayList<>();
        uris.add(picture.uri);
        SPViewer.builder().setPictures(uris).launch(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (capture != null) {
            outState.putSerializable(KEY_CAPTURE, capture);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAPTURE) {
            // A successful shot is picked at once as a one-picture result, and any other result
            // deletes the target file. capture is cleared either way so a later result cannot
            // reuse it.
            if (resultCode == RESULT_OK && capture != null) {
                onPictureTapped(capture);
            } else if (capture != null) {
                capture.discard();
            }
            capture = null;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void pick(ArrayList<PictureInfo> pictures) {
        if (pictures.isEmpty()) {
            return;
        }
        // Passes a copy of the list, so later changes to the adapter's selection do not reach the
        // decoder.
        new PictureDecoder(picker, new ArrayList<>(pictures), new PictureDecoder.DecodeCallback() {
            @Override
            public void onDecoded(ArrayList<PictureInfo> results) {
                // Cropping runs on each result after decoding; a picture that cannot be cropped
                // stays as it was.
                if (picker.crop) {
                    for (int i = 0; i < results.size(); i++) {
                        results.set(i, cropCenter(results.get(i)));
                    }
                }
                Intent intent = new Intent();
                intent.putExtra(SPPicker.EXTRA_PICKER, results);
                setResult(RESULT_OK, intent);
                finish();
            }
        }).execute();
    }

    /**
     * Cuts the middle of the picture to the requested aspect ratio (square when none was given).
     * The original is kept when it can't be read.
     */
    private PictureInfo cropCenter(PictureInfo picture) {
        Bitmap bitmap = BitmapFactory.decodeFile(picture.uri.getPath());
        if (bitmap == null) {
            return picture;
        }
        // The ratio is width over height. Unless both aspect values are positive it is 1, a
        // square.
        float ratio = picker.aspectX > 0 && picker.aspectY > 0 ? (float) picker.aspectX / picker.aspectY : 1f;
        // Takes the largest box of that ratio that fits. For example, a 3000x4000 picture at 16:9
        // gives width min(3000, 7111) = 3000 and height min(4000, 1688) = 1688, cut from offset
        // (0, 1156).
        int width = Math.min(bitmap.getWidth(), Math.round(bitmap.getHeight() * ratio));
        int height = Math.min(bitmap.getHeight(), Math.round(width / ratio));
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        PictureInfo output = picker.createOutputPicture();
        try (FileOutputStream out = new FileOutputStream(output.uri.getPath())) {
            cropped.compress(Bitmap.CompressFormat.JPEG, picker.quality, out);
        } catch (Exception e) {
            // A failed write removes the output file and falls back to the uncropped picture.
            output.discard();
            return picture;
        }
        // Reads back the new file's size and pixel size so the result reports the cropped values.
        output.refresh();
        return output;
    }
}
