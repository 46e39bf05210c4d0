/*
 * Carries a single message string and nothing else.
 */
package com.example.dishesdifferent.domain;

public class ErrorBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
