/*
 * Lets ConfirmPhoneNumberActivity be injected through the class-keyed injector map. The module
 * declares a subcomponent for that activity and registers the subcomponent's builder as the
 * factory under ConfirmPhoneNumberActivity.class. An injection request for that activity therefore
 * finds this builder.
 */
package ng.jiji.app.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ng.jiji.app.pages.settings.confirm_phone_activity.ConfirmPhoneNumberActivity;

@Module(subcomponents = ActivityModule_ConfirmPhoneNumberActivity.ConfirmPhoneNumberActivitySubcomponent.class)
public abstract class ActivityModule_ConfirmPhoneNumberActivity {
    /**
     * The private constructor keeps the module from being instantiated, since it holds only
     * abstract binding declarations.
     */
    private ActivityModule_ConfirmPhoneNumberActivity() {}

    /**
     * Exposes the builder as the map's factory type; without this entry, a class-keyed injection
     * of the activity finds no factory.
     */
    @Binds
    @IntoMap
    @ClassKey(ConfirmPhoneNumberActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConfirmPhoneNumberActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface ConfirmPhoneNumberActivitySubcomponent extends AndroidInjector<ConfirmPhoneNumberActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ConfirmPhoneNumberActivity> {}
    }
}
