/*
 * Declares an empty class with no fields or methods.
 */
package com.pribelor.business.lesson.tab.model;

public final class LessonTabModelHolder {
}
