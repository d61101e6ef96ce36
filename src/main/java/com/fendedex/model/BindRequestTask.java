/*
 * Performs the blocking bind call off the calling thread, then posts a BindResultTask to the
 * page's handler so the reply is handled there. owner is package-visible so the result task can
 * reach the page and its dialog.
 */
package com.fendedex.model;

import com.google.gson.JsonObject;

final class BindRequestTask implements Runnable {
  final SettingsScreen owner;
  private final String gUid;
  private final String uid;
  private final String pwd;
  private final String mail;

  BindRequestTask(SettingsScreen o, String gUid, String uid, String pwd, String mail) {
    this.owner = o;
    this.gUid = gUid;
    this.uid = uid;
    this.pwd = pwd;
    this.mail = mail;
  }

  @Override
  public final void run() {
    JsonObject result = AccountApi.bindAccount(this.gUid, this.uid, this.pwd, this.mail);
    owner.getHandler().post(new BindResultTask(this, uid, pwd, result));
  }
}
