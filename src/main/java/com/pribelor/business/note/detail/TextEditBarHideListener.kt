package com.pribelor.business.note.detail

/** Shows the text bar again as the colour bar hides back into it. */
typealias TextEditBarHideListener = ViewAnimationListener
