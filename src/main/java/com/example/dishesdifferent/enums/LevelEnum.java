/*
 * Three values: no level, level one and level two, with no attached data.
 */
package com.example.dishesdifferent.enums;

public enum LevelEnum {
    LEVEL_NULL,
    LEVEL_ONE,
    LEVEL_TWO
}
