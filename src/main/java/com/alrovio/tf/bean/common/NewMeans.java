/*
 * A row of the assets log. The amount and time arrive as strings, and only type and amount have
 * getters.
 */
package com.alrovio.tf.bean.common;

/** One record of the assets log (api/user/assets/useLog). */
public class NewMeans {
    public int type;
    public String remark;
    public String orderNumber;
    public String numerical_value;
    public String create_time;

    public int getType() {
        return type;
    }

    public String getNumerical_value() {
        return numerical_value;
    }
}
