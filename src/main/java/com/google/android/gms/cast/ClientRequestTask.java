/*
 * When run, passes the zza message captured at construction to a static zzak method, together with
 * the zzex instance of its zzax target.
 */
package com.google.android.gms.cast;

final class ClientRequestTask
  implements Runnable
{
  private final zzax target;
  private final com.google.android.gms.cast.internal.zza request;

  ClientRequestTask(zzax paramzzax, com.google.android.gms.cast.internal.zza paramzza) {
    this.target = paramzzax;
    this.request = paramzza;
  }

  public final void run()
  {
    zzax outer = this.target;
    com.google.android.gms.cast.internal.zza message = this.request;

    zzak.access$11500(outer.zzex, message);
  }
}
