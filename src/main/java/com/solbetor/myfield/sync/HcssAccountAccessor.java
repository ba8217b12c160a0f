/*
 * Keeps a Context so callers can ask for the current Account without passing one, forwarding each
 * request to AccountUtils.currentAccount.
 */
package com.solbetor.myfield.sync;

import android.accounts.Account;
import android.content.Context;

public final class HcssAccountAccessor {
  private final Context mContext;

  public HcssAccountAccessor(Context mContext) {
    this.mContext = mContext;
  }

  public Account getCurrentAccount() {
    return AccountUtils.currentAccount(mContext);
  }
}
