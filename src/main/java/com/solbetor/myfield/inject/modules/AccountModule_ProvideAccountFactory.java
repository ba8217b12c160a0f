/*
 * Dagger factory for the Account binding. get first pulls the accessor from its provider, then
 * calls AccountModule.provideAccount through the static helper, which rejects a null result. The
 * component creates the factory with create and may call get many times; nothing is cached here,
 * so each call reads the current account again.
 */
package com.solbetor.myfield.inject.modules;

import android.accounts.Account;

import com.solbetor.myfield.sync.HcssAccountAccessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountModule_ProvideAccountFactory implements Factory<Account> {
  // Module instance whose provideAccount method does the actual work.
  private final AccountModule module;

  private final Provider<HcssAccountAccessor> accountAccessorProvider;

  public AccountModule_ProvideAccountFactory(AccountModule module,
      Provider<HcssAccountAccessor> accountAccessorProvider) {
    this.module = module;
    this.accountAccessorProvider = accountAccessorProvider;
  }

  @Override
  public Account get() {
    return provideAccount(module, accountAccessorProvider.get());
  }

  public static AccountModule_ProvideAccountFactory create(AccountModule module,
      Provider<HcssAccountAccessor> accountAccessorProvider) {
    return new AccountModule_ProvideAccountFactory(module, accountAccessorProvider);
  }

  // checkNotNullFromProvides throws NullPointerException when getCurrentAccount yields null, so
  // callers never receive a null Account.
  public static Account provideAccount(AccountModule instance,
      HcssAccountAccessor accountAccessor) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccount(accountAccessor));
  }
}
