package app.version;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.FirebaseTrace;

/**
 * kind selects the factory. 0 builds a library-version component from a VersionExtractor argument;
 * any other value builds argument, a Component, inside a trace section. argument must match kind, or
 * create throws ClassCastException.
 */
public final class SwitchComponentFactory implements ComponentFactory {
    public final int kind;
    public final String name;
    public final Object argument;

    public SwitchComponentFactory(String str, Object obj, int i) {
        this.kind = i;
        this.name = str;
        this.argument = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int i = this.kind;
        String str = this.name;
        Object obj = this.argument;
        switch (i) {
            case 0:
                return LibraryVersionComponent.fromContext(str, (LibraryVersionComponent.VersionExtractor) obj).getFactory().create(componentContainer);
            default:
                // The component is built inside a trace section named after it.
                FirebaseTrace.pushTrace(str);
                try {
                    return ((Component) obj).getFactory().create(componentContainer);
                } finally {
                    FirebaseTrace.popTrace();
                }
        }
    }
}
