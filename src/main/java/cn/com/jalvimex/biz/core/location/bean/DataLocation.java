/*
 * Serializable holder for a located place: a location string plus an optional Address split into
 * country, province, city and district. Every field is null until set.
 */
package cn.com.jalvimex.biz.core.location.bean;

import java.io.Serializable;

/**
 * Result of /api/area/location: the city found from the caller's IP, and its address parts.
 */
public class DataLocation implements Serializable {
    /**
     * Fixed at 1 so serialized copies stay readable across compatible field changes; changing it
     * makes older streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String location;
    private Address address;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Address has getters but no setters, so outside this class its parts can only be read; values
     * must come from something that writes fields directly, such as Java deserialization.
     */
    public static class Address implements Serializable {
        private static final long serialVersionUID = 1L;
        private String country;
        private String province;
        private String city;
        private String district;

        public String getCountry() {
            return country;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }
}
