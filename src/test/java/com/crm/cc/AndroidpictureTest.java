/*
 * Checks the plugin's actions under Robolectric by calling execute as the Cordova host would and
 * reading the Intent it started from the activity's shadow. Each test then feeds a result back
 * through CordovaInterface.onActivityResult and reads what the stub callback kept. The result path
 * works only after run, because run is what gives the plugin its CordovaInterface.
 */
package com.crm.cc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidpictureTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh activity, plugin
     * and callback.
     */
    Activity activity = Robolectric.setupActivity(Activity.class);
    androidpicture plugin = new androidpicture();
    CallbackContext callback = new CallbackContext();

    /**
     * Each call sets a new CordovaInterface, so a second run in one test drops any result callback
     * the earlier run registered. It returns null if execute started no activity.
     */
    Intent run(String action, String args) throws JSONException {
        plugin.cordova = new CordovaInterface(activity);
        assertTrue(plugin.execute(action, new JSONArray(args), callback));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void takePicAnswersWithThePickedFiles() throws Exception {
        Intent gallery = run("takePic", "[{\"mimeType\":2,\"maxCount\":3}]");
        assertEquals("video/*", gallery.getType());
        assertEquals(3, gallery.getIntExtra("maxSelectNum", 0));
        Intent answer = new Intent();
        // With two ClipData items, the stub's obtainMultipleResult gives two entries in this
        // order, and the png's type is guessed from its extension.
        ClipData clip = ClipData.newRawUri(null, Uri.parse("file:///a.mp4"));
        clip.addItem(new ClipData.Item(Uri.parse("file:///b.png")));
        answer.setClipData(clip);
        plugin.cordova.onActivityResult(188, Activity.RESULT_OK, answer);
        // success(JSONArray) keeps the array's JSON text, so it parses back here.
        JSONArray picked = new JSONArray(callback.message);
        assertEquals("file:///a.mp4", picked.getJSONObject(0).getString("path"));
        assertEquals("image/png", picked.getJSONObject(1).getString("pictureType"));
    }

    @Test
    public void takeSinglePicFallsBackToOneImageOnNull() throws Exception {
        // With [null] there is no options object, and the asserts expect one image with multiple
        // choice off.
        Intent gallery = run("takeSinglePic", "[null]");
        assertEquals("image/*", gallery.getType());
        assertEquals(1, gallery.getIntExtra("maxSelectNum", 0));
        assertFalse(gallery.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        // A given maxCount is expected to win over the single-pick default.
        assertEquals(4, run("takeSinglePic", "[{\"maxCount\":4}]").getIntExtra("maxSelectNum", 0));
    }

    @Test
    public void cancelledFailsUnknownAndMissingGetNoAnswer() throws Exception {
        run("takePic", "[{}]");
        // succeeded starts as null and assertFalse unboxes it, so this passes only if the cancel
        // made the plugin call error.
        plugin.cordova.onActivityResult(188, Activity.RESULT_CANCELED, null);
        assertFalse(callback.succeeded);
        assertFalse(plugin.execute("other", new JSONArray("[1]"), callback));
        // With empty args there is no element 0 to read, and a JSONException is expected.
        assertThrows(JSONException.class, () -> plugin.execute("takePic", new JSONArray(), callback));
    }

    @Test
    public void openCameraAnswersWithThePhoto() throws Exception {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, run("openCamera", "[null]").getAction());
        // This answer has a data URI and no ClipData, so the stub falls back to getData and yields
        // one item.
        plugin.cordova.onActivityResult(188, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///c.jpg")));
        assertEquals(1, new JSONArray(callback.message).length());
    }

    @Test
    public void cleanDeletesThePickersFiles() throws Exception {
        // This is the folder the stub's deleteCacheDirFile empties.
        File file = new File(activity.getCacheDir(), "PictureSelector/a.jpg");
        file.getParentFile().mkdirs();
        file.createNewFile();
        run("clean", "[null]");
        assertFalse(file.exists());
    }
}
