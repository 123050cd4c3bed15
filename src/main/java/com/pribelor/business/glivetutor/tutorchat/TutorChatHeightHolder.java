/*
 * Contract for an object exposing a readable and writable integer height.
 */
package com.pribelor.business.glivetutor.tutorchat;

public interface TutorChatHeightHolder {
    int getHeight();

    void setHeight(int height);
}
