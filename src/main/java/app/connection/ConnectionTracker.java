package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.N_2;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import com.google.android.gms.common.wrappers.Wrappers;
import java.util.Objects;

/**
 * Keeps track of bound {@link ServiceConnection}s so that they can be unbound later.
 */
public final class ConnectionTracker {

  public static final Object lock = new Object();

  /**
   * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
   */
  public static volatile ConnectionTracker instance;

  /**
   * Each tracked connection maps to itself. Presence of the key is what unbindService checks.
   */
  public final ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap<>();

  public static ConnectionTracker getInstance() {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new ConnectionTracker();
        }
      }
    }

    ConnectionTracker instance = ConnectionTracker.instance;
    Objects.requireNonNull(instance);
    return instance;
  }

  /**
   * Binds to a service with subclass name logging as a tag. This should be used instead of
   * {@link Context#bindService(Intent, ServiceConnection, int)}.
   *
   * @return true if the system is in the process of bringing up a service that your client has
   *     permission to bind to; false if the system couldn't find the service or if your client
   *     doesn't have permission to bind to it. If this value is true, you should eventually call
   *     {@link #unbindService(Context, ServiceConnection)} once to release the connection.
   */
  public final boolean bindService(
      Context context,
      Intent intent,
      ServiceConnection connection,
      int flags) {
    // Uses the caller's class name as the tag. Passes no executor, so the plain
    // Context.bindService path is always taken.
    return doBind(context, context.getClass().getName(), intent, connection, flags, null);
  }

  /**
   * Unbinds from a service. This should be used instead of {@link Context#unbindService(ServiceConnection)}.
   */
  public final void unbindService(Context context, ServiceConnection connection) {
    // Connections of type N_2 are never stored, so they are unbound directly.
    if ((!(connection instanceof N_2)) && connections.containsKey(connection)) {
      try {
        ServiceConnection trackedConnection = connections.get(connection);
        try {
          // Unbind errors are swallowed. The finally block still drops the entry, even for an
          // exception type not caught here.
          context.unbindService(trackedConnection);
        } catch (IllegalArgumentException
            | IllegalStateException
            | NoSuchElementException runtimeException) {
        }
      } finally {
        connections.remove(connection);
      }
    } else {
      try {
        context.unbindService(connection);
      } catch (IllegalArgumentException
          | IllegalStateException
          | NoSuchElementException runtimeException) {
      }
    }
  }

  public final boolean doBind(
      Context context,
      String tag,
      Intent intent,
      ServiceConnection connection,
      int flags,
      Executor executor) {
    boolean canBind = false;
    ServiceConnection trackedConnection;

    ComponentName component = intent.getComponent();
    if (component != null) {
      String packageName = component.getPackageName();
      "com.google.android.gms".equals(packageName);
      try {
        // A package that is not found skips this check and binding goes ahead.
        int applicationFlags = Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags;
        // 0x200000 is ApplicationInfo.FLAG_STOPPED
        if ((applicationFlags & 0x200000) != 0) {
          Log.w(
              "ConnectionTracker",
              "Attempted to bind to a service in a STOPPED package.");
          // A stopped package returns false before any tracking or binding.
          return false;
        }
      } catch (PackageManager.NameNotFoundException exception) {
      }
    }

    if (!(connection instanceof N_2)) {
      // The warning is logged only when an equal but distinct connection is already stored.
      // Binding proceeds either way.
      trackedConnection = connections.putIfAbsent(connection, connection);

      // Duplicate binding with the same ServiceConnection
      if (trackedConnection != null && connection != trackedConnection) {
        Log.w(
            "ConnectionTracker",
            String.format(
                "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                connection, tag, intent.getAction()));
      }
      if (executor == null)
      {
        executor = null;
      }
      try {
        // The executor overload is used only on API 29+ with a non-null executor.
        if (Build.VERSION.SDK_INT >= 29 && executor != null){
          canBind = context.bindService(intent, flags, executor, connection);
        }else {
          canBind = context.bindService(intent, connection, flags);
        }
      } finally {
        // A failed or throwing bind leaves no entry. Two-argument remove drops it only if it still
        // maps to this connection.
        if (!canBind) {
          connections.remove(connection, connection);
        }
      }
    } else {
      if (executor == null)
      {
        executor = null;
      }
      if (Build.VERSION.SDK_INT >= 29 && executor != null){
        canBind = context.bindService(intent, flags, executor, connection);
      }else {
        canBind = context.bindService(intent, connection, flags);
      }
    }

    return canBind;
  }
}
