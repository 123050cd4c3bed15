package com.pribelor.common.business.utility.input.copilot

/** What the copilot bar asks its host for: the bar's current state. */
interface CopilotStateProvider : InputGuideCallback
