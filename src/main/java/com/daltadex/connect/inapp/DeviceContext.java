/*
 * Holds a generic in-app message's campaign id, expiry and list of MessageItem entries; toJson
 * hands the whole object to the shared static InAppMessageParser, which writes it together with
 * its items.
 */
package com.daltadex.connect.inapp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A generic in-app message: its campaign, expiry and buttons.
 */
public final class DeviceContext extends InAppModels.InAppMessage {
    /**
     * One parser instance is shared by every DeviceContext.
     */
    public static final InAppMessageParser helper = new InAppMessageParser();

    private String campaignId;
    private String expiration;
    private List<MessageItem> items = new ArrayList<>();

    public void setCampaignId(String campaignId) { this.campaignId = campaignId; }
    public void setExpiration(String expiration) { this.expiration = expiration; }
    public List<MessageItem> getItems() { return items; }
    public void setItems(List<MessageItem> items) { this.items = items; }

    @Override
    public JSONObject toJson() {
        return helper.toJsonWithItems(this);
    }
}
