package app.core;

import org.json.JSONObject;

/** Requests a JSON document; the answer comes on the main thread. */
interface JsonRequester {

    interface JsonCallback {
        void onSuccess(JSONObject json);

        void onError(String message);
    }
}
