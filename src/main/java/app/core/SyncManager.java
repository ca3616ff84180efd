/*
 * Runs a repeating proof-of-work cycle for one shared instance. start or scheduleFetch leads
 * through FetchTask to fetchConfig, which downloads a JSON config; parseConfig then stores its
 * parameters and, for a nonzero code, builds the challenge prefix and schedules solveRound through
 * SolveTask. Each round searches random suffixes until the digest reduces to zero, then records
 * the suffix, attempt index and duration; after ten rounds buildProof joins them into the proof,
 * which is persisted. consumeProof hands the proof out and asks for a new cycle as reads approach
 * the threshold. All work runs on timer-spawned threads that share these fields, and state writes
 * happen under the instance lock.
 */
package app.core;

import core.ErrorReporter;
import logging.Logger;

import android.app.Application;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncManager {

    private static final Locale LOCALE = Locale.US;
    /**
     * The single shared instance that getInstance returns; the constructor is package-private.
     */
    private static final SyncManager INSTANCE = new SyncManager();

    private String baseUrl;
    private String deviceId;
    private String token;
    private long periodSeconds;
    /**
     * Stays -1 until a config is parsed; a parsed 0 means no challenge, and consumeProof then
     * returns an empty string.
     */
    private int code = -1;
    private long seed;
    private long threshold;
    private long retryDelayMs;
    private long timeoutMs;
    private String salt;
    private String challengePrefix;
    private int round;
    private long roundStartTime;
    /**
     * These three lists run in parallel, with one entry per solved round in round order, and
     * buildProof reads them.
     */
    private ArrayList hashes = new ArrayList();
    private ArrayList durations = new ArrayList();
    private ArrayList indexes = new ArrayList();
    /**
     * Built by parseConfig from the device id, start time, token, seed and salt; consumeProof
     * returns it until a full proof exists.
     */
    private String pendingProof = "";
    private String proof = "";
    /**
     * Counts consumeProof calls since the last proof was built and is compared against threshold.
     */
    private int reads = 0;
    private int attempts;
    private long startTime;
    private String statusText = "";
    /**
     * 0 is idle and 1 is set by fetchConfig for the whole fetch-and-solve cycle; 2 makes
     * fetchConfig, parseConfig and solveRound stop and call onReset.
     */
    private int state = 0;
    private int retries = 0;

    SyncManager() {
    }

    /**
     * Each call makes a new Timer, and a delay of zero or less schedules nothing.
     */
    private void scheduleSolve(long delayMs, int mode) {
        if (delayMs > 0) {
            try {
                Timer timer = new Timer();
                SolveTask task = new SolveTask(this, mode);
                timer.schedule(task, delayMs);
            } catch (IllegalArgumentException exception) {
                Logger.error(ComponentHolder.decode(""), ComponentHolder.decode("") + exception);
            }
        }
    }

    // Reads the digest as a big-endian number and reduces it by the given modulus.
    private long hashModulo(byte[] hashBytes, long modulo) {
        // For example, the bytes {0x01, 0x02} with modulus 7 give 1 % 7 = 1, then (1 << 8) | 2 =
        // 258, and 258 % 7 = 6. Reducing after every byte keeps value below modulo, so the shift
        // stays within a long for any modulus below 2^55.
        long value = 0;
        try {
            for (int index = 0; index < hashBytes.length; index++) {
                int byteVal = hashBytes[index] & 0xFF;
                value = (value << 8) | byteVal;
                value = value % modulo;
            }
        } catch (Exception exception) {
            ErrorReporter.report(exception);
        }
        return value;
    }

    private Boolean parseConfig(JSONObject json, int mode) {
        try {
            // A missing or mistyped key throws here and jumps to the catch, which returns false;
            // keys read before it keep their new values.
            this.code = json.getInt(ComponentHolder.decode(""));
            this.token = json.getString(ComponentHolder.decode(""));
            this.periodSeconds = json.getLong(ComponentHolder.decode(""));
            this.seed = json.getLong(ComponentHolder.decode(""));
            this.retryDelayMs = json.getLong(ComponentHolder.decode(""));
            // threshold is read only in mode 0, so in other modes it keeps its previous value.
            if (mode == 0) {
                this.threshold = json.getLong("");
            }
            this.timeoutMs = json.getLong(ComponentHolder.decode(""));
            this.salt = json.getString(ComponentHolder.decode(""));

            Logger.info(ComponentHolder.decode(""), ComponentHolder.decode("") + this.code + ComponentHolder.decode("") + this.token
                    + ComponentHolder.decode("") + this.periodSeconds + ComponentHolder.decode("") + this.seed + ComponentHolder.decode("")
                    + this.retryDelayMs + ComponentHolder.decode("") + this.threshold + ComponentHolder.decode("") + this.timeoutMs
                    + ComponentHolder.decode("") + this.salt);

            // A nonzero code starts a new cycle with fresh timestamps and the retry count cleared.
            if (this.code != 0) {
                this.statusText = ComponentHolder.decode("");
                this.retries = 0;
                this.startTime = SystemClock.uptimeMillis();
                // The prefix stays fixed for the whole cycle, and each attempt in solveRound
                // appends the modulus and a random suffix to it.
                this.challengePrefix = this.deviceId + this.startTime + this.token;
                this.pendingProof = this.deviceId + "" + this.startTime + "" + this.token + "" + this.seed + "" + this.salt;
                this.roundStartTime = SystemClock.uptimeMillis();
                this.round = 0;
                // State 2 here stops the cycle before any solve is scheduled, yet the method still
                // returns true so no retry follows.
                if (this.state == 2) {
                    Logger.warn(ComponentHolder.decode(""), ComponentHolder.decode(""));
                    onReset();
                    return true;
                }
                // The first round starts 100 ms later on its own thread; state stays 1 until the
                // tenth round finishes.
                scheduleSolve(100, mode);
            } else {
                setState(0);
                this.statusText = ComponentHolder.decode("");
            }

            // Mode 0 fetches again every period, so periodSeconds 300 schedules a fetch in 300000
            // ms. Other modes fetch only when asked.
            if (mode == 0) {
                scheduleFetch(this.periodSeconds * 1000, mode);
            }
            return true;
        } catch (Exception exception) {
            Logger.error(ComponentHolder.decode(""), ComponentHolder.decode("") + exception);
            exception.printStackTrace();
            return false;
        }
    }

    private void reset() {
        this.attempts = 0;
        this.round = 0;
        this.hashes = new ArrayList();
        this.durations = new ArrayList();
        this.indexes = new ArrayList();
        onReset();
    }

    private void buildProof() {
        try {
            // The sections follow in a fixed order: pendingProof first, then the suffixes, then
            // the durations, then the attempt indexes.
            StringBuilder builder = new StringBuilder();
            builder.append(this.pendingProof);
            builder.append("");
            for (String hash : (ArrayList<String>) this.hashes) {
                builder.append(hash);
                builder.append("");
            }
            builder.deleteCharAt(builder.length() - 1);
            builder.append("");
            for (Long duration : (ArrayList<Long>) this.durations) {
                builder.append(duration);
                builder.append("");
            }
            builder.deleteCharAt(builder.length() - 1);
            builder.append("");
            for (Integer index : (ArrayList<Integer>) this.indexes) {
                builder.append(index);
                builder.append("");
            }
            builder.deleteCharAt(builder.length() - 1);
            // proof and reads change together under the lock, so the synchronized consumeProof
            // never pairs a new proof with an old read count.
            synchronized (this) {
                this.proof = builder.toString();
                this.reads = 0;
            }
            Logger.debug(ComponentHolder.decode(""), ComponentHolder.decode("") + this.proof);
            long elapsed = SystemClock.uptimeMillis() - this.startTime;
            Logger.debug(ComponentHolder.decode(""), ComponentHolder.decode("") + elapsed + ComponentHolder.decode(""));
            this.statusText = ComponentHolder.decode("") + elapsed + ComponentHolder.decode("");
        } catch (Exception exception) {
            ErrorReporter.report(exception);
        }
    }

    public static SyncManager getInstance() {
        return INSTANCE;
    }

    final void fetchConfig(int mode) {
        synchronized (this) {
            // The check and the move to state 1 share one lock, so overlapping timers cannot both
            // start a fetch. A call made while a cycle is running returns without doing anything.
            if (this.state != 0) {
                if (this.state == 2) {
                    onReset();
                }
                return;
            }
            this.state = 1;
        }

        Logger.debug(ComponentHolder.decode(""), ComponentHolder.decode(""));
        boolean success = false;
        JSONObject json = null;
        HttpURLConnection connection = null;

        try {
            String urlText = buildUrl();
            URL url = new URL(urlText);
            URLConnection urlConnection = url.openConnection();
            HttpHelper.prepareConnection(urlConnection);
            connection = (HttpURLConnection) urlConnection;
            // Waits at most 15 s to connect and 10 s between reads.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod(ComponentHolder.decode(""));
            connection.setUseCaches(false);
            connection.setRequestProperty(ComponentHolder.decode(""), DeviceIdentity.getRequestHeader());

            int responseCode = HttpHelper.getResponseCode(connection);
            // Only HTTP 200 is parsed. Any other status is logged and leaves json null, which
            // leads to the retry path below.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(HttpHelper.getInputStream(connection)));
                StringBuffer responseBuffer = new StringBuffer();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    responseBuffer.append(line);
                }
                reader.close();
                json = new JSONObject(responseBuffer.toString());
                success = true;
            } else {
                Logger.error(ComponentHolder.decode(""), ComponentHolder.decode("") + responseCode);
            }
        } catch (JSONException exception) {
            Logger.error(ComponentHolder.decode(""), ComponentHolder.decode("") + exception.toString());
        } catch (Exception exception) {
            Logger.error(ComponentHolder.decode(""), ComponentHolder.decode("") + exception.toString());
            exception.printStackTrace();
        } finally {
            if (connection != null) connection.disconnect();
        }

        // success is true only when json was set, so a missing json always counts as a failure
        // here.
        try {
            boolean configOk = true;
            if (json != null) {
                configOk = parseConfig(json, mode);
            } else {
                configOk = success;
            }
            if (!configOk) {
                reportError(ComponentHolder.decode(""));
                // Outside mode 1, up to ten retries run 5 s apart; parseConfig clears the count
                // only on a nonzero code. Every failure returns the state to idle.
                if (mode != 1 && this.retries < 10) {
                    this.retries += 1;
                    scheduleFetch(5000, mode);
                }
                setState(0);
                return;
            }
        } catch (Exception exception) {
            ErrorReporter.report(exception);
        }
    }

    // Searches for a random suffix whose digest is divisible by seed + round.
    final void solveRound(int mode) {
        // State 2 is checked on entry and after every attempt, and it clears all round data
        // through reset.
        if (this.state == 2) {
            reset();
            return;
        }

        Logger.debug(ComponentHolder.decode(""), ComponentHolder.decode("") + this.round);
        this.statusText = ComponentHolder.decode("") + this.round;

        try {
            long start = SystemClock.uptimeMillis();
            // The modulus grows by one each round, so a seed of 1000 uses 1000 in round 0 and 1009
            // in round 9.
            long modulo = this.seed + this.round;

            Random random = new Random();
            // The fixed locale keeps the formatted suffix, and therefore the hashed text, the same
            // whatever the device locale.
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(LOCALE);
            decimalFormat.applyPattern(ComponentHolder.decode(""));

            boolean solved = false;
            long elapsed = 0;

            while (!solved) {
                String randomText = decimalFormat.format(random.nextDouble());

                String challenge = this.challengePrefix + modulo + randomText;
                MessageDigest digest = MessageDigest.getInstance(ComponentHolder.decode(""));
                byte[] hashBytes = digest.digest(challenge.getBytes());

                long modResult = hashModulo(hashBytes, modulo);
                // A hit records the suffix, the number of misses in this round, and the time since
                // the round began.
                if (modResult == 0) {
                    long end = SystemClock.uptimeMillis();
                    elapsed = end - start;

                    long duration = end - this.roundStartTime;
                    Logger.debug(ComponentHolder.decode(""), ComponentHolder.decode("") + challenge + ComponentHolder.decode("") + this.round
                            + ComponentHolder.decode("") + this.attempts + ComponentHolder.decode("") + duration + ComponentHolder.decode(""));

                    this.hashes.add(randomText);
                    this.indexes.add(Integer.valueOf(this.attempts));
                    this.durations.add(Long.valueOf(duration));
                    solved = true;
                } else {
                    this.attempts += 1;
                    // Every 1000 misses the time is checked. Past timeoutMs the same round is
                    // retried after timeoutMs + 1000 ms, so 5000 gives 6000, and attempts is not
                    // cleared, so the index counts across retries.
                    if (this.attempts % 1000 == 0) {
                        elapsed = SystemClock.uptimeMillis() - start;
                        if (elapsed > this.timeoutMs && this.state != 2) {
                            scheduleSolve(this.timeoutMs + 1000, mode);
                            break;
                        }
                    }
                }

                if (this.state == 2) {
                    reset();
                    return;
                }
            }

            // A timeout leaves round unchanged, so the scheduled retry searches the same modulus.
            if (!solved) return;

            this.round += 1;
            this.roundStartTime = SystemClock.uptimeMillis();
            onRoundCompleted(this.round);

            // Rounds 0 to 9 run. The next round waits for the search time plus retryDelayMs, so a
            // 200 ms search with a 500 ms delay waits 700 ms.
            if (this.round < 10) {
                this.attempts = 0;
                scheduleSolve(elapsed + this.retryDelayMs, mode);
            } else {
                this.attempts = 0;
                buildProof();
                // The lists are cleared only after buildProof has read them.
                this.hashes = new ArrayList();
                this.durations = new ArrayList();
                this.indexes = new ArrayList();
                setState(0);

                elapsed = SystemClock.uptimeMillis() - this.startTime;
                // While state was 1 the periodic fetch returned without work, so a cycle longer
                // than the period asks for a new fetch right away.
                if (elapsed > this.periodSeconds * 1000 && mode == 0) {
                    scheduleFetch(100, mode);
                }
                persistProof();
            }
        } catch (NoSuchAlgorithmException exception) {
            Logger.error(ComponentHolder.decode(""), ComponentHolder.decode("") + exception.toString());
        } catch (Exception exception) {
            Logger.error(ComponentHolder.decode(""), ComponentHolder.decode("") + exception.toString());
        }
    }

    String buildUrl() {
        return this.baseUrl + ComponentHolder.decode("");
    }

    void init(Application app, String base) {
        if (app == null || base == null) return;
        this.baseUrl = base;
        this.deviceId = DeviceIdentity.getDeviceId(app);
    }

    String getBaseUrl() {
        return this.baseUrl;
    }

    void scheduleFetch(long delayMs, int mode) {
        if (delayMs > 0) {
            try {
                Timer timer = new Timer();
                FetchTask task = new FetchTask(this, mode);
                timer.schedule(task, delayMs);
            } catch (IllegalArgumentException exception) {
                Logger.error(ComponentHolder.decode(""), ComponentHolder.decode("") + exception);
            }
        }
    }

    String getProof() {
        return this.proof;
    }

    public synchronized String consumeProof() {
        // When no proof exists, it falls back to pendingProof, and when that is empty too, to the
        // proof kept in ConfigStore.
        if (this.code == 0) {
            return "";
        }
        if (this.proof.length() == 0) {
            if (this.pendingProof.length() == 0) {
                return ConfigStore.getInstance().getStoredProof();
            }
            return this.pendingProof;
        }
        this.reads += 1;
        // With threshold 100, the 90th read and every read after it schedule a mode 0 fetch until
        // a new proof resets reads.
        if (this.reads >= this.threshold * 0.9) {
            scheduleFetch(100, 0);
        }
        return this.proof;
    }

    int getState() {
        return this.state;
    }

    public String getStatusText() {
        return this.statusText;
    }

    long getDelaySeconds() {
        return this.periodSeconds;
    }

    /**
     * With no JSON given, the first fetch runs after 1 s; otherwise the given config is parsed at
     * once in mode 0.
     */
    public void start(Application app, String base, JSONObject jsonObject) {
        init(app, base);
        if (jsonObject == null) {
            scheduleFetch(1000, 0);
        } else {
            parseConfig(jsonObject, 0);
        }
    }

    void setState(int newState) {
        synchronized (this) {
            this.state = newState;
        }
    }

    /**
     * Called when state 2 stops the work; it does nothing here, and subclasses may override it.
     */
    protected void onReset() {
    }

    protected void reportError(String message) {
        Logger.error(ComponentHolder.decode(""), ComponentHolder.decode("") + message);
    }

    protected void onRoundCompleted(int round) {
    }

    /**
     * Stores the proof so that consumeProof can fall back on it later.
     */
    protected void persistProof() {
        ConfigStore.getInstance().storeProof(this.proof);
    }
}
