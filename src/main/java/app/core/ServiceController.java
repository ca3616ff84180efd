/*
 * Mutable state with public fields. The calls set flags and counters; enabled starts true and the
 * rest start at Java defaults. Each request method appends a fixed name to requests in call order,
 * and neither list is ever trimmed. No method synchronises.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's service state as the WebView broadcast receiver drives it: each call records what the
 * broadcast asked for.
 */
public class ServiceController {
    public boolean stopped, webViewActive, enabled = true;
    public int heartbeats, refreshes, level;
    public String token;
    public String[] scanResults;
    public final List<String> results = new ArrayList<>();
    public final List<String> requests = new ArrayList<>();

    public boolean isStopped() { return stopped; }

    public void forceStop() { stopped = true; }

    public void markWebViewActive() { webViewActive = true; }

    public void reportHeartbeat() { heartbeats++; }

    public void reportRefresh() { refreshes++; }

    public void setToken(String token) { this.token = token; }

    /**
     * Joins the two strings with a bar, so handleResult("a", "b") appends "a|b"; a null argument
     * shows up as "null".
     */
    public void handleResult(String first, String second) { results.add(first + "|" + second); }

    /**
     * Keeps the passed array itself, so later changes by the caller are visible through
     * scanResults.
     */
    public void setScanResults(String[] scanResults) { this.scanResults = scanResults; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public void setLevel(int level) { this.level = level; }

    public void requestScan() { requests.add("scan"); }

    public void requestCheck() { requests.add("check"); }

    public void requestRestart() { requests.add("restart"); }

    public void requestVerify() { requests.add("verify"); }
}
