package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/** Shares one pending request per key: b maps each key to its running task. */
public final class s_2 {
    public final Map b = new HashMap();
}
