/*
 * Dagger factory for the argument-free RouterGateway: create() returns one shared factory, while
 * get() and newRouterGateway() build new gateways.
 */
package ng.jiji.app.navigation;

import dagger.internal.Factory;

public final class RouterGateway_Factory implements Factory<RouterGateway> {
  private static final RouterGateway_Factory INSTANCE = new RouterGateway_Factory();

  @Override
  public RouterGateway get() {
    return new RouterGateway();
  }

  public static RouterGateway_Factory create() {
    return INSTANCE;
  }

  public static RouterGateway newRouterGateway() {
    return new RouterGateway();
  }
}
