/*
 * Supplies FileUtils to dependency injection. get() takes a Context from the provider on every
 * call and builds a new FileUtils with no caching, while newFileUtils builds one directly from a
 * given Context.
 */
package ng.jiji.utils.files;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new FileUtils from the Context provider.
 */
public final class FileUtils_Factory implements Factory<FileUtils> {
  private final Provider<Context> contextProvider;

  public FileUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUtils get() {
    return new FileUtils(contextProvider.get());
  }

  public static FileUtils_Factory create(Provider<Context> contextProvider) {
    return new FileUtils_Factory(contextProvider);
  }

  public static FileUtils newFileUtils(Context context) {
    return new FileUtils(context);
  }
}
