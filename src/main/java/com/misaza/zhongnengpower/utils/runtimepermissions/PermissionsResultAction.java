package com.misaza.zhongnengpower.utils.runtimepermissions;

/**
 * Told the outcome of a PermissionsManager request.
 */
public abstract class PermissionsResultAction {

    /**
     * Every asked permission is granted.
     */
    public abstract void onGranted();

    /**
     * Called once for each permission that was refused.
     */
    public abstract void onDenied(String permission);
}
