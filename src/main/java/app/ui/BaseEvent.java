/*
 * Shared base whose two untyped fields, target and receiver, are cast to different types by each
 * group of methods. The constructor a subclass uses therefore decides which methods it can call
 * without a ClassCastException. With mode 4, target holds an event name and receiver a parameter
 * Bundle for logEvent, which adds install age, run count and an optional first-occurrence flag
 * before sending to FirebaseAnalytics. The ActivityDelegate constructor backs register and
 * unregister, and the two-object constructor backs release, matchesState and createLoader.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import fragments.TrackerGroup;
import analytics.AppAnalytics;
import modelloading.Provider;
import modelloading.Loader;
import modelloading.Registry;
import fileloading.UriFileLoader;
import signals.Key;
import tracking.Trackable;

public abstract class BaseEvent implements Provider, Trackable {
   public Object target;
   public Object receiver;

   public BaseEvent(Object fileClass, Object dataClass) {
      this.receiver = fileClass;
      this.target = dataClass;
   }

   public BaseEvent(ActivityDelegate handler) {
      target = handler;
   }

   /**
    * Any mode other than 4 leaves receiver null and target an empty list. Mode 4 starts with an
    * empty name, so logEvent refuses to send until a subclass sets target.
    */
   public BaseEvent(int mode) {
      if (mode != 4) {
         target = new ArrayList<>();
         return;
      }
      receiver = new Bundle();
      target = "";
   }

   public abstract int getType();

   /**
    * Subclasses return a nonempty key to get the is_first_event parameter and have the key
    * recorded after sending; the empty default skips both.
    */
   public String getFirstEventKey() {
      return "";
   }

   public void logEvent(Context context) {

      // An empty or null name logs an error and returns before the flush at the end.
      if (TextUtils.isEmpty((String) target)) {
         Log.e("BaseEvent", "EventName cannot be empty");
         return;
      }
      boolean disabled = AppAnalytics.getInstance().disabled;
      if (!disabled) {
         String title = (String) target;
         try {
            long installTime = AppAnalytics.getInstallTime(context);
            // Whole days since install by integer division; for example 36 hours after install
            // gives 1, not 2.
            int active_day = (int) ((System.currentTimeMillis() - installTime) / (1000 * 60 * 60 * 24));
            ((Bundle) receiver).putString("active_day", String.valueOf(active_day));

            Bundle params = (Bundle) receiver;
            AppAnalytics stats = AppAnalytics.getInstance();
            AppAnalytics current = AppAnalytics.getInstance();
            // A run count of -1 means it has not been read yet; it is then loaded from preferences
            // and kept on the instance.
            if (current.runCount == -1) {
               current.runCount = AppAnalytics.getPrefs(stats.context).getInt("app_run_count", 0);
            }
            int runUseCount = stats.runCount;
            params.putString("app_run_count", String.valueOf(runUseCount));
            String hashKey = getFirstEventKey();
            if (!TextUtils.isEmpty(hashKey)) {
               Bundle item = (Bundle) receiver;
               AppAnalytics firstEventStats = AppAnalytics.getInstance();
               if (firstEventStats.firstEvents == null) {
                  firstEventStats.firstEvents = new HashSet<>();
                  firstEventStats.firstEvents.addAll(AppAnalytics.getPrefs(firstEventStats.context).getStringSet("first_events", new HashSet<>()));
               }

               // The flag is computed before markFirstEvent runs below, so the first send of a key
               // reports true and later ones false.
               item.putBoolean("is_first_event", !firstEventStats.firstEvents.contains(hashKey));
            }

            FirebaseAnalytics.getInstance(context).logEvent(title, (Bundle) receiver);
            if (!TextUtils.isEmpty(hashKey)) {
               AppAnalytics.getInstance().markFirstEvent(context, hashKey);
            }
         } catch (Exception ex) {
            Log.e("BaseEvent", "push: error", ex);
         }
         if (AppAnalytics.getInstance().verbose) {
            Log.d("BaseEvent", "push: " + target + " " + ((Bundle) receiver).toString());
         }
      } else {
         // With analytics disabled the event is only written to the debug log, never sent.
         Log.d("BaseEvent", "push: " + target + " " + ((Bundle) receiver).toString());
      }
      AppAnalytics.getInstance().flush();
   }

   public abstract void handle();

   public final void unregister() {
      // Unregistering a receiver the context does not hold throws IllegalArgumentException, which
      // is ignored. Receiver is cleared either way, so register creates a fresh one.
      if (receiver != null) {
         try {
            ((ActivityDelegate) target).context.unregisterReceiver(((BroadcastReceiver) receiver));
         } catch (IllegalArgumentException ignored) {
            //ignore
         }
         receiver = null;
      }
   }

   public abstract IntentFilter createFilter();

   public final void release() {
      TrackerGroup group = (TrackerGroup) receiver;
      Key key = (Key) target;
      java.util.HashSet set = group.members;
      // The group is released only when this call removed the key and left the set empty; removing
      // an absent key changes nothing.
      if (set.remove(key) && set.isEmpty()) {
         group.release();
      }
   }

   public final boolean matchesState() {
      int current = viewState(((TrackerGroup) receiver).owner.view);
      int state = ((TrackerGroup) receiver).state;
      // States match when equal or when neither is invisible: recorded 0 with a gone view (1)
      // matches, but recorded 0 with an invisible view (2) does not.
      return current == state || (current != 2 && state != 2);
   }

   /** A view's state: 0 shown, 1 gone, 2 invisible (hidden or fully transparent). */
   private static int viewState(View view) {
      if (view.getVisibility() == View.GONE) {
         return 1;
      }
      return view.getVisibility() == View.INVISIBLE || view.getAlpha() == 0.0f ? 2 : 0;
   }

   @Override
   public final Loader createLoader(Registry registry) {
      return new UriFileLoader((Context) receiver,
              registry.build(File.class, (Class) target),
              registry.build(Uri.class, (Class) target),
              (Class) target
      );
   }

   public final void register() {
      // Unregistering first keeps repeated calls from stacking registrations. A filter with no
      // actions leaves nothing registered, and the kind-0 receiver routes each broadcast to
      // handle.
      unregister();
      IntentFilter filter = createFilter();
      if (filter.countActions() == 0) {
         return;
      }
      if (receiver == null) {
         receiver = new DispatchReceiver(BaseEvent.this, 0);
      }
      ((ActivityDelegate) target).context.registerReceiver(((BroadcastReceiver) receiver), filter);
   }
}
