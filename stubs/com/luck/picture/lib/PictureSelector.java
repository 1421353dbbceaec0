// Stand-in for the PictureSelector library: hands the pick to the system's gallery or camera.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.provider.MediaStore;
import com.luck.picture.lib.entity.LocalMedia;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private final Activity activity;
    private Intent intent;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int mimeType) {
        // The stub starts the system's content picker, with the type taken from this table,
        // whereas the real library opens its own picker screen.
        intent = new Intent(Intent.ACTION_GET_CONTENT).setType(new String[]{"*/*", "image/*", "video/*", "audio/*"}[mimeType]);
        return this;
    }

    public PictureSelector openCamera(int mimeType) {
        // The stub ignores mimeType, so every kind opens the still-photo camera.
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        return this;
    }

    public PictureSelector selectionMode(int mode) {
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mode == 2);
        return this;
    }

    public PictureSelector maxSelectNum(int maxCount) {
        intent.putExtra("maxSelectNum", maxCount);
        return this;
    }

    // The system's gallery has no use for the options below.
    public PictureSelector minSelectNum(int minCount) { return this; }
    public PictureSelector imageSpanCount(int spanCount) { return this; }
    public PictureSelector previewImage(boolean preview) { return this; }
    public PictureSelector previewVideo(boolean preview) { return this; }
    public PictureSelector enablePreviewAudio(boolean preview) { return this; }
    public PictureSelector isCamera(boolean camera) { return this; }
    public PictureSelector isZoomAnim(boolean zoomAnim) { return this; }
    public PictureSelector sizeMultiplier(float multiplier) { return this; }
    public PictureSelector enableCrop(boolean crop) { return this; }
    public PictureSelector compress(boolean compress) { return this; }
    public PictureSelector isGif(boolean gif) { return this; }
    public PictureSelector freeStyleCropEnabled(boolean freeStyle) { return this; }
    public PictureSelector circleDimmedLayer(boolean circle) { return this; }
    public PictureSelector showCropFrame(boolean frame) { return this; }
    public PictureSelector showCropGrid(boolean grid) { return this; }
    public PictureSelector openClickSound(boolean sound) { return this; }
    public PictureSelector selectionMedia(List<LocalMedia> selected) { return this; }
    public PictureSelector previewEggs(boolean eggs) { return this; }
    public PictureSelector cropCompressQuality(int quality) { return this; }
    public PictureSelector minimumCompressSize(int kilobytes) { return this; }
    public PictureSelector synOrAsy(boolean synchronous) { return this; }
    public PictureSelector cropWH(int width, int height) { return this; }
    public PictureSelector rotateEnabled(boolean rotate) { return this; }
    public PictureSelector scaleEnabled(boolean scale) { return this; }
    public PictureSelector videoQuality(int quality) { return this; }
    public PictureSelector videoMaxSecond(int seconds) { return this; }
    public PictureSelector videoMinSecond(int seconds) { return this; }
    public PictureSelector recordVideoSecond(int seconds) { return this; }
    public PictureSelector isDragFrame(boolean drag) { return this; }

    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The stub reads ClipData, or the single data URI, instead of the library's own result extra.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip == null) {
            result.add(new LocalMedia(data.getData()));
        } else {
            for (int i = 0; i < clip.getItemCount(); i++) {
                result.add(new LocalMedia(clip.getItemAt(i).getUri()));
            }
        }
        return result;
    }
}
