/*
 * Checks, asks for and reports runtime permissions for one activity or fragment host. request
 * splits the permissions into granted and denied. It then reports at once, reports a rationale
 * case, or sends a system request under a fresh code and parks the requester in a static map. When
 * the host forwards the result, dispatch looks the requester up, drops its entry, sorts the
 * answers and calls one callback method. dispatch reads the force flag and the requested array
 * stored by request, so a second request made before the first answer overwrites them.
 */
package cn.alvezo.library.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions for an activity or a fragment. The host's
 * onRequestPermissionsResult hands each result back through the static method of this class.
 */
public class PermissionRequester {

    public interface PermissionCallback {
        void onGranted(String[] granted);

        /**
         * Before asking: some permissions were denied earlier and want an explanation first.
         */
        void onRationale(String[] granted, String[] denied, String[] rationales, boolean canRetry);

        /**
         * Denied again after a forced request.
         */
        void onDenied(String[] denied);

        /**
         * Denied in the system dialog; canRetry is false once the system will not ask again.
         */
        void onDeniedWithRationale(String[] granted, String[] denied, String[] rationales, boolean canRetry);
    }

    private static final int REQUEST_CODE_BASE = 0x5000;
    /**
     * Holds each requester from its system request until the result is dispatched. Entries are
     * removed only in dispatch.
     */
    private static final SparseArray<PermissionRequester> pending = new SparseArray<>();
    /**
     * Codes start at 0x5000 and rise by one for each system request, so each pending request gets
     * its own key.
     */
    private static int nextRequestCode = REQUEST_CODE_BASE;

    private final Activity activity;
    private final Fragment fragment;
    private PermissionCallback callback;
    private boolean force;
    /**
     * The permissions sent in the last system request, used when the result arrives with an empty
     * permissions array.
     */
    private String[] requested;

    private PermissionRequester(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PermissionRequester with(Activity activity) {
        return new PermissionRequester(activity, null);
    }

    public static PermissionRequester with(Fragment fragment) {
        return new PermissionRequester(null, fragment);
    }

    public PermissionRequester setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request(String[] permissions) {
        request(false, permissions);
    }

    /**
     * Granted permissions are not asked for again. Unless forced, permissions that want an
     * explanation go to onRationale instead of the system dialog.
     */
    public void request(boolean force, String[] permissions) {
        this.force = force;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Example: if A is already granted and B is not, granted is [A] and denied is [B]. Only
        // denied permissions can reach the system dialog.
        for (String permission : permissions) {
            (isGranted(permission) ? granted : denied).add(permission);
        }
        if (denied.isEmpty()) {
            callback.onGranted(permissions);
            return;
        }
        String[] rationales = rationales(denied);
        if (!force && rationales.length > 0) {
            // canRetry is always true here because no system request has been made yet.
            callback.onRationale(array(granted), array(denied), rationales, true);
            return;
        }
        int requestCode = nextRequestCode++;
        pending.put(requestCode, this);
        requested = array(denied);
        if (fragment != null) {
            fragment.requestPermissions(requested, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, requested, requestCode);
        }
    }

    public static boolean onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        return dispatch(requestCode, permissions, grantResults);
    }

    public static boolean onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        return dispatch(requestCode, permissions, grantResults);
    }

    /**
     * Returns false for a request code that this class did not send.
     */
    private static boolean dispatch(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequester requester = pending.get(requestCode);
        if (requester == null) {
            return false;
        }
        pending.remove(requestCode);
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // An empty permissions array means the platform cancelled the request. The saved list is
        // then used, and with no grant results each entry counts as denied.
        String[] asked = permissions.length == 0 ? requester.requested : permissions;
        for (int i = 0; i < asked.length; i++) {
            // A missing or non-granted result counts as denied. Example: asked [A, B] with results
            // [GRANTED] gives granted [A] and denied [B].
            boolean ok = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(asked[i]);
        }
        if (denied.isEmpty()) {
            requester.callback.onGranted(permissions);
        } else if (requester.force) {
            requester.callback.onDenied(array(denied));
        } else {
            String[] rationales = requester.rationales(denied);
            // canRetry is true when at least one denied permission still wants a rationale.
            // Example: if A and B are denied and only B wants one, rationales is [B] and canRetry
            // is true.
            requester.callback.onDeniedWithRationale(array(granted), array(denied), rationales, rationales.length > 0);
        }
        return true;
    }

    private boolean isGranted(String permission) {
        // A fragment's host activity is read at call time, so the fragment must be attached.
        Activity host = fragment != null ? fragment.getActivity() : activity;
        return ActivityCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private String[] rationales(List<String> denied) {
        List<String> rationales = new ArrayList<>();
        for (String permission : denied) {
            boolean show = fragment != null ? fragment.shouldShowRequestPermissionRationale(permission)
                    : ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            if (show) {
                rationales.add(permission);
            }
        }
        return array(rationales);
    }

    private static String[] array(List<String> list) {
        return list.toArray(new String[0]);
    }
}
