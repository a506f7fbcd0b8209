// Stand-in for the sign-in service's client callback types, which can't be had here.
package client;

public final class GmsCallbacks {
    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }
}
