/*
 * When run, sends a status code to each zzp listener in zzex's zzek collection, between calls to
 * zzp() and zzn(), then hands zzdo to a static zzak method.
 */
package com.google.android.gms.cast;

import java.util.Iterator;

final class ListenerNotifier
  implements Runnable
{
  private final zzax target;
  private final int status;

  ListenerNotifier(zzax paramzzax, int paramInt) {
    this.target = paramzzax;
    this.status = paramInt;
  }

  public final void run()
  {
    zzax outer = this.target;
    int code = this.status;

    outer.zzex.zzp();
    // This is assigned before the loop, so zzdr already holds zzaq when each listener receives the
    // code.
    outer.zzex.zzdr = zzo.zzaq;
    // Iterating under zzek's lock keeps code that also synchronizes on it from changing the
    // collection mid-loop.
    synchronized (outer.zzex.zzek)
    {
      Iterator iterator = outer.zzex.zzek.iterator();
      while (iterator.hasNext()) {
        zzp listener = (zzp)iterator.next();
        listener.zzb(code);
      }
    }
    outer.zzex.zzn();
    zzak.access$14100(outer.zzex, outer.zzex.zzdo);
  }
}
