// Stand-in for Play services' internal supervisor connection (its class is obfuscated away): a
// ServiceConnection that ConnectionTracker binds and unbinds without keeping track of it.
package com.google.android.gms.common.internal;

import android.content.ServiceConnection;

public abstract class N_2 implements ServiceConnection {
}
