/*
 * Applies one remote-config list to an InterLoadManager on the thread that runs it, which
 * ConfigUpdater makes the manager's main handler. The variant picks the target: replaceScreens,
 * afterPrefixes or screens. The matching LogMessage variant, 1, 2 or 3, then reports the result.
 */
package ads.inter;

import logging.AdLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ConfigApplier implements Runnable {
    // 0: replace screens, 1: after prefixes, 2: after screens
    public final int variant;
    public final InterLoadManager manager;
    public final List values;

    public ConfigApplier(InterLoadManager interLoadManager, List list, int i) {
        this.variant = i;
        this.manager = interLoadManager;
        this.values = list;
    }

    @Override
    public final void run() {
        int i = this.variant;
        List list = this.values;
        InterLoadManager interLoadManager = this.manager;
        switch (i) {
            case 0:
                HashSet hashSet = interLoadManager.replaceScreens;
                // Contents are replaced, not merged, so entries dropped from the config stop
                // applying. A key left empty in config never reaches this code, so the old list
                // stays.
                hashSet.clear();
                hashSet.addAll(list);
                AdLogger.debugLazy("InterLoadManagerImpl", new LogMessage(interLoadManager, 1));
                return;
            case 1:
                ArrayList arrayList = interLoadManager.afterPrefixes;
                arrayList.clear();
                arrayList.addAll(list);
                AdLogger.debugLazy("InterLoadManagerImpl", new LogMessage(interLoadManager, 2));
                return;
            default:
                HashSet hashSet2 = interLoadManager.screens;
                hashSet2.clear();
                hashSet2.addAll(list);
                AdLogger.debugLazy("InterLoadManagerImpl", new LogMessage(interLoadManager, 3));
                return;
        }
    }
}
