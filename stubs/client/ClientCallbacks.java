// Stand-in for the sign-in service's client settings type, which can't be had here.
package client;

public interface ClientCallbacks {
}
