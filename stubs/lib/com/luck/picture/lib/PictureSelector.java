// Stand-in for PictureSelector of the com.luck.picture.lib picture picker library; own code written
// from its callers. It picks through the system's own gallery and camera screens.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    /**
     * Application context of the last create call; obtainMultipleResult copies picked pictures
     * into its cache dir.
     */
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /**
     * Picks one existing picture. The stand-in only picks pictures, whatever mimeType says.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    /**
     * Takes one picture with the camera.
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
    }

    /**
     * Turns the picker's answer into a list of one picture with a readable local path, or an empty
     * list when nothing was picked (cancelled, no answer) or the picture cannot be read.
     * A file Uri gives its own path; a content Uri is copied into a file in the cache dir; a camera
     * that returns no Uri hands back a small bitmap in the "data" extra, which is saved as a JPEG
     * there.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        Uri uri = data.getData();
        try {
            if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                list.add(new LocalMedia(uri.getPath()));
            } else if (uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                ContentResolver resolver = appContext.getContentResolver();
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
                File file = newCacheFile(extension == null ? "jpg" : extension);
                try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                list.add(new LocalMedia(file.getPath()));
            } else if (uri == null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                File file = newCacheFile("jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                list.add(new LocalMedia(file.getPath()));
            }
        } catch (IOException e) {
            // A picture that cannot be copied counts as nothing picked.
        }
        return list;
    }

    private static File newCacheFile(String extension) {
        return new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + "." + extension);
    }
}
