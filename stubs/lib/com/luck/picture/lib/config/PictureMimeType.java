// Stand-in for PictureMimeType of the com.luck.picture.lib picture picker library; own code written
// from its callers.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    /**
     * The media type that asks for pictures.
     */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
