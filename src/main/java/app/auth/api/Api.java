/*
 * Describes an API by a name and a builder that makes its client objects, and declares the options
 * and client contract those builders use. ClientBuilder.buildClient throws unless a subclass
 * overrides it, and buildClientLegacy forwards to it, so a working builder must override
 * buildClient. ApiOptions offers NO_OPTIONS for APIs without options. It also has sub-interfaces
 * for options that carry a sign-in account or a plain account.
 */
package app.auth.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

import connection.ConnectionFailedCallbacks;
import connection.ServiceConnectionCallbacks;
import client.AccountAccessor;
import client.ClientCallbacks;
import client.GmsCallbacks;
import internal.ClientConfig;
import feature.Feature;

public final class Api<O extends Api.ApiOptions> {
    public final String name;
    public final ClientBuilder<?, O> clientBuilder;

    /**
     * C links the builder and the key to one client type, so a builder cannot be paired with a key
     * for a different client.
     */
    public <C extends Client> Api(@RecentlyNonNull String name,
                                  @RecentlyNonNull ClientBuilder<C, O> clientBuilder,
                                  @RecentlyNonNull ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
    }

    public interface ApiOptions {

        /**
         * A shared instance built through the config constructor with null; that constructor keeps
         * nothing from its argument.
         */
        @RecentlyNonNull
        public static final NoOptions NO_OPTIONS = new NoOptions(null);


        public interface HasGoogleSignInOptions extends Api.ApiOptions {

            @RecentlyNullable
            GoogleSignInAccount getGoogleSignInAccount();
        }

        public interface HasAccountOptions extends Api.ApiOptions {

            @RecentlyNonNull
            Account getAccount();
        }

        /**
         * As a member of an interface this class is implicitly public and static, so it needs no
         * enclosing instance.
         */
        public final class NoOptions implements Api.ApiOptions {

            public NoOptions() {
            }

            public NoOptions(ClientConfig config) {
            }
        }
    }

    /**
     * A pure type marker with no fields; its parameter must be a Client type.
     */
    public static final class ClientKey<C extends Client> extends ClientKeyBase<C> { }
    public static class ClientKeyBase<C>{

    }

    /**
     * The contract every built client meets: connection state, connecting with an account accessor
     * and scopes, callback registration, disconnecting with a reason, and its sign-in and service
     * requirements.
     */
    public interface Client {
        public abstract boolean isConnected();

        public abstract void connectWithAccessor(AccountAccessor accessor, Set<Scope> options);

        @RecentlyNonNull
        public abstract Feature[] getAvailableFeatures();

        @RecentlyNullable
        public abstract String getAttributionTag();

        public abstract void registerConnectionCallbacks(@RecentlyNonNull GmsCallbacks.ConnectionCallbacks callbacks);

        public abstract void registerConnectionFailedListener(@RecentlyNonNull GmsCallbacks.OnConnectionFailedListener listener);

        @RecentlyNonNull
        public abstract String getEndpointPackageName();

        public abstract void disconnect(@RecentlyNonNull String reason);

        public abstract boolean isSignedIn();

        public abstract boolean requiresSignIn();

        public abstract Set<Scope> getRequiredScopes();

        public abstract boolean requiresGooglePlayServices();

        public abstract int getMinApkVersion();
    }

    /**
     * T is bounded by Api.Client, so a builder can only produce clients; O matches the options
     * type of the owning Api.
     */
    public abstract static class ClientBuilder<T extends Api.Client, O> extends ClientBuilderBase<T, O>{

        @RecentlyNonNull
        public T buildClient(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull ClientCallbacks clientSettings, @RecentlyNonNull O options, @RecentlyNonNull ServiceConnectionCallbacks connectedListener, @RecentlyNonNull ConnectionFailedCallbacks connectionFailedListener) {
            // The default throws, so each concrete builder must override this method.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }

        @Deprecated
        @RecentlyNonNull
        public T buildClientLegacy(@RecentlyNonNull Context context,
                                   @RecentlyNonNull Looper looper, @RecentlyNonNull ClientCallbacks clientSettings,
                                   @RecentlyNonNull O options, @RecentlyNonNull ServiceBuilder.ServiceCallbacks connectedListener,
                                   @RecentlyNonNull ServiceBuilder.ServiceFailedCallbacks connectionFailedListener){

            // Forwards the legacy callbacks unchanged; this compiles only because they can be
            // assigned to the newer callback parameter types.
            return buildClient(context, looper, clientSettings, options, connectedListener, connectionFailedListener);
        }
    }
    public abstract static class ClientBuilderBase<T, O> {}
}
