/*
 * Supplies AuctionPrefs from a Context and a Gson. get() reads both providers on every call and
 * passes the values to newInstance, which runs the constructor; create() builds the factory from
 * the two providers.
 */
package ng.jiji.app.ui.auctions;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import com.google.gson.Gson;

public final class AuctionPrefs_Factory implements Factory<AuctionPrefs> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AuctionPrefs_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuctionPrefs get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static AuctionPrefs_Factory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AuctionPrefs_Factory(contextProvider, gsonProvider);
  }

  public static AuctionPrefs newInstance(Context context, Gson gson) {
    return new AuctionPrefs(context, gson);
  }
}
