/*
 * Dagger factory that builds an HcssAccountAccessor from a Context through AccountModule. get
 * fetches the context from its provider and delegates to the static helper, which checks the
 * result for null. This class itself builds a new accessor on every get; the module's @Singleton
 * scope is enforced by the component wrapping this factory in a caching provider.
 */
package com.solbetor.myfield.inject.modules;

import android.content.Context;

import com.solbetor.myfield.sync.HcssAccountAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountModule_ProvideHcssAccountAccessorFactory implements Factory<HcssAccountAccessor> {
  private final AccountModule module;

  // Source of the Context handed to the accessor's constructor.
  private final Provider<Context> contextProvider;

  public AccountModule_ProvideHcssAccountAccessorFactory(AccountModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HcssAccountAccessor get() {
    return provideHcssAccountAccessor(module, contextProvider.get());
  }

  public static AccountModule_ProvideHcssAccountAccessorFactory create(AccountModule module,
      Provider<Context> contextProvider) {
    return new AccountModule_ProvideHcssAccountAccessorFactory(module, contextProvider);
  }

  // The static form lets a component call the module with a context it already holds, skipping the
  // provider; a null return throws NullPointerException.
  public static HcssAccountAccessor provideHcssAccountAccessor(AccountModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideHcssAccountAccessor(context));
  }
}
