package com.misaza.zhongnengpower.utils.runtimepermissions;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.misaza.zhongnengpower.utils.log.XLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions the manifest requests and passes the answers to the waiting actions.
 * The activity must forward onRequestPermissionsResult to notifyPermissionsChange.
 */
public class PermissionsManager {

    private static final int REQUEST_CODE = 1;
    private static final PermissionsManager instance = new PermissionsManager();
    private final List<PermissionsResultAction> pendingActions = new ArrayList<>();

    private PermissionsManager() {
    }

    public static PermissionsManager getInstance() {
        return instance;
    }

    /**
     * Requests the manifest's permissions that are not granted yet. When all are granted already,
     * onGranted is called at once and nothing is asked.
     */
    public synchronized void requestAllManifestPermissionsIfNecessary(Activity activity, PermissionsResultAction action) {
        List<String> missing = new ArrayList<>();
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            XLog.e(e.getMessage());
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        pendingActions.add(action);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Reports each refused permission to the waiting actions, or onGranted when every answer is a
     * grant. An empty answer (the request was interrupted) counts as not granted.
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        boolean allGranted = grantResults.length > 0;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                for (PermissionsResultAction action : pendingActions) {
                    action.onDenied(permissions[i]);
                }
            }
        }
        if (allGranted) {
            for (PermissionsResultAction action : pendingActions) {
                action.onGranted();
            }
        }
        pendingActions.clear();
    }
}
