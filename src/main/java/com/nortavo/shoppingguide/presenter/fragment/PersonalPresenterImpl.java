/*
 * Serves the personal page's actions through the host activity of its PersonalView. It writes the
 * cache directory's size and the installed version name into the view, and clears the cache
 * recursively before showing the new size. It also starts share and browser intents, and compares
 * the version the API returns with the installed one. Trade rows and personal rows are mapped by
 * their code's offset to entries of two string arrays.
 */
package com.nortavo.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.format.Formatter;
import android.widget.Toast;

import com.nortavo.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.nortavo.shoppingguide.ui.fragment.view.PersonalView;
import com.nortavo.shoppingguide.util.ApiClient;
import com.wta.NewCloudApp.jiuwei109433.R;

import org.json.JSONObject;

import java.io.File;

/**
 * The personal page: cache size and version, and the jobs of its rows.
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private final PersonalView view;

    public PersonalPresenterImpl(PersonalView view) {
        this.view = view;
    }

    @Override
    public void loadPersonalInfo() {
        showCacheSize();
        view.getVersionNameView().setText(installedVersion());
    }

    @Override
    public void clearCache() {
        // Deletes each child of the cache directory but not the directory itself, then measures
        // again so the view shows what is left.
        for (File file : view.getHostActivity().getCacheDir().listFiles()) {
            delete(file);
        }
        showCacheSize();
    }

    @Override
    public void shareApp() {
        Activity activity = view.getHostActivity();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_title)));
    }

    /**
     * Asks the goods API for the newest version and says whether it is newer than this one.
     */
    @Override
    public void checkUpdate() {
        final Activity activity = view.getHostActivity();
        ApiClient.get(activity, "version", new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject result) {
                String newest = result.optString("versionName");
                // Only a strictly newer version gives the new-version message; an equal or older
                // one gives the up-to-date message. For example, 1.10 against 1.9 compares 10 with
                // 9 and counts as newer.
                Toast.makeText(activity, compareVersions(newest, installedVersion()) > 0
                        ? activity.getString(R.string.update_new_version, newest)
                        : activity.getString(R.string.update_up_to_date), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String reason) {
                Toast.makeText(activity, activity.getString(R.string.update_failed, reason),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 30001 is the cart, then orders, logistics and after-sale.
     */
    @Override
    public void openTradePage(int code) {
        // For example, code 30003 reads index 2, the logistics URL; a code below 30001 or past the
        // end of the array throws ArrayIndexOutOfBoundsException.
        openUrl(view.getHostActivity().getResources()
                .getStringArray(R.array.trade_page_urls)[code - 30001]);
    }

    /**
     * 20005 is the footprints, then complaints, service center and about us.
     */
    @Override
    public void openPersonalPage(int code) {
        // For example, code 20007 reads index 2, the service center URL; codes outside the array
        // throw ArrayIndexOutOfBoundsException.
        openUrl(view.getHostActivity().getResources()
                .getStringArray(R.array.personal_page_urls)[code - 20005]);
    }

    private void openUrl(String url) {
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void showCacheSize() {
        view.getCacheSizeView().setText(Formatter.formatFileSize(view.getHostActivity(),
                sizeOf(view.getHostActivity().getCacheDir())));
    }

    private String installedVersion() {
        Activity activity = view.getHostActivity();
        try {
            // Flags 0 asks for no extra package details; only versionName is read.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package, so a miss is treated as an impossible state
            // and rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Compares dotted version numbers part by part; a missing part counts as 0.
     */
    static int compareVersions(String first, String second) {
        String[] firstParts = first.split("\\.");
        String[] secondParts = second.split("\\.");
        // Runs to the length of the longer array: 1.2 against 1.2.0 compares 1, then 2, then 0
        // with 0, and returns 0.
        for (int i = 0; i < Math.max(firstParts.length, secondParts.length); i++) {
            int difference = Integer.compare(versionPart(firstParts, i), versionPart(secondParts, i));
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int index) {
        // A part that is not a plain number, such as the second part of 1.2-beta, throws
        // NumberFormatException.
        return index < parts.length ? Integer.parseInt(parts[index].trim()) : 0;
    }

    private static long sizeOf(File file) {
        long size = file.length();
        // listFiles returns null for a plain file, which keeps its own length; a directory's
        // length is replaced by the sum of its children, so an empty directory counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            size = 0;
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children are deleted first because File.delete cannot remove a non-empty directory; a
        // failed delete leaves the file in place without any report.
        file.delete();
    }
}
