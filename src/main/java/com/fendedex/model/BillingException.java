/*
 * Checked exception carrying a BillingError made of a numeric code and a message. The public
 * constructors build that error, and the message given to Exception comes from it, with an
 * optional cause.
 */
package com.fendedex.model;

final class BillingException extends Exception
{
  BillingError error;

  public BillingException(int code, String msg)
  {
    this(new BillingError(code, msg));
  }

  public BillingException(int code, String msg, Exception exception) {
    this(new BillingError(code, msg), exception);
  }

  private BillingException(BillingError r) {
    this(r, null);
  }

  private BillingException(BillingError r, Exception exception){
    super(r.message, exception);
    this.error = r;
  }
}
