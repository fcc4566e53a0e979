package backend;

/** Lets a test change a user kept by the server stand-in it started. */
public final class StubUsers {
    private StubUsers() {
    }

    /** Stores the user's phone as given; the server sends it as "+86-" and this value. */
    public static void setPhone(StubServer server, int id, String phone) {
        synchronized (server.store) {
            server.user(id).phone = phone;
        }
    }
}
