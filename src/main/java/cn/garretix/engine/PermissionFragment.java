package cn.garretix.engine;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Headless fragment that asks for the engine's permissions and reports the answer: status 0 all granted,
 * 1 one refused (message: the first refused permission) or the request cancelled (message: the first requested one).
 */
public class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x4554;

    public interface PermissionCallback {
        void callback(long objectId, int status, String message);
    }

    private long objectId;
    private String[] permissions;
    private PermissionCallback callback;
    private FragmentManager fragmentManager;

    public static PermissionFragment newInstance(long objectId, String[] permissions, PermissionCallback callback,
                                                 FragmentManager fragmentManager) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.objectId = objectId;
        fragment.permissions = permissions;
        fragment.callback = callback;
        fragment.fragmentManager = fragmentManager;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (after a rotation, say) through the no-arg constructor, it has lost its
        // permissions, callback and manager, so it removes itself rather than ask for nothing.
        if (permissions == null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // A cancelled request comes back with empty arrays: nothing was granted.
        String refused = grantResults.length == 0 ? this.permissions[0] : null;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused = permissions[i];
                break;
            }
        }
        if (callback != null) {
            callback.callback(objectId, refused == null ? 0 : 1, refused == null ? "" : refused);
        }
        fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
