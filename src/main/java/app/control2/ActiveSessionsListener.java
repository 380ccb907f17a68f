/*
 * Forwards each change in the set of active media sessions to the notification service, passing
 * the new list unchanged to handleActiveSessions.
 */
package app.control2;

import android.media.session.MediaSessionManager;

import com.tools.control.center.simplecontrol.ios26.service.NotificationService;

import java.util.List;

public final class ActiveSessionsListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    public final NotificationService service;

    public ActiveSessionsListener(NotificationService service) {
        this.service = service;
    }

    @Override
    public final void onActiveSessionsChanged(List list) {
        service.handleActiveSessions(list);
    }
}
