/*
 * Pulls the course item behind a feed entry by reading itemSegment from either course view item
 * type. Any other item, including null, returns null because instanceof fails.
 */
package com.pribelor.business.lesson.tab.view;

import com.pribelor.business.lesson.tab.model.LessonItem;
import com.pribelor.business.lesson.tab.viewitem.LessonCourseViewItem;
import com.pribelor.business.lesson.tab.viewitem.LessonMyCourseViewItem;

import feed.list.FeedItem;

public final class LessonTabItemMapper {
  public static final LessonItem.CourseItem getItemSegment(FeedItem item) {
    if (item instanceof LessonMyCourseViewItem) {
      return ((LessonMyCourseViewItem) item).itemSegment;
    } else if (item instanceof LessonCourseViewItem) {
      return ((LessonCourseViewItem) item).itemSegment;
    } else {
      return null;
    }
  }
}
