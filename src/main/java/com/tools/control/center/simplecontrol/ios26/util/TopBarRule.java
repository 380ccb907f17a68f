package com.tools.control.center.simplecontrol.ios26.util;

/** What a screen's top bar does with its action text: offer it, or hide it. */
public enum TopBarRule {
    ENABLED,
    DISABLED
}
