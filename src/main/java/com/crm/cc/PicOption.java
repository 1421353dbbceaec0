package com.crm.cc;

import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

// The picker's options as JavaScript passes them in JSON; a field left out keeps its default.
public class PicOption {
    int mimeType = PictureMimeType.ofImage();
    int maxCount = 9;
    int minCount = 1;
    // 2 is multiple choice, 1 single choice.
    int multiple = 2;
    boolean preview = true;
    boolean camera = true;
    boolean crop;
    boolean compress;
    boolean gif;
    List<LocalMedia> selected = new ArrayList<>();
    int cropCompressQuality = 90;
    int[] cropWH = {0, 0};

    public PicOption() {
    }

    public PicOption(int maxCount) {
        this.maxCount = maxCount;
        if (maxCount == 1) {
            multiple = 1;
        }
    }

    public static PicOption parseOption(String json) {
        return new Gson().fromJson(json, PicOption.class);
    }
}
