package com.crm.cc;

import com.google.gson.Gson;

// A picked item as it goes back to JavaScript.
public class MyLocalMedia {
    String path;
    String pictureType;

    public static MyLocalMedia parse(String json) {
        return new Gson().fromJson(json, MyLocalMedia.class);
    }
}
