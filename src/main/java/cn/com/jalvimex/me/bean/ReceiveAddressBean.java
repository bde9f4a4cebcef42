/*
 * Holds a delivery contact under a single delivery field. The nested DataBean keeps the address,
 * phone number and recipient name, each with its own getter and setter.
 */
package cn.com.jalvimex.me.bean;

import java.io.Serializable;

public class ReceiveAddressBean implements Serializable {

    /**
     * Null until it is set, so callers must check getDelivery before reading any address part.
     */
    private DataBean delivery;

    public DataBean getDelivery() {
        return delivery;
    }

    public void setDelivery(DataBean delivery) {
        this.delivery = delivery;
    }

    public static class DataBean implements Serializable {
        /**
         * All three strings start null and stay null until their setters run.
         */
        private String delivery_address, delivery_phone_number, delivery_user_name;

        public void setDelivery_address(String delivery_address) {
            this.delivery_address = delivery_address;
        }

        public void setDelivery_phone_number(String delivery_phone_number) {
            this.delivery_phone_number = delivery_phone_number;
        }

        public void setDelivery_user_name(String delivery_user_name) {
            this.delivery_user_name = delivery_user_name;
        }

        public String getDelivery_address() {
            return delivery_address;
        }

        public String getDelivery_phone_number() {
            return delivery_phone_number;
        }

        public String getDelivery_user_name() {
            return delivery_user_name;
        }
    }
}
