/*
 * Cordova plugin that opens a PictureSelector gallery or camera screen for the JavaScript actions
 * it receives and returns the chosen media as a JSON array. execute stores the call's callback,
 * builds a PicOption and hands its fields to takePicOption, which launches the selector with
 * request code 188. onActivityResult later matches that code, turns each LocalMedia into a
 * MyLocalMedia through a Gson round trip and replies through the stored callback, so the result
 * always goes to the most recent call.
 */
package com.crm.cc;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class androidpicture extends CordovaPlugin {
    /**
     * Overwritten by every execute call and read later in onActivityResult, so if a second request
     * starts before the first screen returns, only the second caller gets a reply.
     */
    CallbackContext callbackContext;

    @Override
    public boolean execute(String action, JSONArray args,
                           CallbackContext callbackContext) throws JSONException {
        this.callbackContext = callbackContext;
        // getString(0) throws JSONException when args is empty, and execute passes that exception
        // back to Cordova.
        String params=args.getString(0);
        Log.d("androidpicture",action + " params=" + params+"|isnull"+(params==null)+"|"+params.equals("null")+"|"+params.equals("\"null\""));
        if (action.equals("takePic")) {
            takePicByOption(PicOption.parseOption(params));
            return true;
        }
        if (action.equals("takeSinglePic")) {
            // An empty argument or the literal text "null" falls back to new PicOption(1) instead
            // of being parsed.
            if ((TextUtils.isEmpty(params)) || (params.equals("null"))) {
                takePicByOption(new PicOption(1));
            }else{
                takePicByOption(PicOption.parseOption(params));
            }
            return true;
        }
        if (action.equals("openCamera")) {
            openCamera();
            return true;
        }
        if (action.equals("clean")) {
            this.deleteCacheDir();
            return true;
        }
        // Returning false tells Cordova the action name is not handled.
        return false;
    }

    private void takePic(String message, CallbackContext callbackContext) {
        if (message != null && message.length() > 0) {
            callbackContext.success(message);
        } else {
            callbackContext.error("Expected one non-empty string argument.");
        }
    }
    private void deleteCacheDir() {
        PictureFileUtils.deleteCacheDirFile(cordova.getActivity());
    }

    private void takePicByOption(PicOption po) {
        Log.d("androidpicture"," PicOption="+po.toString());
        // Arguments follow the order of takePicOption's parameter list, so any new PicOption field
        // must be inserted at the matching position in both places.
        takePicOption(po.mimeType,po.maxCount,po.minCount,po.multiple,po.preview,po.camera,po.crop,po.compress,po.gif, po.selected
                ,po.cropCompressQuality,po.cropWH);
    }

    private void takePicOption(int mimeType, int maxCount,int minCount,int multiple,boolean preview,boolean camera ,boolean crop,
                               boolean compress ,boolean gif, List<LocalMedia> selected,int cropCompressQuality,int[] cropWH){
        // Without this registration Cordova would not send the selector's result to this plugin's
        // onActivityResult.
        cordova.setActivityResultCallback(this);
        // 进入相册
        PictureSelector.create(cordova.getActivity())
                .openGallery( mimeType)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxCount)// 最大图片选择数量 int
                .minSelectNum(minCount)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(multiple)// 多选 ||  or PictureConfig.SINGLE单选
                .previewImage(preview)// 是否可预览图片 true or false
                .previewVideo(preview)// 是否可预览视频 true or false
                .enablePreviewAudio(preview) // 是否可播放音频 true or false
                .isCamera(camera)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间
                .enableCrop(crop)// 是否裁剪
                .compress(compress)// 是否压缩
                .isGif(gif)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selected)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验 true or false
                .cropCompressQuality(cropCompressQuality)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .cropWH(cropWH[0], cropWH[1])// 裁剪宽高
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoQuality(1) // 视频录制质量 0 or 1 int
                .videoMaxSecond(15) // 选择视频最大时长--video
                .videoMinSecond(10) // 选择视频最小时长--video
                .recordVideoSecond(60) //录制视频秒数 --video
                .isDragFrame(false)// 是否可拖动裁剪框
                .forResult(188);//结果回调onActivityResult code

    }
    /**
     * 拍照
     */
    public void openCamera() {
        // Uses the same request code 188 as the gallery, so a photo taken here goes through the
        // same result handling.
        cordova.setActivityResultCallback(this);
        PictureSelector.create(cordova.getActivity())
                .openCamera(PictureMimeType.ofImage())
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("androidpicture", "onActivityResult" + requestCode);
        // A cancel gets an error; other request codes get no reply.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Example: if two items are picked, selectList has two entries and mySelectList gets
            // two MyLocalMedia objects, in the same order.
            List<MyLocalMedia> mySelectList=parse(selectList);

            if(callbackContext!=null){
                // Gson first writes the list as JSON text, which is then re-read into an org.json
                // JSONArray because that is the type callbackContext.success accepts.
                String jstr= new Gson().toJson(mySelectList);
                Log.d("androidpicture", "result=" + jstr);
                try {
                    callbackContext.success(new JSONArray(jstr));
                } catch (JSONException e) {
                    // If this throws, the exception is only printed and the caller gets no reply.
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 188 && callbackContext != null) {
            callbackContext.error("cancelled");
        }
    }

    /**
     * A null selectList gives an empty list, so the caller then receives an empty JSON array
     * rather than an error.
     */
    private List<MyLocalMedia> parse(List<LocalMedia> selectList ){
        List<MyLocalMedia> li=new ArrayList<>();
        if(selectList!=null){
            for (int i=0;i<selectList.size();i++){
                // Each LocalMedia is written to JSON and parsed back as a MyLocalMedia, so only
                // the fields whose JSON names MyLocalMedia.parse reads carry over.
                li.add(MyLocalMedia.parse(new Gson().toJson(selectList.get(i))));
            }
        }
        return li;
    }


}
