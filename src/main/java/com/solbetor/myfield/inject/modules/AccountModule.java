/*
 * Dagger module that binds the account accessor as a singleton and the current Account as an
 * unscoped value read from that accessor.
 */
package com.solbetor.myfield.inject.modules;

import android.accounts.Account;
import android.content.Context;

import com.solbetor.myfield.sync.HcssAccountAccessor;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public final class AccountModule {

  @Provides
  @Singleton
  HcssAccountAccessor provideHcssAccountAccessor(Context context) {
    return new HcssAccountAccessor(context);
  }

  /**
   * Unscoped, so every injection asks the accessor again; a null result makes the factory throw,
   * because the method is not marked nullable.
   */
  @Provides
  Account provideAccount(HcssAccountAccessor accountAccessor) {
    return accountAccessor.getCurrentAccount();
  }
}
