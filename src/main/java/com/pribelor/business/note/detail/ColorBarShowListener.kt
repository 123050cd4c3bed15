package com.pribelor.business.note.detail

/** Shows the text colour bar as it swaps in for the text bar. */
typealias ColorBarShowListener = ViewAnimationListener
