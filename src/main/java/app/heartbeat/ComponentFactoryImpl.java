/*
 * Creates Firebase components by kind when the container asks for them: the heart beat controller,
 * FirebaseMessaging, Remote Config or Crashlytics. Kinds 0 and 1 reuse the libraries' own
 * factories, while kinds 2 and 3 pass the stored arg to a registrar's static helper.
 */
package app.heartbeat;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class ComponentFactoryImpl implements ComponentFactory {
    /**
     * Only kinds 2 and 3 read arg, as a Qualified and a CrashlyticsRegistrar; kinds 0 and 1 ignore
     * it.
     */
    public final Object arg;
    public final int kind;

    /**
     * Arguments are taken in the order arg then kind.
     */
    public ComponentFactoryImpl(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                // The library's own factory builds the controller on the same background executor.
                return DefaultHeartBeatController.component().getFactory().create(componentContainer);
            case 1:
                // The registrar's first component is FirebaseMessaging itself.
                return new FirebaseMessagingRegistrar().getComponents().get(0).getFactory().create(componentContainer);
            case 2:
                return RemoteConfigRegistrar.a((Qualified) this.arg, componentContainer);
            default:
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) this.arg, componentContainer);
        }
    }
}
