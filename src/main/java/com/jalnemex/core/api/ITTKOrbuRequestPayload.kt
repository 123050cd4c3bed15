package com.jalnemex.core.api

import ttp.orbu.sdk.ITTPOrbuRequestPayload

/** The content of a request the sandbox checks; the TTP SDK's interceptors read it. */
interface ITTKOrbuRequestPayload : ITTPOrbuRequestPayload
