/*
 * Completes a TaskCompletionSource with the installation ID once an entry is unregistered,
 * registered or errored. It declines every exception, so it never fails the task.
 */
package app.installer;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class InstallationEntryHandler implements InstallationResultHandler {
    public final TaskCompletionSource store;

    public InstallationEntryHandler(TaskCompletionSource store) {
        this.store = store;
    }

    @Override
    public final boolean handleException(Exception exc) {
        return false;
    }

    @Override
    public final boolean handleEntry(PersistedInstallationEntry persistedInstallationEntry) {
        if (persistedInstallationEntry.isUnregistered() || persistedInstallationEntry.isRegistered() || persistedInstallationEntry.isErrored()) {
            // trySetResult ignores any result after the first, so an entry that arrives after
            // completion does not throw.
            this.store.trySetResult(persistedInstallationEntry.getFirebaseInstallationId());
            return true;
        }
        // Any other state returns false and leaves store incomplete.
        return false;
    }
}
