package com.example.dishesdifferent.domain;

public class BeanNum {
    // Text, so that it can go straight into a TextView.
    private String sum;

    public String getSum() {
        return sum;
    }
}
