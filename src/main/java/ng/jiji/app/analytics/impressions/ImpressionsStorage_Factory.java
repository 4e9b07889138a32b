/*
 * Supplies ImpressionsStorage to the Dagger graph. It holds one provider for each constructor
 * argument and resolves them only when asked. get() asks each provider in turn and passes the
 * results to the constructor, so every call yields a new storage. newImpressionsStorage builds one
 * from values the caller already has.
 */
package ng.jiji.app.analytics.impressions;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import ng.jiji.analytics.events.IEventsLogger;
import ng.jiji.networking.builder.IApiHttpService;

public final class ImpressionsStorage_Factory implements Factory<ImpressionsStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<IApiHttpService> apiServiceProvider;

  private final Provider<IEventsLogger> eventsLoggerProvider;

  public ImpressionsStorage_Factory(Provider<Context> contextProvider,
      Provider<IApiHttpService> apiServiceProvider, Provider<IEventsLogger> eventsLoggerProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.eventsLoggerProvider = eventsLoggerProvider;
  }

  @Override
  public ImpressionsStorage get() {
    // Arguments are fetched in constructor order, context then API service then logger, each on
    // every call.
    return new ImpressionsStorage(contextProvider.get(), apiServiceProvider.get(), eventsLoggerProvider.get());
  }

  public static ImpressionsStorage_Factory create(Provider<Context> contextProvider,
      Provider<IApiHttpService> apiServiceProvider, Provider<IEventsLogger> eventsLoggerProvider) {
    return new ImpressionsStorage_Factory(contextProvider, apiServiceProvider, eventsLoggerProvider);
  }

  public static ImpressionsStorage newImpressionsStorage(Context context,
      IApiHttpService apiService, IEventsLogger eventsLogger) {
    return new ImpressionsStorage(context, apiService, eventsLogger);
  }
}
