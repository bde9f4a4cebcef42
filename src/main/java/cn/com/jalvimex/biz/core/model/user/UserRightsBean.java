/*
 * Serializable user rights summary: an int agreement status and a content string holding HTML.
 * Each field is read and written only through plain getters and setters.
 */
package cn.com.jalvimex.biz.core.model.user;

import java.io.Serializable;

/**
 * 权益概要返回值
 */
public class UserRightsBean implements Serializable{

   /**
    * 0：未同意
    *1：已同意
    */
   private int agree_status;

   /**
    * Html字符串
    */
   private String content;

   public int getAgree_status() {
      return agree_status;
   }

   public String getContent() {
      return content;
   }

   public void setAgree_status(int agree_status) {
      this.agree_status = agree_status;
   }

   public void setContent(String content) {
      this.content = content;
   }
}
