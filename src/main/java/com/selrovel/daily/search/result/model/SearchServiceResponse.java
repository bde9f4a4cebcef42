/*
 * Serializable page of service results: the services list, plus a has_more flag that has no
 * accessor and is read as a field.
 */
package com.selrovel.daily.search.result.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a service search (/web_link/services_search).
 */
public class SearchServiceResponse implements Serializable {
    public List<ServicesBean> services;
    public boolean has_more;

    public List<ServicesBean> getServices() {
        return services;
    }

    public void setServices(List<ServicesBean> services) {
        this.services = services;
    }
}
