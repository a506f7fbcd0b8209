// Stand-in for the sign-in service's client config type, which can't be had here: it holds nothing.
package internal;

public class ClientConfig {
}
