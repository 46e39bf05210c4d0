package com.example.dishesdifferent.domain;

/**
 * An entry of a picker column. An empty id stands for "no choice".
 */
public class DoubleListEntity {
    // The column the entry belongs to.
    private final int type;
    private final String id;
    private final String name;
    private boolean checked;

    public DoubleListEntity(int type, String id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
