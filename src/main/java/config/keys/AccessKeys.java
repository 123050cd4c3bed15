/*
 * Runtime-visible type annotation carrying three access key strings, one each for boe, test and
 * prod.
 */
package config.keys;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AccessKeys {

  String boeAccessKey();
  String testAccessKey();
  String prodAccessKey();
}
