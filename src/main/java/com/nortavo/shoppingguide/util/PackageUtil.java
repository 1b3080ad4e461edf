/*
 * Tells whether a package is installed by asking the package manager for it.
 */
package com.nortavo.shoppingguide.util;

import android.content.pm.PackageManager;

import com.nortavo.shoppingguide.GuideApplication;

/**
 * Questions about the other apps on the device.
 */
public final class PackageUtil {

    private PackageUtil() {
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            // Flags 0 asks for no extra detail; an unknown package throws NameNotFoundException,
            // which is read as not installed.
            GuideApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
