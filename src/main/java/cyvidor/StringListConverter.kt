package cyvidor

/**
 * Concatenates strings of a list into one string and vice-versa
 */
public class StringListConverter {

  public fun join(stringList: List<String>): String = if (stringList.isEmpty()) {
    ""
  } else {
    stringList.joinToString(",")
  }

  /**
   * An empty string gives an empty list, not a list holding one empty string.
   */
  public fun split(stringListString: String): List<String> = if (stringListString.isEmpty()) {
    emptyList()
  } else {
    stringListString.split(",")
  }
}
