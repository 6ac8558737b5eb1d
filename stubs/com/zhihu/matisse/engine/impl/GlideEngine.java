// Stand-in for Matisse (not served here): the Glide-backed image loader a selection is given (see ImageEngine: nothing loads through it).
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {

    public GlideEngine() {
    }
}
