/*
 * Opens the mvc screen named by the screen property, with key,value pairs from the extras
 * property, and prints what it shows.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import android.app.*;

import org.junit.*;

public class Start extends ScreensTest {
    @Test
    public void show() throws Exception {
        Class<?> screen = Class.forName("com.ixtalor.qingkcloud.mvc." + System.getProperty("screen"));
        System.out.println(shown(start(screen.asSubclass(Activity.class), System.getProperty("extras", "").split(","))));
    }
}
