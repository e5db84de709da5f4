/*
 * The two button actions of an Alert dialog: confirm for positive and close for negtive.
 */
package com.valtaria.util;

public interface AlertCallback {

    void confirm();

    void close();
}
