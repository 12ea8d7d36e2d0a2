/*
 * Formats amounts with two decimals using a dot separator and no grouping. The String overloads
 * parse their input first.
 */
package com.alrovio.tf.tools;

import java.util.Locale;

/**
 * Money as shown: two decimals, with "¥" for showRmbMoney. Text that is no number shows as given.
 */
public class BankTools {
    public static String showRmbMoney(String money) {
        try {
            // Any parse failure returns the input unchanged, so "abc" stays "abc" and null stays
            // null.
            return showRmbMoney(Double.parseDouble(money));
        } catch (Exception e) {
            return money;
        }
    }

    public static String showRmbMoney(Double money) {
        // A null Double goes through String.valueOf(Object) and becomes the text "null", which
        // fails to parse and is returned as "null".
        return showRmbMoney(String.valueOf(money));
    }

    public static String showRmbMoney(double money) {
        return "¥" + showMoney(money);
    }

    public static String showMoney(String money) {
        try {
            return showMoney(Double.parseDouble(money));
        } catch (Exception e) {
            return money;
        }
    }

    public static String showMoney(double money) {
        // Locale.US keeps a dot as the decimal separator whatever the device language is. For
        // example, 1234.5 becomes 1234.50.
        return String.format(Locale.US, "%.2f", money);
    }
}
