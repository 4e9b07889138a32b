/*
 * Binds dependencies at the main activity level: the activity itself stands in for its view and
 * its ViewModel store, and the router and presenter interfaces map to their implementations.
 */
package ng.jiji.app.di;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import ng.jiji.app.JijiActivity;
import ng.jiji.app.navigation.IRouter;
import ng.jiji.app.navigation.RouterGateway;
import ng.jiji.app.navigation.RouterImpl;
import ng.jiji.app.windows.main.IMainContainerPresenter;
import ng.jiji.app.windows.main.IMainContainerView;
import ng.jiji.app.windows.main.MainContainerPresenter;

@Module
public abstract class JijiActivityModule {

    /**
     * These bindings resolve only inside the JijiActivity graph, where the activity instance
     * itself is bound.
     */
    @Binds
    abstract ViewModelStoreOwner viewModelStoreOwner(JijiActivity activity);

    @Binds
    abstract IMainContainerView  provideMainContainerView(JijiActivity activity);

    /**
     * RouterGateway gets its own child injector of the activity graph, so it can receive these
     * activity-level bindings.
     */
    @ContributesAndroidInjector
    abstract RouterGateway routerGateway();

    @Binds
    abstract IRouter router(RouterImpl router);

    @Binds
    abstract IMainContainerPresenter mainContainerPresenter(MainContainerPresenter presenter);

}
