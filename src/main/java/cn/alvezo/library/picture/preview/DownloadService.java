/*
 * Downloads pictures with OkHttp as a started service, writes them to external storage and adds
 * them to the system gallery. Callers use startDownload and cancelDownload, which send intents
 * carrying the picture uri; onStartCommand and an app-local broadcast receiver turn these into
 * HTTP calls, tracked by uri in pendingCalls. The OkHttp callback streams the body to a file and
 * reports progress, success and failure as DownloadEvent objects on the static events subject. The
 * service's own subscription to that subject shows a toast for success and failure on the main
 * thread.
 */
package cn.alvezo.library.picture.preview;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.widget.Toast;

import cn.alvezo.library.resource.config.BaseApplication;
import cn.alvezo.library.resource.ResourceHelper.AutoDisposeObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.rong.imlib.MD5;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 图片资源下载服务
 */
public class DownloadService extends Service {

    /**
     * The message published on events. status holds one of the STATUS_ constants; progress, a
     * whole percent, is set only for STATUS_PROGRESS, and filePath is set only for STATUS_SUCCESS.
     */
    public static class DownloadEvent {

        public static final int STATUS_NONE = 0;
        public static final int STATUS_PROGRESS = 1;
        public static final int STATUS_SUCCESS = 2;
        public static final int STATUS_FAILED = 3;

        public Uri uri;
        public String filePath;
        public int status = STATUS_NONE;
        public int progress = 0;
    }

    /**
     * Static and shared by every subscriber. Events are pushed from OkHttp callback threads, so
     * subscribers that touch the UI must switch to the main thread, as subscribeEvents does.
     */
    public static PublishSubject<DownloadEvent> events = PublishSubject.create();

    private static final int CODE_START = 1;
    private static final int CODE_CANCEL = 2;

    private static final String EXTRA_TOKEN = "token";
    /**
     * Generated once per process. The receiver drops any broadcast whose token differs, so it acts
     * only on intents built by startDownload and cancelDownload in this process.
     */
    private static final String BROADCAST_TOKEN = UUID.randomUUID().toString();

    /**
     * Sends the request twice. The start command reaches onStartCommand even before the service
     * exists and its receiver is registered, and the broadcast reaches the receiver of a running
     * service. Both paths check pendingCalls first, so a uri with a recorded call is not fetched
     * again.
     */
    public static void startDownload(Uri uri) {
        Intent intent = new Intent(BaseApplication.instance, DownloadService.class);
        intent.putExtra("pictureUri", uri);
        BaseApplication.instance.startService(intent);

        intent = new Intent(DownloadService.class.getCanonicalName());
        intent.setPackage(BaseApplication.instance.getPackageName());
        intent.putExtra("code", CODE_START);
        intent.putExtra("pictureUri", uri);
        intent.putExtra(EXTRA_TOKEN, BROADCAST_TOKEN);
        BaseApplication.instance.sendBroadcast(intent);
    }

    /**
     * Cancel goes only by broadcast, so it takes effect only while the service is running with its
     * receiver registered.
     */
    public static void cancelDownload(Uri uri) {
        Intent intent = new Intent(DownloadService.class.getCanonicalName());
        intent.setPackage(BaseApplication.instance.getPackageName());
        intent.putExtra("code", CODE_CANCEL);
        intent.putExtra("pictureUri", uri);
        intent.putExtra(EXTRA_TOKEN, BROADCAST_TOKEN);
        BaseApplication.instance.sendBroadcast(intent);
    }

