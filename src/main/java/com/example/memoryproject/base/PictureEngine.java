package com.example.memoryproject.base;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * Hands out the app's one picture-picker image engine.
 */
public class PictureEngine {

    public static ImageEngine createEngine() {
        return GlideEngine.createGlideEngine();
    }

    public static ImageEngine create() {
        return GlideEngine.createGlideEngine();
    }
}
