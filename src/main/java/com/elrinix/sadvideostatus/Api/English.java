package com.elrinix.sadvideostatus.Api;

/**
 * One video of a list's "array": its name and its address.
 */
public class English {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
