/*
 * Uploads an avatar through UploadRepository, either from a file path or from a content Uri. Both
 * entry points publish into one ModelLiveData, so a single observer sees either result. The path
 * variant marks beans with a successful status as succeeded, while the Uri variant passes the
 * repository's bean through unchanged. init must run first to set the repository and schedulers.
 */
package cn.alvezo.im.app.account.model;

import android.net.Uri;

import cn.alvezo.library.basic.rx.SchedulerProvider;
import cn.alvezo.library.basic.model.BasicViewModel;
import cn.alvezo.library.basic.model.ModelLiveData;
import cn.alvezo.library.repository.UploadRepository;
import cn.alvezo.library.repository.bean.UploadAvatarInfoBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class UploadViewModel extends BasicViewModel {
    private UploadRepository uploadRepository;
    private SchedulerProvider schedulers;
    /**
     * Shared by both upload methods, so it holds whichever upload finished last.
     */
    private ModelLiveData<UploadAvatarInfoBean> avatarLiveData = new ModelLiveData<>();

    public UploadViewModel init(UploadRepository uploadRepository,
                                    SchedulerProvider schedulers) {
        this.uploadRepository = uploadRepository;
        this.schedulers = schedulers;
        return this;
    }

    public ModelLiveData<UploadAvatarInfoBean> getAvatarLiveData() {
        return avatarLiveData;
    }

    public Disposable uploadAvatarFile(String localFile) {
        return uploadRepository
                .uploadAvatarUrl(localFile)
                .map(new Function<UploadAvatarInfoBean, UploadAvatarInfoBean>() {
                    @Override
                    public UploadAvatarInfoBean apply(UploadAvatarInfoBean bean) throws Exception {
                        // The flag is set only when the status is successful. A failed upload
                        // keeps the flag as the repository built it, and the same bean object is
                        // returned.
                        if (bean.status.isSuccess()) {
                            bean.succeeded = true;
                        }
                        return bean;
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(avatarLiveData.createSubscription());
    }

    /**
     * There is no map step here, so succeeded is whatever the repository put in the bean.
     */
    public Disposable uploadAvatarUri(Uri localUri) {
        return uploadRepository
                .uploadAvatar(localUri)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribeWith(avatarLiveData.createSubscription());
    }
}
