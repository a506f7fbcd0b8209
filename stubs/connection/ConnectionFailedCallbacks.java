// Stand-in for the sign-in service's connection-failed callback type, which can't be had here.
package connection;

public interface ConnectionFailedCallbacks {
}
