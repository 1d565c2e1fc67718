package com.veldelia.hui.shidai.bean;

/** A phone contact (name and mobile). */
public class Contact {
    private String firstName;
    private String mobile;
    public String getFirstName() { return firstName; }
    public String getMobile() { return mobile; }
}
