/*
 * Maps network-layer throwables to numeric codes. It then groups those codes into categories
 * around the thresholds 1000, 1100, 1200 and 1300.
 */
package lynx.image;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.BindException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;

public final class NetworkErrorMapper {
  static final int LIBRARY_ERROR_START = 1000;
  static final int MODULE_ERROR_START = 1100;
  static final int DEPEND_ERROR_START = 1200;
  static final int UNKNOWN_ERROR_START = 1300;

  /**
   * 将Throwable异常映射为错误码
   * @param error 异常对象
   * @return 错误码，为null或无法识别时返回-1
   */
  public static int toErrorCode(Throwable error) {
    if (error == null) return -1;

    // Subtypes are checked before their parents: the four socket subtypes before SocketException,
    // the argument and state exceptions before RuntimeException, and FileNotFoundException before
    // IOException. Reordering would give them the broader code.
    if (error instanceof ConnectTimeoutException) {
      return 1101;
    } else if (error instanceof SocketTimeoutException) {
      return 1102;
    } else if (error instanceof ConnectException) {
      return 1103;
    } else if (error instanceof BindException) {
      return 1104;
    } else if (error instanceof NoRouteToHostException) {
      return 1105;
    } else if (error instanceof PortUnreachableException) {
      return 1106;
    } else if (error instanceof UnknownHostException) {
      return 1107;
    } else if (error instanceof SocketException) {
      return 1108;
    } else if (error instanceof IllegalArgumentException) {
      return 1201;
    } else if (error instanceof IllegalStateException) {
      return 1202;
    } else if (error instanceof RuntimeException) {
      return 1203;
    } else if (error instanceof InterruptedException) {
      return 1204;
    } else if (error instanceof FileNotFoundException) {
      return 1205;
    } else if (error instanceof IOException) {
      // An IOException with a null or empty message, or one matching neither phrase, gets 1206;
      // "Canceled by user" gives 1001.
      String message = error.getMessage();
      if (message != null && message.length() != 0) {
        if (message.contains("canceled") || message.contains("Canceled")) {
          return 1001;
        }

        if (message.contains("network not available")) {
          return 1002;
        }
      }
      return 1206;
    }
    // Errors and checked exceptions outside the listed types also give -1, the same as null.
    return -1;
  }

  /**
   * 根据错误码确定错误分类
   * @param errorCode 具体的错误码
   * @return 错误分类代码
   */
  public static int toErrorCategory(int errorCode) {
    if (errorCode < MODULE_ERROR_START && errorCode >= LIBRARY_ERROR_START) {
      return 30103;
    }

    // The check errorCode < DEPEND_ERROR_START already covers every value below 1200, so only 1200
    // to 1299 reach 30102. For example, 1105 and -1 give 30196, while 1203 gives 30102.
    if ((errorCode >= MODULE_ERROR_START && errorCode < DEPEND_ERROR_START)
        || errorCode < DEPEND_ERROR_START || errorCode >= UNKNOWN_ERROR_START) {
      return 30196;
    }

    return 30102;
  }
}
