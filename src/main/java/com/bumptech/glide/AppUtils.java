package com.bumptech.glide;

import android.content.Context;


import android.graphics.Paint;

import app.colorwheel.DotWheelTask;
import app.colorwheel.RingDotTask;
import app.colorwheel.WheelRenderer;


/** The language screens' helpers; most hand on to the app's shared helpers. */
public final class AppUtils {
    private AppUtils() {
    }

    /** The colour wheel's renderer: 1 rings of even dots, 2 dots whose size varies by ring. */
    public static WheelRenderer createRenderer(int kind) {
        if (kind == 2) {
            DotWheelTask flower = new DotWheelTask(0);
            flower.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            flower.hsv = new float[3];
            flower.ringScale = 1.2f;
            return flower;
        }
        RingDotTask simple = new RingDotTask(0);
        simple.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        simple.hsv = new float[3];
        return simple;
    }
}
