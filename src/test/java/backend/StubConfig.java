package backend;

/** Lets a test change a setting of the server stand-in it started. */
public final class StubConfig {
    private StubConfig() {
    }

    public static void set(StubServer server, String key, String value) {
        server.store.config.put(key, value);
    }
}
