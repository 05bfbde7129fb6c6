/*
 * A serializable record passed in an intent extra to the download service. The address and file
 * name are fixed when it is built, while the total length and the downloaded byte count are
 * updated by the download thread as it runs.
 */
package com.android.leji.app.downloadapk.bean;

import java.io.Serializable;

/**
 * 下载文件信息: 地址, 保存的文件名, 文件总长度和已下载的字节数.
 */
public class FileInfo implements Serializable {

    private int id;
    private String url;
    private String fileName;
    /**
     * Set to -1 when the server gives no content length.
     */
    private long length;
    /**
     * Counts the bytes in the file so far, including bytes kept from an earlier paused run.
     */
    private long finished;

    public FileInfo(int id, String url, String fileName, long length, long finished) {
        this.id = id;
        this.url = url;
        this.fileName = fileName;
        this.length = length;
        this.finished = finished;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getFinished() {
        return finished;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }
}
