/*
 * Adds ChatsPage's injector factory to the class-keyed map. Each injection builds a new
 * subcomponent with ChatsPageModule, seeded with the page instance.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.di.module.ChatsPageModule;
import ng.jiji.app.pages.chats.ChatsPage;

@Module(subcomponents = PagesModule_ProvideChatsPage.ChatsPageSubcomponent.class)
public abstract class PagesModule_ProvideChatsPage {
    private PagesModule_ProvideChatsPage() {}

    /**
     * The Builder is the map value under this exact class key, so an object of any other class,
     * including a subclass of ChatsPage, finds no entry here.
     */
    @Binds
    @IntoMap
    @ClassKey(ChatsPage.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatsPageSubcomponent.Builder builder);

    @Subcomponent(modules = ChatsPageModule.class)
    public interface ChatsPageSubcomponent extends AndroidInjector<ChatsPage> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChatsPage> {}
    }
}
