/*
 * The login response, carrying only the token that the other API calls send.
 */
package com.example.dishesdifferent.domain;

public class LoginBean {
    private String token;

    public String getToken() {
        return token;
    }
}
