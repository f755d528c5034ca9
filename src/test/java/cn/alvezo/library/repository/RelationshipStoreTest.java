/*
 * Checks the static alias table in RelationshipStore and one repository request to the local
 * backend. Before each test the Router is set up with the library's core module and the table is
 * cleared, so aliases saved by one test never reach another.
 */
package cn.alvezo.library.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import backend.BackendServer;
import cn.alvezo.library.repository.bean.AliasNameInfoBean;
import cn.alvezo.library.repository.bean.VersionInfoBean;
import cn.valdevia.library.router.Router;

/** The local alias table, and a repository call that reaches the backend through the app's client. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RelationshipStoreTest {

    @Before
    public void setUp() {
        Router.init(RuntimeEnvironment.getApplication(), modules -> modules.add("libraryCore"), false);
        RelationshipStore.clearRelationships();
    }

    @Test
    public void savedAliasesAreFoundByUser() {
        // Saving a whole alias map stores one entry per user.
        AliasNameInfoBean aliases = new AliasNameInfoBean();
        aliases.aliasNames = new HashMap<>();
        aliases.aliasNames.put("u1", "Ann");
        aliases.aliasNames.put("u2", "Bob");
        RelationshipStore.saveAliases(aliases);

        assertEquals("Ann", RelationshipStore.queryAlias("u1"));
        assertEquals("Bob", RelationshipStore.queryAlias("u2"));
        // A user with no saved alias reads as an empty string, not as null.
        assertEquals("", RelationshipStore.queryAlias("u3"));
    }

    @Test
    public void anAliasIsUpdatedAndDroppedWithItsRelationship() {
        RelationshipStore.updateAlias("u1", "Ann");
        RelationshipStore.updateAlias("u1", "Annie");
        assertEquals("Annie", RelationshipStore.queryAlias("u1"));

        RelationshipStore.addRelationship("u1");
        // Once a relationship is added, the alias reads as null. Removing the relationship then
        // leaves no alias at all, so the value is back to the empty string.
        assertNull(RelationshipStore.queryAlias("u1"));
        RelationshipStore.removeRelationship("u1");
        assertEquals("", RelationshipStore.queryAlias("u1"));
    }

    @Test
    public void aRepositoryCallReachesItsPathOnTheLocalBackend() {
        BackendServer.start();
        // blockingFirst waits for the first response from the local backend; the test expects
        // status code 0 and version name 1.0.0.
        VersionInfoBean version = RelationshipStore.getAppRepository().getVersionInfo().blockingFirst();
        assertEquals(0, version.status.code);
        assertEquals("1.0.0", version.versionName);
    }
}
