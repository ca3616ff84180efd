package app.core;

/** Keeps the last proof the sync solved, for reads before a new one is ready. */
public final class ConfigStore {

    private static final ConfigStore INSTANCE = new ConfigStore();

    private String storedProof = "";

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public synchronized String getStoredProof() {
        return storedProof;
    }

    public synchronized void storeProof(String proof) {
        storedProof = proof == null ? "" : proof;
    }
}
