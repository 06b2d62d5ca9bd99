/*
 * Supplies a ConnectivityObserver built by SocketModule from the Android Application, which is
 * resolved through appProvider only when get is called.
 */
package com.ixlatec.app.di;

import android.app.Application;

import com.brilaria.core.sockets.ConnectivityObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SocketModule_ProvideConnectivityObserverFactory implements Factory<ConnectivityObserver> {
    private final Provider<Application> appProvider;
    private final SocketModule module;

    public SocketModule_ProvideConnectivityObserverFactory(SocketModule socketModule, Provider<Application> appProvider) {
        this.module = socketModule;
        this.appProvider = appProvider;
    }

    /**
     * Returns whatever provideConnectivityObserver builds from the current Application. The class
     * keeps nothing between calls, and a null result becomes a NullPointerException.
     */
    @Override // dagger.internal.Provider
    public ConnectivityObserver get() {
        SocketModule socketModule = this.module;
        Application application = this.appProvider.get();
        return Preconditions.checkNotNullFromProvides(socketModule.provideConnectivityObserver(application));
    }

    public static SocketModule_ProvideConnectivityObserverFactory create(SocketModule socketModule, Provider<Application> appProvider) {
        return new SocketModule_ProvideConnectivityObserverFactory(socketModule, appProvider);
    }

    /**
     * Adapts a javax.inject.Provider<Application>, so both create overloads lead to the same
     * constructor.
     */
    public static SocketModule_ProvideConnectivityObserverFactory create(SocketModule socketModule, javax.inject.Provider<Application> appProvider) {
        return new SocketModule_ProvideConnectivityObserverFactory(socketModule, Providers.asDaggerProvider(appProvider));
    }

    /**
     * Lets a caller that already holds the Application skip the provider while keeping the null
     * check.
     */
    public static ConnectivityObserver provideConnectivityObserver(SocketModule instance, Application app) {
        return Preconditions.checkNotNullFromProvides(instance.provideConnectivityObserver(app));
    }
}
