// Small working replacement of the OkGo HTTP library's Progress model, written for this app.
package com.lzy.okgo.model;

/** How far an upload has got. */
public class Progress {

    public long currentSize;
    public long totalSize;
    public float fraction;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }
}
