package messages;

import app.ads2.MessageProvider;

/** A log line built only when the ad log is on; kind chooses the line. */
public final class MessageSupplier implements MessageProvider {
    public final int kind;

    public MessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public String getMessage() {
        switch (kind) {
            case 4:
                return "startScreen: splash";
            default:
                return "message " + kind;
        }
    }
}
