/*
 * Checks against the test backend that the app config, obtained from the router as a provider, has
 * a sensitive-word tree loaded at startup. It then builds a CommonViewModel on the app repository
 * and on the config's cache repository. Finally it reads back a version and a cache size through
 * the view model's live data, capturing each in an AtomicReference.
 */
package cn.alvezo.im.app.model;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;
import cn.alvezo.library.basic.factory.ViewModelFactory;
import cn.alvezo.library.basic.model.BasicAppConfig;
import cn.alvezo.library.basic.model.BasicBean;
import cn.alvezo.library.basic.model.BeanPresenter;
import cn.alvezo.library.repository.RelationshipStore;
import cn.alvezo.library.repository.bean.VersionInfoBean;
import cn.valdevia.library.router.Router;

import static cn.alvezo.im.app.account.AccountTesting.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's common jobs: sensitive words loaded at start and kept, version check, cache size. */
@RunWith(RobolectricTestRunner.class)
public class CommonViewModelTest {

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    /**
     * A presenter that only records a successful bean into the given reference, so the test can
     * poll for it.
     */
    private static <T extends BasicBean> BeanPresenter<T> into(AtomicReference<T> value) {
        return new BeanPresenter<T>(null) {
            @Override
            protected void onSuccess(T bean) {
                value.set(bean);
            }
        };
    }

    @Test
    public void startLoadsAndKeepsSensitiveWordsAndTheVersionAndCacheAreRead() {
        BasicAppConfig config = (BasicAppConfig) Router.getInstance().build("basicProxy/provider/proxy").getProvider();
        // The timestamp stays at zero until the words have loaded, so this waits for the load that
        // starts with the app.
        await(() -> config.getSensitiveTimestamp() > 0);
        assertFalse(config.getSensitiveWordTree().isEmpty());

        CommonViewModel viewModel = new CommonViewModel()
                .setRepositoryAndSchedulers(RelationshipStore.getAppRepository(), ViewModelFactory.getInstance())
                .setCacheRepository(config.getCacheRepository());
        AtomicReference<VersionInfoBean> version = new AtomicReference<>();
        AtomicReference<BasicBean> cacheSize = new AtomicReference<>();
        viewModel.getVersionLiveData().observeAlways(into(version));
        viewModel.getCacheSizeLiveData().observeAlways(into(cacheSize));
        viewModel.checkVersion();
        viewModel.loadCacheSize();
        // Both requests finish asynchronously, so the test waits until both references are set.
        await(() -> version.get() != null && cacheSize.get() != null);
        assertNotNull(version.get().versionName);
        // The cache size comes back as text in extra, and parsing it checks it is a number of zero
        // or more.
        assertTrue(Long.parseLong(cacheSize.get().extra) >= 0);
    }
}
