// Stand-in for LocalMedia of the com.luck.picture.lib picture picker library; own code written from
// its callers.
package com.luck.picture.lib.entity;

/**
 * One picked picture, as a readable local file.
 */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * The stand-in's system picker does not crop, so no picture is cut.
     */
    public boolean isCut() {
        return false;
    }

    /**
     * There is no cropped copy, see isCut.
     */
    public String getCutPath() {
        return null;
    }
}
