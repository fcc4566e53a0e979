package backend;

import java.time.LocalDate;

/** Lets a test add records to the server stand-in it started. */
public final class StubRecords {
    private StubRecords() {
    }

    /** A sign-in of the user at the start of the day. */
    public static void signIn(StubServer server, int uid, LocalDate day) {
        synchronized (server.store) {
            Seed.signIn(server.store, uid, day, server.dayStart(day));
        }
    }
}
