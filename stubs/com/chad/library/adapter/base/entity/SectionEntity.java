// Small working replacement of the BaseRecyclerViewAdapterHelper library's SectionEntity, written for this app.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/** A list entry that is either a section header (with its title) or an item t. */
public abstract class SectionEntity<T> implements Serializable {

    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
