/*
 * Models a nested weather payload as a tree of serializable beans: the top holder owns one
 * WeatherBean, which holds a city string, a RealtimeBean snapshot and a list of FutureBean
 * entries, and each FutureBean holds a WidBean with day and night strings. Every level is a static
 * nested class with plain getters and setters, no validation and no copying, so any unset level
 * reads as null. Callers walking getWeather().getRealtime() or getFuture() need a null check at
 * each step.
 */
package cn.com.jalvimex.biz.core.model;

import java.io.Serializable;
import java.util.List;

public class WeatherDataBean implements Serializable {
    /**
     * Null until setWeather is called, so the whole tree is empty by default.
     */
    private WeatherBean weather;

    /**
     * Static nested, so instances need no outer WeatherDataBean. Each level implements
     * Serializable because default serialization walks the whole object graph and throws
     * NotSerializableException at the first member that does not.
     */
    public static class WeatherBean implements Serializable {
        private String city;
        /**
         * Typed as the List interface; serializing the tree also needs the concrete list passed in
         * to be serializable, as ArrayList is.
         */
        private List<FutureBean> future;
        private RealtimeBean realtime;

        public static class FutureBean implements Serializable {
            private String date;
            private String direct;
            private String temperature;
            private String weather;
            /**
             * Here wid is a WidBean object, while RealtimeBean's wid is a plain String. The same
             * key has two shapes, so mapping code must handle them separately.
             */
            private WidBean wid;

            /**
             * Holds two strings, day and night, both null until set.
             */
            public static class WidBean implements Serializable {
                private String day;
                private String night;

                public String getDay() {
                    return this.day;
                }

                public String getNight() {
                    return this.night;
                }

                public void setDay(String day) {
                    this.day = day;
                }

                public void setNight(String night) {
                    this.night = night;
                }
            }

            public String getDate() {
                return this.date;
            }

            public String getDirect() {
                return this.direct;
            }

            /**
             * Returned as the stored text; any numeric use needs parsing by the caller.
             */
            public String getTemperature() {
                return this.temperature;
            }

            public String getWeather() {
                return this.weather;
            }

            public WidBean getWid() {
                return this.wid;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            public void setWeather(String weather) {
                this.weather = weather;
            }

            public void setWid(WidBean widBean) {
                this.wid = widBean;
            }
        }

        public static class RealtimeBean implements Serializable {
            /**
             * Every realtime value, including aqi, humidity and temperature, is a String, so no
             * numeric range is enforced here.
             */
            private String aqi;
            private String direct;
            private String humidity;
            private String info;
            private String power;
            private String temperature;
            /**
             * A String, unlike FutureBean.wid, which is a WidBean.
             */
            private String wid;

            public String getAqi() {
                return this.aqi;
            }

            public String getDirect() {
                return this.direct;
            }

            public String getHumidity() {
                return this.humidity;
            }

            public String getInfo() {
                return this.info;
            }

            public String getPower() {
                return this.power;
            }

            public String getTemperature() {
                return this.temperature;
            }

            public String getWid() {
                return this.wid;
            }

            public void setAqi(String aqi) {
                this.aqi = aqi;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }

            public void setHumidity(String humidity) {
                this.humidity = humidity;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public void setPower(String power) {
                this.power = power;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            public void setWid(String wid) {
                this.wid = wid;
            }
        }

        public String getCity() {
            return this.city;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean's forecast.
         */
        public List<FutureBean> getFuture() {
            return this.future;
        }

        public RealtimeBean getRealtime() {
            return this.realtime;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * Stores the given list reference without copying; later changes by the caller show
         * through here.
         */
        public void setFuture(List<FutureBean> list) {
            this.future = list;
        }

        public void setRealtime(RealtimeBean realtimeBean) {
            this.realtime = realtimeBean;
        }
    }

    public WeatherBean getWeather() {
        return this.weather;
    }

    /**
     * Replaces the whole tree at once; passing null clears it.
     */
    public void setWeather(WeatherBean weatherBean) {
        this.weather = weatherBean;
    }
}
