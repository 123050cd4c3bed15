/*
 * Holds one answer's text and a mutable selection flag that starts as false.
 */
package com.ss.commonbusiness.feedback.rate.feedback.answer.feedback

class AnswerItem(val text: String) {

    var selected = false
}
