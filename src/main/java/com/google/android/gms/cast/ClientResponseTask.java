/*
 * When run, passes the zzx message captured at construction to a static zzak method, together with
 * the zzex instance of its zzax target.
 */
package com.google.android.gms.cast;

final class ClientResponseTask
  implements Runnable
{
  private final zzax target;
  private final com.google.android.gms.cast.internal.zzx response;

  ClientResponseTask(zzax paramzzax, com.google.android.gms.cast.internal.zzx paramzzx) {
    this.target = paramzzax;
    this.response = paramzzx;
  }

  public final void run()
  {
    zzax outer = this.target;
    com.google.android.gms.cast.internal.zzx message = this.response;

    zzak.access$11600(outer.zzex, message);
  }
}
