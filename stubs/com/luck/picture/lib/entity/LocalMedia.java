// Stand-in for the PictureSelector library's picked item.
package com.luck.picture.lib.entity;

import android.net.Uri;

import java.net.URLConnection;

public class LocalMedia {
    private final String path;
    private final String pictureType;

    public LocalMedia(Uri uri) {
        path = uri.toString();
        // Unknown extensions give null here.
        pictureType = URLConnection.guessContentTypeFromName(path);
    }
}
