// Stand-in for the sign-in service's account accessor type, which can't be had here.
package client;

public interface AccountAccessor {
}
