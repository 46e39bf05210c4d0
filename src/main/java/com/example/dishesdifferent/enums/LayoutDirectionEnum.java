/*
 * Two choices, no gravity or bottom, with no further data attached.
 */
package com.example.dishesdifferent.enums;

public enum LayoutDirectionEnum {
    NO_GRAVITY,
    BOTTOM
}
