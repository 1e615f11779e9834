// Stand-in for PictureSelectionModel of the com.luck.picture.lib picture picker library; own code
// written from its callers.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

/**
 * Builder for one pick. The stand-in hands the pick to the system picker, which offers one picture
 * and no cropping, so the selection and crop options are accepted for chaining and not used.
 */
public class PictureSelectionModel {
    private final Activity activity;
    private final Intent intent;

    PictureSelectionModel(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    /**
     * Starts the system picker; its answer comes to the activity's onActivityResult with
     * requestCode, where PictureSelector.obtainMultipleResult reads it.
     */
    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
