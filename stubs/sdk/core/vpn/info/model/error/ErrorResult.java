// Stand-in for the VPN SDK core's error result: the parsed error reply of a request, raised as the
// stream's error.
package sdk.core.vpn.info.model.error;

public class ErrorResult extends RuntimeException {
    private final Object error;

    public ErrorResult(Object error) {
        super(String.valueOf(error));
        this.error = error;
    }

    public Object getError() {
        return error;
    }
}
