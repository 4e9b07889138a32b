package ng.jiji.app.di;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

import ng.jiji.app.JijiApp;
import ng.jiji.app.di.module.ViewModelModule;

/**
 * The application graph. JijiApp builds it in onCreate (and again when the QA host changes) and
 * has itself injected; activities and pages reach it through the injectors it hands out.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        ActivityModule.class,
        EventsModule.class,
        ProvidersModule.class,
        ViewModelModule.class
})
public interface AppComponent {

    void inject(JijiApp jijiApp);

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
