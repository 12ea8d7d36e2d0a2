/*
 * Keeps the current user and their assets in static fields shared across the process. Both start
 * as new empty objects, so the getters return non-null until a setter is passed null.
 */
package com.alrovio.tf.manage;

import com.alrovio.tf.bean.user.AssetsBean;
import com.alrovio.tf.bean.user.User;

/**
 * Holds the signed-in member and their amounts.
 */
public class UserTool {

    private static User user = new User();
    private static AssetsBean zc = new AssetsBean();

    public static User getUser() {
        return user;
    }

    public static void setUser(User user) {
        UserTool.user = user;
    }

    public static AssetsBean getZc() {
        return zc;
    }

    public static void upZc(AssetsBean assetsBean) {
        zc = assetsBean;
    }
}
