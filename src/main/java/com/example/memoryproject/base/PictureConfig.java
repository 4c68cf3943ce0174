/*
 * Each of the nine static methods returns the object that GlideEngine.createGlideEngine returns,
 * so the first call through any name creates the engine and every later call, through any name,
 * gets that same instance.
 */
package com.example.memoryproject.base;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * Hands out the app's one picture-picker image engine under the names the screens use.
 */
public class PictureConfig {

    /**
     * Because the accessors share one instance, whatever is set on the engine through one name is
     * seen through all the others.
     */
    public static ImageEngine createEngine() {
        return GlideEngine.createGlideEngine();
    }

    public static ImageEngine create() {
        return GlideEngine.createGlideEngine();
    }

    public static ImageEngine getEngine() {
        return GlideEngine.createGlideEngine();
    }

    public static ImageEngine getPictureStyle() {
        return GlideEngine.createGlideEngine();
    }

    public static ImageEngine getImageEngine() {
        return GlideEngine.createGlideEngine();
    }

    public static ImageEngine getInstance() {
        return GlideEngine.createGlideEngine();
    }

    public static ImageEngine getStyle() {
        return GlideEngine.createGlideEngine();
    }

    public static ImageEngine createImageEngine() {
        return GlideEngine.createGlideEngine();
    }

    public static ImageEngine getSelectorStyle() {
        return GlideEngine.createGlideEngine();
    }
}
