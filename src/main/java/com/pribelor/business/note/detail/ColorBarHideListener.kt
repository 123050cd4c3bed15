package com.pribelor.business.note.detail

/** Hides the text colour bar once it has swapped back out. */
typealias ColorBarHideListener = TextEditBarGoneListener
