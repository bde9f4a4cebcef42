/*
 * Gson model of one hand-recognition reply, nested as result, then hand, then the JSON key class
 * holding four gesture scores. Fields are private with getters only, so values come from
 * deserialization. A score absent from the JSON stays 0.0, and an absent level stays null.
 */
package cn.torvavel.ar.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Hand recognition of one camera frame: the score of each gesture the AR screen reacts to.
 */
public class HandResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private HandBean hand;

        public HandBean getHand() {
            return hand;
        }

        public static class HandBean {
            /**
             * Renamed because class is a Java keyword; the JSON key stays class.
             */
            @SerializedName("class")
            private ClassBean classX;

            public ClassBean getClassX() {
                return classX;
            }

            public static class ClassBean {
                private double gun;
                private double onehandheart;
                private double six;
                private double victory;

                public double getGun() {
                    return gun;
                }

                public double getOnehandheart() {
                    return onehandheart;
                }

                public double getSix() {
                    return six;
                }

                public double getVictory() {
                    return victory;
                }
            }
        }
    }
}
