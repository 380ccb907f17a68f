// Stand-in for an internal class of Google Mobile Ads (not served): the SDK's service holder,
// of which the app reads only the utilities (c) of its single instance (B).
package W2;

import a3.S_2;

public class k_2 {
    public static final k_2 B = new k_2();
    public final S_2 c = new S_2();
}
