// Stand-in for the sign-in service's legacy callback types, which can't be had here.
package app.auth.api;

import connection.ConnectionFailedCallbacks;
import connection.ServiceConnectionCallbacks;

public final class ServiceBuilder {
    public interface ServiceCallbacks extends ServiceConnectionCallbacks {
    }

    public interface ServiceFailedCallbacks extends ConnectionFailedCallbacks {
    }
}
