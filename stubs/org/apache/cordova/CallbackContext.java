// Stand-in for Cordova's callback: keeps what would go back to JavaScript.
package org.apache.cordova;

import org.json.JSONArray;

public class CallbackContext {
    public Boolean succeeded;
    public String message;

    public void success(String message) {
        succeeded = true;
        this.message = message;
    }

    public void success(JSONArray message) {
        success(message.toString());
    }

    public void error(String message) {
        succeeded = false;
        this.message = message;
    }
}
