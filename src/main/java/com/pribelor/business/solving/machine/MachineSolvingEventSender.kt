package com.pribelor.business.solving.machine

/** The page's event sender; the view model creates it on first use and calls nothing on it yet. */
class MachineSolvingEventSender
