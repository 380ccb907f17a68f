/*
 * Builds lookup tables that turn an enum ordinal into a case number for switch statements, where a
 * slot left at 0 has no case. Two arrays are filled, one sized to AdFormat and one to
 * NativeAdSizeType, but only the second is published through WhenMappings.
 */
package com.ixrerex.ads.nativead;

import adconfig.AdFormat;
import adconfig.NativeAdSizeType;

public abstract class EnumSwitchMapping {
    public static final int[] WhenMappings;

    static {
        // Ordinals 0, 3, 1 and 2 get case numbers 1 to 4 in that order.
        int[] formatMapping = new int[AdFormat.values().length];
        try {
            formatMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMapping[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMapping[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            formatMapping[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        // The indices written below go up to 11, so NativeAdSizeType needs at least twelve
        // constants; for example ordinal 8 maps to case 7, while ordinal 10 is never written and
        // stays 0.
        int[] layoutMapping = new int[NativeAdSizeType.values().length];
        try {
            layoutMapping[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            layoutMapping[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            layoutMapping[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            layoutMapping[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            layoutMapping[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            layoutMapping[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            layoutMapping[8] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            layoutMapping[6] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            layoutMapping[7] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            layoutMapping[9] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            layoutMapping[11] = 11;
        } catch (NoSuchFieldError e) {
        }
        // WhenMappings holds the size-type table, indexed by NativeAdSizeType ordinal.
        WhenMappings = layoutMapping;
    }
}
