/*
 * Holds university entries using the area type from UserCityResponse, so each one has an id,
 * parent id, code, name and picker text.
 */
package cn.com.jalvimex.me.bean;

import java.io.Serializable;
import java.util.List;

public class UserUniversityResponse implements Serializable {

    private static final long serialVersionUID = 2666956781814034834L;
    public List<UserCityResponse.AreasBean> university_infos;

}
