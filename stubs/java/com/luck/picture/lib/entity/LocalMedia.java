// Stand-in for PictureSelector's LocalMedia: one picked image file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String cutPath;

    public LocalMedia(String path, String cutPath) {
        this.path = path;
        this.cutPath = cutPath;
    }

    public String getPath() {
        return path;
    }

    /** The cropped image's path; no crop screen exists here, so the picked file itself. */
    public String getCutPath() {
        return cutPath;
    }
}
