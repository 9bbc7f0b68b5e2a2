package com.zennora.manager.mvp.data.model;

/**
 * One factory default login: the router's brand, user name and password (either may be empty).
 */
public class RouterData {
    private final String brand;
    private final String userName;
    private final String password;

    public RouterData(String brand, String userName, String password) {
        this.brand = brand;
        this.userName = userName;
        this.password = password;
    }

    public String getBrand() {
        return brand;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
