// Stand-in for Matisse (not served here): the image loader a selection is given; the system picker used by this stand-in draws its own thumbnails, so no loading member is called.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
