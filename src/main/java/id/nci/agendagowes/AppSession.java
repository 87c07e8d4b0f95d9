package id.nci.agendagowes;

/**
 * The back-press hooks of several screens. They are called without arguments and nothing in the
 * app reads a value they could keep, so they hold no state and do nothing.
 */
public class AppSession {
    /**
     * A call has no effect, so no caller depends on when or whether it runs.
     */
    public static void clear() {
    }

    public static void onBack() {
    }

    public static void saveEventId() {
    }
}
