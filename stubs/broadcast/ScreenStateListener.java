// Stand-in for a library's screen-state holder that DispatchReceiver kind 6 keeps current.
package broadcast;

public class ScreenStateListener {
    public boolean screenOn = true;
}
