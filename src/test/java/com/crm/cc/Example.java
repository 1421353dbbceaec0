/*
 * Runs one plugin action chosen by system properties: action names it, args gives its JSON array
 * (default [null]), and picked lists comma-separated URIs that are answered back as if chosen. It
 * prints execute's return value, the started intent with its extras, and the text the callback
 * kept.
 */
package com.crm.cc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: does the Cordova host's part for one action, then answers as the gallery or camera would.
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        androidpicture plugin = new androidpicture();
        plugin.cordova = new CordovaInterface(activity);
        CallbackContext callback = new CallbackContext();
        System.out.println("execute returned " + plugin.execute(System.getProperty("action"),
                new JSONArray(System.getProperty("args", "[null]")), callback));
        // This is null when execute started nothing, and the print copes with that case.
        Intent started = shadowOf(activity).getNextStartedActivity();
        System.out.println("started " + started + " extras " + (started == null ? null : started.getExtras()));
        // The picked property must be set, since getProperty without a default gives null and
        // split would then throw.
        String[] picked = System.getProperty("picked").split(",");
        // The first URI creates the ClipData and the rest are appended, so the answer keeps their
        // order.
        ClipData clip = ClipData.newRawUri(null, Uri.parse(picked[0]));
        for (int i = 1; i < picked.length; i++) {
            clip.addItem(new ClipData.Item(Uri.parse(picked[i])));
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        // The host stub passes this result on only if the plugin registered itself for results,
        // and it clears that registration once it has been used.
        plugin.cordova.onActivityResult(188, Activity.RESULT_OK, answer);
        System.out.println("JavaScript gets " + callback.message);
    }
}
