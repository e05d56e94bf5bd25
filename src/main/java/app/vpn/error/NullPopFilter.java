package app.vpn.error;

/**
 * Raised when no pop is found for the server a connection asks for.
 */
public final class NullPopFilter extends RuntimeException {

    public NullPopFilter() {
        super("No pop found for the server");
    }
}
