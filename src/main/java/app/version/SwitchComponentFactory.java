package app.version;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

/**
 * kind selects the factory. 0 builds a library-version component from a VersionExtractor argument;
 * any other value passes argument as a Component to ComponentMonitor. argument must match kind, or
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
                return LibraryVersionComponent.a(str, (LibraryVersionComponent.VersionExtractor) obj, componentContainer);
            default:
                return ComponentMonitor.a(str, (Component) obj, componentContainer);
        }
    }
}
