package com.pribelor.business.glivetutor.tutorchat

/** The content renderer of a tutor chat page, where the page has one of its own ([TutorChatFragment.page]). */
interface TutorChatPage
