/*
 * Exposes system-level requests (latest version, location upload, sensitive word list) as RxJava
 * Observables. Each method asks the shared ApiClient for a SystemApi on every call. A single
 * lazily created instance holds that client. Only the sensitive word request reshapes its response
 * before handing it on.
 */
package cn.alvezo.library.repository;

import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.network.client.ApiClient;
import cn.alvezo.library.repository.api.SystemApi;
import cn.alvezo.library.repository.bean.SensitiveWordListBean;
import cn.alvezo.library.repository.bean.SensitiveWordListResultBean;
import cn.alvezo.library.repository.bean.VersionInfoBean;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public class AppRepository {

    private static volatile AppRepository instance;

    private ApiClient serviceFactory;

    /**
     * Double-checked locking on the volatile field creates the instance once. The ApiClient passed
     * to any later call is ignored, so the first caller picks the client every user shares.
     */
    public static AppRepository getInstance(ApiClient serviceFactory) {
        if (instance == null) {
            synchronized (AppRepository.class) {
                if (instance == null) {
                    instance = new AppRepository(serviceFactory);
                }
            }
        }
        return instance;
    }

    private AppRepository(ApiClient serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    /**
     * 获取最新版本信息
     */
    public Observable<VersionInfoBean> getVersionInfo() {
        return serviceFactory.create(SystemApi.class).getLatestVersion();
    }

    /**
     * 上传位置
     */
    public Observable<BasicBean> updateGeo(String longitude, String latitude) {
        return serviceFactory.create(SystemApi.class).updateGeo(longitude, latitude);
    }

    /**
     * 获取敏感词列表
     * @param timestamp 时间戳
     * @return 敏感词列表
     */
    public Observable<SensitiveWordListBean> getSensitiveWords(long timestamp) {
        // The map emits only the inner result, so callers never see the wrapper's own fields.
        return serviceFactory.create(SystemApi.class).getSensitiveWords(timestamp)
                .map(new Function<SensitiveWordListResultBean, SensitiveWordListBean>() {
            @Override
            public SensitiveWordListBean apply(SensitiveWordListResultBean sensitiveWordListResultBean) throws Exception {
                return sensitiveWordListResultBean.result;
            }
        });
    }
}
