/*
 * Tells the two goods kinds apart; each value holds the fixed text that getPath returns.
 */
package com.example.dishesdifferent.enums;

public enum PageDifferentiationEnum {
    HELP("helpPoorGoods"),
    AGRICULTURAL_MATERIALS("farmerCapitalGoods");

    private final String path;

    PageDifferentiationEnum(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
