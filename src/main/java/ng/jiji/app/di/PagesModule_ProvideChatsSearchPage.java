/*
 * Gives ChatsSearchPage its own subcomponent over ChatsPageModule, registered in the
 * injector-factory map under the page's class.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.di.module.ChatsPageModule;
import ng.jiji.app.pages.chats_search.ChatsSearchPage;

@Module(subcomponents = PagesModule_ProvideChatsSearchPage.ChatsSearchPageSubcomponent.class)
public abstract class PagesModule_ProvideChatsSearchPage {
    private PagesModule_ProvideChatsSearchPage() {}

    @Binds
    @IntoMap
    @ClassKey(ChatsSearchPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatsSearchPageSubcomponent.Builder builder);

    /**
     * ChatsPage uses the same module, but this is a distinct subcomponent, so bindings built here
     * are separate from those made for the chat list.
     */
    @Subcomponent(modules = ChatsPageModule.class)
    public interface ChatsSearchPageSubcomponent extends AndroidInjector<ChatsSearchPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChatsSearchPage> {}
    }
}
