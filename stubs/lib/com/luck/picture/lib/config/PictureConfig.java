// Stand-in for PictureConfig of the com.luck.picture.lib picture picker library; own code written
// from its callers.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /**
     * Selection mode that picks one picture.
     */
    public static final int SINGLE = 1;
}
