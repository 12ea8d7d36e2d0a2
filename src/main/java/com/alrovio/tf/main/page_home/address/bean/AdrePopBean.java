/*
 * Declares a serializable type with no fields or methods.
 */
package com.alrovio.tf.main.page_home.address.bean;

import java.io.Serializable;

public class AdrePopBean implements Serializable {
}
