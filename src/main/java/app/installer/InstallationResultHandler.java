/*
 * Callback pair for an installation entry or an exception. Each method returns whether it dealt
 * with its input.
 */
package app.installer;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface InstallationResultHandler {
    boolean handleEntry(PersistedInstallationEntry persistedInstallationEntry);

    boolean handleException(Exception exc);
}
