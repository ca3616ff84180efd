package api;

import org.json.JSONObject;

/** A server answer: its status code and its JSON body, which a response step may replace. */
public interface ApiResponse {
    int getStatusCode();

    JSONObject getData();

    void setData(JSONObject data);
}
