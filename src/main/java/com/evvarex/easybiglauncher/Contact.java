/*
 * Immutable holder for one contact's name, phone number, avatar bitmap and contact id, all set
 * once in the constructor and read through getters.
 */
package com.evvarex.easybiglauncher;

import android.graphics.Bitmap;

public class Contact {
    private final String name;
    private final String phone;
    private final Bitmap avatar;
    private final String contact_id;
    public Contact(String name, String phone, Bitmap avatar,String contact_id) {
        this.name = name;
        this.phone = phone;
        this.avatar = avatar;
        this.contact_id=contact_id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Bitmap getAvatar() {
        return avatar;
    }

    public String getContact_id() {
        return contact_id;
    }
}
