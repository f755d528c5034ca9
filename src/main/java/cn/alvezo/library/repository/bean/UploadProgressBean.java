/*
 * Tracks one item's progress: uploaded and total sizes, three stop flags and the Rx Disposable
 * behind the work, so cancel can both mark the item and dispose its subscription.
 */
package cn.alvezo.library.repository.bean;

import io.reactivex.disposables.Disposable;
import android.net.Uri;

import cn.alvezo.library.basic.model.BasicBean;

public class UploadProgressBean extends BasicBean {
    public String taskId;
    public Uri uri;
    public boolean failed;
    public long uploadedSize;
    public long totalSize;
    public boolean paused;
    public boolean cancelled;
    public Disposable disposable;

    public boolean isStopped() {
        return paused || failed || cancelled;
    }

    /**
     * Sets the flag before disposing, so isStopped reads true even when no disposable was
     * attached.
     */
    public void cancel() {
        cancelled = true;
        if (disposable != null) disposable.dispose();
    }
}
