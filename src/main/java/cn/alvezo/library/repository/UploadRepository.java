/*
 * Uploads image files as multipart form data, either one file per request for avatar and ID card,
 * or as a batch that reports progress. For a batch, uploadFiles builds one progress entry per URI
 * and emits the same list object whenever any entry changes. uploadFile starts one request per
 * entry, and ProgressRequestBody reports the bytes written through ProgressListener. Entries are
 * updated in place, so each emission shows the current state of every file. One instance is
 * shared, built with the client from the first getInstance call.
 */
package cn.alvezo.library.repository;

import android.net.Uri;
import android.support.annotation.NonNull;

import cn.alvezo.library.basic.network.client.ApiClient;
import cn.alvezo.library.repository.api.AvatarUploadService;
import cn.alvezo.library.repository.bean.UploadAvatarInfoBean;
import cn.alvezo.library.repository.bean.UploadInfoBean;
import cn.alvezo.library.repository.bean.UploadProgressBean;
import cn.alvezo.library.repository.bean.UploadProgressListBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadRepository {

    private static volatile UploadRepository instance;

    /**
     * Content type for the single-file request bodies; ProgressRequestBody parses its own copy of
     * the same type.
     */
    private MediaType mediaType = MediaType.parse("multipart/form-data");

    private ApiClient client;

    /**
     * Double-checked lazy creation; the client passed on later calls is ignored.
     */
    public static UploadRepository getInstance(ApiClient client) {
        if (instance == null) {
            synchronized (LibraryRepository.class) {
                if (instance == null) {
                    instance = new UploadRepository(client);
                }
            }
        }
        return instance;
    }

    private UploadRepository(ApiClient client) {
        this.client = client;
    }

    /**
     * 上传头像（远程）
     */
    public Observable<UploadAvatarInfoBean> uploadAvatarUrl(String remoteUrl) {
        return client.create(AvatarUploadService.class).uploadRemoteAvatar(remoteUrl);
    }

    /**
     * 上传头像（多媒体）
     */
    public Observable<UploadAvatarInfoBean> uploadAvatar(Uri imageUri) {
        // The map key carries a filename attribute after the part name. For a file named a.jpg the
        // key is file"; filename="a.jpg, so inside a quoted part name the header gets both name
        // file and filename a.jpg. The URI's path is used directly as a file path.
        Map<String, RequestBody> params = new HashMap<>();
        File file = new File(imageUri.getPath());
        params.put(String.format(Locale.CHINA, "file\"; filename=\"%s", file.getName()),
            RequestBody.create(mediaType, file));
        return client.create(AvatarUploadService.class).uploadAvatar(params);
    }

    /**
     * 上传身份证（多媒体）
     */
    public Observable<UploadAvatarInfoBean> uploadIdCard(Uri imageUri) {
        // Builds the same single-file request as uploadAvatar and sends it to the ID-card
        // endpoint.
        Map<String, RequestBody> params = new HashMap<>();
        File file = new File(imageUri.getPath());
        params.put(String.format(Locale.CHINA, "file\"; filename=\"%s", file.getName()),
            RequestBody.create(mediaType, file));
        return client.create(AvatarUploadService.class).uploadIdCard(params);
    }

    /**
     * 上传任务列表
     */
    public Observable<UploadProgressListBean> uploadFiles(final UploadInfoBean uploadInfoBean) {
        // Emits the progress list once before any upload starts, then starts each file's upload in
        // URI order. No onComplete is sent from here, so callers learn that a file ended only from
        // its entry's flags.
        return Observable
            .just(uploadInfoBean)
            .flatMap(new Function<UploadInfoBean, ObservableSource<UploadProgressListBean>>() {
                @Override
                public ObservableSource<UploadProgressListBean> apply(UploadInfoBean uploadInfoBean)
                    throws Exception {
                    final UploadProgressListBean progressListBean = new UploadProgressListBean();
                    progressListBean.items = new ArrayList<>();
                    // One entry per URI, in the same order; an empty uris list emits an empty list
                    // and starts nothing.
                    for (Uri uri : uploadInfoBean.uris) {
                        UploadProgressBean progressBean = new UploadProgressBean();
                        progressBean.uri = uri;
                        progressListBean.items.add(progressBean);
                    }
                    return Observable.create(new ObservableOnSubscribe<UploadProgressListBean>() {
                        @Override
                        public void subscribe(final ObservableEmitter<UploadProgressListBean> emitter)
                            throws Exception {
                            // emit
                            emitter.onNext(progressListBean);
                            for (final UploadProgressBean progressBean : progressListBean.items) uploadFile(emitter, progressListBean, progressBean);
                        }
                    });
                }
            });
    }

    /**
     * 上传任务
     */
    private void uploadFile(
        final ObservableEmitter<UploadProgressListBean> emitter,
        final UploadProgressListBean progressListBean,
        final UploadProgressBean progressBean) {

        Map<String, RequestBody> params = new HashMap<>();
        // Batch files are sent to the avatar endpoint, keyed the same way as the single-file
        // uploads.
        File file = new File(progressBean.uri.getPath());
        String key = String.format(Locale.CHINA, "file\"; filename=\"%s", file.getName());
        ProgressRequestBody requestBody = new ProgressRequestBody(file, new ProgressListener() {
            @Override
            public void onProgress(long uploadedSize, long totalSize, boolean completed) {
                // Each progress callback stores the running sizes on this file's entry and
                // re-emits the whole shared list.
                progressBean.totalSize = totalSize;
                progressBean.uploadedSize = uploadedSize;
                emitter.onNext(progressListBean);
            }
        });
        params.put(key, requestBody);
        client.create(AvatarUploadService.class)
            .uploadAvatar(params)
            .subscribe(
                new Observer<UploadAvatarInfoBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored on the entry so a single upload can be disposed without affecting
                        // the others.
                        progressBean.disposable = d;
                    }

                    @Override
                    public void onNext(UploadAvatarInfoBean avatarInfoBean) {
                        onUploadSucceeded(avatarInfoBean);
                    }

                    public void onUploadSucceeded(UploadAvatarInfoBean avatarInfoBean) {
                        // The server's filename becomes the entry's taskId and paused is set to
                        // true, which is how this code marks a finished upload. A failure sets
                        // failed instead, and both paths re-emit the list.
                        progressBean.taskId = avatarInfoBean.filename;
                        progressBean.paused = true;
                        emitter.onNext(progressListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBean.failed = true;
                        emitter.onNext(progressListBean);
                    }

                    @Override
                    public void onComplete() {
                    }
                }
            );
    }

    /**
     * Receives the cumulative bytes written, the body's total length, and whether the two are
     * equal.
     */
    public interface ProgressListener {

        void onProgress(long uploadedSize, long totalSize, boolean completed);
    }

    /**
     * Wraps a file body so that writing it reports progress; content type and length are delegated
     * to the inner body.
     */
    class ProgressRequestBody extends RequestBody {

        private RequestBody body;
        private ProgressListener listener;

        public ProgressRequestBody(File file, ProgressListener progressListener) {
            this.body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            this.listener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(@NonNull BufferedSink sink) throws IOException {
            // A new counting sink is created for every writeTo call.
            BufferedSink counting = Okio.buffer(wrapSink(sink));
            body.writeTo(counting);
            counting.flush();
        }

        /**
         * Each write goes to the real sink first and is then counted, so progress reflects bytes
         * already handed on.
         */
        private Sink wrapSink(Sink delegate) {
            return new ForwardingSink(delegate) {

                long uploadedSize = 0L;
                long totalSize = 0L;

                @Override
                public void write(@NonNull Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    if (totalSize == 0L) {
                        // totalSize is read once, on the first write, from the outer
                        // contentLength, which delegates to the file body. Example: a 20000-byte
                        // file written as 8192, 8192 and 3616 bytes reports (8192, 20000, false),
                        // (16384, 20000, false) and (20000, 20000, true).
                        totalSize = contentLength();
                    }
                    uploadedSize += byteCount;
                    listener.onProgress(uploadedSize, totalSize, uploadedSize == totalSize);
                }
            };
        }
    }
}
