/*
 * Lists the official certification kinds as the int codes 0 to 3 in a source-retention annotation,
 * with 0 meaning no certification.
 */
package cn.com.jalvimex.biz.core.model.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OfficialCertType {
    int CERT_NONE = 0;
    int CERT_ANCHOR = 1;
    int CERT_CIRCLE = 2;
    int CERT_COMMON = 3;
}
