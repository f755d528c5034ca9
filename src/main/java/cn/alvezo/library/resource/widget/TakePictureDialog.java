/*
 * An activity laid out as a bottom sheet that returns photos from a camera capture or from the
 * SPPicker gallery. startPicker offers both sources with a limit of takeCount pictures.
 * startCamera opens the camera at once when permissions are already held. A capture is written to
 * a new cache file whose PictureInfo survives the camera round trip, and it comes back as a
 * one-item list under the extra "picker". A gallery result is passed through unchanged, and a
 * denied permission finishes with result code 1.
 */
package cn.alvezo.library.resource.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.valdevia.library.picture.picker.PictureInfo;
import cn.valdevia.library.picture.picker.SPPicker;
import cn.alvezo.library.resource.R;
import cn.alvezo.library.resource.config.BaseActivity;
import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.dialog.DialogTakePictureBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TakePictureDialog extends BaseActivity {

    /**
     * Shares the value 1 with REQUEST_CAPTURE without clashing, because permission results and
     * activity results arrive through separate callbacks.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_PICKER = 2;

    private static final String CACHE_PICTURE_KEY = "cachePicture";
    private DialogTakePictureBinding binding;
    private boolean onlyCamera;
    private int takeCount;

    /**
     * Describes the file the pending capture writes to. It is non-null only between launchCamera
     * and the capture result, and it is saved across recreation so the result can still find the
     * file.
     */
    private PictureInfo pictureInfo;

    public static void startPicker(Activity activity, int takeCount, int requestCode) {
        Intent intent = new Intent(activity, TakePictureDialog.class);
        intent.putExtra("onlyCamera", false);
        intent.putExtra("takeCount", takeCount);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startCamera(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, TakePictureDialog.class);
        intent.putExtra("onlyCamera", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_take_picture);

        // Without extras the mode is unknown, so the activity closes at once and the caller gets
        // RESULT_CANCELED.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        onlyCamera = bundle.getBoolean("onlyCamera", false);
        // startCamera sends no count, so camera mode falls back to the default of 1.
        takeCount = bundle.getInt("takeCount", 1);

        bindCameraButton();
        bindGalleryButton();
        bindCancelButton();

        if (savedInstanceState != null) {
            pictureInfo = savedInstanceState.getParcelable(CACHE_PICTURE_KEY);
        }

        binding.setCancelable(!onlyCamera);
        binding.executePendingBindings();

        // The order of the checks matters. A restored capture skips the permission check entirely.
        // Otherwise checkPermissions runs, and may prompt, in both modes before onlyCamera is
        // tested, so only camera mode launches the camera automatically.
        if (pictureInfo == null && checkPermissions() && onlyCamera) {
            launchCamera();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(CACHE_PICTURE_KEY, pictureInfo);
    }

    private void bindCameraButton() {
        binding.setTakePhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchCamera();
            }
        });
    }


    private void bindGalleryButton() {
        binding.setPickPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this activity and REQUEST_PICKER, so the picker's result comes back to
                // onActivityResult here; takeCount caps the selection.
                SPPicker.newBuilder()
                        .setPickOnTap(false)
                        .setMaxCount(takeCount)
                        .setQuality(80)
                        .start(TakePictureDialog.this, REQUEST_PICKER);
            }
        });
    }

    private void bindCancelButton() {
        binding.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void launchCamera() {
        pictureInfo = createPictureInfo();

        Uri outputUri = pictureInfo.getUri(this);
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // Before Lollipop the write grant on EXTRA_OUTPUT is not carried to the camera app by the
        // intent flag. It is therefore granted here to every matching package and revoked when the
        // result returns.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, outputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }

        startActivityForResult(captureIntent, REQUEST_CAPTURE);
    }

    /**
     * Takes the first writable directory among the external cache, the internal cache and the
     * public DCIM folder. It adds an sp_image subfolder and names the file by the current time,
     * for example sp_image/img_<millis>.jpg. It throws a RuntimeException when no directory is
     * writable or the folder cannot be created.
     */
    PictureInfo createPictureInfo() {
        File paretn = getExternalCacheDir();
        if (paretn == null || !paretn.canWrite()) {
            paretn = getCacheDir();
            if (paretn == null || !paretn.canWrite()) {
                paretn = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                if (paretn == null || !paretn.canWrite()) {
                    throw new RuntimeException("can't write file!");
                }
            }
        }

        File file = new File(paretn, "sp_image");
        if (!file.exists() && !file.mkdirs()) {
            throw new RuntimeException("can't write file!");
        }

        PictureInfo pictureInfo = new PictureInfo();
        String pictureName = file.getPath() + "/img_" + System.currentTimeMillis() + ".jpg";
        pictureInfo.setUri(Uri.fromFile(new File(pictureName)));
        return pictureInfo;
    }

    /**
     * Returns true only when read storage, write storage and camera are all granted. Otherwise it
     * requests them and returns false, leaving onRequestPermissionsResult to continue the flow.
     */
    private boolean checkPermissions() {
        //检查权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        // READ_EXTERNAL_STORAGE exists only from Jelly Bean on, so older versions request just
        // write storage and camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
            }, REQUEST_PERMISSIONS);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
            }, REQUEST_PERMISSIONS);
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CAPTURE) {
            // The field is cleared before use so that a repeated result cannot reuse the same
            // picture. A null here means no capture was pending, and the activity simply closes.
            PictureInfo pictureInfo = this.pictureInfo;
            this.pictureInfo = null;
            if (pictureInfo == null) {
                finish();
                return;
            }

            Uri outputUri = pictureInfo.getUri(this);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                revokeUriPermission(outputUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<PictureInfo> pictures = new ArrayList<>();
                pictures.add(pictureInfo);
                Intent intent = new Intent();
                intent.putExtra("picker", pictures);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                // On cancel or failure the prepared picture is discarded and no result is set, so
                // the caller sees RESULT_CANCELED.
                pictureInfo.discard();
                finish();
            }
        } else if (requestCode == REQUEST_PICKER) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data);
                finish();
            } else {
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS) {
            for (int grantResult : grantResults) {
                // A single denial is enough to end the activity with result code 1, which callers
                // can tell apart from RESULT_OK and RESULT_CANCELED.
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    setResult(1);
                    finish();
                    return;
                }
            }
            // An empty grantResults array, which comes from an interrupted request, launches
            // nothing. In picker mode a grant just leaves the choices on screen.
            if (onlyCamera && grantResults.length > 0) {
                launchCamera();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Spans the width stored in BaseApplication.screenWidth, wraps its content vertically and
        // sits against the bottom edge.
        params.width = BaseApplication.screenWidth;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
