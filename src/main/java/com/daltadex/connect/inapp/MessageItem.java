/*
 * A mutable holder whose JSON conversion is handed off to InAppJsonCodec: fromJson passes the
 * object to parseInAppMessage, and toJsonObject passes this instance to toJson.
 */
package com.daltadex.connect.inapp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.inapp.model.InAppAction;

/**
 * A button of a generic in-app message: its texts, types and actions ({@link InAppJsonCodec}
 * reads and writes it).
 */
public final class MessageItem {
    private String primaryText;
    private String secondaryText;
    /**
     * Both lists start empty rather than null, but the setters store whatever reference they are
     * given, null included, without copying it.
     */
    private List<String> types = new ArrayList<>();
    private List<InAppAction> actions = new ArrayList<>();

    public static MessageItem fromJson(JSONObject json) {
        return InAppJsonCodec.parseInAppMessage(json);
    }

    public JSONObject toJsonObject() throws JSONException {
        return InAppJsonCodec.toJson(this);
    }

    public String getPrimaryText() { return primaryText; }
    public void setPrimaryText(String primaryText) { this.primaryText = primaryText; }
    public String getSecondaryText() { return secondaryText; }
    public void setSecondaryText(String secondaryText) { this.secondaryText = secondaryText; }
    /**
     * Returns the stored list itself, so a caller's changes alter this item.
     */
    public List<String> getTypes() { return types; }
    public void setTypes(List<String> types) { this.types = types; }
    public List<InAppAction> getActions() { return actions; }
    public void setActions(List<InAppAction> actions) { this.actions = actions; }
}