    /**
     * Maps each picture uri to its in-flight call. Entries are added in downloadPicture and
     * removed on success, failure or cancel, so the same uri can be downloaded again afterwards.
     */
    private HashMap<Uri, Call> pendingCalls;
    private OkHttpClient httpClient;
    private Disposable subscription;
    private BroadcastReceiver receiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (!BROADCAST_TOKEN.equals(intent.getStringExtra(EXTRA_TOKEN))) {
                        return;
                    }
                    int code = intent.getIntExtra("code", -1);
                    Uri uri;
                    Call call;
                    // A start for a uri whose call is still live only shows a toast; a missing or
                    // canceled call starts a new download.
                    if (code == CODE_START) {
                        uri = intent.getParcelableExtra("pictureUri");
                        call = pendingCalls.get(uri);
                        if (call != null && !call.isCanceled()) {
                            BaseApplication.showToast("图片下载中");
                        } else {
                            downloadPicture(uri);
                        }
                    } else if (code == CODE_CANCEL) {
                        uri = intent.getParcelableExtra("pictureUri");
                        // Removing the entry before canceling lets a later start download the uri
                        // again, even while the canceled call is still winding down.
                        call = pendingCalls.remove(uri);
                        if (call != null) {
                            call.cancel();
                        }
                    }
                }
            };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        pendingCalls = new HashMap<>();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadService.class.getCanonicalName());
        // From API 33, a dynamically registered receiver must declare whether other apps may reach
        // it; RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
        httpClient = new OkHttpClient.Builder().build();
        // Subscribed once per service instance and disposed of in onDestroy.
        subscribeEvents();
    }

    private void subscribeEvents() {
        // Events are raised on OkHttp threads; observeOn moves handling to the main thread, where
        // the toasts are shown.
        subscription =
                events.observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribeWith(new AutoDisposeObserver() {
                    @Override
                    public void onNext(Object msg) {
                        handleEvent((DownloadEvent) msg);
                    }

                    public void handleEvent(final DownloadEvent event) {
                        // Progress events reach this handler too but produce no toast.
                        if (event.status == DownloadEvent.STATUS_SUCCESS) {
                            Toast.makeText(
                                    BaseApplication.instance,
                                    "下载成功，图片保存到" + event.filePath,
                                    Toast.LENGTH_LONG).show();
                        } else if (event.status == DownloadEvent.STATUS_FAILED) {
                            BaseApplication.showToast("图片下载失败");
                        }
                    }
                });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts the service under the sticky start mode
        // returned by the default onStartCommand; in that case nothing is started.
        if (intent != null) {
            Uri uri = intent.getParcelableExtra("pictureUri");
            Call call = pendingCalls.get(uri);
            // Unlike the receiver, any recorded call here, even a canceled one, prevents a new
            // download.
            if (call == null) {
                downloadPicture(uri);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    private void downloadPicture(final Uri uri) {
        Request request = null;

        // Urls on that image host are requested as given. Any other url gets an image-processing
        // query appended, so ".../a.png" becomes ".../a.png?x-oss-process=style/metoo".
        if (uri.toString().contains("rongcloud-image.ronghub.com")) {
            request = new Request.Builder().url(uri.toString()).build();
        } else {
            request = new Request.Builder()
                    .url(uri.toString() + "?x-oss-process=style/metoo").build();
        }

        final Call call = httpClient.newCall(request);

        // Recorded before enqueue, so a cancel broadcast that arrives while the request is in
        // flight finds this call.
        pendingCalls.put(uri, call);

        // Both callbacks run on an OkHttp worker thread, not on the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call1, @NonNull IOException e) {
                notifyFailed(uri);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response)
                    throws IOException {
                ResponseBody body = response.body();
                // A null body or an error status counts as a failure. The response is closed here
                // because the try block below is never entered.
                if (body == null || !response.isSuccessful()) {
                    response.close();
                    notifyFailed(uri);
                    return;
                }
                InputStream input = null;
                FileOutputStream output = null;
                // Files go to a fixed folder under external storage, created if needed. The name
                // is MD5.encrypt of the uri path plus getFileExtension, so a repeat download of
                // the same uri overwrites the same file.
                File file =
                        new File(Environment.getExternalStorageDirectory()
                                .getPath() + "/metoo/picture/");
                file.mkdirs();
                file =
                        new File(file, MD5.encrypt(uri.getPath())
                                + getFileExtension(uri));

                try {
                    input = body.byteStream();
                    output = new FileOutputStream(file);
                    long fileSize = body.contentLength();
                    long downloadedSize = 0;
                    byte[] buffer = new byte[2048];
                    int readBytes;
                    int lastPercent = 0;
                    int percent;
                    DownloadEvent event;

                    while ((readBytes = input.read(buffer)) != -1) {
                        output.write(buffer, 0, readBytes);
                        downloadedSize += readBytes;

                        // Float math keeps the fraction before scaling. With fileSize 10000 and
                        // 2048 bytes read, 1f*2048/10000*100 = 20.48, giving 20; with integer
                        // division it would be 0.
                        percent =
                                (int) (1f * downloadedSize / fileSize * 100);

                        // An event is published only when the whole percent changes. A chunk that
                        // stays within the same percent adds no event, and since lastPercent
                        // starts at 0, a percent of 0 is never published.
                        if (lastPercent != percent) {
                            event = new DownloadEvent();
                            event.uri = uri;
                            event.status = DownloadEvent.STATUS_PROGRESS;
                            event.progress = percent;
                            events.onNext(event);

                            lastPercent = percent;
                        }

                        // The loop ends early when call.isCanceled() is true. In that case no success is
                        // reported, and the partial file is scheduled for deletion.
                        if (call.isCanceled()) {
                            break;
                        }
                    }

                    output.flush();

                    // The canceled check separates a cancel break from a normal end of stream, so
                    // success is reported only for a stream read to its end.
                    if (!call.isCanceled()) {
                        notifySuccess(uri, file);
                    } else {
                        file.deleteOnExit();
                    }
                } catch (Exception e) {
                    // The partial file is always scheduled for deletion here. Failure is reported
                    // only when call.isCanceled() is false.
                    if (!call.isCanceled()) {
                        notifyFailed(uri);
                    }

                    file.deleteOnExit();
                } finally {
                    // Each stream is closed on its own and close errors are ignored, so a failure
                    // while closing the input still lets the output and the response close.
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            ;
                        }
                    }

                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException ignored) {
                            ;
                        }
                    }

                    response.close();
                }
            }
        });
    }

    /**
     * Removing the entry lets the next start request for this uri download it again.
     */
    private void notifyFailed(Uri uri) {
        DownloadEvent event = new DownloadEvent();
        event.uri = uri;
        event.status = DownloadEvent.STATUS_FAILED;
        events.onNext(event);

        pendingCalls.remove(uri);
    }

    /**
     * Success is published before the gallery work, so subscribers receive the path even if the
     * insert below fails.
     */
    private void notifySuccess(Uri uri, File file) {
        DownloadEvent event = new DownloadEvent();
        event.uri = uri;
        event.status = DownloadEvent.STATUS_SUCCESS;
        event.filePath = file.getPath();
        events.onNext(event);

        pendingCalls.remove(uri);

        // If insertImage throws FileNotFoundException, the exception is only logged, after success
        // has already been published, and the scan broadcast and scanFile call after it are
        // skipped.
        try {
            // 把文件插入到系统图库
            MediaStore.Images.Media.insertImage(
                    getContentResolver(),
                    file.getAbsolutePath(),
                    file.getName(),
                    null);
            // 通知图库更新
            sendBroadcast(
                    new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + file.getPath())));

            // 通知图库更新
            MediaScannerConnection.scanFile(
                    getApplicationContext(),
                    new String[]{file.getPath()},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            ;
                        }
                    });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the text from the last dot of the whole uri string, dot included, and keeps it only if
     * it is shorter than 5 characters. For example, "h/a.png" gives ".png"; "h/a.jpeg" gives
     * ".jpeg", 5 long, so ".jpg" is returned; and "h.com/a" gives ".com/a", also falling back to
     * ".jpg".
     */
    public String getFileExtension(Uri uri) {
        String uriStr = uri.toString();
        int index = uriStr.lastIndexOf(".");

        // index > 0 rejects both a uri with no dot and one whose only dot is its first character.
        if (index > 0) {
            String extension = uriStr.substring(index);

            if (extension.length() < 5) {
                return extension;
            }
        }

        return ".jpg";
    }
}
