/*
 * Exercises PermissionDialog's audio request and PermissionRequester on a Robolectric activity,
 * recording which callbacks fire. Each permission request is read back from the activity's shadow.
 * It is then answered by passing a filled result array to
 * PermissionRequester.onRequestPermissionsResult, the hand-off a host activity makes. Every test
 * gets a new activity and a new event list.
 */
package cn.alvezo.library.resource.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.alvezo.library.permission.PermissionRequester;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionDialogTest {
    /**
     * Names of the PermissionDialog callbacks, in the order they fire.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it is ready to request
        // permissions.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private final PermissionDialog.PermissionCallback callback = new PermissionDialog.PermissionCallback() {
        @Override
        public void onGranted() {
            events.add("granted");
        }

        @Override
        public void onRationaleConfirmed() {
            events.add("rationale");
        }

        @Override
        public void onOpenSettings() {
            events.add("settings");
        }

        @Override
        public void onDenied() {
            events.add("denied");
        }

        @Override
        public void onDeniedConfirmed() {
            events.add("deniedConfirmed");
        }
    };

    /** The host activity hands its permission result on, as BaseActivity does. */
    private void answer(int result) {
        // The last request the code under test made on the activity; it is null when nothing was
        // asked, as the second test checks.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same answer, so all are granted or all are denied.
        Arrays.fill(results, result);
        // A true return means PermissionRequester took the result as one of its own requests; for
        // an unknown request it returns false, as the last test shows.
        assertTrue(PermissionRequester.onRequestPermissionsResult(activity, request.requestCode,
                request.requestedPermissions, results));
    }

    @Test
    public void asksForTheAudioPermissionsThenReportsGranted() {
        PermissionDialog.requestAudio(activity, callback);
        List<String> asked = Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.RECORD_AUDIO));
        // Nothing is reported until the user answers.
        assertTrue(events.isEmpty());

        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals(Arrays.asList("granted"), events);
    }

    @Test
    public void grantedPermissionsAreNotAskedAgain() {
        // Granting beforehand through the application shadow makes requestAudio report granted at
        // once, with no system request made.
        shadowOf((Application) activity.getApplicationContext()).grantPermissions(PermissionDialog.audioPermissions);
        PermissionDialog.requestAudio(activity, callback);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(Arrays.asList("granted"), events);
    }

    @Test
    public void aRetryThatIsDeniedReportsDenied() {
        final List<String> denied = new ArrayList<>();
        // Uses PermissionRequester directly, with its own callback that records denied permissions
        // by name and the other outcomes by a word.
        PermissionRequester.with(activity).setCallback(new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(String[] granted) {
                denied.add("granted");
            }

            @Override
            public void onRationale(String[] granted, String[] d, String[] rationales, boolean canRetry) {
                denied.add("rationale");
            }

            @Override
            public void onDenied(String[] d) {
                denied.addAll(Arrays.asList(d));
            }

            @Override
            public void onDeniedWithRationale(String[] granted, String[] d, String[] rationales, boolean canRetry) {
                denied.add("withRationale");
            }
        }).request(true, new String[]{Manifest.permission.CAMERA});
        answer(PackageManager.PERMISSION_DENIED);
        // After a denial the list holds exactly the camera permission, which means onDenied ran
        // and no granted or rationale callback did.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), denied);
        // A result nobody asked for is not handled.
        assertTrue(!PermissionRequester.onRequestPermissionsResult(activity, 1, new String[0], new int[0]));
    }
}
